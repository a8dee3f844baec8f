/*
 * Defines serializable message classes and two enums that carry structured replies. A Command
 * names a domain and intention and holds string slots, recommendation data and a Payload. The
 * Payload holds dictionary, poem, encyclopedia, homework, calculation and guide content.
 * CommandPayload is a second container for dictionary, poem, media, quiz, ending-card and article
 * results. Each nested class only holds public fields. Each field has an RpcFieldTag id and, where
 * the JSON key differs from the Java name, a Gson SerializedName. Types nest into one another and
 * into sibling proto packages, so a reply is a tree whose unset branches stay null.
 */
package com.dalrivo.q.speechsdk.model_ai.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_ai_assist.proto.ModelAiAssist;
import com.dalrivo.q.speechsdk.model_ai_baike.proto.Model_Ai_Baike;
import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm;
import com.dalrivo.q.speechsdk.model_ai_dict.proto.Model_Ai_Dict;
import com.dalrivo.q.speechsdk.model_ai_poem.proto.Model_Ai_Poem;
import com.dalrivo.q.speechsdk.model_ai_video.proto.Model_Ai_Video;
import com.dalrivo.q.speechsdk.model_dict.proto.Model_Dict;
import com.dalrivo.q.speechsdk.model_encyclopaedia.proto.ModelEncyclopaedia;
import com.dalrivo.q.speechsdk.model_homework.proto.Model_Homework;
import com.dalrivo.q.speechsdk.model_poem.proto.Model_Poem;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Serves only as a namespace with no members of its own. Each nested type is static, so it can be
 * built and serialized without an outer instance.
 */
public final class Model_Ai {
/**
 * 指令，用于指挥前端做相应的操作
 */
@RpcKeep
public static final class Command implements Serializable {
	  /**
	   * A fixed UID of 0 stops Java serialization from computing one from the class shape, so
	   * adding or removing fields does not by itself make earlier serialized forms unreadable;
	   * every nested class here does the same.
	   */
	  private static final long serialVersionUID = 0L;

	  /**
	   * Kept as a raw int rather than a CmdType; as a primitive it reads 0 when never set, which
	   * equals the number of CmdType_NOT_USED.
	   */
	  @RpcFieldTag(
			  id = 1
			  )
	  public int cmdType;
	  @RpcFieldTag(
			  id = 2
			  )
	  public String domain;
	  @RpcFieldTag(
			  id = 3
			  )
	  public String intention;
	  @RpcFieldTag(
			  id = 4
			  )
	  public Payload payload;
	  /**
	   * The map stays null, not empty, until something assigns it. Ids jump from 5 here to 7 on
	   * recommendQuery, so id 6 is not assigned in this class.
	   */
	  @RpcFieldTag(
			  id = 5
			  )
	  public Map<String,String> slot;
	  /**
	   * 说法推荐
	   */
	  @RpcFieldTag(
			  id = 7
			  )
	  public RecommendQuery recommendQuery;
	  /**
	   * 专项推荐
	   */
	  @RpcFieldTag(
			  id = 8
			  )
	  @SerializedName("conv_recommends")
	  public ModelAiComm.ConvRecommend convRecommends;

}

/**
 * text is a repeated list of strings; delayedShow is a plain int that is 0 when unset.
 */
@RpcKeep
public static final class RecommendQuery implements Serializable {
	  private static final long serialVersionUID = 0L;

	  @RpcFieldTag(
			  id = 1,
			  tag = RpcFieldTag.Tag.REPEATED
			  )
	  public List<String> text;
	  @RpcFieldTag(
			  id = 2
			  )
	  public int delayedShow;

}

/**
 * Every field is a reference, so an absent section is null. JSON keys come in three styles:
 * PascalCase such as ChineseWord, snake_case such as dict_item_list, and unannotated fields that
 * use the Java name. Renaming an unannotated field therefore changes what Gson reads and writes.
 * Ids run 1 to 16 and then jump to 20.
 */
@RpcKeep
public static final class Payload implements Serializable {
	  private static final long serialVersionUID = 0L;

