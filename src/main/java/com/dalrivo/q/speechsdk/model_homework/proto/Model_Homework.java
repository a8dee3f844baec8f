/*
 * Holds a tree of homework records and the numeric code tables that go with them, all as plain
 * data. Each nested enum maps fixed int codes to constants and back. Each nested class is a
 * Serializable holder of public fields, tagged with numeric RpcFieldTag ids and, for some fields,
 * Gson JSON names. The classes nest rather than call each other: Homework holds HomeworkPage
 * objects, which hold HomeworkPageItem objects, which hold ItemDetail, Correct and Point values.
 * Manual grading hangs off HomeworkPage through ManualCorrectionInfo and off Homework through
 * ManualCorrectionPage. No type keeps shared state or needs a call order, and codes inside the
 * data classes are raw ints that callers convert with findByValue themselves.
 */
package com.dalrivo.q.speechsdk.model_homework.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_comm.proto.Model_Common;
import com.dalrivo.q.speechsdk.model_image_search.proto.Model_ImageSearch;
import com.dalrivo.q.speechsdk.model_item.proto.Model_Item;
import com.dalrivo.q.speechsdk.model_user.proto.Model_User;
import com.dalrivo.q.speechsdk.stroke.proto.PB_Stroke;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Acts only as a namespace: it declares no fields or methods of its own, and every nested type is
 * static or an enum, so none of them needs an instance of this class.
 */
public final class Model_Homework {

  /**
   * Each constant carries its code in four places: the Gson SerializedName string, the constructor
   * argument, a matching _VALUE constant and a case label in findByValue. Adding or renumbering a
   * mode means editing all four, or JSON, getValue and findByValue stop agreeing.
   */
  @RpcKeep
  public enum RecordResourceMode {
    /**
     * With Gson, the SerializedName string replaces the constant's Java name, so this constant is
     * written as the JSON string "0", not as a number and not as its name. Renaming the Java
     * constant therefore leaves the JSON form unchanged, while editing this string changes it.
     */
    @SerializedName(value = "0")
    RECORD_RESOURCE_MODE_UNKNOWN(0),
    @SerializedName(value = "1")
    RECORD_RESOURCE_MODE_SEARCH_PAGE(1),
    @SerializedName(value = "2")
    RECORD_RESOURCE_MODE_VIDEO(2),
    @SerializedName(value = "3")
    RECORD_RESOURCE_MODE_AUDIO(3),
    @SerializedName(value = "11")
    RECORD_RESOURCE_MODE_QUERY_WORD(11),
    @SerializedName(value = "12")
    RECORD_RESOURCE_MODE_UGC_VIDEO(12),
    @SerializedName(value = "13")
    RECORD_RESOURCE_MODE_UGC_PICTURE(13),
    @SerializedName(value = "20")
    RECORD_RESOURCE_MODE_ASSIGNMENT_ASSISTANT(20),
    /**
     * UNRECOGNIZED holds -1 but has no SerializedName, so Gson writes it under its Java name.
     * getValue refuses it and findByValue never returns it, so a caller that wants it has to
     * assign it directly.
     */
    UNRECOGNIZED(-1);

    /**
     * These compile-time int copies let case labels and other constant expressions use the codes,
     * which a call to getValue cannot supply.
     */
    public static final int RECORD_RESOURCE_MODE_UNKNOWN_VALUE = 0;
    public static final int RECORD_RESOURCE_MODE_SEARCH_PAGE_VALUE = 1;
    public static final int RECORD_RESOURCE_MODE_VIDEO_VALUE = 2;
    public static final int RECORD_RESOURCE_MODE_AUDIO_VALUE = 3;
    public static final int RECORD_RESOURCE_MODE_QUERY_WORD_VALUE = 11;
    public static final int RECORD_RESOURCE_MODE_UGC_VIDEO_VALUE = 12;
    public static final int RECORD_RESOURCE_MODE_UGC_PICTURE_VALUE = 13;
    public static final int RECORD_RESOURCE_MODE_ASSIGNMENT_ASSISTANT_VALUE = 20;

    /**
     * Set once by the constructor and final, so each constant's code is fixed when the enum class
     * initializes.
     */
    private final int value;

    RecordResourceMode(int value) {
      this.value = value;
    }

    /**
     * Returns the stored code for every constant except UNRECOGNIZED, which throws
     * IllegalArgumentException instead of exposing -1. A caller that may hold UNRECOGNIZED has to
     * test for it before calling.
     */
    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Maps a code back to its constant by exact match over sparse numbers. For example, 12 yields
     * RECORD_RESOURCE_MODE_UGC_VIDEO, while 4 through 10 reach default and yield null. Input -1
     * also yields null rather than UNRECOGNIZED, so findByValue(c.getValue()) == c holds only for
     * the listed constants.
     */
    public static RecordResourceMode findByValue(int value) {
      switch (value) {
        case 0:
          return RECORD_RESOURCE_MODE_UNKNOWN;
        case 1:
          return RECORD_RESOURCE_MODE_SEARCH_PAGE;
        case 2:
          return RECORD_RESOURCE_MODE_VIDEO;
        case 3:
          return RECORD_RESOURCE_MODE_AUDIO;
        case 11:
          return RECORD_RESOURCE_MODE_QUERY_WORD;
        case 12:
          return RECORD_RESOURCE_MODE_UGC_VIDEO;
        case 13:
          return RECORD_RESOURCE_MODE_UGC_PICTURE;
        case 20:
          return RECORD_RESOURCE_MODE_ASSIGNMENT_ASSISTANT;
        // Returning null rather than UNRECOGNIZED means the result must be null-checked before it
        // is dereferenced or used in a switch, since switching on a null enum throws
        // NullPointerException.
        default:
          return null;
      }
    }
  }

  /**
   * Same pattern as RecordResourceMode with a sparser code set: 0 to 4, then 12, 20, 21, 30, 40,
   * 50, 51 and 55. A lookup of 5, 22 or 52 therefore returns null.
   */
  @RpcKeep
  public enum RecordResourceSourceType {
    @SerializedName(value = "0")
    RECORD_RESOURCE_SOURCE_TYPE_NOT_USED(0),
    @SerializedName(value = "1")
    RECORD_RESOURCE_SOURCE_TYPE_SIMPLE_HOMEWORK(1),
    @SerializedName(value = "2")
    RECORD_RESOURCE_SOURCE_TYPE_PROGRAM_RECORD_TASK(2),
    @SerializedName(value = "3")
    RECORD_RESOURCE_SOURCE_TYPE_PROGRAM_TEAM_TASK(3),
    @SerializedName(value = "4")
    RECORD_RESOURCE_SOURCE_TYPE_PREVIEW_HOMEWORK(4),
    @SerializedName(value = "12")
    RECORD_RESOURCE_SOURCE_TYPE_UGC_LITTLE_GOAL(12),
    @SerializedName(value = "20")
    RECORD_RESOURCE_SOURCE_TYPE_DICTATION(20),
    @SerializedName(value = "21")
    RECORD_RESOURCE_SOURCE_TYPE_TEAM_CUSTOM(21),
    @SerializedName(value = "30")
    RECORD_RESOURCE_SOURCE_TYPE_ASSIGNMENT_ASSISTANT(30),
    @SerializedName(value = "40")
    RECORD_RESOURCE_SOURCE_TYPE_SELF_LEARNING_ROOM(40),
    @SerializedName(value = "50")
    RECORD_RESOURCE_SOURCE_TYPE_EXERCISE_HOMEWORK(50),
    @SerializedName(value = "51")
    RECORD_RESOURCE_SOURCE_TYPE_SUBJECT_ASSIGNMENT(51),
    @SerializedName(value = "55")
    RECORD_RESOURCE_SOURCE_TYPE_TUITION_HOMEWORK(55),
    UNRECOGNIZED(-1);

