/*
 * Holds the data shapes for courses, lectures, scheduled tuition sessions and their alarms:
 * field-only classes whose members carry numbered RpcFieldTag ids, plus int-backed enums for the
 * codes those classes carry. Every code field in the classes is a plain int, not an enum, so a
 * number that no enum lists still passes through unchanged. Callers turn a number into a constant
 * with the matching enum's findByValue, which gives null for unlisted numbers, and turn a constant
 * back with getValue, which throws for UNRECOGNIZED. Each enum constant but UNRECOGNIZED has a
 * Gson SerializedName equal to its number. Nothing here keeps shared state or needs a call order;
 * objects nest only where Lecture holds a Course and both hold a Model_User.UserInfo teacher.
 */
package com.dalrivo.q.speechsdk.model_tuition_course.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_user.proto.Model_User;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Outer final class with no fields or methods of its own; it is never instantiated in this file
 * and only groups the nested types under one name.
 */
public final class Model_Tuition_Course {

    /**
     * Maps the int held in Course.courseType to named constants 0 through 6, with UNRECOGNIZED as
     * a sentinel outside that range.
     */
    @RpcKeep
    @SuppressWarnings("FieldCanBeLocal")
    public enum CourseType {
        /**
         * With Gson, this constant is written as the JSON string "0" and read back from "0"; a
         * JSON number 0 also reads back, because Gson reads enum values as strings. Any other
         * text, such as "7", reads as null rather than UNRECOGNIZED.
         */
        @SerializedName(value = "0") CourseType_DEFAULT(0),
        @SerializedName(value = "1") CourseType_SelfLearningWithTeacher(1),
        @SerializedName(value = "2") CourseType_QuietSelfDiscipline(2),
        @SerializedName(value = "3") CourseType_SpecialCourse(3),
        @SerializedName(value = "4") CourseType_GoGoKidCourse(4),
        @SerializedName(value = "5") CourseType_ThemeCourse(5),
        @SerializedName(value = "6") CourseType_LiveStreamCourse(6),
        /**
         * This constant has no SerializedName, so Gson writes it by its Java name and never
         * produces it from a numeric string. findByValue never returns it either, so it only
         * appears when code assigns it directly.
         */
        UNRECOGNIZED(-1);

        /**
         * Compile-time copies of each constant's number, so code can use them as switch case
         * labels on a raw int field without an enum lookup; each must stay equal to its constant's
         * constructor argument, or the two paths disagree.
         */
        public static final int CourseType_DEFAULT_VALUE = 0;
        public static final int CourseType_SelfLearningWithTeacher_VALUE = 1;
        public static final int CourseType_QuietSelfDiscipline_VALUE = 2;
        public static final int CourseType_SpecialCourse_VALUE = 3;
        public static final int CourseType_GoGoKidCourse_VALUE = 4;
        public static final int CourseType_ThemeCourse_VALUE = 5;
        public static final int CourseType_LiveStreamCourse_VALUE = 6;
        /**
         * Set once by the constructor; the enum keeps no other state.
         */
        private final int value;

        /**
         * Returns the constructor argument, so CourseType_ThemeCourse gives 5; only UNRECOGNIZED
         * throws, which keeps its -1 from being mistaken for a real code.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * Reverse of getValue by plain switch: findByValue(2) returns
         * CourseType_QuietSelfDiscipline, and findByValue(x.getValue()) returns x for every
         * constant but UNRECOGNIZED.
         */
        public static CourseType findByValue(int value) {
            switch (value) {
                case 0: {
                    return CourseType_DEFAULT;
                }
                case 1: {
                    return CourseType_SelfLearningWithTeacher;
                }
                case 2: {
                    return CourseType_QuietSelfDiscipline;
                }
                case 3: {
                    return CourseType_SpecialCourse;
                }
                case 4: {
                    return CourseType_GoGoKidCourse;
                }
                case 5: {
                    return CourseType_ThemeCourse;
                }
                case 6: {
                    return CourseType_LiveStreamCourse;
                }
                // Unlisted numbers, including -1 and 7, yield null instead of UNRECOGNIZED, so
                // every caller must null-check before using the result.
                default: {
                    return null;
                }
            }
        }

        /**
         * Enum constructors are implicitly private, so the set of constants above is fixed.
         */
        CourseType(int value) {
            this.value = value;
        }
    }

    /**
     * Codes for the int Course.channel; unlike CourseType, its numbers are sparse and grouped into
     * blocks: 1001 to 1003, 2001, 3001, 4001 to 4003 and 10001 to 10002.
     */
    @RpcKeep
    @SuppressWarnings("FieldCanBeLocal")
    public enum CourseChannel {
        @SerializedName(value = "0") CourseChannel_DEFAULT(0),
        /**
         * Each constant's SerializedName string must match its constructor number, so Gson JSON
         * and int fields use the same code; here both are 1001.
         */
        @SerializedName(value = "1001") CourseChannel_EHD_SelfLearning(1001),
        @SerializedName(value = "1002") CourseChannel_EHD_ExpChannel1(1002),
        @SerializedName(value = "1003") CourseChannel_EHD_ExpChannel2(1003),