	  @RpcFieldTag(
			  id = 1,
			  tag = RpcFieldTag.Tag.REPEATED
			  )
	  @SerializedName("ChineseWord")
	  public List<Model_Dict.ChineseWordInfo> chineseWord;
	  /**
	   * A single entry beside the englishWords list at id 4; both use Model_Dict.EnglishWordInfo,
	   * and their JSON keys differ only by the trailing s.
	   */
	  @RpcFieldTag(
			  id = 2
			  )
	  @SerializedName("EnglishWord")
	  public Model_Dict.EnglishWordInfo englishWord;
	  @RpcFieldTag(
			  id = 3
			  )
	  public String translation;
	  @RpcFieldTag(
			  id = 4,
			  tag = RpcFieldTag.Tag.REPEATED
			  )
	  @SerializedName("EnglishWords")
	  public List<Model_Dict.EnglishWordInfo> englishWords;
	  @RpcFieldTag(
			  id = 5
			  )
	  public Model_Homework.HomeworkReview homeworkReview;
	  /**
	   * Same element type as chineseWord at id 1, but under a separate key, ExtraChineseWord.
	   */
	  @RpcFieldTag(
			  id = 6,
			  tag = RpcFieldTag.Tag.REPEATED
			  )
	  @SerializedName("ExtraChineseWord")
	  public List<Model_Dict.ChineseWordInfo> extraChineseWord;
	  @RpcFieldTag(
			  id = 7
			  )
	  @SerializedName("PoemInfo")
	  public Model_Poem.PoemInfo poemInfo;
	  /**
	   * In JSON, Gson writes these Long keys as member-name strings and parses them back to Long
	   * on read, so a non-numeric key in incoming JSON fails to parse.
	   */
	  @RpcFieldTag(
			  id = 8
			  )
	  @SerializedName("ExtraNlg")
	  public Map<Long,NlgInfo> extraNlg;
	  @RpcFieldTag(
			  id = 9,
			  tag = RpcFieldTag.Tag.REPEATED
			  )
	  public List<RecommendIntention> guideList;
	  @RpcFieldTag(
			  id = 10,
			  tag = RpcFieldTag.Tag.REPEATED
			  )
	  public List<Model_Dict.TranslationGroup> transGroups;
	  /**
	   * This is the Baike class defined below in this file, not Model_Ai_Baike.Baike that
	   * CommandPayload uses; the two are distinct types that share a simple name.
	   */
	  @RpcFieldTag(
			  id = 11
			  )
	  /**
	   * 百科
	   */
	  public Baike baike;
	  @RpcFieldTag(
			  id = 12
			  )
	  public MarketOperation marketOperation;
	  @RpcFieldTag(
			  id = 13,
			  tag = RpcFieldTag.Tag.REPEATED
			  )
	  public List<Baike> baikeList;
	  @RpcFieldTag(
			  id = 14
			  )
	  public OralCalculation oralCalculation;
	  /**
	   * Model_Ai.Encyclopaedia from this file, not the Model_Ai_Baike.Encyclopaedia that
	   * CommandPayload holds.
	   */
	  @RpcFieldTag(
			  id = 15
			  )
	  /**
	   * 百科类目
	   */
	  public Encyclopaedia encyclopaedia;
	  @RpcFieldTag(
			  id = 16
			  )
	  @SerializedName("dict_item_list")
	  public DictItemListInfo dictItemList;
	  /**
	   * PoemList and PoemDetail are the same types that CommandPayload carries at its ids 4 and 5,
	   * with the same JSON keys, so a poem result fits in either container.
	   */
	  @RpcFieldTag(
			  id = 20
			  )
	  @SerializedName("poem_list")
	  /**
	   * 诗词列表
	   */
	  public PoemList poemList;
	  @RpcFieldTag(
			  id = 21
			  )
	  @SerializedName("poem_detail")
	  /**
	   * 诗词详情
	   */
	  public PoemDetail poemDetail;

}

/**
 * 词典列表信息
 */
@RpcKeep
public static final class DictItemListInfo implements Serializable {
	  private static final long serialVersionUID = 0L;

	  @RpcFieldTag(
			  id = 1
			  )
	  @SerializedName("list_type")
	  public String listType;
	  /**
	   * Uses this file's HighlightTexts, whose words are WordPosition entries, not the
	   * ModelAiComm.HighlightTexts that DictionaryList and GoodSentences use.
	   */
	  @RpcFieldTag(
			  id = 2
			  )
	  public HighlightTexts title;
	  @RpcFieldTag(
			  id = 3,
			  tag = RpcFieldTag.Tag.REPEATED
			  )
	  @SerializedName("chinese_dict_list_preview")
	  public List<Model_Dict.ChineseWordPreview> chineseDictListPreview;
	  @RpcFieldTag(
			  id = 4,
			  tag = RpcFieldTag.Tag.REPEATED
			  )
	  @SerializedName("english_dict_list_preview")
	  public List<Model_Dict.EnglishWordPreview> englishDictListPreview;

}

/**
 * One guided suggestion as listed in Payload.guideList. descriptionCustom holds variant display
 * texts through RecommendContents.
 */
@RpcKeep
public static final class RecommendIntention implements Serializable {
	  private static final long serialVersionUID = 0L;

	  @RpcFieldTag(
			  id = 1
			  )
	  public String intention;
	  @RpcFieldTag(
			  id = 2
			  )
	  public String description;
	  @RpcFieldTag(
			  id = 3
			  )
	  public String queryStr;
	  @RpcFieldTag(
			  id = 4
			  )
	  public String nlg;
	  @RpcFieldTag(
			  id = 5
			  )
	  public RecommendContents descriptionCustom;
	  /**
	   * Both flags are primitives, so they read false when the sender omits them.
	   */
	  @RpcFieldTag(
			  id = 6
			  )
	  public boolean directAction;
	  @RpcFieldTag(
			  id = 7
			  )
	  public boolean autoSpeak;
	  /**
	   * A plain int. The SkillUserPortrait enum in this file defines the numbers 0 to 4, but
	   * nothing here converts between the two.
	   */
	  @RpcFieldTag(
			  id = 8
			  )
	  public int userPortrait;

}

/**
 * Holds alternate RecommendDetail variants, contentDefault, content3S and content5S, whose JSON
 * keys are the lower-case content3s and content5s. It also holds two tab lists: one of bare
 * strings and one of RecommendTab entries, each with its own directAction flag.
 */
@RpcKeep
public static final class RecommendContents implements Serializable {
	  private static final long serialVersionUID = 0L;