    public static final int RECORD_RESOURCE_SOURCE_TYPE_NOT_USED_VALUE = 0;
    public static final int RECORD_RESOURCE_SOURCE_TYPE_SIMPLE_HOMEWORK_VALUE = 1;
    public static final int RECORD_RESOURCE_SOURCE_TYPE_PROGRAM_RECORD_TASK_VALUE = 2;
    public static final int RECORD_RESOURCE_SOURCE_TYPE_PROGRAM_TEAM_TASK_VALUE = 3;
    public static final int RECORD_RESOURCE_SOURCE_TYPE_PREVIEW_HOMEWORK_VALUE = 4;
    public static final int RECORD_RESOURCE_SOURCE_TYPE_UGC_LITTLE_GOAL_VALUE = 12;
    public static final int RECORD_RESOURCE_SOURCE_TYPE_DICTATION_VALUE = 20;
    public static final int RECORD_RESOURCE_SOURCE_TYPE_TEAM_CUSTOM_VALUE = 21;
    public static final int RECORD_RESOURCE_SOURCE_TYPE_ASSIGNMENT_ASSISTANT_VALUE = 30;
    public static final int RECORD_RESOURCE_SOURCE_TYPE_SELF_LEARNING_ROOM_VALUE = 40;
    public static final int RECORD_RESOURCE_SOURCE_TYPE_EXERCISE_HOMEWORK_VALUE = 50;
    public static final int RECORD_RESOURCE_SOURCE_TYPE_SUBJECT_ASSIGNMENT_VALUE = 51;
    public static final int RECORD_RESOURCE_SOURCE_TYPE_TUITION_HOMEWORK_VALUE = 55;

    private final int value;

    RecordResourceSourceType(int value) {
      this.value = value;
    }

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Traced, findByValue(51) returns RECORD_RESOURCE_SOURCE_TYPE_SUBJECT_ASSIGNMENT and
     * findByValue(55) returns RECORD_RESOURCE_SOURCE_TYPE_TUITION_HOMEWORK. Nothing derives these
     * labels from the constructor arguments, so the two lists are kept in step by hand.
     */
    public static RecordResourceSourceType findByValue(int value) {
      switch (value) {
        case 0:
          return RECORD_RESOURCE_SOURCE_TYPE_NOT_USED;
        case 1:
          return RECORD_RESOURCE_SOURCE_TYPE_SIMPLE_HOMEWORK;
        case 2:
          return RECORD_RESOURCE_SOURCE_TYPE_PROGRAM_RECORD_TASK;
        case 3:
          return RECORD_RESOURCE_SOURCE_TYPE_PROGRAM_TEAM_TASK;
        case 4:
          return RECORD_RESOURCE_SOURCE_TYPE_PREVIEW_HOMEWORK;
        case 12:
          return RECORD_RESOURCE_SOURCE_TYPE_UGC_LITTLE_GOAL;
        case 20:
          return RECORD_RESOURCE_SOURCE_TYPE_DICTATION;
        case 21:
          return RECORD_RESOURCE_SOURCE_TYPE_TEAM_CUSTOM;
        case 30:
          return RECORD_RESOURCE_SOURCE_TYPE_ASSIGNMENT_ASSISTANT;
        case 40:
          return RECORD_RESOURCE_SOURCE_TYPE_SELF_LEARNING_ROOM;
        case 50:
          return RECORD_RESOURCE_SOURCE_TYPE_EXERCISE_HOMEWORK;
        case 51:
          return RECORD_RESOURCE_SOURCE_TYPE_SUBJECT_ASSIGNMENT;
        case 55:
          return RECORD_RESOURCE_SOURCE_TYPE_TUITION_HOMEWORK;
        default:
          return null;
      }
    }
  }

  /**
   * 作答显示类型：普通作答 or 辅导报告
   */
  @RpcKeep
  public enum HOMEWORKSHOWTYPE {
    /**
     * Only codes 0, 1 and 2 resolve through findByValue; any other int, including -1, gives null.
     * Its JSON strings follow the same digit scheme as the other enums.
     */
    @SerializedName(value = "0")
    HOMEWORKSHOWTYPE_UNKNOWN(0),
    @SerializedName(value = "1")
    HOMEWORKSHOWTYPE_FROM_APP(1),
    @SerializedName(value = "2")
    HOMEWORKSHOWTYPE_FROM_HARDWARE(2),
    UNRECOGNIZED(-1);

    public static final int HOMEWORKSHOWTYPE_UNKNOWN_VALUE = 0;
    public static final int HOMEWORKSHOWTYPE_FROM_APP_VALUE = 1;
    public static final int HOMEWORKSHOWTYPE_FROM_HARDWARE_VALUE = 2;

    private final int value;

    HOMEWORKSHOWTYPE(int value) {
      this.value = value;
    }

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    public static HOMEWORKSHOWTYPE findByValue(int value) {
      switch (value) {
        case 0:
          return HOMEWORKSHOWTYPE_UNKNOWN;
        case 1:
          return HOMEWORKSHOWTYPE_FROM_APP;
        case 2:
          return HOMEWORKSHOWTYPE_FROM_HARDWARE;
        default:
          return null;
      }
    }
  }

  /**
   * Three codes, 0 to 2. findByValue(3) returns null, and the constants JSON_STRING and HTML have
   * no shared prefix, so their _VALUE names are JSON_STRING_VALUE and HTML_VALUE.
   */
  @RpcKeep
  public enum FieldContentType {
    @SerializedName(value = "0")
    FIELD_CONTENT_TYPE_NOT_USED(0),
    @SerializedName(value = "1")
    JSON_STRING(1),
    @SerializedName(value = "2")
    HTML(2),
    UNRECOGNIZED(-1);

    public static final int FIELD_CONTENT_TYPE_NOT_USED_VALUE = 0;
    public static final int JSON_STRING_VALUE = 1;
    public static final int HTML_VALUE = 2;

    private final int value;