        @SerializedName(value = "2001") CourseChannel_EHS_SelfLearning(2001),

        @SerializedName(value = "3001") CourseChannel_EV_SelfLearning(3001),

        @SerializedName(value = "4001") CourseChannel_EH_Business_InnovationServiceA(4001),
        @SerializedName(value = "4002") CourseChannel_EH_Business_InnovationServiceB(4002),
        @SerializedName(value = "4003") CourseChannel_EH_Business_InnovationServiceC(4003),

        /**
         * The 10000 block sits apart from the others; findByValue handles it like any other case.
         */
        @SerializedName(value = "10001") CourseChannel_EHD_TEST_SelfLearning(10001),
        @SerializedName(value = "10002") CourseChannel_EHS_TEST_SelfLearning(10002),
        UNRECOGNIZED(-1);

        public static final int CourseChannel_DEFAULT_VALUE = 0;
        public static final int CourseChannel_EHD_SelfLearning_VALUE = 1001;
        public static final int CourseChannel_EHD_ExpChannel1_VALUE = 1002;
        public static final int CourseChannel_EHD_ExpChannel2_VALUE = 1003;
        public static final int CourseChannel_EHS_SelfLearning_VALUE = 2001;
        public static final int CourseChannel_EV_SelfLearning_VALUE = 3001;
        public static final int CourseChannel_EH_Business_InnovationServiceA_VALUE = 4001;
        public static final int CourseChannel_EH_Business_InnovationServiceB_VALUE = 4002;
        public static final int CourseChannel_EH_Business_InnovationServiceC_VALUE = 4003;
        public static final int CourseChannel_EHD_TEST_SelfLearning_VALUE = 10001;
        public static final int CourseChannel_EHS_TEST_SelfLearning_VALUE = 10002;
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * The switch covers exactly the eleven listed numbers; a gap inside a block, such as 1004
         * or 4000, falls to the default and returns null.
         */
        public static CourseChannel findByValue(int value) {
            switch (value) {
                case 0: {
                    return CourseChannel_DEFAULT;
                }
                case 1001: {
                    return CourseChannel_EHD_SelfLearning;
                }
                case 1002: {
                    return CourseChannel_EHD_ExpChannel1;
                }
                case 1003: {
                    return CourseChannel_EHD_ExpChannel2;
                }
                case 2001: {
                    return CourseChannel_EHS_SelfLearning;
                }
                case 3001: {
                    return CourseChannel_EV_SelfLearning;
                }
                case 4001: {
                    return CourseChannel_EH_Business_InnovationServiceA;
                }
                case 4002: {
                    return CourseChannel_EH_Business_InnovationServiceB;
                }
                case 4003: {
                    return CourseChannel_EH_Business_InnovationServiceC;
                }
                case 10001: {
                    return CourseChannel_EHD_TEST_SelfLearning;
                }
                case 10002: {
                    return CourseChannel_EHS_TEST_SelfLearning;
                }
                default: {
                    return null;
                }
            }
        }

        CourseChannel(int value) {
            this.value = value;
        }
    }

    /**
     * Three-state code for the int Course.status: 0 is the default, 1 and 2 the named states.
     */
    @RpcKeep
    @SuppressWarnings("FieldCanBeLocal")
    public enum CourseStatus {
        @SerializedName(value = "0") CourseStatus_DEFAULT(0),
        @SerializedName(value = "1") CourseStatus_OFFLINE(1),
        @SerializedName(value = "2") CourseStatus_ONLINE(2),
        UNRECOGNIZED(-1);

        public static final int CourseStatus_DEFAULT_VALUE = 0;
        public static final int CourseStatus_OFFLINE_VALUE = 1;
        public static final int CourseStatus_ONLINE_VALUE = 2;
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * findByValue(2) returns CourseStatus_ONLINE; findByValue(3) and any negative number
         * return null.
         */
        public static CourseStatus findByValue(int value) {
            switch (value) {
                case 0: {
                    return CourseStatus_DEFAULT;
                }
                case 1: {
                    return CourseStatus_OFFLINE;
                }
                case 2: {
                    return CourseStatus_ONLINE;
                }
                default: {
                    return null;
                }
            }
        }

        CourseStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Same numbers as CourseStatus but a distinct type, so a Lecture.status value needs this
     * enum's findByValue rather than CourseStatus's; the two are not interchangeable at compile
     * time.
     */
    @RpcKeep
    @SuppressWarnings("FieldCanBeLocal")
    public enum LectureStatus {
        @SerializedName(value = "0") LectureStatus_DEFAULT(0),
        @SerializedName(value = "1") LectureStatus_LECTURE_OFFLINE(1),
        @SerializedName(value = "2") LectureStatus_LECTURE_ONLINE(2),
        UNRECOGNIZED(-1);