	  @RpcFieldTag(
			  id = 1
			  )
	  public RecommendDetail contentDefault;
	  @RpcFieldTag(
			  id = 2
			  )
	  @SerializedName("content3s")
	  public RecommendDetail content3S;
	  @RpcFieldTag(
			  id = 3
			  )
	  @SerializedName("content5s")
	  public RecommendDetail content5S;
	  @RpcFieldTag(
			  id = 4,
			  tag = RpcFieldTag.Tag.REPEATED
			  )
	  public List<String> recommendTabs;
	  @RpcFieldTag(
			  id = 5,
			  tag = RpcFieldTag.Tag.REPEATED
			  )
	  public List<RecommendTab> relativeTabs;

}

@RpcKeep
public static final class RecommendTab implements Serializable {
	  private static final long serialVersionUID = 0L;

	  @RpcFieldTag(
			  id = 1
			  )
	  public String text;
	  @RpcFieldTag(
			  id = 2
			  )
	  public boolean directAction;

}

/**
 * Any mix of text, image and video strings may be present; highlightWords adds per-word entries on
 * top of text.
 */
@RpcKeep
public static final class RecommendDetail implements Serializable {
	  private static final long serialVersionUID = 0L;

	  @RpcFieldTag(
			  id = 1
			  )
	  public String text;
	  @RpcFieldTag(
			  id = 2
			  )
	  public String image;
	  @RpcFieldTag(
			  id = 3
			  )
	  public String video;
	  @RpcFieldTag(
			  id = 4,
			  tag = RpcFieldTag.Tag.REPEATED
			  )
	  public List<HighlightWord> highlightWords;

}

/**
 * index is a long, while WordPosition uses int start and end values.
 */
@RpcKeep
public static final class HighlightWord implements Serializable {
	  private static final long serialVersionUID = 0L;

	  @RpcFieldTag(
			  id = 1
			  )
	  public String word;
	  @RpcFieldTag(
			  id = 2
			  )
	  public long index;

}

/**
 * Its JSON keys are the capitalized Text and Type, in the same PascalCase style as the ExtraNlg
 * key in Payload that maps to it.
 */
@RpcKeep
public static final class NlgInfo implements Serializable {
	  private static final long serialVersionUID = 0L;

	  @RpcFieldTag(
			  id = 1
			  )
	  @SerializedName("Text")
	  public String text;
	  @RpcFieldTag(
			  id = 2
			  )
	  @SerializedName("Type")
	  public String type;

}

/**
 * Wraps only a course id string; CommandPayload sends it under the key h_specific.
 */
@RpcKeep
public static final class HSpecific implements Serializable {
	  private static final long serialVersionUID = 0L;

	  @RpcFieldTag(
			  id = 1
			  )
	  @SerializedName("course_id")
	  public String courseId;

}

/**
 * Mastered and not-mastered knowledge are two separate string lists. masteredState is an int that
 * reads 0 when absent.
 */
@RpcKeep
public static final class EndingCard implements Serializable {
	  private static final long serialVersionUID = 0L;

	  @RpcFieldTag(
			  id = 1
			  )
	  public String title;
	  @RpcFieldTag(
			  id = 2
			  )
	  public String content;
	  @RpcFieldTag(
			  id = 3,
			  tag = RpcFieldTag.Tag.REPEATED
			  )
	  @SerializedName("mastered_knowledge")
	  public List<String> masteredKnowledge;
	  @RpcFieldTag(
			  id = 4,
			  tag = RpcFieldTag.Tag.REPEATED
			  )
	  @SerializedName("not_mastered_knowledge")
	  public List<String> notMasteredKnowledge;
	  @RpcFieldTag(
			  id = 5
			  )
	  @SerializedName("mastered_state")
	  public int masteredState;
	  @RpcFieldTag(
			  id = 6
			  )
	  @SerializedName("option_content")
	  public String optionContent;
	  @RpcFieldTag(
			  id = 7
			  )
	  public String nlg;

}

/**
 * Unlike Payload, it takes its encyclopedia types from Model_Ai_Baike and its media from
 * ModelAiComm, while sharing PoemList and PoemDetail with Payload. Every field is a reference, so
 * each unset section is null. Ids run 1 to 14 without gaps.
 */
@RpcKeep
public static final class CommandPayload implements Serializable {
	  private static final long serialVersionUID = 0L;

