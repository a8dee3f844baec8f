/*
 * Defines the data shapes for dictionary entries: Chinese characters and words, English words and
 * phrases, and pinyin, plus two integer-backed enums for entry kind and pinyin character kind.
 * Apart from the enums' number lookups, every nested class is a plain mutable record of public
 * fields. Larger records hold smaller ones: ChineseDetail nests ChineseInterpret, ChineseSentence
 * and ChinesePreview, and EnglishDetail nests PropertyWithInterpret, PhraseWithInterpret and
 * EnExample. Every data field carries an RpcFieldTag id, and list fields also carry the REPEATED
 * tag. Media, video, highlight and NLG pieces come from the imported common, video and AI-common
 * model classes.
 */
package com.dalrivo.q.speechsdk.model_ai_dict.proto;

import com.dalrivo.q.speechsdk.model_ai_comm.proto.ModelAiComm;
import com.dalrivo.q.speechsdk.model_ai_video.proto.Model_Ai_Video;
import com.dalrivo.q.speechsdk.model_comm.proto.Model_Common;

import java.util.List;
import java.util.Map;

/**
 * Serves only as a namespace: all its members are static nested types, and it holds no fields or
 * logic of its own.
 */
public final class Model_Ai_Dict {

    /**
     * Kind of dictionary entry, stored as a fixed integer. Gson reads and writes the listed
     * constants under their SerializedName strings, so CHINESE appears in JSON as the string "1",
     * not as its name. UNRECOGNIZED has no such annotation, so Gson would fall back to its
     * constant name.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public enum DictType {
        @com.google.gson.annotations.SerializedName("0")
        UNDEFINED(0),
        @com.google.gson.annotations.SerializedName("1")
        CHINESE(1),
        @com.google.gson.annotations.SerializedName("2")
        ENGLISH(2),
        @com.google.gson.annotations.SerializedName("3")
        PINYIN(3),
        @com.google.gson.annotations.SerializedName("4")
        PHRASE(4),
        @com.google.gson.annotations.SerializedName("5")
        PINYIN_LETTER(5),
        /**
         * Placeholder for a number outside the known set. Its -1 is never handed out: getValue
         * throws for it, and findByValue does not return it.
         */
        UNRECOGNIZED(-1),;

        /**
         * These constants duplicate the constructor arguments above because a switch case label
         * must be a compile-time constant; if one is changed, the matching constructor argument
         * must change with it, or findByValue and getValue will disagree.
         */
        public static final int UNDEFINED_VALUE = 0;
        public static final int CHINESE_VALUE = 1;
        public static final int ENGLISH_VALUE = 2;
        public static final int PINYIN_VALUE = 3;
        public static final int PHRASE_VALUE = 4;
        public static final int PINYIN_LETTER_VALUE = 5;
        /**
         * Set once per constant by the constructor; read only through getValue, which guards the
         * UNRECOGNIZED case.
         */
        private final int value;

        DictType(int value) {
            this.value = value;
        }