    FieldContentType(int value) {
      this.value = value;
    }

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    public static FieldContentType findByValue(int value) {
      switch (value) {
        case 0:
          return FIELD_CONTENT_TYPE_NOT_USED;
        case 1:
          return JSON_STRING;
        case 2:
          return HTML;
        default:
          return null;
      }
    }
  }

  /**
   * Codes run without gaps from 0 to 11, so any int in that range resolves to a constant through
   * findByValue, and only ints outside it return null.
   */
  @RpcKeep
  public enum FieldRenderType {
    @SerializedName(value = "0")
    RENDER_TYPE_NOT_USED(0),
    @SerializedName(value = "1")
    ANSWER_TIAN_WORD(1),
    @SerializedName(value = "2")
    INTERPRET(2),
    @SerializedName(value = "3")
    EXAMPLE_SENTENCE(3),
    @SerializedName(value = "4")
    GROUP_WORD(4),
    @SerializedName(value = "5")
    SYNONYM_ANTONYM(5),
    @SerializedName(value = "6")
    DERIVATION(6),
    @SerializedName(value = "7")
    POEM_AD_AN_CONTENT(7),
    @SerializedName(value = "8")
    POEM_AUTHOR_BIOGRAPHY(8),
    @SerializedName(value = "9")
    POEM_MODERN_TRANSLATION(9),
    @SerializedName(value = "10")
    POEM_ANNOTATION(10),
    @SerializedName(value = "11")
    ANSWER_RELATED_WORD(11),
    UNRECOGNIZED(-1);

    public static final int RENDER_TYPE_NOT_USED_VALUE = 0;
    public static final int ANSWER_TIAN_WORD_VALUE = 1;
    public static final int INTERPRET_VALUE = 2;
    public static final int EXAMPLE_SENTENCE_VALUE = 3;
    public static final int GROUP_WORD_VALUE = 4;
    public static final int SYNONYM_ANTONYM_VALUE = 5;
    public static final int DERIVATION_VALUE = 6;
    public static final int POEM_AD_AN_CONTENT_VALUE = 7;
    public static final int POEM_AUTHOR_BIOGRAPHY_VALUE = 8;
    public static final int POEM_MODERN_TRANSLATION_VALUE = 9;
    public static final int POEM_ANNOTATION_VALUE = 10;
    public static final int ANSWER_RELATED_WORD_VALUE = 11;

    private final int value;

    FieldRenderType(int value) {
      this.value = value;
    }

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    public static FieldRenderType findByValue(int value) {
      switch (value) {
        case 0:
          return RENDER_TYPE_NOT_USED;
        case 1:
          return ANSWER_TIAN_WORD;
        case 2:
          return INTERPRET;
        case 3:
          return EXAMPLE_SENTENCE;
        case 4:
          return GROUP_WORD;
        case 5:
          return SYNONYM_ANTONYM;
        case 6:
          return DERIVATION;
        case 7:
          return POEM_AD_AN_CONTENT;
        case 8:
          return POEM_AUTHOR_BIOGRAPHY;
        case 9:
          return POEM_MODERN_TRANSLATION;
        case 10:
          return POEM_ANNOTATION;
        case 11:
          return ANSWER_RELATED_WORD;
        default:
          return null;
      }
    }
  }

  /**
   * Three codes, 0 to 2, with the usual contract: getValue throws on UNRECOGNIZED, and findByValue
   * returns null for anything unlisted.
   */
  @RpcKeep
  public enum HomeworkSceneType {
    @SerializedName(value = "0")
    HOMEWORK_SCENE_TYPE_NOT_USED(0),
    @SerializedName(value = "1")
    HOMEWORK_SCENE_TYPE_COMMON_HOMEWORK(1),
    @SerializedName(value = "2")
    HOMEWORK_SCENE_TYPE_ASSIGNMENT(2),
    UNRECOGNIZED(-1);

    public static final int HOMEWORK_SCENE_TYPE_NOT_USED_VALUE = 0;
    public static final int HOMEWORK_SCENE_TYPE_COMMON_HOMEWORK_VALUE = 1;
    public static final int HOMEWORK_SCENE_TYPE_ASSIGNMENT_VALUE = 2;

    private final int value;

    HomeworkSceneType(int value) {
      this.value = value;
    }

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    public static HomeworkSceneType findByValue(int value) {
      switch (value) {
        case 0:
          return HOMEWORK_SCENE_TYPE_NOT_USED;
        case 1:
          return HOMEWORK_SCENE_TYPE_COMMON_HOMEWORK;
        case 2:
          return HOMEWORK_SCENE_TYPE_ASSIGNMENT;
        default:
          return null;
      }
    }
  }

  /**
   * Constant names are mixed case, and the _VALUE constants keep that case (Mix_VALUE,
   * Auto_VALUE). The JSON form is still the digit string, so Mix is written as "0" and
   * StudentShowAll as "5".
   */
  @RpcKeep
  public enum CorrectionMode {
    /**
     * 混合模式
     */
    @SerializedName(value = "0")
    Mix(0),
    @SerializedName(value = "1")
    Auto(1),
    /**
     * 人工批改
     */
    @SerializedName(value = "2")
    Manual(2),
    /**
     * 学生端不显示作答（旧的人工批改）
     */
    @SerializedName(value = "3")
    StudentNotShow(3),
    /**
     * 学生端不显示 AI 批改结果（新的人工批改）
     */
    @SerializedName(value = "4")
    StudentNotAICheck(4),
    /**
     * 学生端显示作答全部内容
     */
    @SerializedName(value = "5")
    StudentShowAll(5),
    UNRECOGNIZED(-1);

    public static final int Mix_VALUE = 0;
    public static final int Auto_VALUE = 1;
    public static final int Manual_VALUE = 2;
    public static final int StudentNotShow_VALUE = 3;
    public static final int StudentNotAICheck_VALUE = 4;
    public static final int StudentShowAll_VALUE = 5;

    private final int value;

    CorrectionMode(int value) {
      this.value = value;
    }

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    public static CorrectionMode findByValue(int value) {
      switch (value) {
        case 0:
          return Mix;
        case 1:
          return Auto;
        case 2:
          return Manual;
        case 3:
          return StudentNotShow;
        case 4:
          return StudentNotAICheck;
        case 5:
          return StudentShowAll;
        default:
          return null;
      }
    }
  }

  /**
   * UNKNOWN is code 0 and is a separate constant from UNRECOGNIZED (-1). findByValue(0) returns
   * UNKNOWN, while findByValue(-1) returns null.
   */
  @RpcKeep
  public enum GeneralHomeworkMode {
    @SerializedName(value = "0")
    UNKNOWN(0),
    @SerializedName(value = "1")
    SEARCH_HOMEWORK(1),
    @SerializedName(value = "2")
    VIDEO(2),
    @SerializedName(value = "3")
    AUDIO(3),
    @SerializedName(value = "4")
    MANUAL(4),
    @SerializedName(value = "5")
    PREVIEW_HOMEWORK(5),
    UNRECOGNIZED(-1);