	  @RpcFieldTag(
			  id = 1
			  )
	  @SerializedName("dictionary_list")
	  public DictionaryList dictionaryList;
	  @RpcFieldTag(
			  id = 2
			  )
	  @SerializedName("dictionary_detail")
	  public DictionaryDetail dictionaryDetail;
	  @RpcFieldTag(
			  id = 3
			  )
	  @SerializedName("media_info")
	  public ModelAiComm.Media mediaInfo;
	  @RpcFieldTag(
			  id = 4
			  )
	  @SerializedName("poem_list")
	  public PoemList poemList;
	  @RpcFieldTag(
			  id = 5
			  )
	  @SerializedName("poem_detail")
	  public PoemDetail poemDetail;
	  @RpcFieldTag(
			  id = 6
			  )
	  @SerializedName("voice_assist_reply")
	  public ModelAiAssist.VoiceAssistReply voiceAssistReply;
	  /**
	   * With no SerializedName, this and the baike field below use their Java names as JSON keys,
	   * while baikeList uses baike_list.
	   */
	  @RpcFieldTag(
			  id = 7
			  )
	  public Model_Ai_Baike.Encyclopaedia encyclopaedia;
	  @RpcFieldTag(
			  id = 8
			  )
	  public Model_Ai_Baike.Baike baike;
	  @RpcFieldTag(
			  id = 9,
			  tag = RpcFieldTag.Tag.REPEATED
			  )
	  @SerializedName("baike_list")
	  public List<Model_Ai_Baike.Baike> baikeList;
	  /**
	   * Each ProblemCard is a full question; with no SerializedName, the JSON key is problems.
	   */
	  @RpcFieldTag(
			  id = 10,
			  tag = RpcFieldTag.Tag.REPEATED
			  )
	  public List<ProblemCard> problems;
	  @RpcFieldTag(
			  id = 11
			  )
	  @SerializedName("ending_card")
	  public EndingCard endingCard;
	  @RpcFieldTag(
			  id = 12
			  )
	  @SerializedName("h_specific")
	  public HSpecific hSpecific;
	  @RpcFieldTag(
			  id = 13
			  )
	  @SerializedName("article_union")
	  public ArticleUnion articleUnion;
	  @RpcFieldTag(
			  id = 14
			  )
	  @SerializedName("good_sentences")
	  public GoodSentences goodSentences;

}

/**
 * words reuses DictionaryList and sentences reuses GoodSentences, so these structures appear both
 * inside an ArticleUnion and directly in CommandPayload. articles holds Model_Ai_Baike entries,
 * not this file's Baike.
 */
@RpcKeep
public static final class ArticleUnion implements Serializable {
	  private static final long serialVersionUID = 0L;

	  @RpcFieldTag(
			  id = 1
			  )
	  public ModelAiComm.HighlightTexts title;
	  @RpcFieldTag(
			  id = 2
			  )
	  public DictionaryList words;
	  @RpcFieldTag(
			  id = 3
			  )
	  public GoodSentences sentences;
	  @RpcFieldTag(
			  id = 4,
			  tag = RpcFieldTag.Tag.REPEATED
			  )
	  public List<Model_Ai_Baike.Baike> articles;

}

@RpcKeep
public static final class GoodSentences implements Serializable {
	  private static final long serialVersionUID = 0L;

	  @RpcFieldTag(
			  id = 1
			  )
	  public ModelAiComm.HighlightTexts title;
	  @RpcFieldTag(
			  id = 2,
			  tag = RpcFieldTag.Tag.REPEATED
			  )
	  public List<GoodSentence> sentences;

}

/**
 * One sentence string with its tag list.
 */
@RpcKeep
public static final class GoodSentence implements Serializable {
	  private static final long serialVersionUID = 0L;

	  @RpcFieldTag(
			  id = 1
			  )
	  public String sentence;
	  @RpcFieldTag(
			  id = 2,
			  tag = RpcFieldTag.Tag.REPEATED
			  )
	  public List<String> tags;
	  /**
	   * Typed as ModelAiComm.NlgInfoV2, not the NlgInfo class in this file.
	   */
	  @RpcFieldTag(
			  id = 3
			  )
	  public ModelAiComm.NlgInfoV2 nlg;

}

/**
 * 题目信息
 */
@RpcKeep
public static final class ProblemCard implements Serializable {
	  /**
	   * All fields are optional. The string fields are null when unset, and the three int fields,
	   * showEffects, totalNum and isQuiz, are 0.
	   */
	  private static final long serialVersionUID = 0L;

	  @RpcFieldTag(
			  id = 1
			  )
	  public String id;
	  @RpcFieldTag(
			  id = 2
			  )
	  @SerializedName("image_url")
	  public String imageUrl;
	  @RpcFieldTag(
			  id = 3
			  )
	  @SerializedName("audio_url")
	  public String audioUrl;
	  @RpcFieldTag(
			  id = 4
			  )
	  public String content;
	  /**
	   * options and answer are both string lists, so a card can carry several answers; this class
	   * does not tie answers to options.
	   */
	  @RpcFieldTag(
			  id = 5,
			  tag = RpcFieldTag.Tag.REPEATED
			  )
	  public List<String> options;
	  @RpcFieldTag(
			  id = 6,
			  tag = RpcFieldTag.Tag.REPEATED
			  )
	  public List<String> answer;
	  @RpcFieldTag(
			  id = 7
			  )
	  @SerializedName("unknown_option")
	  public String unknownOption;
	  @RpcFieldTag(
			  id = 8
			  )
	  @SerializedName("show_effects")
	  public int showEffects;
	  /**
	   * The correct, incorrect, unknown, general and transfer texts are separate strings that this
	   * class only stores.
	   */
	  @RpcFieldTag(
			  id = 9
			  )
	  @SerializedName("correct_nlg")
	  public String correctNlg;
	  @RpcFieldTag(
			  id = 10
			  )
	  @SerializedName("incorrect_nlg")
	  public String incorrectNlg;
	  @RpcFieldTag(
			  id = 11
			  )
	  @SerializedName("unknown_nlg")
	  public String unknownNlg;
	  @RpcFieldTag(
			  id = 12
			  )
	  public String nlg;
	  @RpcFieldTag(
			  id = 13
			  )
	  @SerializedName("transfer_nlg")
	  public String transferNlg;
	  @RpcFieldTag(
			  id = 14
			  )
	  @SerializedName("knowledge_name")
	  public String knowledgeName;
	  @RpcFieldTag(
			  id = 15
			  )
	  @SerializedName("total_num")
	  public int totalNum;
	  /**
	   * An int rather than a boolean, so any number can arrive, and an unset field reads 0.
	   */
	  @RpcFieldTag(
			  id = 16
			  )
	  @SerializedName("is_quiz")
	  public int isQuiz;

}

/**
 * Every operand, including the fraction parts and the comparator, is a String. Values arrive as
 * text and must be parsed before any arithmetic.
 */
@RpcKeep
public static final class OralCalculation implements Serializable {
	  private static final long serialVersionUID = 0L;