        /**
         * Returns the stored number for known constants, e.g. PINYIN gives 3. It throws
         * IllegalArgumentException for UNRECOGNIZED rather than exposing -1, so callers iterating
         * values() must skip that constant.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Maps a number back to its constant through the switch. For example, 3 matches
         * PINYIN_VALUE and returns PINYIN, while 7 or -1 matches no case and falls through to the
         * null below.
         */
        public static DictType findByValue(int value) {
            switch (value) {
                case UNDEFINED_VALUE:
                    return UNDEFINED;
                case CHINESE_VALUE:
                    return CHINESE;
                case ENGLISH_VALUE:
                    return ENGLISH;
                case PINYIN_VALUE:
                    return PINYIN;
                case PHRASE_VALUE:
                    return PHRASE;
                case PINYIN_LETTER_VALUE:
                    return PINYIN_LETTER;
            }
            // Unknown numbers yield null, not UNRECOGNIZED, so every caller must null-check the
            // result before use.
            return null;
        }
    }

    /**
     * Classifies a pinyin character as one of three kinds, or as unknown. It follows the same
     * number, Gson-name and lookup scheme as DictType.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public enum PinyinCharacterType {
        @com.google.gson.annotations.SerializedName("0")
        UNKNOWN(0),
        @com.google.gson.annotations.SerializedName("1")
        INITIALS(1),
        @com.google.gson.annotations.SerializedName("2")
        FINALS(2),
        @com.google.gson.annotations.SerializedName("3")
        OVERALL(3),
        /**
         * Like DictType.UNRECOGNIZED, this has no SerializedName, getValue rejects it, and
         * findByValue never returns it.
         */
        UNRECOGNIZED(-1),;

        /**
         * These are switch labels for findByValue and must stay equal to the constructor arguments
         * above.
         */
        public static final int UNKNOWN_VALUE = 0;
        public static final int INITIALS_VALUE = 1;
        public static final int FINALS_VALUE = 2;
        public static final int OVERALL_VALUE = 3;
        private final int value;

        PinyinCharacterType(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * For example, 2 returns FINALS and 0 returns UNKNOWN. Any value above 3 or below 0
         * reaches the null return.
         */
        public static PinyinCharacterType findByValue(int value) {
            switch (value) {
                case UNKNOWN_VALUE:
                    return UNKNOWN;
                case INITIALS_VALUE:
                    return INITIALS;
                case FINALS_VALUE:
                    return FINALS;
                case OVERALL_VALUE:
                    return OVERALL;
            }
            // Callers get null for unmapped numbers and must handle it themselves.
            return null;
        }
    }

    /**
     * Flat record for one Chinese word or character. Several fields that ChineseDetail holds as
     * lists (group words, synonyms, antonyms, sentences, homonyms) are single strings here. Object
     * fields stay null until something sets them, so readers must null-check strings, nested
     * messages and lists.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class ChineseWordInfo implements java.io.Serializable {
        /**
         * Pinning the UID at 0 keeps Java serialization from rejecting streams after fields are
         * added or removed. The same pin appears in every class below.
         */
        private static final long serialVersionUID = 0L;

        /**
         * Tag ids here run 1 to 34 without gaps. New fields need an id not already used in this
         * class.
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        public long id;//这个词的id
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
        public String word;//原始词
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
        public String pinyin;//拼音
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 4)
        public String pinyinEng;//拼音英文
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 5)
        public String groupWords;//组词
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 6)
        public String interpret;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 7)
        public String interpretCidian;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 8)
        public String synonym;//近义词
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 9)
        public String antonym;//反义词
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 10)
        public String refWords;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 11)
        public String sentence;//例句
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 12)
        public int status;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 13)
        public int stroke;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 14)
        public String radical;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 15)
        public String structure;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 16)
        public String characteristic;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 17)
        public String homonym;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 18)
        public String similar; //相似字
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 19)
        public String errorProne; //易错字
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 20)
        public String allegorical; //寓意
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 21)
        public String writing; //书法
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 22)
        public String puzzle; //谜语
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 23)
        public String english; //english
        /**
         * Meaning of these integer codes is not defined in this class; like all int fields here,
         * an unset value reads as 0.
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 24)
        public int source;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 25)
        public int wordType;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 26)
        public String derivation; //字源
        /**
         * Stored as a raw long with no unit fixed here.
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 27)
        public long modifyTime; //修改时间
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 28)
        public String childInterpret; //儿童解释
        /**
         * Uses the Model_Ai_Video Video type, while writingVideos below uses the Model_Common one;
         * the two are different classes and not interchangeable.
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 29)
        public Model_Ai_Video.Video video; //视频素材
        /**
         * Each element pairs a part of speech and a sense with a level, using the LevelSemanticPos
         * shape.
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 30, tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        public List<LevelSemanticPos> meaningPosLevelInfo;//词语等级与词性、义项
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 31, tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        public List<TextbookGradeInfo> textbookGradeInfos;//教材、年级、课文等信息
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 32, tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Video> writingVideos;//常用笔顺视频
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 33)
        public String pinyinSpecial;// 特殊多音字拼音
        /**
         * Only field in this class with a Gson key, so JSON carries it as media_info while the
         * other fields keep whatever name the Gson naming policy gives.
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 34)
        @com.google.gson.annotations.SerializedName("media_info")
        public ModelAiComm.Media mediaInfo;//媒体信息
    }

    /**
     * Nested form of a word's level, part of speech and sense. ChineseSemantic carries the same
     * content with the part of speech reduced to a plain string.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class LevelSemanticPos implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        public Pos pos;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
        public SemanticInfo semanticInfo;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
        public int level;
    }

    /**
     * Part of speech as an id plus a display name.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class Pos implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        public int id;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
        public String name;
    }

    /**
     * Sense as a numeric id plus a list of tag strings; the list may hold any number of entries,
     * including none.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class SemanticInfo implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        public long id;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 2, tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        public List<String> tags;
    }

    /**
     * Grade and term are plain ints with no range check here, so 0 is also what an unset value
     * reads as.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class TextbookGradeInfo implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        public int grade;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
        public int term;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
        public String name;
    }

    /**
     * Short summary of a Chinese entry, for lists and cross-references. Tag ids jump from 4 to 10
     * and then to 100, so new fields must avoid ids already in use rather than simply take the
     * next one.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class ChinesePreview implements java.io.Serializable {

        private static final long serialVersionUID = 0L;

        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        public long id;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
        public String word;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
        public String pinyin;
        /**
         * A real list here, unlike the single groupWords string in ChineseWordInfo.
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 4, tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        @com.google.gson.annotations.SerializedName("group_words")
        public List<String> groupWords;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 10)
        public int stroke;// 总笔画数
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 11)
        @com.google.gson.annotations.SerializedName("pinyin_special")
        public String pinyinSpecial;// 特殊多音字拼音
        /**
         * Primitive boolean, so an unset value reads as false, not as missing.
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 12)
        public boolean multitone;// 是否多音字
        /**
         * Ids from 100 up hold the display variants: highlighted words and interpretation text.
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 100)
        @com.google.gson.annotations.SerializedName("show_words")
        public ModelAiComm.HighlightTexts showWords;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 101)
        @com.google.gson.annotations.SerializedName("show_interprets")
        public String showInterprets;
    }

    /**
     * Full view of one Chinese entry. It keeps both a plain interpret string and a structured
     * interprets list, and refers to related characters as ChinesePreview records so each one
     * brings its own id and pinyin.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class ChineseDetail implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        public long id;//这个词的id
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
        public String word;//原始词
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
        public String pinyin;//拼音
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 4, tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        @com.google.gson.annotations.SerializedName("group_words")
        public List<String> groupWords;//组词
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 5)
        public String interpret;//解释
        /**
         * Each element carries its own explanation, examples and NLG data.
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 6, tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        public List<ChineseInterpret> interprets;//解释
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 7, tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        public List<String> synonyms;//近义词
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 8, tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        public List<String> antonyms;//反义词
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 9, tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        public List<ChineseSentence> sentences;//例句
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 10)
        public int stroke;// 总笔画数
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 11)
        public String radical;// 部首
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 12)
        public String structure;// 结构
        /**
         * Homonyms and similars reuse ChinesePreview, so each neighbour can be opened by its id
         * without a second shape.
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 13, tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        public List<ChinesePreview> homonyms;//同音字
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 14, tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        public List<ChinesePreview> similars;//相似字
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 15)
        @com.google.gson.annotations.SerializedName("error_prone")
        public String errorProne;//易错
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 16)
        public String allegorical;//寓意
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 17)
        public String writing;//书法
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 18)
        public String puzzle;//谜语
        /**
         * Each element pairs a group-word string with its English text.
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 19, tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        public List<ChineseTranslation> translation;//翻译
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 20)
        @com.google.gson.annotations.SerializedName("word_type")
        public int wordType;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 21)
        public String derivation; //字源
        /**
         * Version 1 as plain strings; childInterpretsV2 below holds the structured form, and both
         * fields can be set at once.
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 22, tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        @com.google.gson.annotations.SerializedName("child_interprets")
        public List<String> childInterprets;//儿童解释 V1
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 23)
        @com.google.gson.annotations.SerializedName("child_img")
        public ModelAiComm.Image childImg;//儿童解释原图
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 24)
        public Model_Ai_Video.Video video;//视频素材
        /**
         * Uses ChineseSemantic, the flat variant with part of speech as a string, not the nested
         * LevelSemanticPos used by ChineseWordInfo.
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 25, tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        public List<ChineseSemantic> semantics;//词义等级词性，义项接口
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 26, tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        public List<String> grade;//年级
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 27, tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        @com.google.gson.annotations.SerializedName("writing_videos")
        public List<Model_Common.Video> writingVideos;//笔顺视频
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 28)
        @com.google.gson.annotations.SerializedName("pinyin_special")
        public String pinyinSpecial;// 特殊多音字拼音
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 29)
        @com.google.gson.annotations.SerializedName("media_info")
        public ModelAiComm.Media mediaInfo;//媒体信息
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 30, tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        @com.google.gson.annotations.SerializedName("child_interprets_v2")
        public List<ChineseChildInterprets> childInterpretsV2;//儿童解释 V2 结构

        /**
         * Ids from 101 up hold the NLG data for the whole entry, its interpretations and its child
         * interpretations, plus the default flag.
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 101)
        public ModelAiComm.NlgInfoV2 nlg;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 102)
        @com.google.gson.annotations.SerializedName("interprets_nlg")
        public ModelAiComm.NlgInfoV2 interpretsNlg;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 103)
        @com.google.gson.annotations.SerializedName("child_interprets_nlg")
        public ModelAiComm.NlgInfoV2 childInterpretsNlg;
        /**
         * Primitive boolean: absent input leaves it false.
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 104)
        @com.google.gson.annotations.SerializedName("is_default")
        public boolean isDefault;
    }

    /**
     * One sense: an explanation, its example strings and its own NLG data.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class ChineseInterpret implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        public String explain;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 2, tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        public List<String> examples;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
        public ModelAiComm.NlgInfoV2 nlg;
    }

    /**
     * Version 2 child interpretation, where each explanation carries its own NLG data.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class ChineseChildInterprets implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        public String explain;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
        public ModelAiComm.NlgInfoV2 nlg;
    }

    /**
     * Example sentence with a source string and NLG data.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class ChineseSentence implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        public String sentence;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
        public String source;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
        public ModelAiComm.NlgInfoV2 nlg;
    }

    /**
     * Group-word string with its English rendering, collected in ChineseDetail.translation.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class ChineseTranslation implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        @com.google.gson.annotations.SerializedName("group_words")
        public String groupWords;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
        public String english;

    }

    /**
     * Flat sense record: a part-of-speech string, tags and an int level.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class ChineseSemantic implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        public String pos;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 2, tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        public List<String> tags;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
        public int level;
    }

    /**
     * Short summary of an English word. It holds part of speech and meaning both as single strings
     * and as the propertyInterpret list of pairs; the highlighted words sit at id 100.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class EnglishPreview implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        public long id;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
        public String word;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
        public String phonetic;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 4)
        @com.google.gson.annotations.SerializedName("american_phonetic")
        public String americanPhonetic;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 5)
        public String property;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 6)
        public String interpret;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 7, tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        @com.google.gson.annotations.SerializedName("property_interpret")
        public List<EnglishPropertyAndInterpret> propertyInterpret;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 100)
        @com.google.gson.annotations.SerializedName("show_words")
        public ModelAiComm.HighlightTexts showWords;
    }

    /**
     * Pairs one part of speech with one meaning string, without examples; PropertyWithInterpret is
     * the richer form.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class EnglishPropertyAndInterpret implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        public String property;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
        public String interpret;
    }

    /**
     * Full view of an English phrase. Its words list reuses EnglishPreview, so each word in the
     * phrase arrives in summary form with its own id.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class EnglishPhraseDetail implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        public long id;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
        @com.google.gson.annotations.SerializedName("phrase_preview")
        public String phrasePreview;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
        public String phrase;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 4)
        public String translation;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 5)
        public String phonetic;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 6)
        @com.google.gson.annotations.SerializedName("american_phonetic")
        public String americanPhonetic;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 7, tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        public List<EnglishTransform> transform;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 8, tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        public List<EnglishPreview> words;

        @com.bytedance.rpc.annotation.RpcFieldTag(id = 101)
        public ModelAiComm.NlgInfoV2 nlg;
    }

    /**
     * Full view of an English word. Antonyms, synonyms and expansions all reuse EnExample, so each
     * carries text, meaning and a resources string. Interpretations and phrases nest
     * InterpretWithExample two levels down.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class EnglishDetail implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        public long id;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
        public String word;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
        public String phonetic;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 4)
        @com.google.gson.annotations.SerializedName("american_phonetic")
        public String americanPhonetic;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 5)
        public String property;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 6)
        public String interpret;
        /**
         * Both audio fields are plain strings here, unlike the Media objects used for letters and
         * pinyin.
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 7)
        @com.google.gson.annotations.SerializedName("pron_audio")
        public String pronAudio;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 8)
        @com.google.gson.annotations.SerializedName("american_pron_audio")
        public String americanPronAudio;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 9, tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        public List<PropertyWithInterpret> interprets;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 10, tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        public List<EnglishTransform> transforms;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 11, tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        public List<PhraseWithInterpret> phrases;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 12, tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        public List<EnExample> antonyms;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 13, tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        public List<EnExample> synonyms;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 14, tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        public List<EnExample> expand;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 15)
        public String baike;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 16)
        public String usages;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 17)
        @com.google.gson.annotations.SerializedName("word_type")
        public int wordType;
        /**
         * Int code with no enum here; an unset value reads as 0.
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 18)
        @com.google.gson.annotations.SerializedName("page_type")
        public int pageType;// 页面类型
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 19, tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        @com.google.gson.annotations.SerializedName("pron_videos")
        public List<Model_Common.Video> pronVideos;// 发音视频
        /**
         * Optional letter table, null unless set.
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 20)
        public Alphabet alphabet;// 字母表

        @com.bytedance.rpc.annotation.RpcFieldTag(id = 101)
        public ModelAiComm.NlgInfoV2 nlg;
    }

    /**
     * Ordered list of letters.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class Alphabet implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1, tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        public List<Letter> letters;
    }

    /**
     * One letter with its id and a Media object for its audio.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class Letter implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        public long id;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
        public String letter;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
        @com.google.gson.annotations.SerializedName("audio_info")
        public ModelAiComm.Media audioInfo;
    }

    /**
     * Full view of one pinyin syllable with label, audio, media and per-character resources.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class PinyinDetail implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        public long id;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
        public String pinyin;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
        public String label;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 4)
        @com.google.gson.annotations.SerializedName("audio_info")
        public ModelAiComm.Media audioInfo;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 5)
        @com.google.gson.annotations.SerializedName("media_info")
        public ModelAiComm.Media mediaInfo;// 媒体信息
        /**
         * Keyed by Long ids whose meaning is not fixed in this class. This is the only map field
         * in the file and the only collection field without the REPEATED tag.
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 6)
        @com.google.gson.annotations.SerializedName("pinyin_characters")
        public Map<Long, PinyinCharacterResource> pinyinCharacters;
    }

    /**
     * Wraps a character list so it can be used as a map value in PinyinDetail.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class PinyinCharacterResource implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1, tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        public List<CharacterDetail> characters;
    }

    /**
     * One character with its id and audio Media.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class CharacterDetail implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        public long id;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
        public String character;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
        @com.google.gson.annotations.SerializedName("audio_info")
        public ModelAiComm.Media audioInfo;
    }

    /**
     * Shared by EnglishDetail's antonym, synonym and expansion lists and by InterpretWithExample's
     * dialog and example lists, so any change to it reaches all of them.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class EnExample implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        public String eng;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
        public String interpret;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
        public String resources;
    }

    /**
     * A phrase with its list of meanings, each with dialogs and examples.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class PhraseWithInterpret implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        public String phrase;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 2, tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        @com.google.gson.annotations.SerializedName("phrase_interprets")
        public List<InterpretWithExample> phraseInterprets;
    }

    /**
     * Groups meanings with examples under one part of speech; EnglishDetail.interprets holds a
     * list of these.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class PropertyWithInterpret implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        public String property;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 2, tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        @com.google.gson.annotations.SerializedName("pro_interprets")
        public List<InterpretWithExample> proInterprets;
    }

    /**
     * One form change of an English word, given by part of speech, variant and the resulting word.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class EnglishTransform implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        public String property;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
        public String variant;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
        public String word;
    }

    /**
     * A meaning with two separate EnExample lists, dialog and examples, either of which may be
     * empty or null.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class InterpretWithExample implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        public String explain;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 2, tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        public List<EnExample> dialog;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 3, tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        public List<EnExample> examples;
    }

    /**
     * Groups ChinesePreview summaries under one pinyin syllable, with the special polyphone
     * spelling and NLG data.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class PinyinPreview implements java.io.Serializable {
        private static final long serialVersionUID = 0L;

        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        public String pinyin;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
        @com.google.gson.annotations.SerializedName("pinyin_special")
        public String pinyinSpecial;// 特殊多音字拼音
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 3, tag = com.bytedance.rpc.annotation.RpcFieldTag.Tag.REPEATED)
        @com.google.gson.annotations.SerializedName("chinese_previews")
        public List<ChinesePreview> chinesePreviews;// 列表返回
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 4)
        public ModelAiComm.NlgInfoV2 nlg;
    }
}