        public static final int LectureStatus_DEFAULT_VALUE = 0;
        public static final int LectureStatus_LECTURE_OFFLINE_VALUE = 1;
        public static final int LectureStatus_LECTURE_ONLINE_VALUE = 2;
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * Numbers 0 to 2 map to constants; anything else, including the UNRECOGNIZED number -1,
         * returns null.
         */
        public static LectureStatus findByValue(int value) {
            switch (value) {
                case 0: {
                    return LectureStatus_DEFAULT;
                }
                case 1: {
                    return LectureStatus_LECTURE_OFFLINE;
                }
                case 2: {
                    return LectureStatus_LECTURE_ONLINE;
                }
                default: {
                    return null;
                }
            }
        }

        LectureStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Course record: an id, a name, flags, grade and subject number lists, raw int codes, a
     * teacher and a free-form string map. Every field is public and mutable, and the class has no
     * methods, so no invariant ties the fields together.
     */
    @RpcKeep
    public static final class Course implements Serializable {
        /**
         * A fixed serialVersionUID keeps Java serialization from deriving one from the class
         * shape, so adding a field still reads older streams, while changing a field's type can
         * fail on them.
         */
        private static final long serialVersionUID = 0;

        /**
         * With Gson, a field missing from the JSON keeps its Java default: 0 for numbers, false
         * for booleans, null for objects and lists.
         */
        @RpcFieldTag(id = 1)
        public long courseId;

        @RpcFieldTag(id = 2)
        public String courseName;

        @RpcFieldTag(id = 3)
        public boolean supportTuition;

        /**
         * Marked REPEATED for the RPC layer; as a List of boxed Integer it may hold null elements,
         * which throw if unboxed to int.
         */
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<Integer> gradeList;

        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        public List<Integer> subjectList;

        /**
         * Holds a CourseChannel number such as 1001; CourseChannel.findByValue(channel) returns
         * null for a number that enum does not list.
         */
        @RpcFieldTag(id = 6)
        public int channel;

        @RpcFieldTag(id = 7)
        public long orgId;

        /**
         * Named with a trailing underscore because public is a Java keyword; the SerializedName
         * makes Gson use the JSON key public, so renaming the field does not change the JSON.
         */
        @RpcFieldTag(id = 8)
        @SerializedName(value = "public")
        public boolean public_;

        /**
         * Nested record from the user proto class; it stays null when absent, so reading its
         * members needs a null check.
         */
        @RpcFieldTag(id = 9)
        public Model_User.UserInfo teacher;

        /**
         * Holds a CourseStatus number; the default 0 matches CourseStatus_DEFAULT.
         */
        @RpcFieldTag(id = 10)
        public int status;

        /**
         * String-to-string map; with Gson it is null when the key is missing, not empty.
         */
        @RpcFieldTag(id = 11)
        public Map<String,String> extra;

        /**
         * Holds a CourseType number from 0 to 6 when it is a listed value.
         */
        @RpcFieldTag(id = 12)
        public int courseType;

        /**
         * A plain int with no bound checked here; 0 is the Java default when unset.
         */
        @RpcFieldTag(id = 13)
        public int roomUserLimit;

        @RpcFieldTag(id = 14)
        public boolean isRecommend;

        /**
         * With Gson, the JSON key is bannerURL, matching the field name exactly, including case.
         */
        @RpcFieldTag(id = 15)
        public String bannerURL;
    }

    /**
     * Lecture record linking a Course, a room id, a time window, a status, a teacher and a name.
     * It holds its own teacher field next to the one inside courseInfo, and nothing here keeps the
     * two in step.
     */
    @RpcKeep
    public static final class Lecture implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public long lectureId;

        /**
         * Embedded Course object, so a serialized Lecture carries the full course record; null
         * when absent.
         */
        @RpcFieldTag(id = 2)
        public Course courseInfo;


        @RpcFieldTag(id = 3)
        public long roomId;

        /**
         * A long timestamp; with Gson, zero means it was not set.
         */
        @RpcFieldTag(id = 4)
        public long startTimeMsec;

        @RpcFieldTag(id = 5)
        public long endTimeMsec;

        /**
         * Holds a LectureStatus number such as 2; it is an int, so unlisted numbers are kept as
         * they are.
         */
        @RpcFieldTag(id = 6)
        public int status;

        @RpcFieldTag(id = 7)
        public Model_User.UserInfo teacher;

        @RpcFieldTag(id = 8)
        public String name;


        @RpcFieldTag(id = 9)
        public long enterTimeMsec;



        /**
         * A raw int code; none of the enums in this file is named for it.
         */
        @RpcFieldTag(id = 10)
        public int slideStatus;


    }

