/*
 * Declares plain data holders for a study report that is exchanged through RPC and JSON, with no
 * logic beyond two enum lookups. StudyReport is the root: it carries identifiers, time fields and
 * an int reportType, and nests ReportDetail, DailyReportDetail and ImprovementReportDetail. Those
 * in turn hold the smaller section classes declared below. Every field carries an RpcFieldTag id,
 * list fields are marked REPEATED, and every class is Serializable with a serialVersionUID of 0.
 * The two enums convert between numbers and constants: findByValue goes from a number to a
 * constant, and getValue goes back.
 */
package com.dalrivo.q.speechsdk.model_study_report.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_comm.proto.Model_Common;
import com.dalrivo.q.speechsdk.model_study_guide.proto.Model_Study_Guide;

import java.io.Serializable;
import java.util.List;

/**
 * Holder class used only as a namespace for the nested types and enums; it has no fields or
 * methods of its own.
 */
public final class Model_Study_Report {

  /**
   * Root record of a report. Fields 11, 13 and 14 each hold a different detail type, and nothing
   * in this class ties reportType to which of them is set, so a reader should null-check each one.
   */
  @RpcKeep
  public static final class StudyReport implements Serializable {
    /**
     * Declared explicitly so Java serialization does not derive the UID from the class shape;
     * adding a field then does not by itself make earlier serialized data unreadable. The same
     * holds for every class below.
     */
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public long reportId;
    @RpcFieldTag(id = 2)
    public long userId;
    @RpcFieldTag(id = 3)
    public String userName;
    @RpcFieldTag(id = 4)
    public String grade;
    @RpcFieldTag(id = 5)
    public long startTime;
    @RpcFieldTag(id = 6)
    public long endTime;
    @RpcFieldTag(id = 7)
    public long generateTime;
    @RpcFieldTag(id = 8)
    public String startDateStr;
    @RpcFieldTag(id = 9)
    public String endDateStr;
    /**
     * Kept as a plain int rather than the enum, so unexpected numbers survive decoding;
     * StudyReportType.findByValue converts it and returns null for anything outside 0 to 5.
     */
    @RpcFieldTag(id = 10)
    public int reportType;
    @RpcFieldTag(id = 11)
    public ReportDetail reportDetail;
    @RpcFieldTag(id = 12)
    public boolean like;
    @RpcFieldTag(id = 13)
    public DailyReportDetail dailyReportDetail;
    /**
     * Gson reads and writes this field under the key ImprovementReportDetail instead of its Java
     * field name.
     */
    @SerializedName(value = "ImprovementReportDetail")
    @RpcFieldTag(id = 14)
    public ImprovementReportDetail improvementReportDetail;
  }