    public static final int UNKNOWN_VALUE = 0;
    public static final int SEARCH_HOMEWORK_VALUE = 1;
    public static final int VIDEO_VALUE = 2;
    public static final int AUDIO_VALUE = 3;
    public static final int MANUAL_VALUE = 4;
    public static final int PREVIEW_HOMEWORK_VALUE = 5;

    private final int value;

    GeneralHomeworkMode(int value) {
      this.value = value;
    }

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    public static GeneralHomeworkMode findByValue(int value) {
      switch (value) {
        case 0:
          return UNKNOWN;
        case 1:
          return SEARCH_HOMEWORK;
        case 2:
          return VIDEO;
        case 3:
          return AUDIO;
        case 4:
          return MANUAL;
        case 5:
          return PREVIEW_HOMEWORK;
        default:
          return null;
      }
    }
  }

  /**
   * Three codes, 0 to 2; findByValue returns null for any other int, and getValue throws on
   * UNRECOGNIZED.
   */
  @RpcKeep
  public enum AnnotationType {
    /**
     * 暂不提供服务
     */
    @SerializedName(value = "0")
    ANNOTATION_TYPE_NOT_USE(0),
    /**
     * 音频讲解
     */
    @SerializedName(value = "1")
    ANNOTATION_TYPE_AUDIO(1),
    /**
     * 标注讲解
     */
    @SerializedName(value = "2")
    ANNOTATION_TYPE_TEXT(2),
    UNRECOGNIZED(-1);

    public static final int ANNOTATION_TYPE_NOT_USE_VALUE = 0;
    public static final int ANNOTATION_TYPE_AUDIO_VALUE = 1;
    public static final int ANNOTATION_TYPE_TEXT_VALUE = 2;

    private final int value;

    AnnotationType(int value) {
      this.value = value;
    }

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    public static AnnotationType findByValue(int value) {
      switch (value) {
        case 0:
          return ANNOTATION_TYPE_NOT_USE;
        case 1:
          return ANNOTATION_TYPE_AUDIO;
        case 2:
          return ANNOTATION_TYPE_TEXT;
        default:
          return null;
      }
    }
  }

  /**
   * No field here has a SerializedName, so under Gson's default naming the JSON keys are the Java
   * field names, such as itemId and matrixItemId. The list fields have no initializer and stay
   * null until a caller or deserializer fills them.
   */
  @RpcKeep
  public static final class ItemDetail implements Serializable {

    /**
     * Pinning serialVersionUID to 0 stops Java serialization from computing an id from the class
     * shape, so adding a field does not by itself make earlier serialized objects unreadable.
     * Every data class below pins it to 0 the same way.
     */
    private static final long serialVersionUID = 0L;

    /**
     * 题目ID
     */
    @RpcFieldTag(id = 1)
    public long itemId;

    /**
     * 题目文本
     */
    @RpcFieldTag(id = 2)
    public String content;

    /**
     * 答案文本
     */
    @RpcFieldTag(id = 3)
    public String answer;

    /**
     * 提示信息
     */
    @RpcFieldTag(id = 4)
    public String hint;

    /**
     * 备注
     */
    @RpcFieldTag(id = 5)
    public String remark;

    /**
     * 题型
     */
    @RpcFieldTag(id = 6)
    public int type;

    /**
     * 学科
     */
    @RpcFieldTag(id = 7)
    public int subject;

    /**
     * 矩阵题目id
     */
    @RpcFieldTag(id = 8)
    public long matrixItemId;

    /**
     * 视频详情
     */
    @RpcFieldTag(id = 9, tag = RpcFieldTag.Tag.REPEATED)
    public List<Video> videos;

    /**
     * 抽取出来的视频id
     */
    @RpcFieldTag(id = 10, tag = RpcFieldTag.Tag.REPEATED)
    public List<String> videoInfos;
    /**
     * 人工批改模式 1标准批改模式 other简易批改模式
     */
    @RpcFieldTag(id = 11)
    public int manualMode;
    /**
     * 点读机视频
     */
    @RpcFieldTag(id = 12, tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_Item.ItemVideo> itemVideos;
    /**
     * AI解析
     */
    @RpcFieldTag(id = 13)
    public Model_Item.ItemAISolve aiSolve;
  }

  /**
   * Three string fields with no renaming, so the JSON keys match the Java names. byteVideoId (tag
   * 3) is stored separately from videoId, and nothing here relates the two values.
   */
  @RpcKeep
  public static final class Video implements Serializable {

    private static final long serialVersionUID = 0L;

    /**
     * 视频id
     */
    @RpcFieldTag(id = 1)
    public String videoId;

    /**
     * 视频标题
     */
    @RpcFieldTag(id = 2)
    public String title;

    @RpcFieldTag(id = 3)
    public String byteVideoId;
  }

  /**
   * Ties one recognized item to its page and homework by copied pageId and homeworkId longs, not
   * by references. Moving an item between pages therefore means rewriting those ids as well.
   */
  @RpcKeep
  public static final class HomeworkPageItem implements Serializable {

    private static final long serialVersionUID = 0L;

    /**
     * 题目ID
     */
    @RpcFieldTag(id = 1)
    public long itemId;

    /**
     * PageId
     */
    @RpcFieldTag(id = 2)
    public long pageId;

    /**
     * 作答
     */
    @RpcFieldTag(id = 3)
    public long homeworkId;

    /**
     * 题目识别模型
     * 0 未知
     * 2 顶测试题
     * 3 顶小题
     */
    @RpcFieldTag(id = 4)
    public int itemMode;

    /**
     * The tag and the Gson rename both attach to the points field; the blank line between them
     * changes nothing. Gson reads and writes this list under the key "Points", while itemId,
     * pageId, status and the fields after corrects keep their Java names.
     */
    @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)

    @SerializedName(value = "Points")
    public List<Point> points;

    /**
     * 详情
     */
    @RpcFieldTag(id = 6)

    @SerializedName(value = "ItemDetail")
    public ItemDetail itemDetail;

    /**
     * 相似题数据 0-无相似题，题目匹配失败
     */
    @RpcFieldTag(id = 7, tag = RpcFieldTag.Tag.REPEATED)

    @SerializedName(value = "SimilarItemDetails")
    public List<ItemDetail> similarItemDetails;

    /**
     * 订正数据
     */
    @RpcFieldTag(id = 8, tag = RpcFieldTag.Tag.REPEATED)

    @SerializedName(value = "Corrects")
    public List<Correct> corrects;

    /**
     * 作答状态 0-待订正 1-已订正 2-标星
     */
    @RpcFieldTag(id = 9)
    public int status;

    @RpcFieldTag(id = 10)
    public long insertTime;

    @RpcFieldTag(id = 11)
    public long updateTime;

    /**
     * 人工批改模式 1标准批改模式 other简易批改模式
     */
    @RpcFieldTag(id = 12)
    public int manualMode;

    /**
     * A plain long id. WrongItem and WrongItemInfo also carry a wrongItemId long, but nothing in
     * these classes checks that the values match.
     */
    @RpcFieldTag(id = 13)
    public long wrongItemId;