	  @RpcFieldTag(
			  id = 1
			  )
	  public String digit;
	  @RpcFieldTag(
			  id = 2
			  )
	  public String num;
	  @RpcFieldTag(
			  id = 3
			  )
	  @SerializedName("num_1")
	  public String num1;
	  @RpcFieldTag(
			  id = 4
			  )
	  @SerializedName("num_2")
	  public String num2;
	  @RpcFieldTag(
			  id = 5
			  )
	  /**
	   * 分数整数部分
	   */
	  public String integral;
	  @RpcFieldTag(
			  id = 6
			  )
	  /**
	   * 分数分子
	   */
	  public String numerator;
	  @RpcFieldTag(
			  id = 7
			  )
	  /**
	   * 分数分母
	   */
	  public String denominator;
	  @RpcFieldTag(
			  id = 8
			  )
	  /**
	   * 比较符
	   */
	  public String comparator;

}

/**
 * Field names are all lower case with no SerializedName, so JSON keys such as linkurl and textlist
 * are exactly the Java names. extra is a free string-to-string map.
 */
@RpcKeep
public static final class ContentInfo implements Serializable {
	  private static final long serialVersionUID = 0L;

	  /**
	   *标题区跳转链接
	   */
	  @RpcFieldTag(
			  id = 1
			  )
	  public String linkurl;
	  /**
	   *插图图片链接
	   */
	  @RpcFieldTag(
			  id = 2
			  )
	  public String imageurl;
	  /**
	   *标题
	   */
	  @RpcFieldTag(
			  id = 3
			  )
	  public String title;
	  /**
	   *副标题
	   */
	  @RpcFieldTag(
			  id = 4
			  )
	  public String subtitle;
	  /**
	   *富文本消息数组
	   */
	  @RpcFieldTag(
			  id = 5,
			  tag = RpcFieldTag.Tag.REPEATED
			  )
	  public List<String> textlist;
	  /**
	   *定制化字段
	   */
	  @RpcFieldTag(
			  id = 6
			  )
	  public Map<String,String> extra;

}

/**
 * A single targetUrl string; with no SerializedName, its JSON key is targetUrl.
 */
@RpcKeep
public static final class MarketOperation implements Serializable {
	  private static final long serialVersionUID = 0L;

	  @RpcFieldTag(
			  id = 1
			  )
	  public String targetUrl;

}

/**
 * Payload.baike and Payload.baikeList hold this type. It can carry per-tag details as BaikeDetail
 * and list entries as BaikeItem at the same time, and media appears in three forms: videoUrl, a
 * Model_Ai_Video video and a ModelAiComm media object.
 */
@RpcKeep
public static final class Baike implements Serializable {
	  private static final long serialVersionUID = 0L;

