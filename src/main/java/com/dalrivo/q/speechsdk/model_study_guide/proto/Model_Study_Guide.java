/*
 * Declares the serializable messages and numeric enums for math practice items, user practice
 * updates and study-guide reports on math practice, math courses and pinyin courses. Each message
 * class only holds public fields whose @RpcFieldTag ids number them for the RPC layer, with
 * REPEATED marking list fields; no message computes or validates its values. Messages nest:
 * StudyGuideReport holds a GuideReportDetail with slots for three report kinds, while Item and
 * KnowledgePoint refer to their own type to form trees. Enum-like fields are kept as raw ints, and
 * each enum converts numbers through findByValue and back through getValue.
 */
package com.dalrivo.q.speechsdk.model_study_guide.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_comm.proto.Model_Common;
import com.dalrivo.q.speechsdk.model_item.proto.Model_Item;
import com.dalrivo.q.speechsdk.model_user.proto.Model_User;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * math study guide class
 */
public final class Model_Study_Guide {
    /**
     * Action pairs one int action code with free-form string pairs. actionType is a raw int, not
     * an ActionType, so turning it into a constant goes through ActionType.findByValue: 1 gives
     * JoinMathPractice, 2 gives FinishMathPractice, and any code other than 0, 1 or 2 gives null.
     */
    @RpcKeep
    public static final class Action implements Serializable {
        /**
         * Every class here fixes serialVersionUID at 0, so Java serialization matches these
         * classes by name and this constant only; adding or removing fields does not by itself
         * make older serialized forms fail with a version mismatch.
         */
        private static final long serialVersionUID = 0;

        // 行为类型
        @RpcFieldTag(id = 1)
        public int actionType;

        // Extra data.
        @RpcFieldTag(id = 2)
        public Map<String, String> extraData;
    }

    /**
     * One user change: the user plus the Action taken. Both are object references and stay null
     * until assigned, so either can be missing in a received message.
     */
    @RpcKeep
    public static final class UserUpdates implements Serializable {
        private static final long serialVersionUID = 0;

        // 用户信息
        @RpcFieldTag(id = 1)
        public Model_User.UserInfo userInfo;

        // 用户行为
        @RpcFieldTag(id = 2)
        public Action action;
    }

    /**
     * One user's practice entry; lists of these hang off KnowledgePoint.userPracticeDetail, and
     * the same MathReportDetail type also backs GuideReportDetail.mathReport.
     */
    @RpcKeep
    public static final class UserPracticeDetail implements Serializable {
        private static final long serialVersionUID = 0;

        // 用户信息
        @RpcFieldTag(id = 1)
        public Model_User.UserInfo userInfo;

        @RpcFieldTag(id = 2)
        public MathReportDetail mathReportDetail;

        /**
         * A primitive boolean, so an unset value reads as false and cannot be told apart from an
         * explicit false.
         */
        @RpcFieldTag(id = 3)
        public boolean myself;
    }

    /**
     * A pinyin lesson report: the lesson header shared with math course reports plus the per-item
     * reading results of that lesson. PinyinCourseReport collects these in a list.
     */
    @RpcKeep
    public static final class PinyinLessonReport implements Serializable {
        private static final long serialVersionUID = 0;

        /**
         * Same header type that MathCourseReport lists directly, so a change to
         * LessonReportDetailCommon reaches both course kinds.
         */
        @RpcFieldTag(id = 1)
        public LessonReportDetailCommon lessonCommon;

        // 课程内练习题成绩
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<OralReadingResult> oralReadingResults;
    }

    /**
     * Two texts and two Audio references for one reading item; either Audio is null when unset, as
     * with any object field here.
     */
    @RpcKeep
    public static final class OralReadingResult implements Serializable {
        private static final long serialVersionUID = 0;

        // 汉字
        @RpcFieldTag(id = 1)
        public String renderingText;
        // 拼音
        @RpcFieldTag(id = 2)
        public String originalText;
        // 范读音频
        @RpcFieldTag(id = 3)
        public Model_Common.Audio scoringAudio;
        // 学生自己录制的音频
        @RpcFieldTag(id = 4)
        public Model_Common.Audio studentAudio;
    }

    /**
     * A math course report: one course header plus bare lesson headers. Unlike PinyinCourseReport,
     * its lessons carry no per-item results.
     */
    @RpcKeep
    public static final class MathCourseReport implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public CourseReportDetailCommon courseCommon;

