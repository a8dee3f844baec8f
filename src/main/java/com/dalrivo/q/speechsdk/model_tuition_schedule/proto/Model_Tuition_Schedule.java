/*
 * Defines int-numbered status and type enums for tuition scheduling, calendar slots and course
 * limits, together with plain Serializable classes whose public fields carry those numbers
 * alongside ids, times and counts. Each enum ties every constant to a fixed number, returns it
 * through getValue, maps numbers back through findByValue, and names each constant for Gson by its
 * number in string form. The classes store enum-like fields as raw ints, so a caller reads a
 * number from a field and passes it to the matching findByValue, checking the result for null
 * before use. The types share no state and need no particular order of calls.
 */
package com.dalrivo.q.speechsdk.model_tuition_schedule.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_tuition_course.proto.Model_Tuition_Course;

import java.io.Serializable;
import java.util.List;

/**
 * Final outer class that only groups the nested types: it declares no fields or methods, and every
 * nested type is reached through it, as in Model_Tuition_Schedule.TuitionSchedule.
 */
public final class Model_Tuition_Schedule {

    @RpcKeep
    public enum ReservableStatus {
        @SerializedName("0")
        ReservableStatus_Unknown(0),
        @SerializedName("1")
        ReservableStatus_Reservable(1),
        @SerializedName("2")
        ReservableStatus_Full(2),
        /**
         * Holds -1 only so the constructor has a number to store; getValue refuses it and
         * findByValue never returns it, so -1 does not round-trip through this enum.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>ReservableStatus_Unknown = 0;</code>
         */
        public static final int ReservableStatus_Unknown_VALUE = 0;
        /**
         * <code>ReservableStatus_Reservable = 1;</code>
         */
        public static final int ReservableStatus_Reservable_VALUE = 1;
        /**
         * <code>ReservableStatus_Full = 2;</code>
         */
        public static final int ReservableStatus_Full_VALUE = 2;