	  @RpcFieldTag(
			  id = 1
			  )
	  public String query;
	  @RpcFieldTag(
			  id = 2
			  )
	  public String content;
	  @RpcFieldTag(
			  id = 3
			  )
	  public String title;
	  @RpcFieldTag(
			  id = 4
			  )
	  public String imageUrl;
	  @RpcFieldTag(
			  id = 5
			  )
	  public String videoUrl;
	  @RpcFieldTag(
			  id = 6
			  )
	  public String renderType;
	  @RpcFieldTag(
			  id = 7
			  )
	  public String name;
	  @RpcFieldTag(
			  id = 8,
			  tag = RpcFieldTag.Tag.REPEATED
			  )
	  public List<String> tags;
	  /**
	   * document_detail
	   */
	  @RpcFieldTag(
			  id = 9,
			  tag = RpcFieldTag.Tag.REPEATED
			  )
	  public List<BaikeDetail> details;
	  /**
	   * document_list
	   */
	  @RpcFieldTag(
			  id = 10,
			  tag = RpcFieldTag.Tag.REPEATED
			  )
	  public List<BaikeItem> items;
	  @RpcFieldTag(
			  id = 11
			  )
	  public String renderContainer;
	  @RpcFieldTag(
			  id = 12
			  )
	  public String innerNlg;
	  /**
	   * 内容对齐
	   */
	  @RpcFieldTag(
			  id = 13
			  )
	  public String contentAlignment;
	  /**
	   * 推荐话术列表
	   */
	  @RpcFieldTag(
			  id = 14,
			  tag = RpcFieldTag.Tag.REPEATED
			  )
	  public List<String> recommends;
	  /**
	   * A structured video object, separate from the plain videoUrl string at id 5.
	   */
	  @RpcFieldTag(
			  id = 15
			  )
	  public Model_Ai_Video.Video video;
	  @RpcFieldTag(
			  id = 16
			  )
	  public String source;
	  @RpcFieldTag(
			  id = 17
			  )
	  public String contentAbstract;
	  @RpcFieldTag(
			  id = 18
			  )
	  public String docId;
	  /**
	   * Stored as a String, not a boolean.
	   */
	  @RpcFieldTag(
			  id = 19
			  )
	  public String showEncyclopediaEntry;
	  @RpcFieldTag(
			  id = 20
			  )
	  public String gid;
	  /**
	   * SerializedName gives this field the key media_info, while neighbours such as imageUrl and
	   * videoUrl keep camelCase keys.
	   */
	  @RpcFieldTag(
			  id = 21
			  )
	  @SerializedName("media_info")
	  /**
	   * 音视频
	   */
	  public ModelAiComm.Media mediaInfo;

}

/**
 * Categories and topics come from ModelEncyclopaedia; renderType is a free string, as in Baike.
 */
@RpcKeep
public static final class Encyclopaedia implements Serializable {
	  private static final long serialVersionUID = 0L;

	  @RpcFieldTag(
			  id = 1
			  )
	  public String renderType;
	  @RpcFieldTag(
			  id = 2,
			  tag = RpcFieldTag.Tag.REPEATED
			  )
	  public List<ModelEncyclopaedia.CategoryInfo> categories;
	  @RpcFieldTag(
			  id = 3
			  )
	  public ModelEncyclopaedia.TopicInfoWithCategory topics;

}

/**
 * One tag with its content; a Baike may hold several of these in details.
 */
@RpcKeep
public static final class BaikeDetail implements Serializable {
	  private static final long serialVersionUID = 0L;

	  @RpcFieldTag(
			  id = 1
			  )
	  public String tag;
	  @RpcFieldTag(
			  id = 2
			  )
	  public String content;

}

/**
 * Name, content and image for one entry in Baike.items.
 */
@RpcKeep
public static final class BaikeItem implements Serializable {
	  private static final long serialVersionUID = 0L;

	  @RpcFieldTag(
			  id = 1
			  )
	  public String name;
	  @RpcFieldTag(
			  id = 2
			  )
	  public String content;
	  @RpcFieldTag(
			  id = 3
			  )
	  public String imageUrl;

}

/**
 * Holds dictionary search results. Chinese and English previews sit in separate lists, and the ids
 * skip 9, running from 8 to 10.
 */
@RpcKeep
public static final class DictionaryList implements Serializable {
	  private static final long serialVersionUID = 0L;

	  @RpcFieldTag(
			  id = 1
			  )
	  public String template;
	  @RpcFieldTag(
			  id = 2
			  )
	  @SerializedName("dictionary_type")
	  public String dictionaryType;
	  @RpcFieldTag(
			  id = 3
			  )
	  @SerializedName("query_key")
	  public String queryKey;
	  /**
	   * Uses ModelAiComm.PaginationSmallResp and ModelAiComm.HighlightTexts, not the same-named
	   * classes in this file that PoemList uses.
	   */
	  @RpcFieldTag(
			  id = 4
			  )
	  public ModelAiComm.PaginationSmallResp paginition;
	  @RpcFieldTag(
			  id = 5
			  )
	  public ModelAiComm.HighlightTexts title;
	  @RpcFieldTag(
			  id = 6,
			  tag = RpcFieldTag.Tag.REPEATED
			  )
	  @SerializedName("chinese_previews")
	  public List<Model_Ai_Dict.ChinesePreview> chinesePreviews;
	  @RpcFieldTag(
			  id = 7,
			  tag = RpcFieldTag.Tag.REPEATED
			  )
	  @SerializedName("english_previews")
	  public List<Model_Ai_Dict.EnglishPreview> englishPreviews;
	  @RpcFieldTag(
			  id = 8
			  )
	  @SerializedName("dictionary_query_type")
	  public String dictionaryQueryType;
	  @RpcFieldTag(
			  id = 10
			  )
	  @SerializedName("similar_title")
	  public String similarTitle;
	  @RpcFieldTag(
			  id = 11
			  )
	  @SerializedName("other_title")
	  public String otherTitle;

}

/**
 * Ids start at 1 and then skip 2. chineseWord, under key ChineseWord, and chineseDetail, under key
 * chinese_detail, hold the same element type under different keys and ids.
 */
@RpcKeep
public static final class DictionaryDetail implements Serializable {
	  private static final long serialVersionUID = 0L;