        /**
         * REPEATED marks a list field with tag 2; left unassigned, the Java field is null rather
         * than an empty list, so iteration needs a null check.
         */
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<LessonReportDetailCommon> lessonReports;
    }

    /**
     * Lesson header shared by math and pinyin reports. Its counts and ids are longs, while
     * MathReportDetail keeps its counts as ints, so copying between them needs a narrowing cast.
     */
    @RpcKeep
    public static final class LessonReportDetailCommon implements Serializable {
        private static final long serialVersionUID = 0;

        // 课程id
        @RpcFieldTag(id = 1)
        public long lessonId;

        // 课程名称
        @RpcFieldTag(id = 2)
        public String lessonTitle;

        // 知识点
        @RpcFieldTag(id = 3)
        public String keynote;

        // 课程内练习题正确数量
        @RpcFieldTag(id = 4)
        public long correctCount;

        // 课程内练习题错误数量
        @RpcFieldTag(id = 5)
        public long wrongCount;

        // 序号
        @RpcFieldTag(id = 6)
        public long seqNo;
    }

    /**
     * Course header reused at tag 1 by both MathCourseReport and PinyinCourseReport, so changing
     * it changes both report shapes.
     */
    @RpcKeep
    public static final class CourseReportDetailCommon implements Serializable {
        private static final long serialVersionUID = 0;

        // 课程id
        @RpcFieldTag(id = 1)
        public long courseId;

        // 课程名称
        @RpcFieldTag(id = 2)
        public String courseTitle;

        // 报告封面图
        @RpcFieldTag(id = 3)
        public Model_Common.Image reportCover;
    }

    /**
     * Pinyin course report; it mirrors MathCourseReport at tag 1, but its lesson list at tag 2
     * holds full PinyinLessonReport objects.
     */
    @RpcKeep
    public static final class PinyinCourseReport implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public CourseReportDetailCommon courseCommon;

        /**
         * Each element nests its own result list, so reading results sit two list levels below the
         * course: course, then lesson, then result.
         */
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<PinyinLessonReport> lessonReports;
    }

    /**
     * Wraps a list of items so it can travel as one message; the list is null until assigned.
     */
    @RpcKeep
    public static final class ItemList implements Serializable {
        private static final long serialVersionUID = 0;

        // List of items
        @RpcFieldTag(
                id = 1,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<Item> itemList;
    }

    /**
     * questions holds further Items, so an Item can form a tree of any depth. Code that walks it
     * has to recurse and treat both a null and an empty questions list as a leaf.
     */
    @RpcKeep
    public static final class Item implements Serializable {
        private static final long serialVersionUID = 0;

        // Item ID
        @RpcFieldTag(
                id = 1
        )
        public long itemId;

        // Item ui type
        @RpcFieldTag(
                id = 2
        )
        public int uiType;

        // Content
        @RpcFieldTag(
                id = 3
        )
        public Content content;

        // Answers
        @RpcFieldTag(
                id = 4,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<Answer> answers;

        // Questions
        @RpcFieldTag(
                id = 5,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<Item> questions;
    }

    /**
     * One answer, keyed by an int id, made of a list of AnswerRes parts; the same type is reused
     * by UserMathReportActivity.answer.
     */
    @RpcKeep
    public static final class Answer implements Serializable {
        private static final long serialVersionUID = 0;

        // Answer ID
        @RpcFieldTag(
                id = 1
        )
        public int answerId;

        // Value
        @RpcFieldTag(
                id = 2,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<AnswerRes> answerRes;
    }

    /**
     * Carries one slot per value form: integer, decimal, fraction and compare. Slots not used keep
     * Java defaults (0, 0.0 or null), so an intValue of 0 cannot by itself be told apart from an
     * unset one. If answerType is read through AnswerType.findByValue, 1 to 4 name integer,
     * decimal, fraction and compare answers and any other number gives null; read through
     * CompareValue.findByValue, compareValue 1, 2 and 3 give Lt, Gt and Eq.
     */
    @RpcKeep
    public static final class AnswerRes implements Serializable {
        private static final long serialVersionUID = 0;

        // Answer type
        @RpcFieldTag(
                id = 1
        )
        public int answerType;

        // Int value
        @RpcFieldTag(
                id = 2
        )
        public long intValue;

        // Decimal value
        @RpcFieldTag(
                id = 3
        )
        public double decimalValue;

        // Fraction value
        @RpcFieldTag(
                id = 4
        )
        public FractionValue fractionValue;

        // Compare value
        @RpcFieldTag(
                id = 5
        )
        public int compareValue;
    }

    /**
     * Three long parts, each 0 when unset; the class only holds them and does no arithmetic, so a
     * reader dividing numerator by denominator has to handle a denominator of 0 itself.
     */
    @RpcKeep
    public static final class FractionValue implements Serializable {
        private static final long serialVersionUID = 0;

        // Numerator
        @RpcFieldTag(
                id = 1
        )
        public long numerator;

        // Denominator
        @RpcFieldTag(
                id = 2
        )
        public long denominator;

        // Leading number
        @RpcFieldTag(
                id = 3
        )
        public long leadingNumber;
    }

    /**
     * Item.content may be null, or may hold a Content whose string is null, so both levels need
     * checking before use.
     */
    @RpcKeep
    public static final class Content implements Serializable {
        private static final long serialVersionUID = 0;

        // Data
        @RpcFieldTag(
                id = 1
        )
        public String content;
    }

    /**
     * A tree node: children nests knowledge points to any depth, and each node carries its own
     * counts, flags, display fields and per-user details; this class does not sum anything from
     * its children.
     */
    @RpcKeep
    public static final class KnowledgePoint implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(
                id = 1
        )
        public long id;

        @RpcFieldTag(
                id = 2
        )
        public String name;

        @RpcFieldTag(
                id = 3,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<KnowledgePoint> children;

        /**
         * Pairs with syncPracticeTotalCount; no ratio is stored. For correct 3 and total 5 a
         * reader gets 3 / 5 = 0.6 only after casting to double, since int division gives 0, and a
         * total of 0 leaves no ratio to form.
         */
        @RpcFieldTag(
                id = 4
        )
        public int syncPracticeCorrectCount;

        @RpcFieldTag(
                id = 5
        )
        public int syncPracticeTotalCount;

        @RpcFieldTag(
                id = 6
        )
        public boolean practiced;

        /**
         * Independent of name at tag 2; either string may be null when unset.
         */
        @RpcFieldTag(
                id = 7
        )
        public String shortName;

        @RpcFieldTag(
                id = 8
        )
        public boolean locked;

        /**
         * Raw int. If read as UiType through UiType.findByValue, 0 to 6 give constants and any
         * other number, such as 7, gives null.
         */
        @RpcFieldTag(
                id = 9
        )
        public int uiType;

        /**
         * One UserPracticeDetail per listed user, each carrying its own MathReportDetail and the
         * myself flag.
         */
        @RpcFieldTag(
                id = 10,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<UserPracticeDetail> userPracticeDetail;
    }

    /**
     * Top-level report: numeric ids and time, one int type and one detail. reportTime is a plain
     * long whose unit is not fixed by this class.
     */
    @RpcKeep
    public static final class StudyGuideReport implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public long reportId;

        @RpcFieldTag(id = 2)
        public long userId;

        @RpcFieldTag(id = 3)
        public long reportTime;

        /**
         * If read through ReportBizType.findByValue, 1, 2 and 3 give MathPractice, PinyinCourse
         * and MathCourse, 0 gives UnKnown, and any other number gives null.
         */
        @RpcFieldTag(id = 4)
        public int reportType;

        @RpcFieldTag(id = 5)
        public GuideReportDetail detail;
    }

    /**
     * Three optional report slots, each null until assigned; this class does not enforce that only
     * one is set, so a reader picks the slot by null checks or by the enclosing report's
     * reportType.
     */
    @RpcKeep
    public static final class GuideReportDetail implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public MathReportDetail mathReport;

        @RpcFieldTag(id = 2)
        public PinyinCourseReport pinyinCourseReport;

        @RpcFieldTag(id = 3)
        public MathCourseReport mathCourseReport;
    }

    /**
     * accuracy is stored as sent, not derived from correctCount and wrongCount, so the three can
     * disagree. With 8 right and 2 wrong the matching value would be 0.8 as a fraction or 80 as a
     * percent; the scale is not fixed here.
     */
    @RpcKeep
    public static final class MathReportDetail implements Serializable {
        private static final long serialVersionUID = 0;

        // 正确率
        @RpcFieldTag(id = 1)
        public double accuracy;

        // 答对题数
        @RpcFieldTag(id = 2)
        public int correctCount;

        // 答错题数
        @RpcFieldTag(id = 3)
        public int wrongCount;

        // 题目列表
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<UserMathReportActivity> activities;

        // 知识点
        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        public List<MathReportKnowledgePoint> knowledgePoints;

        /**
         * Plain int that reads 0 when unset.
         */
        @RpcFieldTag(id = 6)
        public int grade;
    }

    /**
     * A knowledge point's display text paired with its numeric id; pointId is a long like
     * KnowledgePoint.id.
     */
    @RpcKeep
    public static final class MathReportKnowledgePoint implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public String point;

        @RpcFieldTag(id = 2)
        public long pointId;
    }

    /**
     * One answered question in a math report. answer reuses the Answer message, so its AnswerRes
     * parts follow the same slot rules, and aiSolve is null when unset.
     */
    @RpcKeep
    public static final class UserMathReportActivity implements Serializable {
        private static final long serialVersionUID = 0;

        // 题目文本
        @RpcFieldTag(id = 1)
        public String questionText;

        // 学生作答
        @RpcFieldTag(id = 2)
        public String userAnswer;

        // 作答结果
        @RpcFieldTag(id = 3)
        public boolean isCorrect;

        // 题目ID
        @RpcFieldTag(id = 4)
        public long itemId;

        // Ai Solve
        @RpcFieldTag(id = 5)
        public Model_Item.ItemAISolve aiSolve;

        // 用时封装
        @RpcFieldTag(id = 6)
        public int answerTimeCost;

        // 答案封装
        @RpcFieldTag(id = 7)
        public Answer answer;
    }

    // 行为类型
    @RpcKeep
    public enum ActionType {

        // 未知类型
        @SerializedName("0")
        UnknownActionType(0),
        // 用户加入数学练习
        @SerializedName("1")
        JoinMathPractice(1),

        // 用户完成数学练习
        @SerializedName("2")
        FinishMathPractice(2),

        // 无法识别的值
        UNRECOGNIZED(-1);
        /**
         * Compile-time constants holding each constant's number, so switch statements over raw int
         * fields can use them as case labels; UNRECOGNIZED has no such constant.
         */
        public final static int UnknownActionType_VALUE = 0;
        public final static int JoinMathPractice_VALUE = 1;
        public final static int FinishMathPractice_VALUE = 2;

        /**
         * Returns the number passed to the constructor. UNRECOGNIZED stores -1, but this throws
         * IllegalArgumentException for it instead of returning -1, so -1 never leaves through
         * getValue.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number, or null if there is none.
         */
        public static ActionType findByValue(int value) {
            // Lookup by number: only 0, 1 and 2 match; every other number, -1 included, falls to
            // default, so this never returns UNRECOGNIZED.
            switch (value) {
                case 0:
                    return UnknownActionType;
                case 1:
                    return JoinMathPractice;
                case 2:
                    return FinishMathPractice;
                default:
                    return null;
            }
        }

        /**
         * Enum constructors are private by language rule; each constant passes its fixed number
         * here.
         */
        ActionType(int value) {
            this.value = value;
        }

        private final int value;
    }

    // 推荐类型
    @RpcKeep
    public enum RecommendType {

        // 未知类型
        @SerializedName("0")
        UnknownRecommendType(0),

        // 作业推荐
        @SerializedName("1")
        HomeworkRecommend(1),

        // 手指题推荐
        @SerializedName("2")
        FingerItemRecommend(2),

        // 同步练习推荐
        @SerializedName("3")
        SyncPracticeRecommend(3),

        // 无法识别的值
        UNRECOGNIZED(-1);
        /**
         * Constants for the four recommend numbers 0 to 3, usable as switch case labels; none
         * exists for UNRECOGNIZED.
         */
        public final static int UnknownRecommendType_VALUE = 0;
        public final static int HomeworkRecommend_VALUE = 1;
        public final static int FingerItemRecommend_VALUE = 2;
        public final static int SyncPracticeRecommend_VALUE = 3;

        /**
         * Same rule as the other enums here: the stored number comes back, except for
         * UNRECOGNIZED, which throws.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number, or null if there is none.
         */
        public static RecommendType findByValue(int value) {
            // For example findByValue(3) gives SyncPracticeRecommend, while 4 or -1 gives null.
            switch (value) {
                case 0:
                    return UnknownRecommendType;
                case 1:
                    return HomeworkRecommend;
                case 2:
                    return FingerItemRecommend;
                case 3:
                    return SyncPracticeRecommend;
                default:
                    return null;
            }
        }

        RecommendType(int value) {
            this.value = value;
        }

        private final int value;
    }

    /**
     * Kinds of finished practice, numbered 0 to 3, with UNRECOGNIZED holding -1 for numbers
     * outside that set.
     */
    @RpcKeep
    public enum FinishPracticeType {

        // 未知完成类型
        @SerializedName("0")
        UnknownFinishType(0),

        // 课程内练习
        @SerializedName("1")
        SyncPractice(1),

        // 推荐练习
        @SerializedName("2")
        RecommendPractice(2),

        // 知识点加强练习
        @SerializedName("3")
        WeakPointPractice(3),

        // 无法识别的值
        UNRECOGNIZED(-1);
        public final static int UnknownFinishType_VALUE = 0;
        public final static int SyncPractice_VALUE = 1;
        public final static int RecommendPractice_VALUE = 2;
        public final static int WeakPointPractice_VALUE = 3;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number, or null if there is none.
         */
        public static FinishPracticeType findByValue(int value) {
            // Unknown numbers such as 9 give null, not UNRECOGNIZED, so a caller that needs a
            // non-null constant has to map null itself.
            switch (value) {
                case 0:
                    return UnknownFinishType;
                case 1:
                    return SyncPractice;
                case 2:
                    return RecommendPractice;
                case 3:
                    return WeakPointPractice;
                default:
                    return null;
            }
        }

        FinishPracticeType(int value) {
            this.value = value;
        }

        private final int value;
    }

    /**
     * Practice states numbered 0 to 3; as in every enum here the numbers are explicit constructor
     * arguments, not ordinals, so reordering the constants would not change them.
     */
    @RpcKeep
    public enum UserPracticeStatus {

        // 未知状态
        @SerializedName("0")
        UnknownUserPracticeStatus(0),

        // 未加入数学练习
        @SerializedName("1")
        NotJoinMathPractice(1),

        // 未完成数学练习
        @SerializedName("2")
        NotFinishPractice(2),

        // 已完成数学练习
        @SerializedName("3")
        FinishedPractice(3),

        // 无法识别的值
        UNRECOGNIZED(-1);
        public final static int UnknownUserPracticeStatus_VALUE = 0;
        public final static int NotJoinMathPractice_VALUE = 1;
        public final static int NotFinishPractice_VALUE = 2;
        public final static int FinishedPractice_VALUE = 3;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number, or null if there is none.
         */
        public static UserPracticeStatus findByValue(int value) {
            // findByValue(2) gives NotFinishPractice; findByValue(4) gives null.
            switch (value) {
                case 0:
                    return UnknownUserPracticeStatus;
                case 1:
                    return NotJoinMathPractice;
                case 2:
                    return NotFinishPractice;
                case 3:
                    return FinishedPractice;
                default:
                    return null;
            }
        }

        UserPracticeStatus(int value) {
            this.value = value;
        }

        private final int value;
    }

    /**
     * UI types
     */
    @RpcKeep
    public enum UiType {

        @SerializedName("0")
        UnknownUiType(0),

        // Oral answer
        @SerializedName("1")
        Oral(1),

        // Written answer
        @SerializedName("2")
        Written(2),

        // Compare answer
        @SerializedName("3")
        Compare(3),

        // Unit conversion answer
        @SerializedName("4")
        UnitConversion(4),

        // Comprehensive answer
        @SerializedName("5")
        Comprehensive(5),

        // Bonus answer
        @SerializedName("6")
        Bonus(6),

        // Unrecognized value
        UNRECOGNIZED(-1);
        /**
         * Seven constants, one per UiType number 0 to 6.
         */
        public final static int UnknownUiType_VALUE = 0;
        public final static int Oral_VALUE = 1;
        public final static int Written_VALUE = 2;
        public final static int Compare_VALUE = 3;
        public final static int UnitConversion_VALUE = 4;
        public final static int Comprehensive_VALUE = 5;
        public final static int Bonus_VALUE = 6;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number, or null if there is none.
         */
        public static UiType findByValue(int value) {
            // Cases run 0 to 6 in order; any number outside that range, such as 7, returns null.
            switch (value) {
                case 0:
                    return UnknownUiType;
                case 1:
                    return Oral;
                case 2:
                    return Written;
                case 3:
                    return Compare;
                case 4:
                    return UnitConversion;
                case 5:
                    return Comprehensive;
                case 6:
                    return Bonus;
                default:
                    return null;
            }
        }

        UiType(int value) {
            this.value = value;
        }

        private final int value;
    }

    /**
     * Answer type
     */
    @RpcKeep
    public enum AnswerType {

        // Unknown answer type
        @SerializedName("0")
        UnknownAnswerType(0),

        // Integer type
        @SerializedName("1")
        IntegerAnswer(1),

        // Decimal type
        @SerializedName("2")
        DecimalAnswer(2),

        // Fraction answer
        @SerializedName("3")
        FractionAnswer(3),

        // Compare answer
        @SerializedName("4")
        CompareAnswer(4),

        // Unrecognized value
        UNRECOGNIZED(-1);
        public final static int UnknownAnswerType_VALUE = 0;
        public final static int IntegerAnswer_VALUE = 1;
        public final static int DecimalAnswer_VALUE = 2;
        public final static int FractionAnswer_VALUE = 3;
        public final static int CompareAnswer_VALUE = 4;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number, or null if there is none.
         */
        public static AnswerType findByValue(int value) {
            // findByValue(3) gives FractionAnswer and findByValue(5) gives null.
            switch (value) {
                case 0:
                    return UnknownAnswerType;
                case 1:
                    return IntegerAnswer;
                case 2:
                    return DecimalAnswer;
                case 3:
                    return FractionAnswer;
                case 4:
                    return CompareAnswer;
                default:
                    return null;
            }
        }

        AnswerType(int value) {
            this.value = value;
        }

        private final int value;
    }

    /**
     * Same pattern as the other enums: explicit numbers 0 to 3, Gson names "0" to "3", and
     * UNRECOGNIZED at -1 without a Gson name.
     */
    @RpcKeep
    public enum CompareValue {
        // Unknown
        @SerializedName("0")
        UnknownCompareValue(0),

        // Less than
        @SerializedName("1")
        Lt(1),

        // Greater than
        @SerializedName("2")
        Gt(2),

        // Equal
        @SerializedName("3")
        Eq(3),

        // Unrecognized value
        UNRECOGNIZED(-1);
        public final static int UnknownCompareValue_VALUE = 0;
        public final static int Lt_VALUE = 1;
        public final static int Gt_VALUE = 2;
        public final static int Eq_VALUE = 3;

        /**
         * getValue on Eq returns 3; on UNRECOGNIZED it throws IllegalArgumentException.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number, or null if there is none.
         */
        public static CompareValue findByValue(int value) {
            switch (value) {
                case 0:
                    return UnknownCompareValue;
                case 1:
                    return Lt;
                case 2:
                    return Gt;
                case 3:
                    return Eq;
                default:
                    return null;
            }
        }

        CompareValue(int value) {
            this.value = value;
        }

        private final int value;
    }

    /**
     * Report kinds numbered 0 to 3; the unknown constant here is spelled UnKnown, so code matching
     * constant names has to use that spelling.
     */
    @RpcKeep
    public enum ReportBizType {
        // 未知类型
        @SerializedName("0")
        UnKnown(0),

        // 数学练习
        @SerializedName("1")
        MathPractice(1),

        // 拼音课程
        @SerializedName("2")
        PinyinCourse(2),

        // 数学课程
        @SerializedName("3")
        MathCourse(3),

        // 无法识别的值
        UNRECOGNIZED(-1);
        public final static int UnKnown_VALUE = 0;
        public final static int MathPractice_VALUE = 1;
        public final static int PinyinCourse_VALUE = 2;
        public final static int MathCourse_VALUE = 3;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number, or null if there is none.
         */
        public static ReportBizType findByValue(int value) {
            // findByValue(2) gives PinyinCourse; any number above 3 or below 0 gives null.
            switch (value) {
                case 0:
                    return UnKnown;
                case 1:
                    return MathPractice;
                case 2:
                    return PinyinCourse;
                case 3:
                    return MathCourse;
                default:
                    return null;
            }
        }

        ReportBizType(int value) {
            this.value = value;
        }

        /**
         * Final and set once in the constructor, so a constant's number cannot change at run time.
         */
        private final int value;
    }
}