    /**
     * Schedule rule for generated sessions: a cycle type, a list of day numbers, a date range and
     * a time of day, all stored as plain numbers with no check between them.
     */
    @RpcKeep
    public static final class TuitionCourseGenRule implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * The number 1 matches CirculationType_Week, and 2 matches CirculationType_Month.
         */
        @RpcFieldTag(id = 1)
        public int type;//1-循环 星期

        /**
         * A REPEATED list of boxed Long day numbers; nothing here checks their range against type.
         */
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<Long> days;

        /**
         * startDateMsec and endDateMsec are independent longs; no order between them is enforced
         * here.
         */
        @RpcFieldTag(id = 3)
        public long startDateMsec;

        @RpcFieldTag(id = 4)
        public long endDateMsec;

        /**
         * hour and minute are separate longs, not a combined offset; for 18:30 they hold 18 and
         * 30, and neither is bounded here.
         */
        @RpcFieldTag(id = 5)
        public long hour;

        @RpcFieldTag(id = 6)
        public long minute;
    }

    /**
     * Session status codes spaced by ten, from 0 to 50, for the int TuitionCourse.courseStatus.
     */
    @RpcKeep
    @SuppressWarnings("FieldCanBeLocal")
    public enum TuitionCourseStatus {
        /**
         * NotUsed is 0, so a TuitionCourse whose courseStatus was never set reads as this
         * constant.
         */
        @SerializedName(value = "0") TuitionCourseStatus_NotUsed(0),
        @SerializedName(value = "10") TuitionCourseStatus_Wait(10),
        @SerializedName(value = "20") TuitionCourseStatus_Finish(20),
        @SerializedName(value = "30") TuitionCourseStatus_TakeOff(30),
        @SerializedName(value = "40") TuitionCourseStatus_Drop(40),
        @SerializedName(value = "50") TuitionCourseStatus_Absent(50),
        UNRECOGNIZED(-1);

        public static final int TuitionCourseStatus_NotUsed_VALUE = 0;
        public static final int TuitionCourseStatus_Wait_VALUE = 10;
        public static final int TuitionCourseStatus_Finish_VALUE = 20;
        public static final int TuitionCourseStatus_TakeOff_VALUE = 30;
        public static final int TuitionCourseStatus_Drop_VALUE = 40;
        public static final int TuitionCourseStatus_Absent_VALUE = 50;
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * Only the multiples of ten from 0 to 50 map; a value in between, such as 15, returns
         * null.
         */
        public static TuitionCourseStatus findByValue(int value) {
            switch (value) {
                case 0: {
                    return TuitionCourseStatus_NotUsed;
                }
                case 10: {
                    return TuitionCourseStatus_Wait;
                }
                case 20: {
                    return TuitionCourseStatus_Finish;
                }
                case 30: {
                    return TuitionCourseStatus_TakeOff;
                }
                case 40: {
                    return TuitionCourseStatus_Drop;
                }
                case 50: {
                    return TuitionCourseStatus_Absent;
                }
                default: {
                    return null;
                }
            }
        }

        TuitionCourseStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Cycle kinds for TuitionCourseGenRule.type: 0 unused, 1 weekly, 2 monthly.
     */
    @RpcKeep
    @SuppressWarnings("FieldCanBeLocal")
    public enum CirculationType {
        @SerializedName(value = "0") CirculationType_NotUsed(0),
        @SerializedName(value = "1") CirculationType_Week(1),
        @SerializedName(value = "2") CirculationType_Month(2),
        UNRECOGNIZED(-1);

        public static final int CirculationType_NotUsed_VALUE = 0;
        public static final int CirculationType_Week_VALUE = 1;
        public static final int CirculationType_Month_VALUE = 2;
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * findByValue(2) returns CirculationType_Month; 3 and above return null.
         */
        public static CirculationType findByValue(int value) {
            switch (value) {
                case 0: {
                    return CirculationType_NotUsed;
                }
                case 1: {
                    return CirculationType_Week;
                }
                case 2: {
                    return CirculationType_Month;
                }
                default: {
                    return null;
                }
            }
        }

        CirculationType(int value) {
            this.value = value;
        }
    }

    /**
     * One scheduled session for one student: ids, a status code, planned times, join and leave
     * times, durations and a link to a parent course and date. Every value is a raw number, and
     * none is checked against another here.
     */
    @RpcKeep
    public static final class TuitionCourse implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long courseId;

        /**
         * A separate long id next to courseId; both are kept as they are.
         */
        @RpcFieldTag(id = 2)
        public long scheduleId;

        @RpcFieldTag(id = 3)
        public int courseStatus;   //来自TuitionCourseStatus

        /**
         * With Gson, a zero studentId can mean either zero or a missing key; the two cannot be
         * told apart.
         */
        @RpcFieldTag(id = 4)
        public long studentId;

        @RpcFieldTag(id = 5)
        public long startTimeMsec;