	  @RpcFieldTag(
			  id = 1,
			  tag = RpcFieldTag.Tag.REPEATED
			  )
	  @SerializedName("ChineseWord")
	  public List<Model_Ai_Dict.ChineseDetail> chineseWord;
	  @RpcFieldTag(
			  id = 3
			  )
	  @SerializedName("dictionary_type")
	  public String dictionaryType;
	  @RpcFieldTag(
			  id = 4
			  )
	  @SerializedName("dictionary_query_type")
	  public String dictionaryQueryType;
	  @RpcFieldTag(
			  id = 5,
			  tag = RpcFieldTag.Tag.REPEATED
			  )
	  @SerializedName("chinese_detail")
	  public List<Model_Ai_Dict.ChineseDetail> chineseDetail;
	  @RpcFieldTag(
			  id = 6,
			  tag = RpcFieldTag.Tag.REPEATED
			  )
	  @SerializedName("english_detail")
	  public List<Model_Ai_Dict.EnglishDetail> englishDetail;
	  @RpcFieldTag(
			  id = 7,
			  tag = RpcFieldTag.Tag.REPEATED
			  )
	  @SerializedName("pinyin_preview")
	  public List<Model_Ai_Dict.PinyinPreview> pinyinPreview;
	  @RpcFieldTag(
			  id = 8,
			  tag = RpcFieldTag.Tag.REPEATED
			  )
	  @SerializedName("english_phrase")
	  public List<Model_Ai_Dict.EnglishPhraseDetail> englishPhrase;
	  @RpcFieldTag(
			  id = 9,
			  tag = RpcFieldTag.Tag.REPEATED
			  )
	  @SerializedName("pinyin_detail")
	  public List<Model_Ai_Dict.PinyinDetail> pinyinDetail;

}

/**
 * 诗词列表
 */
@RpcKeep
public static final class PoemList implements Serializable {
	  private static final long serialVersionUID = 0L;

	  /**
	   * NLG 模版
	   */
	  @RpcFieldTag(
			  id = 1
			  )
	  public String template;
	  @RpcFieldTag(
			  id = 2
			  )
	  /**
	   * 结果页类型
	   */
	  @SerializedName("poem_query_type")
	  public String poemQueryType;
	  @RpcFieldTag(
			  id = 3
			  )
	  @SerializedName("query_key")
	  public String queryKey;
	  /**
	   * This file's PaginationSmallResp, with current_page and total_number, not the ModelAiComm
	   * version that DictionaryList uses.
	   */
	  @RpcFieldTag(
			  id = 4
			  )
	  public PaginationSmallResp pagination;
	  @RpcFieldTag(
			  id = 5
			  )
	  public HighlightTexts title;
	  @RpcFieldTag(
			  id = 6,
			  tag = RpcFieldTag.Tag.REPEATED
			  )
	  /**
	   * 诗词列表
	   */
	  @SerializedName("poem_previews")
	  public List<Model_Ai_Poem.PoemItemPreview> poemPreviews;

}

/**
 * 诗词详情
 */
@RpcKeep
public static final class PoemDetail implements Serializable {
	  private static final long serialVersionUID = 0L;

	  /**
	   * The nested poemDetail uses the key poem_detail, which is also the key this class sits
	   * under in Payload and CommandPayload, so the JSON path reads poem_detail.poem_detail.
	   */
	  @RpcFieldTag(
			  id = 1
			  )
	  @SerializedName("poem_query_type")
	  public String poemQueryType;
	  @RpcFieldTag(
			  id = 2
			  )
	  @SerializedName("poem_detail")
	  public Model_Ai_Poem.PoemItemDetail poemDetail;

}

/**
 * Pairs a last_id with a limit; both are ints that are 0 when unset.
 */
@RpcKeep
public static final class PaginationBigReq implements Serializable {
	  private static final long serialVersionUID = 0L;

	  @RpcFieldTag(
			  id = 1
			  )
	  @SerializedName("last_id")
	  public int lastId;
	  @RpcFieldTag(
			  id = 2
			  )
	  public int limit;

}

/**
 * As an int, lastId reads 0 when absent, so a zero id and a missing one look the same.
 */
@RpcKeep
public static final class PaginationBigResp implements Serializable {
	  private static final long serialVersionUID = 0L;

	  @RpcFieldTag(
			  id = 1
			  )
	  @SerializedName("last_id")
	  public int lastId;

}

/**
 * Page number and page size, both ints that default to 0.
 */
@RpcKeep
public static final class PaginationSmallReq implements Serializable {
	  private static final long serialVersionUID = 0L;

	  @RpcFieldTag(
			  id = 1
			  )
	  @SerializedName("page_no")
	  public int pageNo;
	  @RpcFieldTag(
			  id = 2
			  )
	  @SerializedName("page_size")
	  public int pageSize;

}

/**
 * Current page and total count as ints; each reads 0 if the sender omits it.
 */
@RpcKeep
public static final class PaginationSmallResp implements Serializable {
	  private static final long serialVersionUID = 0L;

	  @RpcFieldTag(
			  id = 1
			  )
	  @SerializedName("current_page")
	  public int currentPage;
	  @RpcFieldTag(
			  id = 2
			  )
	  @SerializedName("total_number")
	  public int totalNumber;

}

/**
 * Pairs a text with a list of WordPosition entries, each holding an int start and end.
 */
@RpcKeep
public static final class HighlightTexts implements Serializable {
	  private static final long serialVersionUID = 0L;

