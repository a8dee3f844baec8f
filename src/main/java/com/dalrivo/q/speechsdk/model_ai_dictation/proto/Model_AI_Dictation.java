/*
 * Defines the message types a dictation service exchanges, each marked for two encodings: an RPC
 * layer that identifies fields by RpcFieldTag ids, and Gson JSON that uses SerializedName strings.
 * Content travels in two trees. A knowledge tree runs subject, grade, term and edition down to a
 * book id, and a book runs units, texts and words, with a word optionally holding part-of-speech
 * meanings. Dictation jobs reuse Word through TextWords, and a job record tracks a task's
 * progress. Enum-typed fields are stored as raw ints, so callers turn a number into a constant
 * with findByValue and a constant back into a number with getValue.
 */
package com.dalrivo.q.speechsdk.model_ai_dictation.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Holds no state of its own; it is final and only groups the nested message classes and enums
 * under one outer name.
 */
public final class Model_AI_Dictation {
    /**
     * Each constant's SerializedName string spells its number, so Gson writes CN_WORD as "2". The
     * int passed to each constructor must equal the matching _VALUE constant further down, because
     * findByValue switches on the constant while getValue returns the constructor argument.
     * Word.wordType carries these numbers as a plain int.
     */
    @RpcKeep
    public enum DictationWordType {
        /**
         * 未指定
         */
        @SerializedName(value = "0")
        NOT_USED(0),
        /**
         * 中文单字
         */
        @SerializedName(value = "1")
        CN_CHAR(1),
        /**
         * 中文词语
         */
        @SerializedName(value = "2")
        CN_WORD(2),
        /**
         * 英语单词
         */
        @SerializedName(value = "3")
        EN_WORD(3),
        /**
         * 英语短语
         */
        @SerializedName(value = "4")
        EN_PHRASE(4),
        /**
         * 识字中的汉字
         */
        @SerializedName(value = "5")
        CN_CHAR_FROM_LITERACY(5),
        /**
         * 中文句子
         */
        @SerializedName(value = "11")
        CUS_CN(11),
        /**
         * 用户自定义中文(拍照搜题)
         */
        @SerializedName(value = "21")
        USER_CUS_CN_WORD(21),
        /**
         * 用户自定义中文(识字)
         */
        @SerializedName(value = "22")
        USER_CUS_CN_WORD_FROM_LITERACY(22),
        /**
         * 用户自定义中文(词典)
         */
        @SerializedName(value = "23")
        USER_CUS_CN_WORD_FROM_DICTIONARY(23),
        /**
         * 用户自定义报读内容
         */
        @SerializedName(value = "100")
        CUSTOMIZED(100),
        /**
         * UNRECOGNIZED has no SerializedName, so Gson would use its Java name. Its -1 matches no
         * case in findByValue, so findByValue(-1) returns null rather than this constant.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * Returns the number given to the constructor. On UNRECOGNIZED it throws
         * IllegalArgumentException, so code that may hold that constant must test for it before
         * asking for a number.
         */
        public final int getValue() {
          if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                "Can't get the number of an unknown enum value.");
          }
          return value;
        }

        /**
         * Return a {@link DictationWordType} for the given {@code int} value if it
         * exists, otherwise return {@code null}.
         */
        public static DictationWordType findByValue(final int value) {
          // The case labels are the static final _VALUE ints below, because a switch label must be
          // a compile-time constant and cannot be a getValue call. For example, 22 returns
          // USER_CUS_CN_WORD_FROM_LITERACY. Both 6 and 12 fall through to default, because the
          // numbers jump from 5 to 11 and from 11 to 21.
          switch (value) {
            case NOT_USED_VALUE:
              return NOT_USED;
            case CN_CHAR_VALUE:
              return CN_CHAR;
            case CN_WORD_VALUE:
              return CN_WORD;
            case EN_WORD_VALUE:
              return EN_WORD;
            case EN_PHRASE_VALUE:
              return EN_PHRASE;
            case CN_CHAR_FROM_LITERACY_VALUE:
              return CN_CHAR_FROM_LITERACY;
            case CUS_CN_VALUE:
              return CUS_CN;
            case USER_CUS_CN_WORD_VALUE:
              return USER_CUS_CN_WORD;
            case USER_CUS_CN_WORD_FROM_LITERACY_VALUE:
              return USER_CUS_CN_WORD_FROM_LITERACY;
            case USER_CUS_CN_WORD_FROM_DICTIONARY_VALUE:
              return USER_CUS_CN_WORD_FROM_DICTIONARY;
            case CUSTOMIZED_VALUE:
              return CUSTOMIZED;
            // Unknown numbers, -1 included, yield null rather than UNRECOGNIZED or an exception,
            // so a caller decoding Word.wordType must handle null.
            default:
              return null;
          }
        }
        /**
        * 未指定
        */
        public static final int NOT_USED_VALUE = 0;
        /**
        * 中文单字
        */
        public static final int CN_CHAR_VALUE = 1;
        /**
        * 中文词语
        */
        public static final int CN_WORD_VALUE = 2;
        /**
        * 英语单词
        */
        public static final int EN_WORD_VALUE = 3;
        /**
        * 英语短语
        */
        public static final int EN_PHRASE_VALUE = 4;
        /**
        * 识字中的汉字
        */
        public static final int CN_CHAR_FROM_LITERACY_VALUE = 5;
        /**
        * 中文句子
        */
        public static final int CUS_CN_VALUE = 11;
        /**
        * 用户自定义中文(拍照搜题)
        */
        public static final int USER_CUS_CN_WORD_VALUE = 21;
        /**
        * 用户自定义中文(识字)
        */
        public static final int USER_CUS_CN_WORD_FROM_LITERACY_VALUE = 22;
        /**
        * 用户自定义中文(词典)
        */
        public static final int USER_CUS_CN_WORD_FROM_DICTIONARY_VALUE = 23;
        /**
        * 用户自定义报读内容
        */
        public static final int CUSTOMIZED_VALUE = 100;

        /**
         * Set once by the constructor and never changed afterwards; getValue returns it for every
         * constant except UNRECOGNIZED.
         */
        private final int value;
        DictationWordType(final int value) {
          this.value = value;
        }
    }

    /**
     * Follows the same number-to-constant pattern as DictationWordType, with three numbered scenes
     * plus UNRECOGNIZED. No field in these classes holds this type.
     */
    @RpcKeep
    public enum KnowledgeTreeScene {
        @SerializedName(value = "0")
        KnowledgeTreeScene_default(0),
        @SerializedName(value = "1")
        KnowledgeTreeScene_ehpChinesePractice(1),
        @SerializedName(value = "2")
        KnowledgeTreeScene_ehpChinesePracticeAnswer(2),
        /**
         * Like the other UNRECOGNIZED constants, this one has no SerializedName, and findByValue
         * never returns it.
         */
        UNRECOGNIZED(-1),
        ;

        public final int getValue() {
          if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                "Can't get the number of an unknown enum value.");
          }
          return value;
        }

        /**
         * Return a {@link KnowledgeTreeScene} for the given {@code int} value if it
         * exists, otherwise return {@code null}.
         */
        public static KnowledgeTreeScene findByValue(final int value) {
          // For example, 1 returns KnowledgeTreeScene_ehpChinesePractice and 2 returns
          // KnowledgeTreeScene_ehpChinesePracticeAnswer.
          switch (value) {
            case KnowledgeTreeScene_default_VALUE:
              return KnowledgeTreeScene_default;
            case KnowledgeTreeScene_ehpChinesePractice_VALUE:
              return KnowledgeTreeScene_ehpChinesePractice;
            case KnowledgeTreeScene_ehpChinesePracticeAnswer_VALUE:
              return KnowledgeTreeScene_ehpChinesePracticeAnswer;
            // Any number outside 0 to 2, -1 included, yields null.
            default:
              return null;
          }
        }
        /**
         * These must equal the constructor arguments above. If one changed alone, findByValue
         * would return a constant whose getValue no longer equals the number that was passed in.
         */
        public static final int KnowledgeTreeScene_default_VALUE = 0;
        public static final int KnowledgeTreeScene_ehpChinesePractice_VALUE = 1;
        public static final int KnowledgeTreeScene_ehpChinesePracticeAnswer_VALUE = 2;

        /**
         * Immutable per constant; it is the number getValue reports.
         */
        private final int value;
        KnowledgeTreeScene(final int value) {
          this.value = value;
        }
    }

    /**
     * Word is the leaf shared by Text.words and TextWords.words. When a field is unset, its
     * primitive value reads as 0 or false and its reference value reads as null. Only isExist
     * carries a SerializedName, so Gson uses the Java names for the other fields. The tag ids jump
     * from 13 to 15, so id 14 is not used by any field.
     */
    @RpcKeep
    public static final class Word implements Serializable {
        /**
         * Fixed at 0 for Java serialization. Serializing a Word also serializes its posMeanings
         * list, whose element class also implements Serializable.
         */
        private static final long serialVersionUID = 0L;
        /**
         * 词语,句子ID
         */
        @RpcFieldTag(id = 1)
        public long wordId;
        /**
         * 内容
         */
        @RpcFieldTag(id = 2)
        public String word;
        /**
         * 拼音（中文汉字和词语）
         */
        @RpcFieldTag(id = 3)
        public String pinyin;
        /**
         * 语音URL
         */
        @RpcFieldTag(id = 4)
        public String wordPronFile;
        /**
         * 内容类型,取值见DictationWordType
         */
        @RpcFieldTag(id = 5)
        public int wordType;
        /**
         * 识字听写的内容
         */
        @RpcFieldTag(id = 6)
        public String dictationWords;
        /**
         * 识字听写内容的拼音
         */
        @RpcFieldTag(id = 7)
        public String dictationPinyin;
        /**
         * 识字听写内容的发音音频
         */
        @RpcFieldTag(id = 8)
        public String dictationPronFile;
        /**
         * 词义
         */
        @RpcFieldTag(id = 9)
        public String meaning;
        /**
         * 词义拼音
         */
        @RpcFieldTag(id = 10)
        public String meaningPinyin;
        /**
         * 词义发音音频
         */
        @RpcFieldTag(id = 11)
        public String meaningPronFile;
        /**
         * 词性
         */
        @RpcFieldTag(id = 12)
        public String pos;
        /**
         * 词性及对应含义列表
         */
        @RpcFieldTag(id = 13, tag = RpcFieldTag.Tag.REPEATED)
        public List<PosWithMeaning> posMeanings;
        /**
         * 组词
         */
        @RpcFieldTag(id = 15)
        public String groupWord;
        /**
         * 组词图片URL
         */
        @RpcFieldTag(id = 16)
        public String groupWordImageUrl;
        /**
         * 词语是否已经存在
         */
        @RpcFieldTag(id = 17)
        @SerializedName(value = "is_exist")
        public boolean isExist;
    }

    /**
     * Pairs one part of speech with its meaning. A Word holds a repeated list of these, which sits
     * beside its single pos and meaning strings.
     */
    @RpcKeep
    public static final class PosWithMeaning implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * Neither field has a SerializedName, so Gson reads and writes them under the Java names
         * pos and meaning.
         */
        @RpcFieldTag(id = 1)
        public String pos;
        @RpcFieldTag(id = 2)
        public String meaning;
    }

    /**
     * Sits between Unit and Word in the book tree. The tag ids jump from 5 to 7, so id 6 is not
     * used by any field. characterNum and wordNum travel as fields of their own; nothing here
     * derives them from the words list.
     */
    @RpcKeep
    public static final class Text implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 课文ID
         */
        @RpcFieldTag(id = 1)
        public long textId;
        /**
         * 课文序号
         */
        @RpcFieldTag(id = 2)
        public int textNo;
        /**
         * 课文名称
         */
        @RpcFieldTag(id = 3)
        public String textName;
        /**
         * 汉字数
         */
        @RpcFieldTag(id = 4)
        public long characterNum;
        /**
         * 单词数
         */
        @RpcFieldTag(id = 5)
        public long wordNum;
        /**
         * 课文内容列表
         */
        @RpcFieldTag(id = 7, tag = RpcFieldTag.Tag.REPEATED)
        public List<Word> words;
        /**
         * 课文序号文本
         */
        @RpcFieldTag(id = 8)
        public String textNoStr;
        /**
         * 是否有过滤普通词汇标记
         */
        @RpcFieldTag(id = 9)
        public boolean filteredCommonWords;
        /**
         * 是否有听写练习奖章
         */
        @RpcFieldTag(id = 10)
        public boolean haveDictPracticeMedal;
    }

    /**
     * Groups texts within a book. unitNo and unitNoStr are sent separately, and nothing here
     * derives one from the other.
     */
    @RpcKeep
    public static final class Unit implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 单元名称
         */
        @RpcFieldTag(id = 1)
        public String unitName;
        /**
         * 单元编号
         */
        @RpcFieldTag(id = 2)
        public int unitNo;
        /**
         * 课文列表
         */
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<Text> texts;
        /**
         * 单元编号文本
         */
        @RpcFieldTag(id = 4)
        public String unitNoStr;
    }

    /**
     * Root of the content tree, which runs from Book through units and texts down to words. It has
     * no parent link, so the tree can only be walked downward.
     */
    @RpcKeep
    public static final class Book implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 书ID
         */
        @RpcFieldTag(id = 1)
        public long bookId;
        /**
         * 书名
         */
        @RpcFieldTag(id = 2)
        public String bookName;
        /**
         * 单元列表
         */
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<Unit> units;
    }

    /**
     * Leaf of the knowledge tree. It holds a book id as a long, and nothing in these classes
     * resolves that id to a Book.
     */
    @RpcKeep
    public static final class EditionTree implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 版本号
         */
        @RpcFieldTag(id = 1)
        public int edition;
        /**
         * 指版本名称
         */
        @RpcFieldTag(id = 2)
        public String editionName;
        /**
         * 指缩短后的版本名称
         */
        @RpcFieldTag(id = 3)
        public String shortEditionName;
        /**
         * 书ID
         */
        @RpcFieldTag(id = 4)
        public long bookId;
        /**
         * 是否用户书籍
         */
        @RpcFieldTag(id = 5)
        public boolean isUserBook;
    }

    /**
     * Its tag ids run 1, 4, 5, 6, so ids 2 and 3 are not used by any field.
     */
    @RpcKeep
    public static final class TermTree implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 学期
         */
        @RpcFieldTag(id = 1)
        public int term;
        /**
         * 学期名称
         */
        @RpcFieldTag(id = 4)
        public String termName;
        /**
         * 指缩短后的学期名称
         */
        @RpcFieldTag(id = 5)
        public String shortTermName;
        /**
         * 版本列表
         */
        @RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
        public List<EditionTree> editions;
    }

    /**
     * Tag ids follow the wire numbering rather than the order of declaration; for example, terms
     * is id 2 and gradeName is id 3.
     */
    @RpcKeep
    public static final class GradeTree implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 年级
         */
        @RpcFieldTag(id = 1)
        public int gradeNo;
        /**
         * 学期列表
         */
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<TermTree> terms;
        /**
         * 年级名称
         */
        @RpcFieldTag(id = 3)
        public String gradeName;
        /**
         * 缩短后的年级名称
         */
        @RpcFieldTag(id = 4)
        public String shortGradeName;
    }

    /**
     * One subject's grades. subject is a plain int with no enum shown for decoding it.
     */
    @RpcKeep
    public static final class SubjectTree implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 科目
         */
        @RpcFieldTag(id = 1)
        public int subject;
        /**
         * 科目名
         */
        @RpcFieldTag(id = 2)
        public String subjectName;
        /**
         * 年级列表
         */
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<GradeTree> grades;
    }

    /**
     * Top of the knowledge tree, holding only a repeated subject list. Walking it goes subjects,
     * grades, terms, editions, and ends at an edition's bookId.
     */
    @RpcKeep
    public static final class DictationKnowledgeTree implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 科目列表
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<SubjectTree> subjects;
    }

    /**
     * Supplies the numbers stored in DictationUserJob.jobType, decoded the same way as
     * DictationWordType.
     */
    @RpcKeep
    public enum DictationUserJobType {
        @SerializedName(value = "0")
        UNKNOWN(0),
        @SerializedName(value = "1")
        DEVICE(1),
        @SerializedName(value = "2")
        PARENT(2),
        @SerializedName(value = "3")
        PARENT_DEVICE(3),
        @SerializedName(value = "4")
        DEVICE_AUDIO(4),
        /**
         * Has no SerializedName and is never returned by findByValue, so it appears only when code
         * sets it directly.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * Throws for UNRECOGNIZED; every other constant returns its constructor number, from 0 to
         * 4.
         */
        public final int getValue() {
          if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                "Can't get the number of an unknown enum value.");
          }
          return value;
        }

        /**
         * Return a {@link DictationUserJobType} for the given {@code int} value if it
         * exists, otherwise return {@code null}.
         */
        public static DictationUserJobType findByValue(final int value) {
          // For example, 3 returns PARENT_DEVICE, while 5 and -1 fall through to null.
          switch (value) {
            case UNKNOWN_VALUE:
              return UNKNOWN;
            case DEVICE_VALUE:
              return DEVICE;
            case PARENT_VALUE:
              return PARENT;
            case PARENT_DEVICE_VALUE:
              return PARENT_DEVICE;
            case DEVICE_AUDIO_VALUE:
              return DEVICE_AUDIO;
            default:
              return null;
          }
        }
        /**
         * These must equal the constructor arguments above for findByValue and getValue to agree.
         */
        public static final int UNKNOWN_VALUE = 0;
        public static final int DEVICE_VALUE = 1;
        public static final int PARENT_VALUE = 2;
        public static final int PARENT_DEVICE_VALUE = 3;
        public static final int DEVICE_AUDIO_VALUE = 4;

        /**
         * Stored once per constant and read only by getValue.
         */
        private final int value;
        DictationUserJobType(final int value) {
          this.value = value;
        }
    }

    /**
     * Every field here carries a snake_case SerializedName, so Gson JSON uses keys such as
     * "task_id" and "text_words" while the RPC layer goes by tag id. wordCount is sent as its own
     * field and is not computed from textWords. jobType holds a DictationUserJobType number.
     */
    @RpcKeep
    public static final class DictationUserJob implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 任务id
         */
        @RpcFieldTag(id = 1)
        @SerializedName(value = "task_id")
        public long taskId;
        /**
         * 任务类型,取值见DictationUserJobType
         */
        @RpcFieldTag(id = 2)
        @SerializedName(value = "job_type")
        public int jobType;
        /**
         * 家长用户id
         */
        @RpcFieldTag(id = 3)
        @SerializedName(value = "parent_user_id")
        public String parentUserId;
        /**
         * 客户端用户id
         */
        @RpcFieldTag(id = 4)
        @SerializedName(value = "client_user_id")
        public String clientUserId;
        /**
         * 听写单词列表
         */
        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        @SerializedName(value = "text_words")
        public List<TextWords> textWords;
        /**
         * 音频URL
         */
        @RpcFieldTag(id = 6)
        @SerializedName(value = "pron_file")
        public String pronFile;
        /**
         * 时间戳
         */
        @RpcFieldTag(id = 7)
        @SerializedName(value = "created_at")
        public long createdAt;
        /**
         * 是否是最新的听写任务
         */
        @RpcFieldTag(id = 8)
        @SerializedName(value = "is_new")
        public boolean isNew;
        /**
         * 该任务是否已完成
         */
        @RpcFieldTag(id = 9)
        @SerializedName(value = "is_finished")
        public boolean isFinished;
        /**
         * 科目序号
         */
        @RpcFieldTag(id = 10)
        @SerializedName(value = "subject_no")
        public int subjectNo;
        /**
         * 单词总数
         */
        @RpcFieldTag(id = 11)
        @SerializedName(value = "word_count")
        public int wordCount;
    }

    /**
     * Groups the words of one text inside a job. textId and textName carry snake_case JSON names,
     * but words has none, so Gson writes it under the key "words".
     */
    @RpcKeep
    public static final class TextWords implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 课文id
         */
        @RpcFieldTag(id = 1)
        @SerializedName(value = "text_id")
        public long textId;
        /**
         * 课文名称
         */
        @RpcFieldTag(id = 2)
        @SerializedName(value = "text_name")
        public String textName;
        /**
         * 单词内容列表
         */
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<Word> words;
    }

    /**
     * status holds a Status number and has no SerializedName, so its JSON key is "status", unlike
     * the snake_case keys of the other fields. Here clientUserId is a long, while DictationUserJob
     * holds its clientUserId as a String, so moving a value between the two needs a conversion.
     */
    @RpcKeep
    public static final class DictationUserJobRecord implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 任务id
         */
        @RpcFieldTag(id = 1)
        @SerializedName(value = "task_id")
        public long taskId;
        /**
         * 用户id
         */
        @RpcFieldTag(id = 2)
        @SerializedName(value = "client_user_id")
        public long clientUserId;
        /**
         * 状态,取值见Status
         */
        @RpcFieldTag(id = 3)
        public int status;
        /**
         * 时间戳
         */
        @RpcFieldTag(id = 4)
        @SerializedName(value = "finished_at")
        public long finishedAt;

        /**
         * Nested inside the record class, so outside code names it DictationUserJobRecord.Status.
         * The constant name UNKNWON is also the name used by its _VALUE constant and by the switch
         * case.
         */
        @RpcKeep
        public enum Status {
            /**
             * 未知状态
             */
            @SerializedName(value = "0")
            UNKNWON(0),
            /**
             * 已开始
             */
            @SerializedName(value = "1")
            STARTING(1),
            /**
             * 已完成
             */
            @SerializedName(value = "2")
            FINISHED(2),
            /**
             * Unmatched by findByValue, and getValue throws if called on it.
             */
            UNRECOGNIZED(-1),
            ;

            public final int getValue() {
              if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
              }
              return value;
            }

            /**
             * Return a {@link Status} for the given {@code int} value if it
             * exists, otherwise return {@code null}.
             */
            public static Status findByValue(final int value) {
              // For example, 2 returns FINISHED, while 3 or any other number outside 0 to 2
              // returns null.
              switch (value) {
                case UNKNWON_VALUE:
                  return UNKNWON;
                case STARTING_VALUE:
                  return STARTING;
                case FINISHED_VALUE:
                  return FINISHED;
                default:
                  return null;
              }
            }
            /**
            * 未知状态
            */
            public static final int UNKNWON_VALUE = 0;
            /**
            * 已开始
            */
            public static final int STARTING_VALUE = 1;
            /**
            * 已完成
            */
            public static final int FINISHED_VALUE = 2;

            /**
             * Set by the constructor for each constant, then read only through getValue.
             */
            private final int value;
            Status(final int value) {
              this.value = value;
            }
        }
    }
}