    @RpcFieldTag(id = 14)
    public String localSlice;

  }

  /**
   * x and y are doubles carried in JSON under "X" and "Y". Nothing here records their unit or
   * origin.
   */
  @RpcKeep
  public static final class Point implements Serializable {

    private static final long serialVersionUID = 0L;

    /**
     * 坐标X
     */
    @RpcFieldTag(id = 1)

    @SerializedName(value = "X")
    public double x;

    /**
     * 坐标Y
     */
    @RpcFieldTag(id = 2)

    @SerializedName(value = "Y")
    public double y;
  }

  /**
   * Mixes renamed and unrenamed fields. answerPoints, correctPoint, result, ocrText, answer,
   * correctType, correctPoints, correctText and renderFields use capitalized JSON keys. status,
   * operatorId, correctId, corrected, oralVideoLink and aiSolve keep their Java names, so JSON for
   * this class has to use exactly this mix.
   */
  @RpcKeep
  public static final class Correct implements Serializable {

    private static final long serialVersionUID = 0L;

    /**
     * 用户作答点
     */
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)

    @SerializedName(value = "AnswerPoints")
    public List<Point> answerPoints;

    /**
     * 批改坐标
     */
    @RpcFieldTag(id = 2)

    @SerializedName(value = "CorrectPoint")
    public Point correctPoint;

    /**
     * 正确性
     */
    @RpcFieldTag(id = 3)

    @SerializedName(value = "Result")
    public boolean result;

    /**
     * 识别文本
     */
    @RpcFieldTag(id = 4)

    @SerializedName(value = "OcrText")
    public String ocrText;

    /**
     * 批改文本
     */
    @RpcFieldTag(id = 5)

    @SerializedName(value = "Answer")
    public String answer;

    /**
     * 批改类型 0-对号 1-叉号 2-文字 3-语音
     */
    @RpcFieldTag(id = 6)

    @SerializedName(value = "CorrectType")
    public int correctType;

    /**
     * 0 下划线 1鼠标线 2 鼠标线+下划线
     */
    @RpcFieldTag(id = 7)
    public int status;

    /**
     * 操作者id 0-模型批改 非0-人工批改 uid
     */
    @RpcFieldTag(id = 8)
    public long operatorId;

    /**
     * Tag 9 has no rename, so its JSON key is correctId. As a primitive long, it holds 0 whenever
     * no value was set.
     */
    @RpcFieldTag(id = 9)
    public long correctId;

    /**
     * 批改点
     */
    @RpcFieldTag(id = 10, tag = RpcFieldTag.Tag.REPEATED)

    @SerializedName(value = "CorrectPoints")
    public List<Point> correctPoints;

    /**
     * 四宫格的批改信息
     */
    @RpcFieldTag(id = 11)

    @SerializedName(value = "CorrectText")
    public CorrectText correctText;

    /**
     * Each RenderField stores int codes plus a content string. The list is null rather than empty
     * when nothing was set, so iterating it needs a null check.
     */
    @RpcFieldTag(id = 12, tag = RpcFieldTag.Tag.REPEATED)
    @SerializedName(value = "RenderFields")
    public List<RenderField> renderFields;

    /**
     * A separate boolean from result (tag 3). Result is renamed to "Result", while corrected keeps
     * its own name and defaults to false when absent.
     */
    @RpcFieldTag(id = 13)
    public boolean corrected;

    @RpcFieldTag(id = 14)
    public String oralVideoLink;  //口算题执行过程视频播放链接

