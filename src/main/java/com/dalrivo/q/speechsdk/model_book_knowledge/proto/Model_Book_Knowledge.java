/*
 * Holds the data shapes for book editions, knowledge points and courses as plain public-field
 * classes and int-backed enums, with no logic beyond enum number lookups. Every data field carries
 * a numeric tag id from the RPC field annotation, and list fields are marked REPEATED. Some fields
 * also carry a Gson SerializedName that fixes their JSON key. Course data nests: ComboCourse wraps
 * a Course with its CourseConfig, a CourseKind, learning stats, display lessons, sku, exchange and
 * calendar data, while LessonContent nests LessonConfig, Resource and ContentNode lists. Many
 * classes keep enum-like values as raw ints; each enum's findByValue turns such a number into a
 * constant, giving null when nothing matches, and getValue goes the other way.
 */
package com.dalrivo.q.speechsdk.model_book_knowledge.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_comm.proto.Model_Common;

import java.io.Serializable;
import java.util.List;

/**
 * Final holder that only groups the nested types; it has no fields or methods of its own, so the
 * nested classes share no state through it.
 */
public final class Model_Book_Knowledge {
    /**
     * Course lifecycle states numbered 0 to 3, plus UNRECOGNIZED at -1 for a number with no
     * constant. Gson writes and reads each numbered constant by the string in its SerializedName,
     * so CourseStatus_Published appears in JSON as "2". UNRECOGNIZED has no SerializedName, so
     * Gson uses its constant name instead.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public enum CourseStatus {
        @SerializedName("0")
        CourseStatus_UNSPECIFIED(0), 
        @SerializedName("1")
        CourseStatus_Draft(1), 
        @SerializedName("2")
        CourseStatus_Published(2), 
        @SerializedName("3")
        CourseStatus_Deleted(3), 
        /**
         * Sentinel only. findByValue never returns it, since -1 yields null, and getValue throws
         * on it. Code that switches on these constants must handle it separately.
         */
        UNRECOGNIZED(-1);
        
        /**
         * Int mirrors of the constructor numbers, usable as switch labels or for comparing against
         * raw int fields. Each must equal both its constructor argument and its SerializedName
         * string, so changing a number means changing all three places.
         */
        public static final int CourseStatus_Deleted_VALUE = 3;
        public static final int CourseStatus_Draft_VALUE = 1;
        public static final int CourseStatus_Published_VALUE = 2;
        public static final int CourseStatus_UNSPECIFIED_VALUE = 0;
        /**
         * Set once by the constructor; it is -1 for UNRECOGNIZED, which getValue never exposes.
         */
        private final int value;