        @RpcFieldTag(id = 6)
        public long endTimeMsec;

        /**
         * joinTimeMsec and leftTimeMsec are kept apart from the planned start and end times, so
         * one session can carry both the plan and the actual times.
         */
        @RpcFieldTag(id = 7)
        public long joinTimeMsec;

        @RpcFieldTag(id = 8)
        public long leftTimeMsec;

        /**
         * An int code, not a long, so any id above 2,147,483,647 does not fit.
         */
        @RpcFieldTag(id = 9)
        public int appId;

        @RpcFieldTag(id = 10)
        public long onlineDurationMsec;

        @RpcFieldTag(id = 11)
        public long tutorDurationMsec;

        /**
         * parentCourseId and parentCourseDateMsec are stored together, and both stay 0 when unset.
         */
        @RpcFieldTag(id = 12)
        public long parentCourseId;

        @RpcFieldTag(id = 13)
        public long parentCourseDateMsec;

        /**
         * A raw int with no matching enum in this file.
         */
        @RpcFieldTag(id = 14)
        public int tuitionType;
        /**
         * A separate long next to endTimeMsec; this class never checks it against endTimeMsec.
         */
        @RpcFieldTag(id = 15)
        public long extendedEndTimeMsec;
    }

    /**
     * Alarm raised for a session: its type, the session and student ids, trigger time and count,
     * durations, and a refer type and id naming the related object.
     */
    @RpcKeep
    public static final class TuitionCourseAlarm implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long alarmId;

        /**
         * Holds an AlarmAbnormalType number from 0 to 14 when it is a listed value.
         */
        @RpcFieldTag(id = 2)
        public int abnormalType;

        @RpcFieldTag(id = 3)
        public long tuitionCourseId;

        @RpcFieldTag(id = 4)
        public long triggerTimeMsec;

        @RpcFieldTag(id = 5)
        public long studentId;

        /**
         * An int, unlike the long time fields, so it tops out at 2,147,483,647, about 24.8 days if
         * counted in milliseconds.
         */
        @RpcFieldTag(id = 6)
        public int eventDurationMsec;

        /**
         * A plain count with no upper bound checked here.
         */
        @RpcFieldTag(id = 7)
        public int relevantOperationCount;

        @RpcFieldTag(id = 8)
        public long triggerCount;

        /**
         * Pairs with referId: the number is an AlarmReferType code, and referId is the id of that
         * kind of object.
         */
        @RpcFieldTag(id = 9)
        public int referType;