	  @RpcFieldTag(
			  id = 1
			  )
	  public String text;
	  @RpcFieldTag(
			  id = 2,
			  tag = RpcFieldTag.Tag.REPEATED
			  )
	  public List<WordPosition> words;

}

@RpcKeep
public static final class WordPosition implements Serializable {
	  private static final long serialVersionUID = 0L;

	  @RpcFieldTag(
			  id = 1
			  )
	  @SerializedName("start_pos")
	  public int startPos;
	  @RpcFieldTag(
			  id = 2
			  )
	  @SerializedName("end_pos")
	  public int endPos;

}

/**
 * command_type
 */
@RpcKeep
public enum CmdType {
	  /**
	   * SerializedName makes Gson write and read each constant as its number string, so ACTION
	   * appears in JSON as "2" rather than as its name.
	   */
	  @SerializedName("0")
	  CmdType_NOT_USED(0),
	  @SerializedName("2")
	  ACTION(2),
	  @SerializedName("3")
	  FIX_PARAM(3),
	  /**
	   * UNRECOGNIZED has no SerializedName, so Gson uses its constant name for it. Its -1 is never
	   * returned, because getValue throws for it.
	   */
	  UNRECOGNIZED(-1),

	  ;

	  /**
	   * These repeat the constructor arguments as compile-time ints and must stay equal to them.
	   * No constant takes the number 1.
	   */
	  public static final int CmdType_NOT_USED_VALUE = 0;
	  public static final int ACTION_VALUE = 2;
	  public static final int FIX_PARAM_VALUE = 3;


	  /**
	   * Returns the stored number, but throws IllegalArgumentException for UNRECOGNIZED instead of
	   * exposing -1.
	   */
	  public final int getValue() {
	    if (this == UNRECOGNIZED) {
	      throw new IllegalArgumentException(
	          "Can't get the number of an unknown enum value.");
	    }
	    return value;
	  }

	  /**
	   * Maps a number back to a constant, and any other number yields null rather than
	   * UNRECOGNIZED, so callers must null-check. For example, findByValue(3) returns FIX_PARAM,
	   * while findByValue(1) and findByValue(-1) both return null.
	   */
	  public static CmdType findByValue(int value) {
	    switch (value) {
	      case 0: return CmdType_NOT_USED;
	      case 2: return ACTION;
	      case 3: return FIX_PARAM;
	      default: return null;
	    }
	  }

	  CmdType(int value) {
	    this.value = value;
	  }

	  /**
	   * Set once by the constructor and read only through getValue.
	   */
	  private final int value;
	}

/**
 * Constants 1 to 4 cover each combination of the two yes/no traits spelled in their names, and 0
 * is the not-used entry.
 */
@RpcKeep
public enum SkillUserPortrait {
	  @SerializedName("0")
	  SkillUserPortrait_NotUsed(0),
	  @SerializedName("1")
	  SkillUserPortrait_Proficiency_JuniorGrade(1),
	  @SerializedName("2")
	  SkillUserPortrait_Proficiency_NotJuniorGrade(2),
	  @SerializedName("3")
	  SkillUserPortrait_NotProficiency_JuniorGrade(3),
	  @SerializedName("4")
	  SkillUserPortrait_NotProficiency_NotJuniorGrade(4),
	  UNRECOGNIZED(-1),

	  ;

	  /**
	   * Each must equal the constructor argument of the constant it names.
	   */
	  public static final int SkillUserPortrait_NotUsed_VALUE = 0;
	  public static final int SkillUserPortrait_Proficiency_JuniorGrade_VALUE = 1;
	  public static final int SkillUserPortrait_Proficiency_NotJuniorGrade_VALUE = 2;
	  public static final int SkillUserPortrait_NotProficiency_JuniorGrade_VALUE = 3;
	  public static final int SkillUserPortrait_NotProficiency_NotJuniorGrade_VALUE = 4;


	  /**
	   * Throws for UNRECOGNIZED, as CmdType.getValue does, so -1 never comes out as a real number.
	   */
	  public final int getValue() {
	    if (this == UNRECOGNIZED) {
	      throw new IllegalArgumentException(
	          "Can't get the number of an unknown enum value.");
	    }
	    return value;
	  }

	  /**
	   * Numbers 0 to 4 map to their constants. Anything else, such as 5 or -1, returns null, never
	   * UNRECOGNIZED.
	   */
	  public static SkillUserPortrait findByValue(int value) {
	    switch (value) {
	      case 0: return SkillUserPortrait_NotUsed;
	      case 1: return SkillUserPortrait_Proficiency_JuniorGrade;
	      case 2: return SkillUserPortrait_Proficiency_NotJuniorGrade;
	      case 3: return SkillUserPortrait_NotProficiency_JuniorGrade;
	      case 4: return SkillUserPortrait_NotProficiency_NotJuniorGrade;
	      default: return null;
	    }
	  }

	  SkillUserPortrait(int value) {
	    this.value = value;
	  }

	  private final int value;
	}
}