        /**
         * Returns the constructor number, for example 2 for CourseStatus_Published. It throws
         * IllegalArgumentException for UNRECOGNIZED, because -1 is not a real status number.
         */
        public final int getValue() {
            // Identity comparison is enough here because each enum constant is a single instance.
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Checks 0, 1 and 2 in turn, then reaches 3 through the inverted test. So findByValue(3)
         * gives CourseStatus_Deleted, while 4 or -1 give null rather than UNRECOGNIZED, and
         * callers must null-check the result.
         */
        public static CourseStatus findByValue(int value) {
            if (value == 0) {
                return CourseStatus_UNSPECIFIED;
            }
            if (value == 1) {
                return CourseStatus_Draft;
            }
            if (value == 2) {
                return CourseStatus_Published;
            }
            // Only numbers outside 0 to 2 get here. The inverted test returns null for everything
            // except 3, which falls through to the final return.
            if (value != 3) {
                return null;
            }
            return CourseStatus_Deleted;
        }

        private CourseStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Describes a textbook edition as id and name pairs for subject, grade, term, edition and
     * book. The tag ids run 1 to 10 from subject to book, unlike the declaration order, so the
     * annotations record each field's identity, not its position. The SerializedName values fix
     * snake_case JSON keys such as "book_id".
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class BookEditionInfo implements Serializable {
        /**
         * Fixed at 0, so Java serialization accepts earlier streams of this class as long as field
         * changes stay compatible; changing a field's type breaks reading older data. Serializing
         * an instance also serializes every object it refers to, which succeeds only if those
         * nested objects and lists are serializable themselves.
         */
        private static final long serialVersionUID = 0;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 9)
        @SerializedName("book_id")
        public long bookId;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 10)
        @SerializedName("book_name")
        public String bookName;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 7)
        @SerializedName("edition_id")
        public long editionId;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 8)
        @SerializedName("edition_name")
        public String editionName;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
        @SerializedName("grade_id")
        public long gradeId;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 4)
        @SerializedName("grade_name")
        public String gradeName;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        @SerializedName("subject_id")
        public long subjectId;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
        @SerializedName("subject_name")
        public String subjectName;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 5)
        @SerializedName("term_id")
        public long termId;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 6)
        @SerializedName("term_name")
        public String termName;
    }

    /**
     * One knowledge entry holding two long ids, a name, a leaf flag and two ints. Only four of its
     * six fields have a SerializedName; sort and status have none, so their JSON keys are not
     * fixed here and renaming either Java field can change the JSON. status is a raw int with no
     * enum tied to it in code.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class KnowledgeDetailInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 6)
        @SerializedName("is_leaf")
        public boolean isLeaf;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
        @SerializedName("knowledge_id")
        public long knowledgeId;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
        @SerializedName("knowledge_name")
        public String knowledgeName;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        @SerializedName("knowledge_pid")
        public long knowledgePid;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 4)
        public int sort;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 5)
        public int status;
    }

    /**
     * Two plain longs, skuId and price, with no unit or currency recorded here; both read 0 until
     * set.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class CourseSkuInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
        public long price;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        public long skuId;
    }

    /**
     * value (tag 1) is an int while skuId is a long. limitFree is null until set, so readers must
     * check it before walking its time ranges.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class CoursePointsInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
        public LimitFreeInfo limitFree;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
        public long skuId;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        public int value;
    }

    /**
     * freeTimeRangeList is REPEATED and has no initializer, so an instance without ranges may hold
     * null rather than an empty list. Callers must handle both cases as having no ranges.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class LimitFreeInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.TimeRange> freeTimeRangeList;
    }

    /**
     * Groups the ways to obtain a course: a raw int exchangeType plus separate money and points
     * objects, either of which may be null. If exchangeType is read through
     * ExchangeType.findByValue, 3 gives ExchangeType_MONEY, 2 gives ExchangeType_POINTS, and a
     * number outside 0 to 4 gives null. Nothing here checks that the filled nested object matches
     * the type.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class CourseExchangeInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        public int exchangeType;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
        public CourseSkuInfo money;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
        public CoursePointsInfo points;
    }

    /**
     * Five numbered constants, 0 to 4, plus UNRECOGNIZED at -1; in JSON they appear as the
     * SerializedName strings "0" through "4".
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public enum ExchangeType {
        @SerializedName("0")
        ExchangeType_UNKNOWN(0), 
        @SerializedName("1")
        ExchangeType_FREE(1), 
        @SerializedName("2")
        ExchangeType_POINTS(2), 
        @SerializedName("3")
        ExchangeType_MONEY(3), 
        @SerializedName("4")
        ExchangeType_FREE_FOR_LIMIT_TIME(4), 
        UNRECOGNIZED(-1);
        
        public static final int ExchangeType_FREE_FOR_LIMIT_TIME_VALUE = 4;
        public static final int ExchangeType_FREE_VALUE = 1;
        public static final int ExchangeType_MONEY_VALUE = 3;
        public static final int ExchangeType_POINTS_VALUE = 2;
        public static final int ExchangeType_UNKNOWN_VALUE = 0;
        private final int value;

        /**
         * Same contract as the other enums: returns the constructor number, or throws
         * IllegalArgumentException for UNRECOGNIZED.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(4) passes four equality tests and the inverted check, then returns
         * ExchangeType_FREE_FOR_LIMIT_TIME. findByValue(5) returns null at the inverted check.
         */
        public static ExchangeType findByValue(int value) {
            if (value == 0) {
                return ExchangeType_UNKNOWN;
            }
            if (value == 1) {
                return ExchangeType_FREE;
            }
            if (value == 2) {
                return ExchangeType_POINTS;
            }
            if (value == 3) {
                return ExchangeType_MONEY;
            }
            if (value != 4) {
                return null;
            }
            return ExchangeType_FREE_FOR_LIMIT_TIME;
        }

        private ExchangeType(int value) {
            this.value = value;
        }
    }

    /**
     * The numbers are not contiguous: only 0 and 2 have constants. A raw int of 1 therefore cannot
     * round-trip through this enum, because findByValue(1) returns null.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public enum CourseType {
        @SerializedName("0")
        CourseType_ClockIn(0), 
        @SerializedName("2")
        CourseType_Learning(2), 
        UNRECOGNIZED(-1);
        
        public static final int CourseType_ClockIn_VALUE = 0;
        public static final int CourseType_Learning_VALUE = 2;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Checks 0 first, then treats every number other than 2 as unknown. So 2 gives
         * CourseType_Learning, while 1 or 3 give null.
         */
        public static CourseType findByValue(int value) {
            if (value == 0) {
                return CourseType_ClockIn;
            }
            if (value != 2) {
                return null;
            }
            return CourseType_Learning;
        }

        private CourseType(int value) {
            this.value = value;
        }
    }

    /**
     * Two numbered constants, 0 and 1, with JSON strings "0" and "1".
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public enum CourseLearningType {
        @SerializedName("0")
        CourseLearningType_AllOpen(0), 
        @SerializedName("1")
        CourseLearningType_OrderOpen(1), 
        UNRECOGNIZED(-1);
        
        public static final int CourseLearningType_AllOpen_VALUE = 0;
        public static final int CourseLearningType_OrderOpen_VALUE = 1;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Returns CourseLearningType_AllOpen for 0 and CourseLearningType_OrderOpen for 1; any
         * other number, including -1, gives null.
         */
        public static CourseLearningType findByValue(int value) {
            if (value == 0) {
                return CourseLearningType_AllOpen;
            }
            if (value != 1) {
                return null;
            }
            return CourseLearningType_OrderOpen;
        }

        private CourseLearningType(int value) {
            this.value = value;
        }
    }

    /**
     * Two numbered constants, 0 and 1. findByValue maps 1 to CourseToUser_StudentAndParent and
     * returns null for anything outside 0 and 1.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public enum CourseToUser {
        @SerializedName("0")
        CourseToUser_Student(0), 
        @SerializedName("1")
        CourseToUser_StudentAndParent(1), 
        UNRECOGNIZED(-1);
        
        public static final int CourseToUser_StudentAndParent_VALUE = 1;
        public static final int CourseToUser_Student_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static CourseToUser findByValue(int value) {
            if (value == 0) {
                return CourseToUser_Student;
            }
            if (value != 1) {
                return null;
            }
            return CourseToUser_StudentAndParent;
        }

        private CourseToUser(int value) {
            this.value = value;
        }
    }

    /**
     * Three payment states numbered 0 to 2, plus UNRECOGNIZED.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public enum CoursePayStatus {
        @SerializedName("0")
        CoursePayStatus_Free(0), 
        @SerializedName("1")
        CoursePayStatus_NeedPay(1), 
        @SerializedName("2")
        CoursePayStatus_HavePaid(2), 
        UNRECOGNIZED(-1);
        
        public static final int CoursePayStatus_Free_VALUE = 0;
        public static final int CoursePayStatus_HavePaid_VALUE = 2;
        public static final int CoursePayStatus_NeedPay_VALUE = 1;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * findByValue(2) reaches the final return and gives CoursePayStatus_HavePaid;
         * findByValue(3) returns null at the inverted check.
         */
        public static CoursePayStatus findByValue(int value) {
            if (value == 0) {
                return CoursePayStatus_Free;
            }
            if (value == 1) {
                return CoursePayStatus_NeedPay;
            }
            if (value != 2) {
                return null;
            }
            return CoursePayStatus_HavePaid;
        }

        private CoursePayStatus(int value) {
            this.value = value;
        }
    }

    /**
     * A display label paired with a schema string. Both are plain Strings with no format check
     * here and are null until set.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class JumpSchema implements Serializable {
        private static final long serialVersionUID = 0;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        public String displayText;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
        public String schema;
    }

    /**
     * Calendar entry for one course: courseId, four course timestamps, calendarEventId, the
     * per-lesson list and two counters. finishedLessonNum and allLessonNum are independent ints.
     * Nothing here ties them to the list size or keeps finished at or below all, so a progress
     * ratio such as 3 of 10 must guard against allLessonNum being 0.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class CourseCalendarItem implements Serializable {
        private static final long serialVersionUID = 0;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 8)
        public int allLessonNum;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 6)
        public long calendarEventId;
        /**
         * REPEATED with no initializer, so it may be null when no lessons were sent.
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 7, tag = RpcFieldTag.Tag.REPEATED)
        public List<CalendarLessonInfo> calendarLessonInfoList;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
        public long courseCreateTime;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 5)
        public long courseFinishTime;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        public long courseId;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 4)
        public long courseStartTime;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
        public long courseUpdateTime;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 9)
        public int finishedLessonNum;
    }

    /**
     * Per-lesson timestamps keyed by lessonId at tag 1. All are longs that read 0 until set, and
     * no time unit is fixed here, so a 0 cannot be told apart from a value that was never set.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class CalendarLessonInfo implements Serializable {
        private static final long serialVersionUID = 0;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 4)
        public long firstRecordTime;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
        public long lessonAssignedTime;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
        public long lessonFinishedTime;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        public long lessonId;
    }

    /**
     * Constants 0 to 2 plus UNRECOGNIZED. The constant for 0 is spelled
     * intCourseCalendarStatus_Not_Defined, and code must use that exact name, including in its
     * _VALUE mirror.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public enum CourseCalendarStatus {
        @SerializedName("0")
        intCourseCalendarStatus_Not_Defined(0), 
        @SerializedName("1")
        CourseCalendarStatus_Not_Finished(1), 
        @SerializedName("2")
        CourseCalendarStatus_Finished(2), 
        UNRECOGNIZED(-1);
        
        public static final int CourseCalendarStatus_Finished_VALUE = 2;
        public static final int CourseCalendarStatus_Not_Finished_VALUE = 1;
        public static final int intCourseCalendarStatus_Not_Defined_VALUE = 0;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Returns intCourseCalendarStatus_Not_Defined for 0, CourseCalendarStatus_Not_Finished for
         * 1 and CourseCalendarStatus_Finished for 2; anything else gives null.
         */
        public static CourseCalendarStatus findByValue(int value) {
            if (value == 0) {
                return intCourseCalendarStatus_Not_Defined;
            }
            if (value == 1) {
                return CourseCalendarStatus_Not_Finished;
            }
            if (value != 2) {
                return null;
            }
            return CourseCalendarStatus_Finished;
        }

        private CourseCalendarStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Holds only an icon image, which is null until set.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class LearningUser implements Serializable {
        private static final long serialVersionUID = 0;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        public Model_Common.Image icon;
    }

    /**
     * Bundles a Course with everything shown alongside it: kind and kind order, learning stats,
     * display lessons, pay, sku and exchange data, a calendar item, favorite flag and an assign
     * schema. Nested objects and the four lists are null until set, while payStatus,
     * courseKindOrder and favorite start at 0 or false. payStatus is a raw int; read through
     * CoursePayStatus.findByValue, 1 maps to CoursePayStatus_NeedPay and an unknown number to
     * null.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class ComboCourse implements Serializable {
        private static final long serialVersionUID = 0;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 13)
        public JumpSchema assignSchema;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        public Course course;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 10)
        public CourseCalendarItem courseCalendarItem;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
        public CourseKind courseKind;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
        public long courseKindOrder;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 5)
        public CourseLearning courseLearning;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<LessonContent> displayLessons;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 12)
        public CourseExchangeInfo exchangeInfo;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 8)
        public boolean favorite;
        /**
         * Boxed Long ids. A membership check such as finishedLessonIds.contains(x) needs a long or
         * Long argument, since an int argument boxes to Integer and never equals a Long element.
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 9, tag = RpcFieldTag.Tag.REPEATED)
        public List<Long> finishedLessonIds;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 7)
        public int payStatus;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 6)
        public CourseSkuInfo skuInfo;
        /**
         * Same boxed-Long rule as finishedLessonIds applies to lookups here; the list is null
         * until set.
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 11, tag = RpcFieldTag.Tag.REPEATED)
        public List<Long> tryLessonIds;
    }

    /**
     * learningCount is a separate long from learningUsers, and nothing here ties the count to the
     * list size. A count of 120 with three users in the list is representable, so neither value
     * can be derived from the other.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class CourseLearning implements Serializable {
        private static final long serialVersionUID = 0;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        public long learningCount;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<LearningUser> learningUsers;
    }

    /**
     * Progress states 0 to 2. findByValue(1) gives UserProgressStatus_Processing and
     * findByValue(3) gives null.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public enum UserProgressStatus {
        @SerializedName("0")
        UserProgressStatus_Default(0), 
        @SerializedName("1")
        UserProgressStatus_Processing(1), 
        @SerializedName("2")
        UserProgressStatus_Finished(2), 
        UNRECOGNIZED(-1);
        
        public static final int UserProgressStatus_Default_VALUE = 0;
        public static final int UserProgressStatus_Finished_VALUE = 2;
        public static final int UserProgressStatus_Processing_VALUE = 1;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static UserProgressStatus findByValue(int value) {
            if (value == 0) {
                return UserProgressStatus_Default;
            }
            if (value == 1) {
                return UserProgressStatus_Processing;
            }
            if (value != 2) {
                return null;
            }
            return UserProgressStatus_Finished;
        }

        private UserProgressStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Four constants, 0 to 3, plus UNRECOGNIZED.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public enum ClockInType {
        @SerializedName("0")
        ClockInType_Default(0), 
        @SerializedName("1")
        ClockInType_Audio(1), 
        @SerializedName("2")
        ClockInType_Image(2), 
        @SerializedName("3")
        ClockInType_Text(3), 
        UNRECOGNIZED(-1);
        
        public static final int ClockInType_Audio_VALUE = 1;
        public static final int ClockInType_Default_VALUE = 0;
        public static final int ClockInType_Image_VALUE = 2;
        public static final int ClockInType_Text_VALUE = 3;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Checks 0, 1 and 2, then returns ClockInType_Text for 3 through the inverted test's
         * fall-through; any other number gives null.
         */
        public static ClockInType findByValue(int value) {
            if (value == 0) {
                return ClockInType_Default;
            }
            if (value == 1) {
                return ClockInType_Audio;
            }
            if (value == 2) {
                return ClockInType_Image;
            }
            if (value != 3) {
                return null;
            }
            return ClockInType_Text;
        }

        private ClockInType(int value) {
            this.value = value;
        }
    }

    /**
     * Constants 0 to 3 plus UNRECOGNIZED. If an int such as ContentNode.type is read through
     * findByValue, 2 gives ContentNodeType_IMAGE and 4 gives null.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public enum ContentNodeType {
        @SerializedName("0")
        ContentNodeType_Reserved(0), 
        @SerializedName("1")
        ContentNodeType_TEXT(1), 
        @SerializedName("2")
        ContentNodeType_IMAGE(2), 
        @SerializedName("3")
        ContentNodeType_Video(3), 
        UNRECOGNIZED(-1);
        
        public static final int ContentNodeType_IMAGE_VALUE = 2;
        public static final int ContentNodeType_Reserved_VALUE = 0;
        public static final int ContentNodeType_TEXT_VALUE = 1;
        public static final int ContentNodeType_Video_VALUE = 3;
        private final int value;

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static ContentNodeType findByValue(int value) {
            if (value == 0) {
                return ContentNodeType_Reserved;
            }
            if (value == 1) {
                return ContentNodeType_TEXT;
            }
            if (value == 2) {
                return ContentNodeType_IMAGE;
            }
            if (value != 3) {
                return null;
            }
            return ContentNodeType_Video;
        }

        private ContentNodeType(int value) {
            this.value = value;
        }
    }

    /**
     * Per-course settings: guide media, the parent description and media, an expected-minutes int,
     * and the raw ints learningType and toUser. Only the three parent media fields carry a
     * SerializedName, with capitalised keys such as "ParentGuideImage", so their JSON keys differ
     * from the Java names. Read through CourseLearningType.findByValue and
     * CourseToUser.findByValue, learningType and toUser map only for 0 or 1; other numbers give
     * null.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class CourseConfig implements Serializable {
        private static final long serialVersionUID = 0;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 12)
        public int expectLessonLearnMinutes;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 4)
        public Model_Common.Video guideVideo;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 5)
        public Model_Common.Image guideVideoCoverImage;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
        public int learningType;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 8)
        public String parentDescription;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 9)
        @SerializedName("ParentGuideImage")
        public Model_Common.Image parentGuideImage;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 10)
        @SerializedName("ParentGuideVideo")
        public Model_Common.Video parentGuideVideo;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 11)
        @SerializedName("ParentGuideVideoCoverImage")
        public Model_Common.Image parentGuideVideoCoverImage;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 7)
        public int toUser;
    }

    /**
     * One piece of rich text: a raw int type plus separate text, img and video fields. Any of
     * these fields may be set or null, and nothing here enforces that only the field matching type
     * is filled.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class ContentNode implements Serializable {
        private static final long serialVersionUID = 0;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
        public Model_Common.Image img;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
        public String text;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        public int type;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 4)
        public Model_Common.Video video;
    }

    /**
     * resourceType is a raw int with no enum tied to it in code. audio and video are both
     * nullable, and nothing here chooses between them by type.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class Resource implements Serializable {
        private static final long serialVersionUID = 0;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
        public Model_Common.Audio audio;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        public int resourceType;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
        public Model_Common.Video video;
    }

    /**
     * Per-lesson settings. clockInTypes is a REPEATED list of boxed Integer; each entry can be
     * mapped with ClockInType.findByValue, where 2 gives ClockInType_Image and any number outside
     * 0 to 3 gives null. This seqNo is tag 5 and is a separate value from LessonContent.seqNo at
     * tag 23.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class LessonConfig implements Serializable {
        private static final long serialVersionUID = 0;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        public String clockInDescription;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<Integer> clockInTypes;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
        public Model_Common.Image guideImage;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 4)
        public Model_Common.Video guideVideo;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 8)
        public boolean isTry;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 5)
        public int seqNo;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 6)
        public String subTitle;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 7)
        public String wordsInShooting;
    }

    /**
     * Lesson body: lessonId, objectId, name, text content, cover, config, resource, rich-text
     * nodes, seqNo and publishTime. The tag ids skip numbers (1 to 5, 8, 9, 20, 23, 24), so a new
     * field needs an id that no field of this class already uses.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class LessonContent implements Serializable {
        private static final long serialVersionUID = 0;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 4)
        public String content;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 8)
        public Model_Common.Image cover;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 9)
        public LessonConfig lessonConfig;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        public long lessonId;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
        public String name;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
        public long objectId;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 24)
        public long publishTime;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 5)
        public Resource resource;
        /**
         * Ordered list of ContentNode that is null when unset; iterate only after a null check.
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 20, tag = RpcFieldTag.Tag.REPEATED)
        public List<ContentNode> richTextContent;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 23)
        public int seqNo;
    }

    /**
     * Pairs a LessonContent with a raw int status that has no enum bound to it here; lesson is
     * null until set.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class ComboLesson implements Serializable {
        private static final long serialVersionUID = 0;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        public LessonContent lesson;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
        public int status;
    }

    /**
     * Core course record: id, title, descriptions, cover and guide images, config, grades, tags,
     * lesson ids, times, operator, extra, and the raw ints status and type. status can be read
     * with CourseStatus.findByValue, so 1 gives CourseStatus_Draft. type can be read with
     * CourseType.findByValue, where only 0 and 2 map and 1 gives null. None of these fields
     * carries a SerializedName.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class Course implements Serializable {
        private static final long serialVersionUID = 0;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 19)
        public CourseConfig config;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        public long courseId;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
        public Model_Common.Image cover;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 12)
        public long createTime;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 20)
        public String description;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 10)
        public String extra;
        /**
         * Boxed Integer list, null until set; contains checks here need int or Integer arguments.
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        public List<Integer> grades;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 21)
        public Model_Common.Image guideImage;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 7)
        public String learningFrequencyDescription;
        /**
         * Boxed Long ids kept in the order received. Nothing here checks them against any
         * LessonContent.lessonId.
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 16, tag = RpcFieldTag.Tag.REPEATED)
        public List<Long> lessonIds;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 13)
        public long modifyTime;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 11)
        public String operator;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 9)
        public int status;
        /**
         * Plain String tags with no format or duplicate check here.
         */
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 17, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> tags;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 6)
        public String targetUsersDescription;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
        public String title;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 18)
        public int type;
    }

    /**
     * Module record with an id, nameZH, subTitle, sort and status ints, an activity id list and
     * three string ids. flowDefIdStr, flowInsIdStr and testFlowID are Strings, and no numeric
     * parsing happens here. activityIDs is a REPEATED boxed Long list that is null until set.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class Module implements Serializable {
        private static final long serialVersionUID = 0;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        public List<Long> activityIDs;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 9)
        public String flowDefIdStr;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 10)
        public String flowInsIdStr;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        public long id;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
        public String nameZH;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 4)
        public int sort;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 8)
        public int status;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
        public String subTitle;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 11)
        public String testFlowID;
    }

    /**
     * A course category with a kind id, a name, an icon and an int seq. ComboCourse carries one of
     * these next to its own separate courseKindOrder, and nothing here keeps seq and
     * courseKindOrder in step.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class CourseKind implements Serializable {
        private static final long serialVersionUID = 0;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 4)
        public Model_Common.Image icon;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        public long kindId;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
        public String kindName;
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
        public int seq;
    }
}