        @RpcFieldTag(id = 10)
        public long referId;


    }

    /**
     * Codes for actions taken on a session, 0 through 10 plus 99.
     */
    @RpcKeep
    @SuppressWarnings("FieldCanBeLocal")
    public enum TuitionCourseOperationType {
        @SerializedName(value = "0") TuitionCourseOperationType_Unknown(0),
        @SerializedName(value = "1") TuitionCourseOperationType_SendMessageToStudent(1),
        @SerializedName(value = "2") TuitionCourseOperationType_CallMeetingToStudent(2),
        @SerializedName(value = "3") TuitionCourseOperationType_SendVoiceMessageToParent(3),
        @SerializedName(value = "4") TuitionCourseOperationType_SendFeiShuMessageToClassTeacher(4),
        @SerializedName(value = "5") TuitionCourseOperationType_SendTTSToStudent(5),
        @SerializedName(value = "6") TuitionCourseOperationType_SendOperationNoticeToParent(6),
        @SerializedName(value = "7") TuitionCourseOperationType_SendFeiShuMessageToConsultant(7),
        @SerializedName(value = "8") TuitionCourseOperationType_MarkAIDetectResult(8),
        @SerializedName(value = "9") TuitionCourseOperationType_SendInboxMessageToParent(9),
        @SerializedName(value = "10") TuitionCourseOperationType_SendInboxMessageToSuperviseTeacher(10),
        /**
         * Set well apart at 99, so new codes from 11 up can be added without touching it.
         */
        @SerializedName(value = "99") TuitionCourseOperationType_Other(99),
        UNRECOGNIZED(-1);

        public static final int TuitionCourseOperationType_Unknown_VALUE = 0;
        public static final int TuitionCourseOperationType_SendMessageToStudent_VALUE = 1;
        public static final int TuitionCourseOperationType_CallMeetingToStudent_VALUE = 2;
        public static final int TuitionCourseOperationType_SendVoiceMessageToParent_VALUE = 3;
        public static final int TuitionCourseOperationType_SendFeiShuMessageToClassTeacher_VALUE = 4;
        public static final int TuitionCourseOperationType_SendTTSToStudent_VALUE = 5;
        public static final int TuitionCourseOperationType_SendOperationNoticeToParent_VALUE = 6;
        public static final int TuitionCourseOperationType_SendFeiShuMessageToConsultant_VALUE = 7;
        public static final int TuitionCourseOperationType_MarkAIDetectResult_VALUE = 8;
        public static final int TuitionCourseOperationType_SendInboxMessageToParent_VALUE = 9;
        public static final int TuitionCourseOperationType_SendInboxMessageToSuperviseTeacher_VALUE = 10;
        public static final int TuitionCourseOperationType_Other_VALUE = 99;
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * Numbers 11 to 98 and anything above 99 fall to the default and return null.
         */
        public static TuitionCourseOperationType findByValue(int value) {
            switch (value) {
                case 0: {
                    return TuitionCourseOperationType_Unknown;
                }
                case 1: {
                    return TuitionCourseOperationType_SendMessageToStudent;
                }
                case 2: {
                    return TuitionCourseOperationType_CallMeetingToStudent;
                }
                case 3: {
                    return TuitionCourseOperationType_SendVoiceMessageToParent;
                }
                case 4: {
                    return TuitionCourseOperationType_SendFeiShuMessageToClassTeacher;
                }
                case 5: {
                    return TuitionCourseOperationType_SendTTSToStudent;
                }
                case 6: {
                    return TuitionCourseOperationType_SendOperationNoticeToParent;
                }
                case 7: {
                    return TuitionCourseOperationType_SendFeiShuMessageToConsultant;
                }
                case 8: {
                    return TuitionCourseOperationType_MarkAIDetectResult;
                }
                case 9: {
                    return TuitionCourseOperationType_SendInboxMessageToParent;
                }
                case 10: {
                    return TuitionCourseOperationType_SendInboxMessageToSuperviseTeacher;
                }
                case 99: {
                    return TuitionCourseOperationType_Other;
                }
                default: {
                    return null;
                }
            }
        }

        TuitionCourseOperationType(int value) {
            this.value = value;
        }
    }

    /**
     * Only two listed numbers: 0 unknown and 1 parent.
     */
    @RpcKeep
    @SuppressWarnings("FieldCanBeLocal")
    public enum NoticeTargetType {
        @SerializedName(value = "0") NoticeTargetType_UNKNOWN(0),
        @SerializedName(value = "1") NoticeTargetType_PARENT(1),
        UNRECOGNIZED(-1);

        public static final int NoticeTargetType_UNKNOWN_VALUE = 0;
        public static final int NoticeTargetType_PARENT_VALUE = 1;
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * findByValue(1) returns NoticeTargetType_PARENT; 2 returns null.
         */
        public static NoticeTargetType findByValue(int value) {
            switch (value) {
                case 0: {
                    return NoticeTargetType_UNKNOWN;
                }
                case 1: {
                    return NoticeTargetType_PARENT;
                }
                default: {
                    return null;
                }
            }
        }

        NoticeTargetType(int value) {
            this.value = value;
        }
    }

    // 班主任通知原因
    @RpcKeep
    @SuppressWarnings("FieldCanBeLocal")
    public enum NoticeReason {
        /**
         * Numbers 1 to 3 are the reasons; each name ends in _BY_MEETING.
         */
        @SerializedName(value = "0") NoticeReason_UNKNOWN(0), //默认值
        @SerializedName(value = "1") NoticeReason_TEACHER_CORRECT_STUDENT_LEAVING_SEAT_BY_MEETING(1),
        @SerializedName(value = "2") NoticeReason_TEACHER_CORRECT_STUDENT_WRONG_POSE_BY_MEETING(2),
        @SerializedName(value = "3") NoticeReason_TEACHER_CORRECT_STUDENT_NO_WRITING_BY_MEETING(3),

        /**
         * The blank line above leaves room for more reasons; any new one also needs its _VALUE
         * constant and a findByValue case.
         */
        UNRECOGNIZED(-1);

        public static final int NoticeReason_UNKNOWN_VALUE = 0;
        public static final int NoticeReason_TEACHER_CORRECT_STUDENT_LEAVING_SEAT_BY_MEETING_VALUE = 1;
        public static final int NoticeReason_TEACHER_CORRECT_STUDENT_WRONG_POSE_BY_MEETING_VALUE = 2;
        public static final int NoticeReason_TEACHER_CORRECT_STUDENT_NO_WRITING_BY_MEETING_VALUE = 3;
        private final int value;


        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * Uses brace-less cases, unlike the other enums; each case returns at once, so nothing
         * falls through, and the result is the same.
         */
        public static NoticeReason findByValue(int value) {
            switch (value) {
                case 0:
                    return NoticeReason_UNKNOWN;
                case 1:
                    return NoticeReason_TEACHER_CORRECT_STUDENT_LEAVING_SEAT_BY_MEETING;
                case 2:
                    return NoticeReason_TEACHER_CORRECT_STUDENT_WRONG_POSE_BY_MEETING;
                case 3:
                    return NoticeReason_TEACHER_CORRECT_STUDENT_NO_WRITING_BY_MEETING;
                default:
                    return null;
            }
        }

        NoticeReason(int value) {
            this.value = value;
        }
    }

    /**
     * Notice delivery channel codes: 0 unknown, 1 inbox, 2 push.
     */
    @RpcKeep
    @SuppressWarnings("FieldCanBeLocal")
    public enum NoticeChannel {
        @SerializedName(value = "0") NoticeChannel_UNKNOWN(0),
        @SerializedName(value = "1") NoticeChannel_INBOX(1),
        @SerializedName(value = "2") NoticeChannel_PUSH(2),
        UNRECOGNIZED(-1);

        public static final int NoticeChannel_UNKNOWN_VALUE = 0;
        public static final int NoticeChannel_INBOX_VALUE = 1;
        public static final int NoticeChannel_PUSH_VALUE = 2;
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * Same pattern: 0 to 2 map, anything else gives null.
         */
        public static NoticeChannel findByValue(int value) {
            switch (value) {
                case 0: {
                    return NoticeChannel_UNKNOWN;
                }
                case 1: {
                    return NoticeChannel_INBOX;
                }
                case 2: {
                    return NoticeChannel_PUSH;
                }
                default: {
                    return null;
                }
            }
        }

        NoticeChannel(int value) {
            this.value = value;
        }
    }

    /**
     * Abnormal-condition codes 0 to 14, for the int abnormalType fields in both alarm classes.
     */
    @RpcKeep
    @SuppressWarnings("FieldCanBeLocal")
    public enum AlarmAbnormalType {
        @SerializedName(value = "0") AlarmAbnormalType_UNKNOWN(0),
        @SerializedName(value = "1") AlarmAbnormalType_NERVER_JOIN_STUDY_ROOM(1),
        @SerializedName(value = "2") AlarmAbnormalType_NOT_IN_STUDY_ROOM(2),
        @SerializedName(value = "3") AlarmAbnormalType_NO_ASSIGNMENT_PLAN(3),
        @SerializedName(value = "4") AlarmAbnormalType_ASSIGNMENT_TASK_TIMEOUT(4),
        @SerializedName(value = "5") AlarmAbnormalType_NEED_SAY_HELLO(5),
        @SerializedName(value = "6") AlarmAbnormalType_LEAVING_SEAT(6),
        @SerializedName(value = "7") AlarmAbnormalType_HAND_HEAD_GET_DOWN(7),
        @SerializedName(value = "8") AlarmAbnormalType_NO_WRITING(8),
        @SerializedName(value = "9") AlarmAbnormalType_RAISE_HAND_ANSWER_TICKET_TIMEOUT(9),
        @SerializedName(value = "10") AlarmAbnormalType_HOMEWORK_ANSWER_TICKET_TIMEOUT(10),
        @SerializedName(value = "11") AlarmAbnormalType_SUPERVISE_TICKET_TIMEOUT(11),
        @SerializedName(value = "12") AlarmAbnormalType_HOMEWORK_CORRECT_TIMEOUT(12),
        @SerializedName(value = "13") AlarmAbnormalType_NEED_CALL_STUDENT(13),
        /**
         * The spelling in both the constant and its _VALUE name is part of the public API, so
         * renaming either breaks callers, while the JSON form stays "14".
         */
        @SerializedName(value = "14") AlarmAbnormalType_NO_SUPERVISE_TICEKT(14),

        UNRECOGNIZED(-1);

        public static final int AlarmAbnormalType_UNKNOWN_VALUE = 0;
        public static final int AlarmAbnormalType_NERVER_JOIN_STUDY_ROOM_VALUE = 1;
        public static final int AlarmAbnormalType_NOT_IN_STUDY_ROOM_VALUE = 2;
        public static final int AlarmAbnormalType_NO_ASSIGNMENT_PLAN_VALUE = 3;
        public static final int AlarmAbnormalType_ASSIGNMENT_TASK_TIMEOUT_VALUE = 4;
        public static final int AlarmAbnormalType_NEED_SAY_HELLO_VALUE = 5;
        public static final int AlarmAbnormalType_LEAVING_SEAT_VALUE = 6;
        public static final int AlarmAbnormalType_HAND_HEAD_GET_DOWN_VALUE = 7;
        public static final int AlarmAbnormalType_NO_WRITING_VALUE = 8;
        public static final int AlarmAbnormalType_RAISE_HAND_ANSWER_TICKET_TIMEOUT_VALUE = 9;
        public static final int AlarmAbnormalType_HOMEWORK_ANSWER_TICKET_TIMEOUT_VALUE = 10;
        public static final int AlarmAbnormalType_SUPERVISE_TICKET_TIMEOUT_VALUE = 11;
        public static final int AlarmAbnormalType_HOMEWORK_CORRECT_TIMEOUT_VALUE = 12;
        public static final int AlarmAbnormalType_NEED_CALL_STUDENT_VALUE = 13;
        public static final int AlarmAbnormalType_NO_SUPERVISE_TICEKT_VALUE = 14;
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * Contiguous from 0 to 14; findByValue(15) returns null.
         */
        public static AlarmAbnormalType findByValue(int value) {
            switch (value) {
                case 0: {
                    return AlarmAbnormalType_UNKNOWN;
                }
                case 1: {
                    return AlarmAbnormalType_NERVER_JOIN_STUDY_ROOM;
                }
                case 2: {
                    return AlarmAbnormalType_NOT_IN_STUDY_ROOM;
                }
                case 3: {
                    return AlarmAbnormalType_NO_ASSIGNMENT_PLAN;
                }
                case 4: {
                    return AlarmAbnormalType_ASSIGNMENT_TASK_TIMEOUT;
                }
                case 5: {
                    return AlarmAbnormalType_NEED_SAY_HELLO;
                }
                case 6: {
                    return AlarmAbnormalType_LEAVING_SEAT;
                }
                case 7: {
                    return AlarmAbnormalType_HAND_HEAD_GET_DOWN;
                }
                case 8: {
                    return AlarmAbnormalType_NO_WRITING;
                }
                case 9: {
                    return AlarmAbnormalType_RAISE_HAND_ANSWER_TICKET_TIMEOUT;
                }
                case 10: {
                    return AlarmAbnormalType_HOMEWORK_ANSWER_TICKET_TIMEOUT;
                }
                case 11: {
                    return AlarmAbnormalType_SUPERVISE_TICKET_TIMEOUT;
                }
                case 12: {
                    return AlarmAbnormalType_HOMEWORK_CORRECT_TIMEOUT;
                }
                case 13: {
                    return AlarmAbnormalType_NEED_CALL_STUDENT;
                }
                case 14: {
                    return AlarmAbnormalType_NO_SUPERVISE_TICEKT;
                }
                default: {
                    return null;
                }
            }
        }

        AlarmAbnormalType(int value) {
            this.value = value;
        }
    }

    /**
     * Kinds of object an alarm's referId points to; unlike the other enums, the constant names
     * carry no type prefix.
     */
    @RpcKeep
    @SuppressWarnings("FieldCanBeLocal")
    public enum AlarmReferType {
        /**
         * Because of the missing prefix, this UNKNOWN is reached as AlarmReferType.UNKNOWN, and
         * its constant is UNKNOWN_VALUE rather than a prefixed name.
         */
        @SerializedName(value = "0") UNKNOWN(0),
        @SerializedName(value = "1") STUDENT(1),
        @SerializedName(value = "2") TICKET(2),
        @SerializedName(value = "3") HOMEWORK(3),

        UNRECOGNIZED(-1);

        public static final int UNKNOWN_VALUE = 0;
        public static final int STUDENT_VALUE = 1;
        public static final int TICKET_VALUE = 2;
        public static final int HOMEWORK_VALUE = 3;
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.value;
        }

        /**
         * findByValue(3) returns HOMEWORK; 4 and above return null.
         */
        public static AlarmReferType findByValue(int value) {
            switch (value) {
                case 0: {
                    return UNKNOWN;
                }
                case 1: {
                    return STUDENT;
                }
                case 2: {
                    return TICKET;
                }
                case 3: {
                    return HOMEWORK;
                }
                default: {
                    return null;
                }
            }
        }

        AlarmReferType(int value) {
            this.value = value;
        }
    }

    /**
     * Slimmer alarm without the session, student or operation-count fields. Its tag ids are
     * numbered from 1 to 7 on their own, so a shared field such as triggerTimeMsec has id 3 here
     * but 4 in TuitionCourseAlarm, and turning one into the other means copying fields by name.
     */
    @RpcKeep
    public static final class TuitionCourseRawAlarm implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long alarmId;

        @RpcFieldTag(id = 2)
        public int abnormalType;

        @RpcFieldTag(id = 3)
        public long triggerTimeMsec;

        /**
         * An int, like TuitionCourseAlarm.eventDurationMsec, so it holds the same range when
         * copied across.
         */
        @RpcFieldTag(id = 4)
        public int eventDurationMsec;

        @RpcFieldTag(id = 5)
        public long triggerCount;

        /**
         * referType and referId sit at ids 6 and 7 here, against 9 and 10 in TuitionCourseAlarm.
         */
        @RpcFieldTag(id = 6)
        public int referType;

        @RpcFieldTag(id = 7)
        public long referId;
    }

    /**
     * Two-field service limit record: a limited flag and a minute count.
     */
    @RpcKeep
    public static final class TuitionCourseServiceInfo implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public boolean isDurationLimited;

        /**
         * A long kept next to the flag but not tied to it here; with Gson, both default to false
         * and 0 when absent.
         */
        @RpcFieldTag(id = 2)
        public long serviceMinutes;
    }
}