    /**
     * Same type as ItemDetail.aiSolve (tag 13 there). A solution can therefore sit both on the
     * item and on each correction, and this class does not prefer either one.
     */
    @RpcFieldTag(id = 15)
    public Model_Item.ItemAISolve aiSolve;  //AI解析内容

  }

  /**
   * Pairs one stem string with a list of CorrectAnswer entries. CorrectAnswer has no index field,
   * so list order is the only link between an answer pair and its place in the stem.
   */
  @RpcKeep
  public static final class CorrectText implements Serializable {

    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)

    @SerializedName(value = "Stem")
    public String stem;

    @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)

    @SerializedName(value = "CorrectAnswers")
    public List<CorrectAnswer> correctAnswers;
  }

  @RpcKeep
  public static final class CorrectAnswer implements Serializable {

    private static final long serialVersionUID = 0L;

    /**
     * stuAnswer and rightAnswer are independent strings under the keys "StuAnswer" and
     * "RightAnswer". Any comparison between them is left to the caller.
     */
    @RpcFieldTag(id = 1)

    @SerializedName(value = "StuAnswer")
    public String stuAnswer;

    @RpcFieldTag(id = 2)

    @SerializedName(value = "RightAnswer")
    public String rightAnswer;
  }

  /**
   * fieldType and contentType are plain ints, not enum fields, so any int survives serialization.
   * A caller that converts them with an enum's findByValue gets null for codes that enum lacks.
   */
  @RpcKeep
  public static final class RenderField implements Serializable {

    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public int fieldType;

    @RpcFieldTag(id = 2)
    public String fieldTitle;

    @RpcFieldTag(id = 3)
    public int contentType;

    @RpcFieldTag(id = 4)
    public String content;

    /**
     * The extra map carries no REPEATED tag, unlike the list fields, and stays null until set.
     */
    @RpcFieldTag(id = 5)
    public Map<String, String> extra;
  }

  /**
   * Carries the same four JSON-named payload fields as HomeworkPageItem, but without page,
   * homework, status, time or manual-mode fields. Its tags run 1 to 5 where HomeworkPageItem uses
   * 4 to 8, so matching JSON keys do not mean matching tag ids.
   */
  @RpcKeep
  public static final class ItemInfo implements Serializable {

    private static final long serialVersionUID = 0L;

    /**
     * 题目识别模型
     * 0 未知
     * 2 顶测试题
     * 3 顶小题
     */
    @RpcFieldTag(id = 1)
    public int itemMode;

    @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)

    @SerializedName(value = "Points")
    public List<Point> points;

    /**
     * 详情
     */
    @RpcFieldTag(id = 3)

    @SerializedName(value = "ItemDetail")
    public ItemDetail itemDetail;

    /**
     * 相似题数据 0-无相似题，题目匹配失败
     */
    @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)

    @SerializedName(value = "SimilarItemDetails")
    public List<ItemDetail> similarItemDetails;

    /**
     * 订正数据
     */
    @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)

    @SerializedName(value = "Corrects")
    public List<Correct> corrects;

  }

  /**
   * pageItems lists the items on this page, and each HomeworkPageItem repeats pageId and
   * homeworkId. The count fields at tags 10 and 11 are stored values, not computed from pageItems,
   * so code that edits the list updates them itself.
   */
  @RpcKeep
  public static final class HomeworkPage implements Serializable {

    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long pageId;

    @RpcFieldTag(id = 2)
    public long homeworkId;

    /**
     * PageUrl
     */
    @RpcFieldTag(id = 3)
    public String pageUrl;

    /**
     * 0 未上传 1 上传成功 2已完成 3上传失败
     */
    @RpcFieldTag(id = 4)
    public int status;

    /**
     * 原始图片宽
     */
    @RpcFieldTag(id = 5)
    public double width;

    /**
     * 原始图片高
     */
    @RpcFieldTag(id = 6)
    public double height;

    /**
     * 题目数据
     */
    @RpcFieldTag(id = 7, tag = RpcFieldTag.Tag.REPEATED)
    public List<HomeworkPageItem> pageItems;

    /**
     * insertTime and updateTime are plain longs that no method here sets or compares.
     */
    @RpcFieldTag(id = 8)
    public long insertTime;

    @RpcFieldTag(id = 9)
    public long updateTime;

    /**
     * 待审核题数
     */
    @RpcFieldTag(id = 10)
    public long recognizedQItemCount;

    /**
     * 待订正题数
     */
    @RpcFieldTag(id = 11)
    public long needCheckQItemCount;

    @RpcFieldTag(id = 12)
    public long matrixBookId;

    /**
     * 1小学
     * 2初中
     * 3高中
     */
    @RpcFieldTag(id = 13)
    public int subject;

    /**
     * 0 未知
     * 1 正常题目
     * 2 大题目
     * 3 不支持
     */
    @RpcFieldTag(id = 14)
    public int pointType;

    /**
     * 是否有讲视频
     */
    @RpcFieldTag(id = 15)
    public boolean bookWithVideo;

    /**
     * 人工批改信息
     */
    @RpcFieldTag(id = 18)
    public ManualCorrectionInfo mcInfo;

    //学生自己拍的图片
    @RpcFieldTag(id = 19, tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_Common.Image> selfCorrectImages;


  }

  @RpcKeep
  public static final class AnnotationDetail implements Serializable {

    private static final long serialVersionUID = 0L;

    /**
     * 用户id
     */
    @RpcFieldTag(id = 1)
    public long userId;

    @RpcFieldTag(id = 2)
    public String relationName;

    /**
     * 用户头像
     */
    @RpcFieldTag(id = 3)
    public String icon;

    /**
     * 讲题状态 0 不需要展示 1 展示 2 不满足展示条件
     */
    @RpcFieldTag(id = 4)
    public int type;

    /**
     * 语音讲解内容
     */
    @RpcFieldTag(id = 5)
    public Model_Common.Audio audio;

    /**
     * A written explanation stored beside audio (tag 5). This class has no AnnotationType field;
     * its type field (tag 4) uses its own documented status codes.
     */
    @RpcFieldTag(id = 6)
    public String text;

    @RpcFieldTag(id = 7)
    public long timeStamp;
  }


  /**
   * Groups AnnotationDetail entries under a searchItemId and searchCorrectId pair. show is a
   * primitive boolean, so it reads false when absent, while annotations stays null until set.
   */
  @RpcKeep
  public static final class ItemAnnotation implements Serializable {

    private static final long serialVersionUID = 0L;


    @RpcFieldTag(id = 1)
    public long searchItemId;

    @RpcFieldTag(id = 2)
    public long searchCorrectId;


    @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
    public List<AnnotationDetail> annotations;

    @RpcFieldTag(id = 4)
    public boolean show;
  }


  /**
   * Bundles images, audios, one stroke record and per-item annotations for a homeworkId and pageId
   * pair. HomeworkPage holds one of these directly in mcInfo, and HomeworkV2 holds many in a map,
   * so changing this shape affects both.
   */
  @RpcKeep
  public static final class ManualCorrectionInfo implements Serializable {

    private static final long serialVersionUID = 0L;


    @RpcFieldTag(id = 1)
    public long homeworkId;

    @RpcFieldTag(id = 2)
    public long pageId;


    @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_Common.Image> images;

    @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
    public List<Model_Common.Audio> audios;

    @RpcFieldTag(id = 5)
    public PB_Stroke.StrokeInfo strokeInfo;

    @RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
    public List<ItemAnnotation> itemAnnotation;
  }


  /**
   * One manual mark placed at a single Point, with a direction int and text content. result uses
   * the same 0 to 3 mark numbering that Correct documents for correctType.
   */
  @RpcKeep
  public static final class ManualCorrectionItem implements Serializable {

    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long itemId;

    @RpcFieldTag(id = 2)
    public long pageId;

    @RpcFieldTag(id = 3)
    public long homeworkId;

    @RpcFieldTag(id = 4)
    public long creatorId;

    @RpcFieldTag(id = 5)
    public String content;

    @RpcFieldTag(id = 6)
    public int direction;

    @RpcFieldTag(id = 7)
    public Point point;

    /**
     * 批改类型: 0对号 1叉号 2文字 3语音
     * 无主观题必传
     */
    @RpcFieldTag(id = 8)
    public int result;

    @RpcFieldTag(id = 9)
    public long insertTime;

    @RpcFieldTag(id = 10)
    public long updateTime;

  }

  /**
   * Owns the ManualCorrectionItem marks for one page. Each item repeats pageId and homeworkId, and
   * nothing here checks that they agree with this page's values.
   */
  @RpcKeep
  public static final class ManualCorrectionPage implements Serializable {

    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long pageId;

    @RpcFieldTag(id = 2)
    public long homeworkId;

    @RpcFieldTag(id = 3)
    public String pageUrl;

    /**
     * 0待处理 1 处理中 2已完成
     */
    @RpcFieldTag(id = 4)
    public int status;

    @RpcFieldTag(id = 5)
    public long insertTime;

    @RpcFieldTag(id = 6)
    public long updateTime;

    /**
     * 创建人ID
     */
    @RpcFieldTag(id = 7)
    public long creatorId;

    @RpcFieldTag(id = 8)
    public String comment;

    @RpcFieldTag(id = 9)
    public int subject;

    @RpcFieldTag(id = 10, tag = RpcFieldTag.Tag.REPEATED)
    public List<ManualCorrectionItem> items;

    @RpcFieldTag(id = 11)
    public int score;
  }

  /**
   * status is a long here, while the status fields of the other classes in this file are ints.
   * Copying a review status into one of them needs an explicit cast, such as (int) review.status.
   */
  @RpcKeep
  public static final class HomeworkReview implements Serializable {

    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long userId;

    @RpcFieldTag(id = 2)
    public long homeworkId;

    @RpcFieldTag(id = 3)
    public long updateTime;

    @RpcFieldTag(id = 4)
    public long status;
    /**
     * 审核建议
     */
    @RpcFieldTag(id = 5)
    public String addonMessage;
  }

  /**
   * Root of the page tree: pages, then pageItems, then corrects. sumItems and sumPages are stored
   * numbers, not computed from pages, so code that adds or removes pages or items keeps them
   * current itself.
   */
  @RpcKeep
  public static final class Homework implements Serializable {

    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long homeworkId;

    @RpcFieldTag(id = 2)
    public long creatorId;

    /**
     * 0 未上传 1 上传成功 2已完成 3上传失败
     */
    @RpcFieldTag(id = 3)
    public int status;

    /**
     * Refers to an ExerciseBook through that class's exerciseBookId long; the book itself is not
     * embedded here.
     */
    @RpcFieldTag(id = 4)
    public long exerciseBookId;

    @RpcFieldTag(id = 5)
    public String coverImage;

    /**
     * 作答
     */
    @RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
    public List<HomeworkPage> pages;

    @RpcFieldTag(id = 7)
    public long insertTime;

    @RpcFieldTag(id = 8)
    public long updateTime;

    /**
     * 题目总数
     */
    @RpcFieldTag(id = 9)
    public int sumItems;

    /**
     * 作答模式：0混合模式 1直接显示答案 2直接显示人工批改 3学生端不显示作答（旧的人工批改）
     *          4学生端不显示 AI 批改结果（新的人工批改） 5学生端显示作答全部内容
     * 参照 CorrectionMode 定义。
     */
    @RpcFieldTag(id = 11)
    public int showType;

    /**
     * 总作答页数
     */
    @RpcFieldTag(id = 12)
    public int sumPages;

    @RpcFieldTag(id = 13)
    public Model_User.UserDevice userDevice;

    /**
     * 作答模式
     */
    @RpcFieldTag(id = 14)
    public int homeworkMode;

    @RpcFieldTag(id = 15)
    public int manualCorrectionStatus;

    @RpcFieldTag(id = 16)
    public ManualCorrectionPage manualCorrectionPage;

    @RpcFieldTag(id = 17)
    public boolean deviceCorrect;

    @RpcFieldTag(id = 18)
    public String recommendResult;

    /**
     * Homework carries both showType (tag 11, documented against CorrectionMode codes) and this
     * correctionMode int. They are separate fields, and nothing here keeps them equal.
     */
    @RpcFieldTag(id = 19)
    public int correctionMode;

    //0: 未读，1：已读 2: 已过期
    @RpcFieldTag(id = 20)
    public int childReadStatus;
  }

  /**
   * Embeds an image search result in place of a page list, and keys manual correction info by page
   * in a map. Tag 13 is declared before tag 12; the ids, not declaration order, are what the
   * annotations record. needBookReports holds boxed Booleans, so an element may be null, and
   * unboxing one into a boolean throws NullPointerException.
   */
  @RpcKeep
  public static final class HomeworkV2 implements Serializable {

    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long homeworkId;

    @RpcFieldTag(id = 2)
    public Model_ImageSearch.ImageSearchResult result;

    /**
     * 作答显示类型：普通作答 or 辅导报告
     */
    @RpcFieldTag(id = 3)
    public int showType;


    @RpcFieldTag(id = 4)
    public int sendStatus;

    @RpcFieldTag(id = 5)
    public Model_User.UserDevice userDevice;

    @RpcFieldTag(id = 6)
    public boolean deviceCorrect;

    @RpcFieldTag(id = 7)
    public boolean autoAddWrongItem;

    /**
     * Keys are boxed Long, so lookups need a long argument. mcInfo.get(42L) can match, but
     * mcInfo.get(42) autoboxes to Integer, which never equals a Long key, and returns null.
     */
    @RpcFieldTag(id = 8)
    public Map<Long, ManualCorrectionInfo> mcInfo;

    /**
     * 作答模式：0混合模式 1直接显示答案 2直接显示人工批改 3学生端不显示作答
     */
    @RpcFieldTag(id = 9)
    public int correctionMode;

    /**
     * A primitive boolean, so it reads false when unset.
     */
    @RpcFieldTag(id = 10)
    public boolean supportMC;

    @RpcFieldTag(id = 11)
    public String recommendResult;

    //0: 未读，1：已读 2: 已过期
    @RpcFieldTag(id = 13)
    public int childReadStatus;

    /**
     * 是否需要展示书的报告
     */
    @RpcFieldTag(id = 12, tag = RpcFieldTag.Tag.REPEATED)
    public List<Boolean> needBookReports;

    //设备作答
    @RpcFieldTag(id = 14)
    public String homeworkDeviceType;

    /**
     * 自主练习 限时作答 设定的练习时间
     * */
    @RpcFieldTag(id = 15)
    public long homeworkDuration;

    /**
     * 自主练习 限时作答的 作答标题
     * */
    @RpcFieldTag(id = 16)
    public String title;

    /**
     * 自主练习 班主任的人id
     * */
    @RpcFieldTag(id = 17)
    public long operator;

    /**
     * 自主练习角色，对其他角色的人可见
     * */
    @RpcFieldTag(id = 18)
    public int role;



  }

  /**
   * isbn is a long, so only an all-digit form fits. Hyphens must be stripped before the value is
   * parsed into this field.
   */
  @RpcKeep
  public static final class ExerciseBook implements Serializable {

    private static final long serialVersionUID = 0L;

    /**
     * Matches Homework.exerciseBookId (tag 4 there) by value; no reference links the two objects.
     */
    @RpcFieldTag(id = 1)
    public long exerciseBookId;

    @RpcFieldTag(id = 2)
    public String coverImage;

    @RpcFieldTag(id = 3)
    public String backImage;

    @RpcFieldTag(id = 4)
    public String orgCoverImage;

    /**
     * 教材ISBN编号
     */
    @RpcFieldTag(id = 5)
    public long isbn;

    @RpcFieldTag(id = 6)
    public long userId;

    /**
     * book id-矩阵
     */
    @RpcFieldTag(id = 7)
    public long bookId;

    /**
     * 0 未识别 1 已识别
     */
    @RpcFieldTag(id = 8)
    public int status;

    @RpcFieldTag(id = 9)
    public long insertTime;

    @RpcFieldTag(id = 10)
    public long updateTime;

    @RpcFieldTag(id = 11)
    public String bookName;

    @RpcFieldTag(id = 12)
    public String province;

    @RpcFieldTag(id = 13)
    public String school;

    @RpcFieldTag(id = 14)
    public int exerciseType;
  }

  /**
   * Holds a wrong item's image, size, text, answer and the full Model_Item.Item. wrongItemType,
   * from and itemType are plain ints not tied to any enum in this file.
   */
  @RpcKeep
  public static final class WrongItemInfo implements Serializable {

    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long wrongItemId;

    @RpcFieldTag(id = 2)
    public int wrongItemType;

    @RpcFieldTag(id = 3)
    public int from;

    @RpcFieldTag(id = 4)
    public long matrixItemId;

    @RpcFieldTag(id = 5)
    public String img;

    @RpcFieldTag(id = 6)
    public int subject;

    @RpcFieldTag(id = 7)
    public int itemType;

    /**
     * wrongItem 的webText str
     */
    @RpcFieldTag(id = 8)
    public String content;

    @RpcFieldTag(id = 9)
    public String answer;

    @RpcFieldTag(id = 10)
    public long userId;

    @RpcFieldTag(id = 11)
    public long insertTime;

    @RpcFieldTag(id = 12)
    public long updateTime;

    @RpcFieldTag(id = 13)
    public Model_Item.Item item;

    @RpcFieldTag(id = 14)
    public double width;

    @RpcFieldTag(id = 15)
    public double height;
  }


  /**
   * Shares wrongItemId with WrongItemInfo but keeps its details as a list of ItemDetail. The item
   * region is stored in points under the JSON key "Points", beside the source image's width and
   * height.
   */
  @RpcKeep
  public static final class WrongItem implements Serializable {

    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long wrongItemId;

    @RpcFieldTag(id = 2)
    public int itemType;

    @RpcFieldTag(id = 3)
    public long creatorId;

    @RpcFieldTag(id = 4)
    public int status;

    @RpcFieldTag(id = 5)
    public String itemUrl;

    @RpcFieldTag(id = 6)
    public String itemFrom;

    @RpcFieldTag(id = 7, tag = RpcFieldTag.Tag.REPEATED)
    public List<ItemDetail> itemDetails;

    @RpcFieldTag(id = 8)
    public long insertTime;

    @RpcFieldTag(id = 9)
    public long updateTime;

    /**
     * 原始图片宽
     */
    @RpcFieldTag(id = 10)
    public double width;

    /**
     * 原始图片高
     */
    @RpcFieldTag(id = 11)
    public double height;

    /**
     * 题目数据
     */

    @RpcFieldTag(id = 12, tag = RpcFieldTag.Tag.REPEATED)

    @SerializedName(value = "Points")
    public List<Point> points;

    @RpcFieldTag(id = 13)
    public int subject;

    /**
     * 0 未知
     * 1 正常题目
     * 2 大题目
     * 3 不支持
     */
    @RpcFieldTag(id = 14)
    public int pointType;
  }

  /**
   * Declaration order and tag order differ: videoStatus (tag 21) follows tag 17, and tag 23
   * precedes 22. videoStatus is the only field here with a snake_case JSON key, video_status,
   * while the rest keep their Java names.
   */
  @RpcKeep
  public static final class GeneralHomework implements Serializable {

    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long homeworkId;

    @RpcFieldTag(id = 2)
    public long creatorId;

    @RpcFieldTag(id = 3)
    public int homeworkMode;

    @RpcFieldTag(id = 4)
    public String coverImage;

    @RpcFieldTag(id = 5)
    public int status;

    /**
     * 题目总数
     */
    @RpcFieldTag(id = 6)
    public int sumItems;

    /**
     * 总作答页数
     */
    @RpcFieldTag(id = 7)
    public int sumPages;

    @RpcFieldTag(id = 8)
    public int showType;

    @RpcFieldTag(id = 9)
    public Model_User.UserDevice userDevice;

    @RpcFieldTag(id = 10)
    public String jumpEntrance;

    @RpcFieldTag(id = 11)
    public int duration;

    @RpcFieldTag(id = 12)
    public boolean hasRead;

    @RpcFieldTag(id = 13)
    public long insertTime;

    @RpcFieldTag(id = 14)
    public long updateTime;

    @RpcFieldTag(id = 15)
    public int sumCorrects;

    @RpcFieldTag(id = 16)
    public int countCorrectWrong;

    @RpcFieldTag(id = 17)
    public long reviewer;
    //视频是否可播放
    @SerializedName(value = "video_status")
    @RpcFieldTag(id = 21)
    public int videoStatus;

    /**
     * sceneType and sceneId are plain int and long values. No enum check applies when they are set
     * or read.
     */
    @RpcFieldTag(id = 18)
    public int sceneType;

    @RpcFieldTag(id = 19)
    public long sceneId;

    @RpcFieldTag(id = 20)
    public String title;

    @RpcFieldTag(id = 23)
    public int correctionMode;

    @RpcFieldTag(id = 22)
    public boolean supportMC;

    @RpcFieldTag(id = 24)
    public int childReadStatus;

    @RpcFieldTag(id = 25)
    public int subject;


  }

  /**
   * Tags 1 to 19 and 21 have the same Java types as the same tags in GeneralHomework. Tag 20
   * differs: here it is a repeated String, resourceUrls, and there a single String, title. Tag 3
   * is resourceMode here and homeworkMode there, and tag 18 is sourceType here and sceneType
   * there; both are ints.
   */
  @RpcKeep
  public static final class RecordResource implements Serializable {

    private static final long serialVersionUID = 0L;

    /**
     * PK
     */
    @RpcFieldTag(id = 1)
    public long resourceId;

    /**
     * 创建人ID
     */
    @RpcFieldTag(id = 2)
    public long creatorId;

    /**
     * 作答来源类型
     */
    @RpcFieldTag(id = 3)
    public int resourceMode;

    /**
     * 作答封面图片
     */
    @RpcFieldTag(id = 4)
    public String coverImage;

    /**
     * 状态
     */
    @RpcFieldTag(id = 5)
    public int status;

    /**
     * 资源中题目数量
     */
    @RpcFieldTag(id = 6)
    public int sumItems;

    /**
     * 资源中页码数量
     */
    @RpcFieldTag(id = 7)
    public int sumPages;

    /**
     * 显示类型
     */
    @RpcFieldTag(id = 8)
    public int showType;

    /**
     * 用户设备
     */
    @RpcFieldTag(id = 9)
    public Model_User.UserDevice userDevice;

    /**
     * A plain string with no rename or format check; it has the same tag and type as
     * GeneralHomework.jumpEntrance.
     */
    @RpcFieldTag(id = 10)
    public String jumpEntrance;

    /**
     * 语音总时长 毫秒
     */
    @RpcFieldTag(id = 11)
    public int duration;

    /**
     * 已读
     */
    @RpcFieldTag(id = 12)
    public boolean hasRead;

    /**
     * 插入时间
     */
    @RpcFieldTag(id = 13)
    public long insertTime;

    /**
     * 更新时间
     */
    @RpcFieldTag(id = 14)
    public long updateTime;

    /**
     * 总订正数
     */
    @RpcFieldTag(id = 15)
    public int sumCorrects;

    /**
     * 订正已完结总数
     */
    @RpcFieldTag(id = 16)
    public int countCorrectWrong;

    /**
     * 人工批改审核人ID
     */
    @RpcFieldTag(id = 17)
    public long reviewer;

    /**
     * 录入来源
     */
    @RpcFieldTag(id = 18)
    public int sourceType;

    /**
     * 来源ID taskId课业Id homeworkTaskId作答Id
     */
    @RpcFieldTag(id = 19)
    public long sceneId;

    /**
     * 来源拍摄图片
     */
    @RpcFieldTag(id = 20, tag = RpcFieldTag.Tag.REPEATED)
    public List<String> resourceUrls;

    //视频是否可播放
    @SerializedName(value = "video_status")
    @RpcFieldTag(id = 21)
    public int videoStatus;
  }
}