  /**
   * Pairs one assignment report with a list of improvement messages; ImprovementReportDetail holds
   * two of these, in a daily slot and a weekly slot.
   */
  @RpcKeep
  public static final class Improvement implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public AssignmentReport assignmentReport;
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
    public List<ImprovementMessage> improvementMessage;
  }

  /**
   * The ids here are declared in the order 2, 3, 1, because each field's annotation gives its id
   * and its position in the source does not. Keep the ids unchanged if the declarations are moved.
   */
  @RpcKeep
  public static final class ImprovementMessage implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 2)
    public String improvementEncouragement;
    @RpcFieldTag(id = 3)
    public String improvementEncouragementTts;
    /**
     * A raw number that ImprovementType.findByValue maps to a constant, for example 5 gives
     * IMPROVEMENT_TYPE_COST_TIME and 9 gives null.
     */
    @RpcFieldTag(id = 1)
    public int improvementType;
  }

  @RpcKeep
  public static final class ImprovementReportDetail implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public Improvement dailyImprovement;
    @RpcFieldTag(id = 2)
    public Improvement weeklyImprovement;
  }

  /**
   * Seven independent section slots, each of its own type; a slot not filled by the decoder stays
   * at Java's default of null.
   */
  @RpcKeep
  public static final class DailyReportDetail implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public GrowthVideoReport growthVideoReport;
    @RpcFieldTag(id = 2)
    public AssignmentReport assignmentReport;
    @RpcFieldTag(id = 3)
    public PageSearchRecordReport pageSearchRecordReport;
    @RpcFieldTag(id = 4)
    public EnglishLearnReport englishLearnReport;
    @RpcFieldTag(id = 5)
    public DictionaryUsageReport dictionaryUsageReport;
    @RpcFieldTag(id = 6)
    public EmptyArticle emptyArticle;
    @RpcFieldTag(id = 7)
    public MathReport mathReport;
  }

  /**
   * The details type is declared in the study guide model, so changes to its shape come from there
   * rather than from this file.
   */
  @RpcKeep
  public static final class MathReport implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public String title;
    @RpcFieldTag(id = 2)
    public Model_Study_Guide.MathReportDetail details;
    @RpcFieldTag(id = 3)
    public long mathReportId;
  }

  @RpcKeep
  public static final class EmptyArticle implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public String title;
    @RpcFieldTag(id = 2)
    public String description;
    @RpcFieldTag(id = 3)
    public String dialog;
    @RpcFieldTag(id = 4)
    public Model_Common.Image image;
  }

  /**
   * The counts in fields 2 to 4 are carried separately from the lists in fields 5 to 7. Nothing
   * here keeps a count equal to the size of its list, so the two can differ.
   */
  @RpcKeep
  public static final class DictionaryUsageReport implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public String title;
    @RpcFieldTag(id = 2)
    public int chineseWordNum;
    @RpcFieldTag(id = 3)
    public int englishWordNum;
    @RpcFieldTag(id = 4)
    public int poemNum;
    @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
    public List<String> chineseWords;
    @RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
    public List<String> englishWords;
    @RpcFieldTag(id = 7, tag = RpcFieldTag.Tag.REPEATED)
    public List<String> poems;
  }

  /**
   * Counts are int and scores are long. Each best text field (10, 12, 14) is paired with an audio
   * clip in the field right after it.
   */
  @RpcKeep
  public static final class EnglishLearnReport implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public String title;
    @RpcFieldTag(id = 2)
    public int readWordNum;
    @RpcFieldTag(id = 3)
    public int readSentenceNum;
    @RpcFieldTag(id = 4)
    public long bestScore;
    @RpcFieldTag(id = 5)
    public long bestWordScore;
    @RpcFieldTag(id = 6)
    public long bestSentenceScore;
    @RpcFieldTag(id = 7)
    public long avgScore;
    @RpcFieldTag(id = 8)
    public long avgWordScore;
    @RpcFieldTag(id = 9)
    public long avgSentenceScore;
    @RpcFieldTag(id = 10)
    public String bestWord;
    @RpcFieldTag(id = 11)
    public Model_Common.Audio bestWordAudio;
    @RpcFieldTag(id = 12)
    public String bestSentence;
    @RpcFieldTag(id = 13)
    public Model_Common.Audio bestSentenceAudio;
    @RpcFieldTag(id = 14)
    public String bestWordOrSentence;
    @RpcFieldTag(id = 15)
    public Model_Common.Audio bestWordOrSentenceAudio;
  }

  /**
   * rightNum and wrongNum are independent ints; nothing here checks them against totalPageNum.
   */
  @RpcKeep
  public static final class PageSearchRecordReport implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public String title;
    @RpcFieldTag(id = 2)
    public int totalPageNum;
    @RpcFieldTag(id = 3)
    public int rightNum;
    @RpcFieldTag(id = 4)
    public int wrongNum;
    @RpcFieldTag(id = 5)
    public Model_Common.Image image;
  }

  /**
   * totalReport has the same AssignmentDetailReport shape as each entry in subjectReports, so one
   * reader can handle both the overall figures and the per-subject ones.
   */
  @RpcKeep
  public static final class AssignmentReport implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public String title;
    @RpcFieldTag(id = 2)
    public AssignmentDetailReport totalReport;
    @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
    public List<AssignmentDetailReport> subjectReports;
  }

  /**
   * All numeric fields are long, and no unit or range is stated or checked here.
   */
  @RpcKeep
  public static final class AssignmentDetailReport implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public String subject;
    @RpcFieldTag(id = 2)
    public long finishTime;
    @RpcFieldTag(id = 3)
    public long duration;
    @RpcFieldTag(id = 4)
    public long number;
  }

  @RpcKeep
  public static final class GrowthVideoReport implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public String title;
    @RpcFieldTag(id = 2)
    public Model_Common.Video video;
    @RpcFieldTag(id = 3)
    public String tag;
    @RpcFieldTag(id = 4)
    public String description;
    @RpcFieldTag(id = 5)
    public String commend;
  }

  /**
   * Used by StudyReport field 11. The REPEATED fields decode to Lists, while counts and rates are
   * long. The current and previous-week figures sit side by side, and no arithmetic between them
   * is done here.
   */
  @RpcKeep
  public static final class ReportDetail implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<String> keyword;
    @RpcFieldTag(id = 2)
    public long homeworkDays;
    @RpcFieldTag(id = 3)
    public long taskNum;
    @RpcFieldTag(id = 4)
    public long homeworkTotalTime;
    @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
    public List<HighlightText> startHomeworkRecord;
    @RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
    public List<HighlightText> finishTaskRecord;
    @RpcFieldTag(id = 7, tag = RpcFieldTag.Tag.REPEATED)
    public List<String> summary;
    @RpcFieldTag(id = 8)
    public String suggest;
    @RpcFieldTag(id = 9)
    public long finishingRate;
    @RpcFieldTag(id = 10)
    public long lastWeekTaskNums;
    @RpcFieldTag(id = 11)
    public long lastWeekFinishingRate;
    @RpcFieldTag(id = 12, tag = RpcFieldTag.Tag.REPEATED)
    public List<EffortMoment> effortMomentList;
    @RpcFieldTag(id = 13)
    public String childSpeak;
  }

  /**
   * Holds both an image and a video reference; each is a separate nullable field.
   */
  @RpcKeep
  public static final class EffortMoment implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public String subject;
    @RpcFieldTag(id = 2)
    public String type;
    @RpcFieldTag(id = 3)
    public long duration;
    @RpcFieldTag(id = 4)
    public String tag;
    @RpcFieldTag(id = 5)
    public long submitType;
    @RpcFieldTag(id = 6)
    public Model_Common.Image image;
    @RpcFieldTag(id = 7)
    public Model_Common.Video video;
    @RpcFieldTag(id = 8)
    public String comment;
  }

  /**
   * A text string plus a list of words, each carrying a long position; nothing here checks those
   * positions against the length of txt.
   */
  @RpcKeep
  public static final class HighlightText implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public String txt;
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
    public List<SRHighlightWord> highlightWords;
  }

  @RpcKeep
  public static final class SRHighlightWord implements Serializable {
    private static final long serialVersionUID = 0;
    @RpcFieldTag(id = 1)
    public String word;
    @RpcFieldTag(id = 2)
    public long pos;
  }

  /**
   * Gson writes each constant as its number in string form, for example
   * StudyReportType_Daily_Report as "2". UNRECOGNIZED has no SerializedName, so Gson uses its Java
   * name for it.
   */
  @RpcKeep
  public enum StudyReportType {
    @SerializedName(value = "0") StudyReportType_Unknown(0),
    @SerializedName(value = "1") StudyReportType_Homework_Report(1),
    @SerializedName(value = "2") StudyReportType_Daily_Report(2),
    @SerializedName(value = "3") StudyReportType_Improvement_Report(3),
    @SerializedName(value = "4") StudyReportType_Weekly_Improvement_Report(4),
    @SerializedName(value = "5") StudyReportType_QINGBEI(5), UNRECOGNIZED(-1);

    /**
     * These constants repeat each number as a compile-time int so they can be used as switch case
     * labels, which a getValue call cannot be.
     */
    public static final int StudyReportType_Daily_Report_VALUE = 2;

    public static final int StudyReportType_Homework_Report_VALUE = 1;

    public static final int StudyReportType_Improvement_Report_VALUE = 3;

    public static final int StudyReportType_QINGBEI_VALUE = 5;

    public static final int StudyReportType_Unknown_VALUE = 0;

    public static final int StudyReportType_Weekly_Improvement_Report_VALUE = 4;

    private final int value;

    /**
     * Returns the stored number for each real constant. UNRECOGNIZED stores -1 but throws here
     * instead, so -1 is never returned.
     */
    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Maps 0 to 5 to constants and returns null for any other number, including -1, rather than
     * UNRECOGNIZED. For example, findByValue(3) gives StudyReportType_Improvement_Report and
     * findByValue(6) gives null, so a caller must null-check the result before calling getValue.
     */
    public static StudyReportType findByValue(int value) {
      switch (value) {
        case 0:
          return StudyReportType.StudyReportType_Unknown;
        case 1:
          return StudyReportType.StudyReportType_Homework_Report;
        case 2:
          return StudyReportType.StudyReportType_Daily_Report;
        case 3:
          return StudyReportType.StudyReportType_Improvement_Report;
        case 4:
          return StudyReportType.StudyReportType_Weekly_Improvement_Report;
        case 5:
          return StudyReportType.StudyReportType_QINGBEI;
        default:
          return null;
      }
    }

    /**
     * Runs once per constant when the enum is initialised and stores its number for getValue.
     */
    StudyReportType(int value) {
      this.value = value;
    }
  }

  /**
   * Follows the same pattern as StudyReportType, with numbers 0 to 6 and UNRECOGNIZED holding -1.
   */
  @RpcKeep
  public enum ImprovementType {
    @SerializedName(value = "0") IMPROVEMENT_TYPE_NOT_USED(0),
    @SerializedName(value = "1") IMPROVEMENT_TYPE_TOTAL_DAY(1),
    @SerializedName(value = "2") IMPROVEMENT_TYPE_TOTAL_SUBJECT(2),
    @SerializedName(value = "3") IMPROVEMENT_TYPE_ON_SCHEDULE_TASK(3),
    @SerializedName(value = "4") IMPROVEMENT_TYPE_PAUSE_NUMBER(4),
    @SerializedName(value = "5") IMPROVEMENT_TYPE_COST_TIME(5),
    @SerializedName(value = "6") IMPROVEMENT_TYPE_EARLY(6), UNRECOGNIZED(-1);

    public static final int IMPROVEMENT_TYPE_COST_TIME_VALUE = 5;

    public static final int IMPROVEMENT_TYPE_EARLY_VALUE = 6;

    public static final int IMPROVEMENT_TYPE_NOT_USED_VALUE = 0;

    public static final int IMPROVEMENT_TYPE_ON_SCHEDULE_TASK_VALUE = 3;

    public static final int IMPROVEMENT_TYPE_PAUSE_NUMBER_VALUE = 4;

    public static final int IMPROVEMENT_TYPE_TOTAL_DAY_VALUE = 1;

    public static final int IMPROVEMENT_TYPE_TOTAL_SUBJECT_VALUE = 2;

    private final int value;

    /**
     * Throws for UNRECOGNIZED and otherwise returns the stored number, so -1 is never returned.
     */
    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new java.lang.IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Covers 0 to 6 and returns null otherwise. For example, 6 gives IMPROVEMENT_TYPE_EARLY while
     * 7 or -1 gives null, never UNRECOGNIZED.
     */
    public static ImprovementType findByValue(int value) {
      switch (value) {
        case 0:
          return ImprovementType.IMPROVEMENT_TYPE_NOT_USED;
        case 1:
          return ImprovementType.IMPROVEMENT_TYPE_TOTAL_DAY;
        case 2:
          return ImprovementType.IMPROVEMENT_TYPE_TOTAL_SUBJECT;
        case 3:
          return ImprovementType.IMPROVEMENT_TYPE_ON_SCHEDULE_TASK;
        case 4:
          return ImprovementType.IMPROVEMENT_TYPE_PAUSE_NUMBER;
        case 5:
          return ImprovementType.IMPROVEMENT_TYPE_COST_TIME;
        case 6:
          return ImprovementType.IMPROVEMENT_TYPE_EARLY;
        default:
          return null;
      }
    }

    /**
     * Stores each constant's number; the number a constant receives here must match the case that
     * findByValue uses to return it.
     */
    ImprovementType(int value) {
      this.value = value;
    }
  }
}