        /**
         * Returns the number passed to the constructor, but throws IllegalArgumentException for
         * UNRECOGNIZED instead of exposing -1, so code that writes a constant back into an int
         * field must handle that constant before calling.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Reverse of getValue over the known numbers only: findByValue(1) yields
         * ReservableStatus_Reservable, while 3 or -1 reach default and yield null rather than
         * UNRECOGNIZED, so a switch on the result throws NullPointerException unless the caller
         * checks for null first.
         */
        public static ReservableStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return ReservableStatus_Unknown;
                case 1:
                    return ReservableStatus_Reservable;
                case 2:
                    return ReservableStatus_Full;
                default:
                    return null;
            }
        }

        /**
         * Assigned once by the constructor and final, so each constant's number cannot change
         * while the program runs.
         */
        private final int value;

        ReservableStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Same number-as-string naming as the other enums; constant 0 is also what an int field of
     * this kind reads when it was never set, since Java ints default to 0.
     */
    @RpcKeep
    public enum TuitionType {
        @SerializedName("0")
        TuitionType_NotUsed(0),
        @SerializedName("1")
        TuitionType_Experience(1),
        @SerializedName("2")
        TuitionType_Normal(2),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>TuitionType_NotUsed = 0;</code>
         */
        public static final int TuitionType_NotUsed_VALUE = 0;
        /**
         * <pre>
         * 体验课
         * </pre>
         *
         * <code>TuitionType_Experience = 1;</code>
         */
        public static final int TuitionType_Experience_VALUE = 1;
        /**
         * <pre>
         * 正价课
         * </pre>
         *
         * <code>TuitionType_Normal = 2;</code>
         */
        public static final int TuitionType_Normal_VALUE = 2;

        /**
         * Only UNRECOGNIZED throws here; the other three constants return 0, 1 or 2.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Numbers 0 to 2 resolve to constants; anything else, negative numbers included, returns
         * null.
         */
        public static TuitionType findByValue(int value) {
            switch (value) {
                case 0:
                    return TuitionType_NotUsed;
                case 1:
                    return TuitionType_Experience;
                case 2:
                    return TuitionType_Normal;
                default:
                    return null;
            }
        }

        private final int value;

        TuitionType(int value) {
            this.value = value;
        }
    }

    /**
     * Numbers are not contiguous: 0 to 3, then 100 to 140 in steps of ten, and the Gson names
     * follow them, so FinishSchedule serialises as "130".
     */
    @RpcKeep
    public enum TuitionScheduleStatus {
        @SerializedName("0")
        TuitionScheduleStatus_NotUsed(0),
        @SerializedName("1")
        TuitionScheduleStatus_Init(1),
        @SerializedName("2")
        TuitionScheduleStatus_Scheduled(2), // 安排过课的课程排期
        @SerializedName("3")
        TuitionScheduleStatus_Invalid(3), // 无效排期
        @SerializedName("100")
        InSchedule(100),
        @SerializedName("110")
        HalfwayExitSchedule(110),
        @SerializedName("120")
        UnusedExitSchedule(120), // 完全没上过的排期
        @SerializedName("130")
        FinishSchedule(130),
        @SerializedName("140")
        BeforeSchedule(140),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>TuitionScheduleStatus_NotUsed = 0;</code>
         */
        public static final int TuitionScheduleStatus_NotUsed_VALUE = 0;
        /**
         * <code>TuitionScheduleStatus_Init = 1;</code>
         */
        public static final int TuitionScheduleStatus_Init_VALUE = 1;
        /**
         * <pre>
         * 安排过课的课程排期
         * </pre>
         *
         * <code>TuitionScheduleStatus_Scheduled = 2;</code>
         */
        public static final int TuitionScheduleStatus_Scheduled_VALUE = 2;
        /**
         * <pre>
         * 无效排期
         * </pre>
         *
         * <code>TuitionScheduleStatus_Invalid = 3;</code>
         */
        public static final int TuitionScheduleStatus_Invalid_VALUE = 3;
        /**
         * <code>InSchedule = 100;</code>
         */
        public static final int InSchedule_VALUE = 100;
        /**
         * <code>HalfwayExitSchedule = 110;</code>
         */
        public static final int HalfwayExitSchedule_VALUE = 110;
        /**
         * <pre>
         * 完全没上过的排期
         * </pre>
         *
         * <code>UnusedExitSchedule = 120;</code>
         */
        public static final int UnusedExitSchedule_VALUE = 120;
        /**
         * <pre>
         * 结课的排期
         * </pre>
         *
         * <code>FinishSchedule = 130;</code>
         */
        public static final int FinishSchedule_VALUE = 130;
        /**
         * <code>BeforeSchedule = 140;</code>
         */
        public static final int BeforeSchedule_VALUE = 140;

        /**
         * Same guard as the other enums: only UNRECOGNIZED throws, so every other constant yields
         * one of the nine listed numbers.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Only the nine listed numbers resolve; a value inside a gap, such as 4 or 105, returns
         * null exactly like a value above 140.
         */
        public static TuitionScheduleStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return TuitionScheduleStatus_NotUsed;
                case 1:
                    return TuitionScheduleStatus_Init;
                case 2:
                    return TuitionScheduleStatus_Scheduled;
                case 3:
                    return TuitionScheduleStatus_Invalid;
                case 100:
                    return InSchedule;
                case 110:
                    return HalfwayExitSchedule;
                case 120:
                    return UnusedExitSchedule;
                case 130:
                    return FinishSchedule;
                case 140:
                    return BeforeSchedule;
                default:
                    return null;
            }
        }

        private final int value;

        TuitionScheduleStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Numbers run 0 to 5 with no gaps, and each maps to a Gson name of the same digit.
     */
    @RpcKeep
    public enum CalendarRepeatType {
        @SerializedName("0")
        CalendarRepeatType_NotUsed(0),
        @SerializedName("1")
        CalendarRepeatType_Once(1), // 单次
        @SerializedName("2")
        CalendarRepeatType_Daily(2), // 每天
        @SerializedName("3")
        CalendarRepeatType_Weekly(3), // 每周
        @SerializedName("4")
        CalendarRepeatType_Monthly(4), // 每月
        @SerializedName("5")
        CalendarRepeatType_WorkingDay(5), // 工作日
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>CalendarRepeatType_NotUsed = 0;</code>
         */
        public static final int CalendarRepeatType_NotUsed_VALUE = 0;
        /**
         * <pre>
         * 单次
         * </pre>
         *
         * <code>CalendarRepeatType_Once = 1;</code>
         */
        public static final int CalendarRepeatType_Once_VALUE = 1;
        /**
         * <pre>
         * 每天
         * </pre>
         *
         * <code>CalendarRepeatType_Daily = 2;</code>
         */
        public static final int CalendarRepeatType_Daily_VALUE = 2;
        /**
         * <pre>
         * 每周
         * </pre>
         *
         * <code>CalendarRepeatType_Weekly = 3;</code>
         */
        public static final int CalendarRepeatType_Weekly_VALUE = 3;
        /**
         * <pre>
         * 每月
         * </pre>
         *
         * <code>CalendarRepeatType_Monthly = 4;</code>
         */
        public static final int CalendarRepeatType_Monthly_VALUE = 4;
        /**
         * <pre>
         * 工作日
         * </pre>
         *
         * <code>CalendarRepeatType_WorkingDay = 5;</code>
         */
        public static final int CalendarRepeatType_WorkingDay_VALUE = 5;

        /**
         * Throws for UNRECOGNIZED and otherwise returns 0 to 5.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(3) yields CalendarRepeatType_Weekly; 6 and above, or any negative number,
         * yield null.
         */
        public static CalendarRepeatType findByValue(int value) {
            switch (value) {
                case 0:
                    return CalendarRepeatType_NotUsed;
                case 1:
                    return CalendarRepeatType_Once;
                case 2:
                    return CalendarRepeatType_Daily;
                case 3:
                    return CalendarRepeatType_Weekly;
                case 4:
                    return CalendarRepeatType_Monthly;
                case 5:
                    return CalendarRepeatType_WorkingDay;
                default:
                    return null;
            }
        }

        private final int value;

        CalendarRepeatType(int value) {
            this.value = value;
        }
    }

    /**
     * Three known numbers, 0 to 2, each named for Gson by its digit.
     */
    @RpcKeep
    public enum CalendarSlotBizType {
        @SerializedName("0")
        CalendarSlotBizType_NotUsed(0),
        @SerializedName("1")
        CalendarSlotBizType_Open(1),  // 开放
        @SerializedName("2")
        CalendarSlotBizType_Shift(2), // 班次
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>CalendarSlotBizType_NotUsed = 0;</code>
         */
        public static final int CalendarSlotBizType_NotUsed_VALUE = 0;
        /**
         * <pre>
         * 开放
         * </pre>
         *
         * <code>CalendarSlotBizType_Open = 1;</code>
         */
        public static final int CalendarSlotBizType_Open_VALUE = 1;
        /**
         * <pre>
         * 班次
         * </pre>
         *
         * <code>CalendarSlotBizType_Shift = 2;</code>
         */
        public static final int CalendarSlotBizType_Shift_VALUE = 2;

        /**
         * As elsewhere, UNRECOGNIZED is the only constant that throws.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Numbers outside 0 to 2 return null, not UNRECOGNIZED.
         */
        public static CalendarSlotBizType findByValue(int value) {
            switch (value) {
                case 0:
                    return CalendarSlotBizType_NotUsed;
                case 1:
                    return CalendarSlotBizType_Open;
                case 2:
                    return CalendarSlotBizType_Shift;
                default:
                    return null;
            }
        }

        private final int value;

        CalendarSlotBizType(int value) {
            this.value = value;
        }
    }

    /**
     * Only two known numbers, 0 and 1; any other value has no constant except UNRECOGNIZED, which
     * findByValue never produces.
     */
    @RpcKeep
    public enum CalendarSlotStatus {
        @SerializedName("0")
        CalendarSlotStatus_NotUsed(0),
        @SerializedName("1")
        CalendarSlotStatus_Normal(1),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>CalendarSlotStatus_NotUsed = 0;</code>
         */
        public static final int CalendarSlotStatus_NotUsed_VALUE = 0;
        /**
         * <code>CalendarSlotStatus_Normal = 1;</code>
         */
        public static final int CalendarSlotStatus_Normal_VALUE = 1;

        /**
         * Returns 0 or 1, or throws for UNRECOGNIZED.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(1) yields CalendarSlotStatus_Normal; findByValue(2) already yields null.
         */
        public static CalendarSlotStatus findByValue(int value) {
            switch (value) {
                case 0:
                    return CalendarSlotStatus_NotUsed;
                case 1:
                    return CalendarSlotStatus_Normal;
                default:
                    return null;
            }
        }

        private final int value;

        CalendarSlotStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Numbers 0 to 2, with 0 the constant an unset int field would decode to.
     */
    @RpcKeep
    public enum CourseDurationType {
        @SerializedName("0")
        CourseDurationType_NOT_USED(0),
        @SerializedName("1")
        CourseDurationType_DURATION_LIMITED(1), // 有限时间
        @SerializedName("2")
        CourseDurationType_DURATION_UNLIMITED(2), // 无限时间
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>CourseDurationType_NOT_USED = 0;</code>
         */
        public static final int CourseDurationType_NOT_USED_VALUE = 0;
        /**
         * <pre>
         * 有限时间
         * </pre>
         *
         * <code>CourseDurationType_DURATION_LIMITED = 1;</code>
         */
        public static final int CourseDurationType_DURATION_LIMITED_VALUE = 1;
        /**
         * <pre>
         * 无限时间
         * </pre>
         *
         * <code>CourseDurationType_DURATION_UNLIMITED = 2;</code>
         */
        public static final int CourseDurationType_DURATION_UNLIMITED_VALUE = 2;

        /**
         * Throws only for UNRECOGNIZED.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Anything other than 0, 1 or 2 returns null.
         */
        public static CourseDurationType findByValue(int value) {
            switch (value) {
                case 0:
                    return CourseDurationType_NOT_USED;
                case 1:
                    return CourseDurationType_DURATION_LIMITED;
                case 2:
                    return CourseDurationType_DURATION_UNLIMITED;
                default:
                    return null;
            }
        }

        private final int value;

        CourseDurationType(int value) {
            this.value = value;
        }
    }

    /**
     * Same layout as CourseDurationType: numbers 0 to 2, each named for Gson by its digit.
     */
    @RpcKeep
    public enum CourseTimesType {
        @SerializedName("0")
        CourseTimesType_NOT_USED(0),
        @SerializedName("1")
        CourseTimesType_TIMES_LIMITED(1), // 有限次数
        @SerializedName("2")
        CourseTimesType_TIMES_UNLIMITED(2), // 无限次数
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>CourseTimesType_NOT_USED = 0;</code>
         */
        public static final int CourseTimesType_NOT_USED_VALUE = 0;
        /**
         * <pre>
         * 有限次数
         * </pre>
         *
         * <code>CourseTimesType_TIMES_LIMITED = 1;</code>
         */
        public static final int CourseTimesType_TIMES_LIMITED_VALUE = 1;
        /**
         * <pre>
         * 无限次数
         * </pre>
         *
         * <code>CourseTimesType_TIMES_UNLIMITED = 2;</code>
         */
        public static final int CourseTimesType_TIMES_UNLIMITED_VALUE = 2;

        /**
         * Throws only for UNRECOGNIZED.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(2) yields CourseTimesType_TIMES_UNLIMITED; other numbers outside 0 to 2
         * yield null.
         */
        public static CourseTimesType findByValue(int value) {
            switch (value) {
                case 0:
                    return CourseTimesType_NOT_USED;
                case 1:
                    return CourseTimesType_TIMES_LIMITED;
                case 2:
                    return CourseTimesType_TIMES_UNLIMITED;
                default:
                    return null;
            }
        }

        private final int value;

        CourseTimesType(int value) {
            this.value = value;
        }
    }

    /**
     * serialVersionUID is fixed at 0; changing it makes instances written earlier by Java
     * serialization fail to read with InvalidClassException.
     */
    @RpcKeep
    public static final class ReserveDate implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * Each field carries a distinct RpcFieldTag id, here 1 and 2, in declaration order; a long
         * holds time values beyond the int range.
         */
        @RpcFieldTag(id = 1)
        public long dateMsec;
        /**
         * Raw int with no enum tied to it in this class; an instance that was never assigned reads
         * 0.
         */
        @RpcFieldTag(id = 2)
        public int status;
    }

    @RpcKeep
    public static final class TuitionScheduleRenewalNotificationConfig implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * Plain int; if it carries a TuitionType number, TuitionType.findByValue turns 1 into
         * TuitionType_Experience, and an unset field decodes to TuitionType_NotUsed.
         */
        @RpcFieldTag(id = 1)
        public int tuitionType;

        /**
         * Nothing in this class bounds the threshold, so zero or negative values can be stored.
         */
        @RpcFieldTag(id = 2)
        public int renewalThreshold;
    }
    @RpcKeep
    public static final class TuitionScheduleRenewalConfig implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * Tagged REPEATED for a list; the field starts as null rather than an empty list until
         * assigned, so iterating it without a null check throws NullPointerException.
         */
        @RpcFieldTag(id = 1,tag = RpcFieldTag.Tag.REPEATED)
        public List<TuitionScheduleRenewalNotificationConfig> notificationConfigs;
    }

    @RpcKeep
    public static final class TuitionSellingPageConfig implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * Raw int, decoded like the tuitionType field of the renewal notification config.
         */
        @RpcFieldTag(id = 1)
        public int tuitionType;

        /**
         * String reference that stays null unless assigned.
         */
        @RpcFieldTag(id = 2)
        public String tmplId;
    }



    /**
     * Pairs a course object from Model_Tuition_Course with two raw ints; if decoded through
     * CourseDurationType and CourseTimesType, an unset field, reading 0, comes back as the
     * _NOT_USED constant.
     */
    @RpcKeep
    public static final class TuitionCourseInfo implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * Java serialization of this object succeeds only if the referenced course type is itself
         * Serializable, or the field is null; otherwise it throws NotSerializableException.
         */
        @RpcFieldTag(id = 1)
        public Model_Tuition_Course.TuitionCourse course;

        @RpcFieldTag(id = 2)
        public int durationType;

        @RpcFieldTag(id = 3)
        public int timesType;

    }

    /**
     * Eight fields tagged 1 to 8 in declaration order; nothing here checks that startTimeMsec
     * comes before endTimeMsec or that belongDateMsec falls between them.
     */
    @RpcKeep
    public static final class TuitionCalendarSlot implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long slotId;

        @RpcFieldTag(id = 2)
        public long userId;

        @RpcFieldTag(id = 3)
        public int appId;

        @RpcFieldTag(id = 4)
        public long startTimeMsec;

        @RpcFieldTag(id = 5)
        public long endTimeMsec;

        @RpcFieldTag(id = 6)
        public long belongDateMsec; // 属于哪天的

        /**
         * Raw int; CalendarSlotBizType.findByValue maps 1 and 2 to constants and returns null for
         * numbers it does not know.
         */
        @RpcFieldTag(id = 7)
        public int bizType;

        /**
         * Raw int; CalendarSlotStatus.findByValue knows only 0 and 1.
         */
        @RpcFieldTag(id = 8)
        public int status;
    }

    /**
     * Fifteen fields tagged 1 to 15 with no id repeated; the two String fields and nextCourse
     * start as null, and every numeric field starts at 0.
     */
    @RpcKeep
    public static final class TuitionSchedule implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long scheduleId;

        @RpcFieldTag(id = 2)
        public long orderId;

        @RpcFieldTag(id = 3)
        public long studentUserId;

        @RpcFieldTag(id = 4)
        public int studentAppId;

        @RpcFieldTag(id = 5)
        public long orgId;

        /**
         * int, while remainCount is a long; no code here derives one count from the other or keeps
         * them consistent.
         */
        @RpcFieldTag(id = 6)
        public int purchaseCount;

        @RpcFieldTag(id = 7)
        public int tuitionType;


        @RpcFieldTag(id = 8)
        public long startDateMsec;

        @RpcFieldTag(id = 9)
        public long endDateMsec;

        /**
         * Raw int; TuitionScheduleStatus.findByValue resolves only its nine listed numbers, so a
         * value in one of its gaps decodes to null.
         */
        @RpcFieldTag(id = 10)
        public int status;

        @RpcFieldTag(id = 11)
        public String courseName;

        @RpcFieldTag(id = 12)
        public String maskedParentWechatId;

        /**
         * Counts are stored independently: setting purchaseCount does not adjust this value.
         */
        @RpcFieldTag(id = 13)
        public long remainCount;

        /**
         * Java serialization of a schedule with a non-null nextCourse succeeds only if that course
         * type is Serializable.
         */
        @RpcFieldTag(id = 14)
        public Model_Tuition_Course.TuitionCourse nextCourse;

        /**
         * Stored as a long; nothing here ties it to startDateMsec or endDateMsec.
         */
        @RpcFieldTag(id = 15)
        public long serviceDurationMin; // 服务时长
    }
}
