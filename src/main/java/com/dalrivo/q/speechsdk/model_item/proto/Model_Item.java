/*
 * Plain data holders describe a question item and its attachments for RPC transport and Gson JSON
 * mapping. Item is the root: it holds ItemBundler text parts, ItemVideo entries, ItemAISolve data,
 * ItemPoint knowledge points, structured ItemField records, an OcrResult with Chart boxes, and
 * feedback counts from Model_Feedback. StructQuestion is a separate tree of content, answers and
 * options that nests itself through its questions list. Nothing here has behaviour; every instance
 * field is public, and unset objects and lists start as null.
 */
package com.dalrivo.q.speechsdk.model_item.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_comm.proto.Model_Common;
import com.dalrivo.q.speechsdk.model_feedback.proto.Model_Feedback;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class Model_Item {

  /**
   * Four ints with no unit fixed here; all are 0 until set, so an unset Chart and one at x=0, y=0
   * with zero size look the same.
   */
  @RpcKeep
  public static final class Chart implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public int x;

    @RpcFieldTag(id = 2)
    public int y;

    @RpcFieldTag(id = 3)
    public int w;

    @RpcFieldTag(id = 4)
    public int h;
  }

  @RpcKeep
  public static final class OcrResult implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public Model_Common.Image image;

    @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
    public List<Chart> charts;

    @RpcFieldTag(id = 3)
    public String text;

    @RpcFieldTag(id = 4)
    public Model_Common.Image markedImage;
  }

  /**
   * Tag ids run 1, 2, 4, 5, 6, so tag id and field position differ after fieldTitle; extra is a
   * String-to-String map that is null when unset.
   */
  @RpcKeep
  public static final class ItemField implements Serializable {
    private static final long serialVersionUID = 0L;

    // 信息类型
    @RpcFieldTag(id = 1)
    public int fieldType;

    // 信息标题
    @RpcFieldTag(id = 2)
    public String fieldTitle;

    // 信息内容
    @RpcFieldTag(id = 4)
    public String content;

    // 额外信息
    @RpcFieldTag(id = 5)
    public Map<String, String> extra;

    // 标签列表
    @RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
    public List<String> tags;
  }

  @RpcKeep
  public static final class ItemPoint implements Serializable {
    private static final long serialVersionUID = 0L;

    // 知识点id
    @RpcFieldTag(id = 1)
    public long pointId;
    // 多少小节
    @RpcFieldTag(id = 2)
    public int minor;
    // 知识点名称
    @RpcFieldTag(id = 3)
    public String name;
    // 知识树id
    @RpcFieldTag(id = 4)
    public long treeId;
    // 知识点类型，class 是关键字，JSON 键仍为 class
    @RpcFieldTag(id = 5)
    @SerializedName("class")
    public int class_;
  }

  /**
   * videoModel is kept as a raw String and similarRate, width and height as ints; nothing here
   * parses or checks them, so a width of 0 means either unset or truly zero.
   */
  @RpcKeep
  public static final class ItemVideo implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String vid;

    @RpcFieldTag(id = 2)
    public String coverImage;

    @RpcFieldTag(id = 3)
    public String videoModel;

    @RpcFieldTag(id = 4)
    public boolean canPlay;

    @RpcFieldTag(id = 5)
    public String coverCutImage;

    @RpcFieldTag(id = 6)
    public boolean isSimilarVideo;

    @RpcFieldTag(id = 7)
    public int similarRate;

    @RpcFieldTag(id = 8)
    public int lastWatchAt;

    @RpcFieldTag(id = 9)
    public String vTitle;

    @RpcFieldTag(id = 10)
    public int width;

    @RpcFieldTag(id = 11)
    public int height;
  }

  @RpcKeep
  public static final class ItemAISolve implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String fullUrl;

    @RpcFieldTag(id = 2)
    public String payload;

    @RpcFieldTag(id = 3)
    public String content;

    @RpcFieldTag(id = 4)
    public int aiSolveType;

    @RpcFieldTag(id = 5)
    public long secondItemType;
  }
  /**
   * questions lets a StructQuestion hold child StructQuestions to any depth, so code walking it
   * has to recurse and treat a null list as a leaf. Answer.optionId and Option.optionId share a
   * name, but no code here matches them.
   */
  @RpcKeep
  public static final class StructQuestion implements Serializable {
    private static final long serialVersionUID = 0L;
    @RpcKeep
    public static final class Answer implements Serializable {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(id = 1)
      public int answerId;

      @RpcFieldTag(id = 2)
      public int answerType;

      @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
      public List<String> answerRes;

      @RpcFieldTag(id = 4)
      public int optionId;

      @RpcFieldTag(id = 5)
      public long uid;

      @RpcFieldTag(id = 6)
      public String hint;

      @RpcFieldTag(id = 7)
      public String remark;
    }

    @RpcKeep
    public static final class OptionValue implements Serializable {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(id = 1)
      public String key;

      @RpcFieldTag(id = 2)
      public String value;
    }

    @RpcKeep
    public static final class Option implements Serializable {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(id = 1)
      public int optionId;

      @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
      public List<OptionValue> values;
    }

    @RpcFieldTag(id = 1)
    public String content;

    @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
    public List<Answer> answers;

    @RpcFieldTag(id = 3)
    public String hint;

    @RpcFieldTag(id = 4)
    public String remark;

    @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
    public List<Option> options;

    @RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
    public List<StructQuestion> questions;
  }
  @RpcKeep
  public static final class ItemBundler implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String content;

    @RpcFieldTag(id = 2)
    public String answer;

    @RpcFieldTag(id = 3)
    public String hint;

    @RpcFieldTag(id = 4)
    public String remark;
  }
  /**
   * Tag ids run 1 to 30, then 100 to 101 and 201 to 205; a new field needs an id outside all of
   * these, or two fields would share a tag.
   */
  @RpcKeep
  public static final class Item implements Serializable {
    private static final long serialVersionUID = 0L;


    @RpcFieldTag(id = 1)
    public long itemId;

    @RpcFieldTag(id = 2)
    public int version;

    @RpcFieldTag(id = 3)
    public ItemBundler bundler;

    // 视频串配置
    @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
    public List<String> videoInfos;

    @RpcFieldTag(id = 5)
    public boolean collected;

    @RpcFieldTag(id = 6)
    public String subject;

    /**
     * Item and ItemVideo each hold their own lastWatchAt int, and nothing here keeps the two in
     * step.
     */
    @RpcFieldTag(id = 7)
    public int lastWatchAt;

    /**
     * The structured question arrives as a String, not as a StructQuestion object, and this class
     * does nothing to convert one into the other.
     */
    @RpcFieldTag(id = 8)
    public String structQuestionModel;

    @RpcFieldTag(id = 9)
    public long exerciseCatalogId;

    @RpcFieldTag(id = 10)
    public String exerciseName;

    @RpcFieldTag(id = 11)
    public long chapterCatalogId;

    @RpcFieldTag(id = 12)
    public String chapterName;

    @RpcFieldTag(id = 13)
    public long bookId;

    @RpcFieldTag(id = 14)
    public String bookName;

    @RpcFieldTag(id = 15)
    public int no;

    @RpcFieldTag(id = 16)
    public int itemType;

    @RpcFieldTag(id = 17)
    public int subjectId;

    @RpcFieldTag(id = 18)
    public int grade;

    /**
     * The nested map is keyed by Integer; ItemSubActionType numbers 0 to 2 exist beside it, but
     * nothing shown requires the keys to be those numbers.
     */
    @RpcFieldTag(id = 19)
    public Model_Feedback.ItemSubActionContent itemActionContent;

    /**
     * itemVideos is a list, while pointVideo and similarItemVideo are single ItemVideo objects,
     * each null when absent.
     */
    @RpcFieldTag(id = 20, tag = RpcFieldTag.Tag.REPEATED)
    public List<ItemVideo> itemVideos;

    @RpcFieldTag(id = 21)
    public long wrongItemId;

    @RpcFieldTag(id = 22)
    public ItemAISolve aiSolve;

    @RpcFieldTag(id = 23)
    public boolean errorCorrection;

    @RpcFieldTag(id = 24)
    public ItemVideo pointVideo;

    @RpcFieldTag(id = 25)
    public boolean enableAISolve;

    @RpcFieldTag(id = 26)
    public ItemVideo similarItemVideo;

    @RpcFieldTag(id = 27)
    public int language;

    /**
     * points and fields start null, not empty, so iterating them needs a null check.
     */
    @RpcFieldTag(id = 28, tag = RpcFieldTag.Tag.REPEATED)
    public List<ItemPoint> points;

    // itemFields 结构化
    @RpcFieldTag(id = 29, tag = RpcFieldTag.Tag.REPEATED)
    public List<ItemField> fields;

    // ocr 结果
    @RpcFieldTag(id = 30)
    public OcrResult ocrResult;

    @RpcFieldTag(id = 100)
    public int videoPreloadSize;

    @RpcFieldTag(id = 101)
    public String videoWaterMark;

    @RpcFieldTag(id = 201)
    public String keyToken;

    @RpcFieldTag(id = 202)
    public String playAuthToken;

    @RpcFieldTag(id = 203)
    public String itemTitle;

    @RpcFieldTag(id = 204)
    public String itemDescription;

    @RpcFieldTag(id = 205)
    public String quizLastSubmitAnswerKey;
  }
}
