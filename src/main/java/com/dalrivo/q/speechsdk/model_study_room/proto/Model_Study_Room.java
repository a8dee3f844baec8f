/*
 * Defines the study-room data model for tutoring rooms, homework timelines, tutor reports, rewards
 * and push events, with no behaviour beyond number lookups. Each nested enum binds its constants
 * to fixed ints and writes them to JSON as the numeric strings in Gson's @SerializedName. Its
 * getValue returns the number, and its findByValue maps a number back, giving null for unknown
 * numbers. Message classes are public-field holders whose data fields carry @RpcFieldTag ids, and
 * their status and type fields are raw ints that callers resolve through the matching enum's
 * findByValue. Larger messages nest smaller ones by reference, and StudyRoomPushContent pairs a
 * cmd number with one payload class per event.
 */
package com.dalrivo.q.speechsdk.model_study_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_comm.proto.Model_Common;
import com.dalrivo.q.speechsdk.model_homework.proto.Model_Homework;
import com.dalrivo.q.speechsdk.model_organization.proto.Model_Organization;
import com.dalrivo.q.speechsdk.model_tuition_activity.proto.Model_Tuition_Activity;
import com.dalrivo.q.speechsdk.model_tuition_comment.proto.Model_Tuition_Comment;
import com.dalrivo.q.speechsdk.model_tuition_course.proto.Model_Tuition_Course;
import com.dalrivo.q.speechsdk.model_tuition_schedule.proto.Model_Tuition_Schedule;
import com.dalrivo.q.speechsdk.model_user.proto.Model_User;

import java.io.Serializable;
import java.util.List;

public final class Model_Study_Room {

    // MessageTemplateType 消息模板类型
    @RpcKeep
    public enum MessageTemplateType {

        //模板类型
        @SerializedName("0")
        None(0),

        @SerializedName("1")
        Classroom(1),

        @SerializedName("2")
        Homework(2),

        @SerializedName("3")
        Distracted(3),

        @SerializedName("4")
        Tuition(4),

        @SerializedName("5")
        Customize(5),

        UNRECOGNIZED(-1);
        /**
         * These _VALUE copies are compile-time constants, so they can label case arms when
         * switching on a raw int field, whereas the enum constants need findByValue first. Keep
         * each equal to its constant's constructor argument, for example Homework(2) and
         * Homework_VALUE = 2.
         */
        public final static int None_VALUE = 0; //模板类型: 无
        public final static int Classroom_VALUE = 1; //模板类型: 离开/进入教室
        public final static int Homework_VALUE = 2; //模板类型: 完成作业
        public final static int Distracted_VALUE = 3; //模板类型: 分心提醒
        public final static int Tuition_VALUE = 4; //模板类型: 辅导
        public final static int Customize_VALUE = 5; //模板类型: 自定义
        /**
         * The number fixed per constant at construction; it is the only per-constant state and
         * never changes afterwards.
         */
        private final int value;

        /**
         * Returns the stored number for every listed constant, e.g. Tuition gives 4. Only
         * UNRECOGNIZED is rejected, with IllegalArgumentException, so the -1 placeholder is never
         * handed out as a real number.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Reverse lookup by switch: 0 to 5 each return their constant, and every other int,
         * including -1, falls out of the switch to null. A caller holding an int from a message
         * field must check for null before using the result, e.g. findByValue(3) is Distracted but
         * findByValue(7) is null.
         */
        public static MessageTemplateType findByValue(final int value) {
            switch (value) {
                case 0:
                    return None;
                case 1:
                    return Classroom;
                case 2:
                    return Homework;
                case 3:
                    return Distracted;
                case 4:
                    return Tuition;
                case 5:
                    return Customize;
            }
            return null
                    ;
        }

        /**
         * Stores the wire number. Enum constructors are implicitly private, so no values beyond
         * the listed constants can exist.
         */
        MessageTemplateType(final int value) {
            this.value = value;
        }
    }

    // StudentTutorType 学生服务类型
    @RpcKeep
    public enum StudentTutorType {

        // 辅导类型
        @SerializedName("0")
        StudentTutorType_NotUsed(0),

        /**
         * An int field left unset defaults to 0 in Java, which findByValue reads as
         * StudentTutorType_NotUsed. TutorRoomInvite.studentTutorType is such a raw int, so an
         * invite built without setting it decodes to NotUsed rather than Classical or Ticket.
         */
        @SerializedName("1")
        StudentTutorType_Classical(1),

        @SerializedName("2")
        StudentTutorType_Ticket(2),

        UNRECOGNIZED(-1);
        public final static int StudentTutorType_NotUsed_VALUE = 0; //辅导类型: not used
        public final static int StudentTutorType_Classical_VALUE = 1; //辅导类型: classical
        public final static int StudentTutorType_Ticket_VALUE = 2; //辅导类型: ticket
        private final int value;

        /**
         * Same guard as the other enums: a listed constant returns its number, e.g.
         * StudentTutorType_Ticket gives 2, and UNRECOGNIZED throws.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Resolves only 0, 1 and 2; findByValue(3) returns null rather than UNRECOGNIZED.
         */
        public static StudentTutorType findByValue(final int value) {
            switch (value) {
                case 0:
                    return StudentTutorType_NotUsed;
                case 1:
                    return StudentTutorType_Classical;
                case 2:
                    return StudentTutorType_Ticket;
            }
            return null
                    ;
        }

        StudentTutorType(final int value) {
            this.value = value;
        }
    }

    // HomeworkCorrectStatus 作业批改结果
    @RpcKeep
    public enum HomeworkCorrectStatus {

        /**
         * The two real outcomes, all right (1) and wrong (2), sit above Unknown at 0, so an unset
         * int decodes to Unknown, not to either grade.
         */
        @SerializedName("0")
        HomeworkCorrectStatus_Unknown(0),

        @SerializedName("1")
        HomeworkCorrectStatus_AllRight(1),

        @SerializedName("2")
        HomeworkCorrectStatus_Wrong(2),

        UNRECOGNIZED(-1);
        public final static int HomeworkCorrectStatus_Unknown_VALUE = 0; //作业批改结果: 未知
        public final static int HomeworkCorrectStatus_AllRight_VALUE = 1; //作业批改结果: 全对
        public final static int HomeworkCorrectStatus_Wrong_VALUE = 2; //作业批改结果: 有错
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Maps 0, 1 and 2 to their constants. Any other number returns null, so after lookup an
         * out-of-range status and an absent constant look the same to the caller.
         */
        public static HomeworkCorrectStatus findByValue(final int value) {
            switch (value) {
                case 0:
                    return HomeworkCorrectStatus_Unknown;
                case 1:
                    return HomeworkCorrectStatus_AllRight;
                case 2:
                    return HomeworkCorrectStatus_Wrong;
            }
            return null
                    ;
        }

        HomeworkCorrectStatus(final int value) {
            this.value = value;
        }
    }

    // StudentTuitionStatus 学生辅导状态
    @RpcKeep
    public enum StudentTuitionStatus {

        /**
         * StudentTuitionServiceInfo.tuitionStatus stores these numbers as a plain int. findByValue
         * turns 1 into StudentTuitionStatus_InTuition and 2 into
         * StudentTuitionStatus_NotInTuition.
         */
        @SerializedName("0")
        StudentTuitionStatus_Unknown(0),

        @SerializedName("1")
        StudentTuitionStatus_InTuition(1),

        @SerializedName("2")
        StudentTuitionStatus_NotInTuition(2),

        UNRECOGNIZED(-1);
        public final static int StudentTuitionStatus_Unknown_VALUE = 0; //学生辅导状态: 未知
        public final static int StudentTuitionStatus_InTuition_VALUE = 1; //学生辅导状态: 辅导中
        public final static int StudentTuitionStatus_NotInTuition_VALUE = 2; //学生辅导状态: 未在辅导
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Cases cover 0 to 2 only; unmatched numbers yield null.
         */
        public static StudentTuitionStatus findByValue(final int value) {
            switch (value) {
                case 0:
                    return StudentTuitionStatus_Unknown;
                case 1:
                    return StudentTuitionStatus_InTuition;
                case 2:
                    return StudentTuitionStatus_NotInTuition;
            }
            return null
                    ;
        }

        StudentTuitionStatus(final int value) {
            this.value = value;
        }
    }

    // StudentSeatStatus 学生座位状态
    @RpcKeep
    public enum StudentSeatStatus {

        /**
         * Read from StudentTuitionServiceInfo.seatStatus. An unset field (0) decodes to
         * StudentSeatStatus_Unknown, which is distinct from OnSeat (1) and LeaveSeat (2).
         */
        @SerializedName("0")
        StudentSeatStatus_Unknown(0),

        @SerializedName("1")
        StudentSeatStatus_OnSeat(1),

        @SerializedName("2")
        StudentSeatStatus_LeaveSeat(2),

        UNRECOGNIZED(-1);
        public final static int StudentSeatStatus_Unknown_VALUE = 0; //学生座位状态: 未知
        public final static int StudentSeatStatus_OnSeat_VALUE = 1; //学生座位状态: 在座位
        public final static int StudentSeatStatus_LeaveSeat_VALUE = 2; //学生座位状态: 离开座位
        private final int value;

        /**
         * Returns the constructor number; UNRECOGNIZED has none and throws.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static StudentSeatStatus findByValue(final int value) {
            switch (value) {
                case 0:
                    return StudentSeatStatus_Unknown;
                case 1:
                    return StudentSeatStatus_OnSeat;
                case 2:
                    return StudentSeatStatus_LeaveSeat;
            }
            return null
                    ;
        }

        StudentSeatStatus(final int value) {
            this.value = value;
        }
    }

    // StudentStudyRoomStatus 学生在教学室的状态
    @RpcKeep
    public enum StudentStudyRoomStatus {

        /**
         * Backs StudentTuitionServiceInfo.studyRoomStatus. Its layout matches StudentSeatStatus,
         * with 0 unknown and 1 and 2 the two states, but the two enums are separate types, so each
         * field must be decoded with its own enum.
         */
        @SerializedName("0")
        StudentStudyRoomStatus_Unknown(0),

        @SerializedName("1")
        StudentStudyRoomStatus_Online(1),

        @SerializedName("2")
        StudentStudyRoomStatus_Offline(2),

        UNRECOGNIZED(-1);
        public final static int StudentStudyRoomStatus_Unknown_VALUE = 0; //学生教学室状态: 未知
        public final static int StudentStudyRoomStatus_Online_VALUE = 1; //学生教学室状态: 在线
        public final static int StudentStudyRoomStatus_Offline_VALUE = 2; //学生教学室状态: 离线
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(2) gives StudentStudyRoomStatus_Offline; any number above 2 or below 0 gives
         * null.
         */
        public static StudentStudyRoomStatus findByValue(final int value) {
            switch (value) {
                case 0:
                    return StudentStudyRoomStatus_Unknown;
                case 1:
                    return StudentStudyRoomStatus_Online;
                case 2:
                    return StudentStudyRoomStatus_Offline;
            }
            return null
                    ;
        }

        StudentStudyRoomStatus(final int value) {
            this.value = value;
        }
    }

    // TutorRoomUserStatus 辅导room用户状态
    @RpcKeep
    public enum TutorRoomUserStatus {

        // 用户状态定义
        @SerializedName("0")
        TUTOR_ROOM_USER_STATUS_UNSPECIFIED(0),

        /**
         * Numbers are not contiguous: 0 to 4 run up to JOINED, and 10 to 17 follow after a gap, so
         * no constant exists for 5 to 9.
         */
        @SerializedName("1")
        TUTOR_ROOM_USER_STATUS_INSENSIBLE(1),

        @SerializedName("2")
        TUTOR_ROOM_USER_STATUS_NOT_JOINED(2),

        @SerializedName("3")
        TUTOR_ROOM_USER_STATUS_PREPARING(3),

        @SerializedName("4")
        TUTOR_ROOM_USER_STATUS_JOINED(4),

        /**
         * ENDED opens the second block at 10. Any constant added between 5 and 9 also needs a
         * matching case in findByValue, or lookups of it return null.
         */
        @SerializedName("10")
        TUTOR_ROOM_USER_STATUS_ENDED(10),

        @SerializedName("11")
        TUTOR_ROOM_USER_STATUS_JOIN_ERROR(11),

        @SerializedName("12")
        TUTOR_ROOM_USER_STATUS_REJECT(12),

        @SerializedName("13")
        TUTOR_ROOM_USER_STATUS_TIMEOUT(13),

        @SerializedName("14")
        TUTOR_ROOM_USER_STATUS_OFFLINE(14),

        @SerializedName("15")
        TUTOR_ROOM_USER_STATUS_CANCEL(15),

        @SerializedName("16")
        TUTOR_ROOM_USER_STATUS_KICK_OUT(16),

        @SerializedName("17")
        TUTOR_ROOM_USER_STATUS_BUSY(17),

        UNRECOGNIZED(-1);
        public final static int TUTOR_ROOM_USER_STATUS_UNSPECIFIED_VALUE = 0; //用户状态定义: unspecified
        public final static int TUTOR_ROOM_USER_STATUS_INSENSIBLE_VALUE = 1; //用户状态定义: 初始状态
        public final static int TUTOR_ROOM_USER_STATUS_NOT_JOINED_VALUE = 2; //用户状态定义: 等待加入,空闲(等待加入)
        public final static int TUTOR_ROOM_USER_STATUS_PREPARING_VALUE = 3; //用户状态定义: 连接中(雷达detect阶段 + 加入阶段)
        public final static int TUTOR_ROOM_USER_STATUS_JOINED_VALUE = 4; //用户状态定义: 已加入
        public final static int TUTOR_ROOM_USER_STATUS_ENDED_VALUE = 10; //用户状态定义: 主动结束(主动挂断/结束)
        public final static int TUTOR_ROOM_USER_STATUS_JOIN_ERROR_VALUE = 11; //用户状态定义: 加入异常
        public final static int TUTOR_ROOM_USER_STATUS_REJECT_VALUE = 12; //用户状态定义: 拒绝加入
        public final static int TUTOR_ROOM_USER_STATUS_TIMEOUT_VALUE = 13; //用户状态定义: 超时(加入无响应)
        public final static int TUTOR_ROOM_USER_STATUS_OFFLINE_VALUE = 14; //用户状态定义: offline
        public final static int TUTOR_ROOM_USER_STATUS_CANCEL_VALUE = 15; //用户状态定义: cancel
        public final static int TUTOR_ROOM_USER_STATUS_KICK_OUT_VALUE = 16; //用户状态定义: 踢出房间
        public final static int TUTOR_ROOM_USER_STATUS_BUSY_VALUE = 17; //用户状态定义: busy
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Thirteen cases over two ranges. findByValue(7) falls through to null, just as an
         * out-of-range number like 18 does.
         */
        public static TutorRoomUserStatus findByValue(final int value) {
            switch (value) {
                case 0:
                    return TUTOR_ROOM_USER_STATUS_UNSPECIFIED;
                case 1:
                    return TUTOR_ROOM_USER_STATUS_INSENSIBLE;
                case 2:
                    return TUTOR_ROOM_USER_STATUS_NOT_JOINED;
                case 3:
                    return TUTOR_ROOM_USER_STATUS_PREPARING;
                case 4:
                    return TUTOR_ROOM_USER_STATUS_JOINED;
                case 10:
                    return TUTOR_ROOM_USER_STATUS_ENDED;
                case 11:
                    return TUTOR_ROOM_USER_STATUS_JOIN_ERROR;
                case 12:
                    return TUTOR_ROOM_USER_STATUS_REJECT;
                case 13:
                    return TUTOR_ROOM_USER_STATUS_TIMEOUT;
                case 14:
                    return TUTOR_ROOM_USER_STATUS_OFFLINE;
                case 15:
                    return TUTOR_ROOM_USER_STATUS_CANCEL;
                case 16:
                    return TUTOR_ROOM_USER_STATUS_KICK_OUT;
                case 17:
                    return TUTOR_ROOM_USER_STATUS_BUSY;
            }
            return null
                    ;
        }

        TutorRoomUserStatus(final int value) {
            this.value = value;
        }
    }

    // MetricsType 指标类型定义
    @RpcKeep
    public enum MetricsType {

        /**
         * Store, Counter and Timer take 1 to 3, leaving 0 for NotUsed, which is also what an unset
         * int decodes to.
         */
        @SerializedName("0")
        MetricsType_NotUsed(0),

        @SerializedName("1")
        MetricsType_Store(1),

        @SerializedName("2")
        MetricsType_Counter(2),

        @SerializedName("3")
        MetricsType_Timer(3),

        UNRECOGNIZED(-1);
        public final static int MetricsType_NotUsed_VALUE = 0; //指标类型定义: not used
        public final static int MetricsType_Store_VALUE = 1; //指标类型定义: 存储
        public final static int MetricsType_Counter_VALUE = 2; //指标类型定义: 计数
        public final static int MetricsType_Timer_VALUE = 3; //指标类型定义: 定时器
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Returns the constant for 0 to 3 and null for any other int, e.g. findByValue(4) is null.
         */
        public static MetricsType findByValue(final int value) {
            switch (value) {
                case 0:
                    return MetricsType_NotUsed;
                case 1:
                    return MetricsType_Store;
                case 2:
                    return MetricsType_Counter;
                case 3:
                    return MetricsType_Timer;
            }
            return null
                    ;
        }

        MetricsType(final int value) {
            this.value = value;
        }
    }

    // FeedbackType 反馈类型定义
    @RpcKeep
    public enum FeedbackType {

        // 反馈类型定义
        @SerializedName("0")
        FeedbackType_NotUsed(0),

        /**
         * TuitionRoom (1) and Other (2) are the real feedback kinds. An unset 0 decodes to
         * FeedbackType_NotUsed, so it never reads as one of them.
         */
        @SerializedName("1")
        FeedbackType_TuitionRoom(1),

        @SerializedName("2")
        FeedbackType_Other(2),

        UNRECOGNIZED(-1);
        public final static int FeedbackType_NotUsed_VALUE = 0; //反馈类型定义: not used
        public final static int FeedbackType_TuitionRoom_VALUE = 1; //反馈类型定义: 辅导房间
        public final static int FeedbackType_Other_VALUE = 2; //反馈类型定义: 其他
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Resolves 0 to 2; other numbers return null.
         */
        public static FeedbackType findByValue(final int value) {
            switch (value) {
                case 0:
                    return FeedbackType_NotUsed;
                case 1:
                    return FeedbackType_TuitionRoom;
                case 2:
                    return FeedbackType_Other;
            }
            return null
                    ;
        }

        FeedbackType(final int value) {
            this.value = value;
        }
    }

    // NotificationType 通知类型定义
    @RpcKeep
    public enum NotificationType {

        //通知类型定义
        @SerializedName("0")
        NotificationType_NotUsed(0),

        /**
         * Three tutoring notification kinds are numbered 1 to 3, with NotUsed at 0 as the decoding
         * of an unset field.
         */
        @SerializedName("1")
        NotificationType_TuitionExpired(1),

        @SerializedName("2")
        NotificationType_TuitionExperience(2),

        @SerializedName("3")
        NotificationType_TuitionSwitch(3),

        UNRECOGNIZED(-1);
        public final static int NotificationType_NotUsed_VALUE = 0; //通知类型定义: not used
        public final static int NotificationType_TuitionExpired_VALUE = 1; //通知类型定义: 辅导失效
        public final static int NotificationType_TuitionExperience_VALUE = 2; //通知类型定义: 辅导体验
        public final static int NotificationType_TuitionSwitch_VALUE = 3; //通知类型定义: 辅导开关
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Four cases, 0 to 3; findByValue(4) and negatives return null.
         */
        public static NotificationType findByValue(final int value) {
            switch (value) {
                case 0:
                    return NotificationType_NotUsed;
                case 1:
                    return NotificationType_TuitionExpired;
                case 2:
                    return NotificationType_TuitionExperience;
                case 3:
                    return NotificationType_TuitionSwitch;
            }
            return null
                    ;
        }

        NotificationType(final int value) {
            this.value = value;
        }
    }

    // EVRoomStatus 状态机状态定义
    @RpcKeep
    public enum EVRoomStatus {

        // room状态枚举
        @SerializedName("0")
        Unknown(0),

        /**
         * Seven room states, 0 to 6, declared in numeric order. ordinal() therefore happens to
         * equal the number for the listed constants, but UNRECOGNIZED has ordinal 7 and value -1,
         * so getValue is the method that gives the wire number.
         */
        @SerializedName("1")
        Inactive(1),

        @SerializedName("2")
        BeforeTeaching(2),

        @SerializedName("3")
        DuringTeaching(3),

        @SerializedName("4")
        AfterTeaching(4),

        @SerializedName("5")
        Close(5),

        @SerializedName("6")
        PlaybackReady(6),

        UNRECOGNIZED(-1);
        public final static int Unknown_VALUE = 0; //room状态枚举: 未知状态
        public final static int Inactive_VALUE = 1; //room状态枚举: 未有助教加入
        public final static int BeforeTeaching_VALUE = 2; //room状态枚举: 课前
        public final static int DuringTeaching_VALUE = 3; //room状态枚举: 正常
        public final static int AfterTeaching_VALUE = 4; //room状态枚举: 课后
        public final static int Close_VALUE = 5; //room状态枚举: 销毁
        public final static int PlaybackReady_VALUE = 6; //room状态枚举: 回放
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Switch over 0 to 6: findByValue(5) returns Close, and 7 or higher returns null.
         */
        public static EVRoomStatus findByValue(final int value) {
            switch (value) {
                case 0:
                    return Unknown;
                case 1:
                    return Inactive;
                case 2:
                    return BeforeTeaching;
                case 3:
                    return DuringTeaching;
                case 4:
                    return AfterTeaching;
                case 5:
                    return Close;
                case 6:
                    return PlaybackReady;
            }
            return null
                    ;
        }

        EVRoomStatus(final int value) {
            this.value = value;
        }
    }

    // EntryType 账户 Entry 类型定义
    @RpcKeep
    public enum EntryType {

        // 账户 Entry 类型定义
        @SerializedName("0")
        EntryType_NotUsed(0),

        /**
         * Allowance, Income, Manual_Correction and Withdraw take 1 to 4. The enum carries no sign,
         * so whether an entry adds to or subtracts from a balance is not decided here.
         */
        @SerializedName("1")
        EntryType_Allowance(1),

        @SerializedName("2")
        EntryType_Income(2),

        @SerializedName("3")
        EntryType_Manual_Correction(3),

        @SerializedName("4")
        EntryType_Withdraw(4),

        UNRECOGNIZED(-1);
        public final static int EntryType_NotUsed_VALUE = 0; //账户 Entry 类型定义: not used
        public final static int EntryType_Allowance_VALUE = 1; //账户 Entry 类型定义: 补贴
        public final static int EntryType_Income_VALUE = 2; //账户 Entry 类型定义: 收益
        public final static int EntryType_Manual_Correction_VALUE = 3; //账户 Entry 类型定义: 手动修改
        public final static int EntryType_Withdraw_VALUE = 4; //账户 Entry 类型定义: 提现
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Returns null for any number other than 0 to 4.
         */
        public static EntryType findByValue(final int value) {
            switch (value) {
                case 0:
                    return EntryType_NotUsed;
                case 1:
                    return EntryType_Allowance;
                case 2:
                    return EntryType_Income;
                case 3:
                    return EntryType_Manual_Correction;
                case 4:
                    return EntryType_Withdraw;
            }
            return null
                    ;
        }

        EntryType(final int value) {
            this.value = value;
        }
    }

    // TutorReportStatus 助教会议纪要类型
    @RpcKeep
    public enum TutorReportStatus {

        // 助教会议纪要状态枚举值
        @SerializedName("0")
        TutorReportStatus_NotUsed(0),

        /**
         * The status fields of TutorReportV2, SubjectMergedReportV2, TutorReportSnapShot and
         * TutorReport refer to this enum. Draft is 1, Sended 2 and Recalled 3, with 0 left as the
         * decoding of an unset field.
         */
        @SerializedName("1")
        TutorReportStatus_Draft(1),

        @SerializedName("2")
        TutorReportStatus_Sended(2),

        @SerializedName("3")
        TutorReportStatus_Recalled(3),

        UNRECOGNIZED(-1);
        public final static int TutorReportStatus_NotUsed_VALUE = 0; //助教会议纪要状态枚举值: not used
        public final static int TutorReportStatus_Draft_VALUE = 1; //助教会议纪要状态枚举值: 草稿
        public final static int TutorReportStatus_Sended_VALUE = 2; //助教会议纪要状态枚举值: 已发布
        public final static int TutorReportStatus_Recalled_VALUE = 3; //助教会议纪要状态枚举值: 已撤回
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Unknown numbers return null, so a report status of, say, 4 needs a null check before it
         * can be shown through this enum.
         */
        public static TutorReportStatus findByValue(final int value) {
            switch (value) {
                case 0:
                    return TutorReportStatus_NotUsed;
                case 1:
                    return TutorReportStatus_Draft;
                case 2:
                    return TutorReportStatus_Sended;
                case 3:
                    return TutorReportStatus_Recalled;
            }
            return null
                    ;
        }

        TutorReportStatus(final int value) {
            this.value = value;
        }
    }

    // CorrectStatus correct状态定义
    @RpcKeep
    public enum CorrectStatus {

        // correct时的工作状态定义
        @SerializedName("0")
        CorrectStatus_UnSpecified(0),

        /**
         * Numbers do not follow the flow order: Done is 2 and Correcting is 3. Compare constants,
         * not their numbers, when judging progress.
         */
        @SerializedName("1")
        CorrectStatus_WaitForCorrect(1),

        @SerializedName("2")
        CorrectStatus_Done(2),

        @SerializedName("3")
        CorrectStatus_Correcting(3),

        UNRECOGNIZED(-1);
        public final static int CorrectStatus_UnSpecified_VALUE = 0; //correct时的工作状态定义: 未指定
        public final static int CorrectStatus_WaitForCorrect_VALUE = 1; //correct时的工作状态定义: 待批阅
        public final static int CorrectStatus_Done_VALUE = 2; //correct时的工作状态定义: 完成
        public final static int CorrectStatus_Correcting_VALUE = 3; //correct时的工作状态定义: 批阅中
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Four cases, 0 to 3; anything else gives null.
         */
        public static CorrectStatus findByValue(final int value) {
            switch (value) {
                case 0:
                    return CorrectStatus_UnSpecified;
                case 1:
                    return CorrectStatus_WaitForCorrect;
                case 2:
                    return CorrectStatus_Done;
                case 3:
                    return CorrectStatus_Correcting;
            }
            return null
                    ;
        }

        CorrectStatus(final int value) {
            this.value = value;
        }
    }

    // CheckStatus check状态定义
    @RpcKeep
    public enum CheckStatus {

        // check时的工作状态定义
        @SerializedName("0")
        CheckStatus_UnSpecified(0),

        /**
         * Same layout as CorrectStatus for 0 to 3, with Checking at 3 after Done at 2, plus NoNeed
         * set apart at 10.
         */
        @SerializedName("1")
        CheckStatus_WaitForCheck(1),

        @SerializedName("2")
        CheckStatus_Done(2),

        @SerializedName("3")
        CheckStatus_Checking(3),

        /**
         * NoNeed jumps to 10, leaving 4 to 9 unassigned; findByValue returns null for those.
         */
        @SerializedName("10")
        CheckStatus_NoNeed(10),

        UNRECOGNIZED(-1);
        public final static int CheckStatus_UnSpecified_VALUE = 0; //check时的工作状态定义: 未指定
        public final static int CheckStatus_WaitForCheck_VALUE = 1; //check时的工作状态定义: 待检查
        public final static int CheckStatus_Done_VALUE = 2; //check时的工作状态定义: 完成
        public final static int CheckStatus_Checking_VALUE = 3; //check时的工作状态定义: 检查中
        public final static int CheckStatus_NoNeed_VALUE = 10; //check时的工作状态定义: 无需检查
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Five cases: 0, 1, 2, 3 and 10. findByValue(5) is null, while findByValue(10) is
         * CheckStatus_NoNeed.
         */
        public static CheckStatus findByValue(final int value) {
            switch (value) {
                case 0:
                    return CheckStatus_UnSpecified;
                case 1:
                    return CheckStatus_WaitForCheck;
                case 2:
                    return CheckStatus_Done;
                case 3:
                    return CheckStatus_Checking;
                case 10:
                    return CheckStatus_NoNeed;
            }
            return null
                    ;
        }

        CheckStatus(final int value) {
            this.value = value;
        }
    }

    // TuitionStatus 辅导状态定义
    @RpcKeep
    public enum TuitionStatus {

        // tuition时的工作状态定义
        @SerializedName("0")
        TuitionStatus_UnSpecified(0),

        /**
         * ClassHomework.tuitionStatus and ClassHomeworkDetail.tuitionStatus refer to this enum.
         * Numbers do not track progress order, since NoNeed (3) lies between Done (2) and
         * WaitTutoring (4).
         */
        @SerializedName("1")
        TuitionStatus_UnDone(1),

        @SerializedName("2")
        TuitionStatus_Done(2),

        @SerializedName("3")
        TuitionStatus_NoNeed(3),

        @SerializedName("4")
        TuitionStatus_WaitTutoring(4),

        @SerializedName("5")
        TuitionStatus_Tutoring(5),

        UNRECOGNIZED(-1);
        public final static int TuitionStatus_UnSpecified_VALUE = 0; //tuition时的工作状态定义: 未指定
        public final static int TuitionStatus_UnDone_VALUE = 1; //tuition时的工作状态定义: 待辅导
        public final static int TuitionStatus_Done_VALUE = 2; //tuition时的工作状态定义: 完成
        public final static int TuitionStatus_NoNeed_VALUE = 3; //tuition时的工作状态定义: 无需辅导
        public final static int TuitionStatus_WaitTutoring_VALUE = 4; //tuition时的工作状态定义: 待指导
        public final static int TuitionStatus_Tutoring_VALUE = 5; //tuition时的工作状态定义: 指导中
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Six cases, 0 to 5, each returning its constant; anything else is null.
         */
        public static TuitionStatus findByValue(final int value) {
            switch (value) {
                case 0:
                    return TuitionStatus_UnSpecified;
                case 1:
                    return TuitionStatus_UnDone;
                case 2:
                    return TuitionStatus_Done;
                case 3:
                    return TuitionStatus_NoNeed;
                case 4:
                    return TuitionStatus_WaitTutoring;
                case 5:
                    return TuitionStatus_Tutoring;
            }
            return null
                    ;
        }

        TuitionStatus(final int value) {
            this.value = value;
        }
    }

    // HomeworkFlowElementStatus 作业时间线元素状态
    @RpcKeep
    public enum HomeworkFlowElementStatus {

        // 作业时间线元素状态
        @SerializedName("0")
        HomeworkFlowElementStatus_None(0),

        /**
         * Stored as HomeworkFlowElementUpdate.status. The thirteen numbers 0 to 12 are contiguous,
         * so every int in that range resolves and each outside it gives null.
         */
        @SerializedName("1")
        HomeworkFlowElementStatus_Submitted(1),

        @SerializedName("2")
        HomeworkFlowElementStatus_Correcting(2),

        @SerializedName("3")
        HomeworkFlowElementStatus_Corrected(3),

        @SerializedName("4")
        HomeworkFlowElementStatus_WaitForTuition(4),

        @SerializedName("5")
        HomeworkFlowElementStatus_Tutored(5),

        @SerializedName("6")
        HomeworkFlowElementStatus_NotNeedTutor(6),

        @SerializedName("7")
        HomeworkFlowElementStatus_TeacherAssigned(7),

        @SerializedName("8")
        HomeworkFlowElementStatus_Rejected(8),

        @SerializedName("9")
        HomeworkFlowElementStatus_Amending(9),

        @SerializedName("10")
        HomeworkFlowElementStatus_RequestedTuition(10),

        @SerializedName("11")
        HomeworkFlowElementStatus_RequestFailed(11),

        @SerializedName("12")
        HomeworkFlowElementStatus_AmendedAndTutored(12),

        UNRECOGNIZED(-1);
        public final static int HomeworkFlowElementStatus_None_VALUE = 0; //作业时间线元素状态: none
        public final static int HomeworkFlowElementStatus_Submitted_VALUE = 1; //作业时间线元素状态: submitted
        public final static int HomeworkFlowElementStatus_Correcting_VALUE = 2; //作业时间线元素状态: correcting
        public final static int HomeworkFlowElementStatus_Corrected_VALUE = 3; //作业时间线元素状态: corrected
        public final static int HomeworkFlowElementStatus_WaitForTuition_VALUE = 4; //作业时间线元素状态: 等待辅导
        public final static int HomeworkFlowElementStatus_Tutored_VALUE = 5; //作业时间线元素状态: tutored
        public final static int HomeworkFlowElementStatus_NotNeedTutor_VALUE = 6; //作业时间线元素状态: 不需要辅导
        public final static int HomeworkFlowElementStatus_TeacherAssigned_VALUE = 7; //作业时间线元素状态: 老师分完了
        public final static int HomeworkFlowElementStatus_Rejected_VALUE = 8; //作业时间线元素状态: 被驳回
        public final static int HomeworkFlowElementStatus_Amending_VALUE = 9; //作业时间线元素状态: 订正中
        public final static int HomeworkFlowElementStatus_RequestedTuition_VALUE = 10; //作业时间线元素状态: 申请辅导成功
        public final static int HomeworkFlowElementStatus_RequestFailed_VALUE = 11; //作业时间线元素状态: 辅导申请失败(本次作业不能获得服务或获得服务已超时)
        public final static int HomeworkFlowElementStatus_AmendedAndTutored_VALUE = 12; //作业时间线元素状态: 订正,辅导完成
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * A plain switch with no gaps; findByValue(12) gives
         * HomeworkFlowElementStatus_AmendedAndTutored and findByValue(13) gives null.
         */
        public static HomeworkFlowElementStatus findByValue(final int value) {
            switch (value) {
                case 0:
                    return HomeworkFlowElementStatus_None;
                case 1:
                    return HomeworkFlowElementStatus_Submitted;
                case 2:
                    return HomeworkFlowElementStatus_Correcting;
                case 3:
                    return HomeworkFlowElementStatus_Corrected;
                case 4:
                    return HomeworkFlowElementStatus_WaitForTuition;
                case 5:
                    return HomeworkFlowElementStatus_Tutored;
                case 6:
                    return HomeworkFlowElementStatus_NotNeedTutor;
                case 7:
                    return HomeworkFlowElementStatus_TeacherAssigned;
                case 8:
                    return HomeworkFlowElementStatus_Rejected;
                case 9:
                    return HomeworkFlowElementStatus_Amending;
                case 10:
                    return HomeworkFlowElementStatus_RequestedTuition;
                case 11:
                    return HomeworkFlowElementStatus_RequestFailed;
                case 12:
                    return HomeworkFlowElementStatus_AmendedAndTutored;
            }
            return null
                    ;
        }

        HomeworkFlowElementStatus(final int value) {
            this.value = value;
        }
    }

    // HomeworkFlowElementType 作业时间线元素类型
    @RpcKeep
    public enum HomeworkFlowElementType {

        // 作业时间线元素类型
        @SerializedName("0")
        HomeworkFlowElementType_None(0),

        /**
         * Values 1 to 3 tell page, audio and video homework apart for HomeworkFlowElement.type,
         * with 0 as None.
         */
        @SerializedName("1")
        HomeworkFlowElementType_PageHomework(1),

        @SerializedName("2")
        HomeworkFlowElementType_AudioHomework(2),

        @SerializedName("3")
        HomeworkFlowElementType_VideoHomework(3),

        UNRECOGNIZED(-1);
        public final static int HomeworkFlowElementType_None_VALUE = 0; //作业时间线元素类型: none
        public final static int HomeworkFlowElementType_PageHomework_VALUE = 1; //作业时间线元素类型: 答题卡
        public final static int HomeworkFlowElementType_AudioHomework_VALUE = 2; //作业时间线元素类型: 语音作业
        public final static int HomeworkFlowElementType_VideoHomework_VALUE = 3; //作业时间线元素类型: 视频作业
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Resolves 0 to 3; other numbers return null.
         */
        public static HomeworkFlowElementType findByValue(final int value) {
            switch (value) {
                case 0:
                    return HomeworkFlowElementType_None;
                case 1:
                    return HomeworkFlowElementType_PageHomework;
                case 2:
                    return HomeworkFlowElementType_AudioHomework;
                case 3:
                    return HomeworkFlowElementType_VideoHomework;
            }
            return null
                    ;
        }

        HomeworkFlowElementType(final int value) {
            this.value = value;
        }
    }

    // HomeworkStatus 作业状态定义, 用于在workbench展示
    @RpcKeep
    public enum HomeworkStatus {

        // 学生作业状态
        @SerializedName("0")
        HomeworkStatus_NotUsed(0),

        /**
         * Workbench statuses 1 to 4: the first two describe correction and the last two a check
         * result. They are a separate type from CorrectStatus and CheckStatus even where numbers
         * coincide; HomeworkStatus_Corrected and CorrectStatus_Done are both 2.
         */
        @SerializedName("1")
        HomeworkStatus_UnCorrected(1),

        @SerializedName("2")
        HomeworkStatus_Corrected(2),

        @SerializedName("3")
        HomeworkStatus_CheckCorrect(3),

        @SerializedName("4")
        HomeworkStatus_CheckIncorrect(4),

        UNRECOGNIZED(-1);
        public final static int HomeworkStatus_NotUsed_VALUE = 0; //学生作业状态: not used
        public final static int HomeworkStatus_UnCorrected_VALUE = 1; //学生作业状态: 未批阅
        public final static int HomeworkStatus_Corrected_VALUE = 2; //学生作业状态: 已批阅
        public final static int HomeworkStatus_CheckCorrect_VALUE = 3; //学生作业状态: 审核正确
        public final static int HomeworkStatus_CheckIncorrect_VALUE = 4; //学生作业状态: 审核不正确
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Five cases, 0 to 4; findByValue(5) returns null.
         */
        public static HomeworkStatus findByValue(final int value) {
            switch (value) {
                case 0:
                    return HomeworkStatus_NotUsed;
                case 1:
                    return HomeworkStatus_UnCorrected;
                case 2:
                    return HomeworkStatus_Corrected;
                case 3:
                    return HomeworkStatus_CheckCorrect;
                case 4:
                    return HomeworkStatus_CheckIncorrect;
            }
            return null
                    ;
        }

        HomeworkStatus(final int value) {
            this.value = value;
        }
    }

    // ReportRecordSource 辅导小结记录来源
    @RpcKeep
    public enum ReportRecordSource {

        // 数据来源
        @SerializedName("0")
        ReportRecordSource_Unknown(0),

        /**
         * HomeworkTuitionRecord.source holds one of these. An unset source of 0 decodes to
         * ReportRecordSource_Unknown rather than either origin.
         */
        @SerializedName("1")
        ReportRecordSource_ManualEdit(1),

        @SerializedName("2")
        ReportRecordSource_AutoImport(2),

        UNRECOGNIZED(-1);
        public final static int ReportRecordSource_Unknown_VALUE = 0; //数据来源: 未知
        public final static int ReportRecordSource_ManualEdit_VALUE = 1; //数据来源: 手动录入
        public final static int ReportRecordSource_AutoImport_VALUE = 2; //数据来源: 系统自动导入
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Three cases, 0 to 2, each returning its constant; any other int is null.
         */
        public static ReportRecordSource findByValue(final int value) {
            switch (value) {
                case 0:
                    return ReportRecordSource_Unknown;
                case 1:
                    return ReportRecordSource_ManualEdit;
                case 2:
                    return ReportRecordSource_AutoImport;
            }
            return null
                    ;
        }

        ReportRecordSource(final int value) {
            this.value = value;
        }
    }

    // TutorReportTaskStatus 作业完成情况
    @RpcKeep
    public enum TutorReportTaskStatus {

        // 学生作业完成情况
        @SerializedName("0")
        UNSPECIFIED(0),

        /**
         * These constants carry no enum prefix, so code outside this enum reads them as
         * TutorReportTaskStatus.DONE and so on. GeneralReport.taskStatus and
         * SupervisionReport.taskStatus hold these numbers.
         */
        @SerializedName("1")
        DONE(1),

        @SerializedName("2")
        UNDONE(2),

        @SerializedName("3")
        PARTLY_DONE(3),

        @SerializedName("4")
        NOT_PLANNED(4),

        UNRECOGNIZED(-1);
        public final static int UNSPECIFIED_VALUE = 0; //作业完成情况: Unspecified
        public final static int DONE_VALUE = 1; //作业完成情况: 完成任务
        public final static int UNDONE_VALUE = 2; //作业完成情况: 未完成任务
        public final static int PARTLY_DONE_VALUE = 3; //作业完成情况: 部分完成任务
        public final static int NOT_PLANNED_VALUE = 4; //作业完成情况: 未安排任务
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Resolves 0 to 4. NOT_PLANNED (4) is the highest, so 5 returns null.
         */
        public static TutorReportTaskStatus findByValue(final int value) {
            switch (value) {
                case 0:
                    return UNSPECIFIED;
                case 1:
                    return DONE;
                case 2:
                    return UNDONE;
                case 3:
                    return PARTLY_DONE;
                case 4:
                    return NOT_PLANNED;
            }
            return null
                    ;
        }

        TutorReportTaskStatus(final int value) {
            this.value = value;
        }
    }

    // MessageStatus 消息状态
    @RpcKeep
    public enum MessageStatus {

        // 消息状态
        @SerializedName("0")
        UNREAD(0),

        /**
         * UNREAD takes 0, so a StudyRoomMessage whose messageStatus was never set decodes as
         * unread. This enum has no unspecified constant to tell the two apart.
         */
        @SerializedName("1")
        READ(1),

        UNRECOGNIZED(-1);
        public final static int UNREAD_VALUE = 0; //消息状态: 未读
        public final static int READ_VALUE = 1; //消息状态: 已读
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Only 0 and 1 resolve; every other number returns null.
         */
        public static MessageStatus findByValue(final int value) {
            switch (value) {
                case 0:
                    return UNREAD;
                case 1:
                    return READ;
            }
            return null
                    ;
        }

        MessageStatus(final int value) {
            this.value = value;
        }
    }

    // ResourceType 资源类型
    @RpcKeep
    public enum ResourceType {

        // 资源类型
        @SerializedName("0")
        ResourceType_UNDEFINED(0),

        /**
         * HomeworkNotification.resourceType holds these, naming what kind of resource resourceId
         * points at, e.g. 2 for a video and 3 for audio.
         */
        @SerializedName("1")
        ResourceType_SEARCHPAGE(1),

        @SerializedName("2")
        ResourceType_VIDEO(2),

        @SerializedName("3")
        ResourceType_AUDIO(3),

        UNRECOGNIZED(-1);
        public final static int ResourceType_UNDEFINED_VALUE = 0; //资源类型
        public final static int ResourceType_SEARCHPAGE_VALUE = 1; //资源类型
        public final static int ResourceType_VIDEO_VALUE = 2; //资源类型
        public final static int ResourceType_AUDIO_VALUE = 3; //资源类型
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Four cases, 0 to 3; any other number returns null.
         */
        public static ResourceType findByValue(final int value) {
            switch (value) {
                case 0:
                    return ResourceType_UNDEFINED;
                case 1:
                    return ResourceType_SEARCHPAGE;
                case 2:
                    return ResourceType_VIDEO;
                case 3:
                    return ResourceType_AUDIO;
            }
            return null
                    ;
        }

        ResourceType(final int value) {
            this.value = value;
        }
    }

    // StudyRoomPushCMD 教学室推送内容
    @RpcKeep
    public enum StudyRoomPushCMD {

        /**
         * One number per push event. Values 1 to 15 equal the tag ids of the payload fields in
         * StudyRoomPushContent, e.g. cmd 12 and tutorRoomStatusChange at id 12.
         */
        @SerializedName("0")
        STUDY_ROOM_PUSH_CMD_UNSPECIFIED(0),

        @SerializedName("1")
        STUDY_ROOM_PUSH_CMD_USER_JOIN(1),

        @SerializedName("2")
        STUDY_ROOM_PUSH_CMD_USER_LEAVE(2),

        @SerializedName("3")
        STUDY_ROOM_PUSH_CMD_USER_ONLINE(3),

        @SerializedName("4")
        STUDY_ROOM_PUSH_CMD_USER_OFFLINE(4),

        @SerializedName("5")
        STUDY_ROOM_PUSH_CMD_RAISE_HAND(5),

        @SerializedName("6")
        STUDY_ROOM_PUSH_CMD_CANCEL_RAISE_HAND(6),

        @SerializedName("7")
        STUDY_ROOM_PUSH_CMD_STUDY_ROOM_CREATE(7),

        @SerializedName("8")
        STUDY_ROOM_PUSH_CMD_STUDY_ROOM_ENDED(8),

        @SerializedName("9")
        STUDY_ROOM_PUSH_CMD_STUDENT_UPLOAD_PICTURE(9),

        @SerializedName("10")
        STUDY_ROOM_PUSH_CMD_ORDER_STUDENT(10),

        @SerializedName("11")
        STUDY_ROOM_PUSH_CMD_TUTOR_ROOM_INVITE(11),

        @SerializedName("12")
        STUDY_ROOM_PUSH_CMD_TUTOR_ROOM_STATUS_CHANGE(12),

        @SerializedName("13")
        STUDY_ROOM_PUSH_CMD_REFRESH_PICTURE(13),

        @SerializedName("14")
        STUDY_ROOM_PUSH_CMD_ACCOUNT_BALANCE_CHANGE(14),

        @SerializedName("15")
        STUDY_ROOM_PUSH_CMD_HOMEWORK_NOTIFICATION(15),

        /**
         * No constant exists for 16 or 17, the ids of StudyRoomPushContent.applyRest and
         * cancelRest, so findByValue returns null for those numbers.
         */
        UNRECOGNIZED(-1);
        public final static int STUDY_ROOM_PUSH_CMD_UNSPECIFIED_VALUE = 0; //教学室推送内容: Unspecified
        public final static int STUDY_ROOM_PUSH_CMD_USER_JOIN_VALUE = 1; //教学室推送内容: 用户加入
        public final static int STUDY_ROOM_PUSH_CMD_USER_LEAVE_VALUE = 2; //教学室推送内容: 用户离开
        public final static int STUDY_ROOM_PUSH_CMD_USER_ONLINE_VALUE = 3; //教学室推送内容: 用户上线
        public final static int STUDY_ROOM_PUSH_CMD_USER_OFFLINE_VALUE = 4; //教学室推送内容: 用户离线
        public final static int STUDY_ROOM_PUSH_CMD_RAISE_HAND_VALUE = 5; //教学室推送内容: 举手
        public final static int STUDY_ROOM_PUSH_CMD_CANCEL_RAISE_HAND_VALUE = 6; //教学室推送内容: 取消举手
        public final static int STUDY_ROOM_PUSH_CMD_STUDY_ROOM_CREATE_VALUE = 7; //教学室推送内容: 教学室创建
        public final static int STUDY_ROOM_PUSH_CMD_STUDY_ROOM_ENDED_VALUE = 8; //教学室推送内容: 教学室销毁
        public final static int STUDY_ROOM_PUSH_CMD_STUDENT_UPLOAD_PICTURE_VALUE = 9; //教学室推送内容: 学生端上传拍摄的图片
        public final static int STUDY_ROOM_PUSH_CMD_ORDER_STUDENT_VALUE = 10; //教学室推送内容: 命令学生的客户端完成一件事
        public final static int STUDY_ROOM_PUSH_CMD_TUTOR_ROOM_INVITE_VALUE = 11; //教学室推送内容: 辅导room中preparing邀请
        public final static int STUDY_ROOM_PUSH_CMD_TUTOR_ROOM_STATUS_CHANGE_VALUE = 12; //教学室推送内容: 辅导room中状态变化
        public final static int STUDY_ROOM_PUSH_CMD_REFRESH_PICTURE_VALUE = 13; //教学室推送内容: 学生上传最新的周边图片
        public final static int STUDY_ROOM_PUSH_CMD_ACCOUNT_BALANCE_CHANGE_VALUE = 14; //教学室推送内容: 账户余额变化
        public final static int STUDY_ROOM_PUSH_CMD_HOMEWORK_NOTIFICATION_VALUE = 15; //教学室推送内容: 作业通知
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * A contiguous switch over 0 to 15, each case returning its constant; 16 and above, and
         * all negatives, return null.
         */
        public static StudyRoomPushCMD findByValue(final int value) {
            switch (value) {
                case 0:
                    return STUDY_ROOM_PUSH_CMD_UNSPECIFIED;
                case 1:
                    return STUDY_ROOM_PUSH_CMD_USER_JOIN;
                case 2:
                    return STUDY_ROOM_PUSH_CMD_USER_LEAVE;
                case 3:
                    return STUDY_ROOM_PUSH_CMD_USER_ONLINE;
                case 4:
                    return STUDY_ROOM_PUSH_CMD_USER_OFFLINE;
                case 5:
                    return STUDY_ROOM_PUSH_CMD_RAISE_HAND;
                case 6:
                    return STUDY_ROOM_PUSH_CMD_CANCEL_RAISE_HAND;
                case 7:
                    return STUDY_ROOM_PUSH_CMD_STUDY_ROOM_CREATE;
                case 8:
                    return STUDY_ROOM_PUSH_CMD_STUDY_ROOM_ENDED;
                case 9:
                    return STUDY_ROOM_PUSH_CMD_STUDENT_UPLOAD_PICTURE;
                case 10:
                    return STUDY_ROOM_PUSH_CMD_ORDER_STUDENT;
                case 11:
                    return STUDY_ROOM_PUSH_CMD_TUTOR_ROOM_INVITE;
                case 12:
                    return STUDY_ROOM_PUSH_CMD_TUTOR_ROOM_STATUS_CHANGE;
                case 13:
                    return STUDY_ROOM_PUSH_CMD_REFRESH_PICTURE;
                case 14:
                    return STUDY_ROOM_PUSH_CMD_ACCOUNT_BALANCE_CHANGE;
                case 15:
                    return STUDY_ROOM_PUSH_CMD_HOMEWORK_NOTIFICATION;
            }
            return null
                    ;
        }

        StudyRoomPushCMD(final int value) {
            this.value = value;
        }
    }

    // RaiseHandBizType 举手业务类型定义
    @RpcKeep
    public enum RaiseHandBizType {

        // 举手业务枚举
        @SerializedName("0")
        RaiseHandBizType_Default(0),

        /**
         * RaiseHandChange.bizType uses these. Default (0) is what an unset field decodes to; its
         * label likens it to Tutor (1), but this enum itself does not map one to the other.
         */
        @SerializedName("1")
        RaiseHandBizType_Tutor(1),

        @SerializedName("2")
        RaiseHandBizType_Answer(2),

        UNRECOGNIZED(-1);
        public final static int RaiseHandBizType_Default_VALUE = 0; //举手业务枚举: 默认跟tutor一样
        public final static int RaiseHandBizType_Tutor_VALUE = 1; //举手业务枚举: 辅导
        public final static int RaiseHandBizType_Answer_VALUE = 2; //举手业务枚举: 答疑
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Three cases, 0 to 2; findByValue(3) is null.
         */
        public static RaiseHandBizType findByValue(final int value) {
            switch (value) {
                case 0:
                    return RaiseHandBizType_Default;
                case 1:
                    return RaiseHandBizType_Tutor;
                case 2:
                    return RaiseHandBizType_Answer;
            }
            return null
                    ;
        }

        RaiseHandBizType(final int value) {
            this.value = value;
        }
    }

    // TutorRoomType 辅导室类型
    @RpcKeep
    public enum TutorRoomType {

        // 辅导室类型
        @SerializedName("0")
        TutorRoomType_NotUsed(0),

        /**
         * Three room shapes are numbered 1 to 3, with NotUsed at 0; findByValue maps only these
         * four numbers.
         */
        @SerializedName("1")
        TutorRoomType_1V1(1),

        @SerializedName("2")
        TutorRoomType_Multi_Student(2),

        @SerializedName("3")
        TutorRoomType_Answer(3),

        UNRECOGNIZED(-1);
        public final static int TutorRoomType_NotUsed_VALUE = 0; //辅导室类型: NotUsed
        public final static int TutorRoomType_1V1_VALUE = 1; //辅导室类型: 一对一辅导
        public final static int TutorRoomType_Multi_Student_VALUE = 2; //辅导室类型: 一对多辅导(针对同一个学生,一个辅导老师和多个学科老师多对多辅导)
        public final static int TutorRoomType_Answer_VALUE = 3; //辅导室类型: 答疑辅导(学科老师和学生一对一)
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Resolves 0 to 3; anything else gives null.
         */
        public static TutorRoomType findByValue(final int value) {
            switch (value) {
                case 0:
                    return TutorRoomType_NotUsed;
                case 1:
                    return TutorRoomType_1V1;
                case 2:
                    return TutorRoomType_Multi_Student;
                case 3:
                    return TutorRoomType_Answer;
            }
            return null
                    ;
        }

        TutorRoomType(final int value) {
            this.value = value;
        }
    }

    /**
     * Result of marking an alarm picture, held as PictureMark.markResultType. NO_SET (1) is a
     * constant of its own, separate from UNSPECIFIED (0), so an unmarked picture and an unset
     * field decode to different constants.
     */
    @RpcKeep
    public enum AlarmMarkResultType {

        // 告警标注结果类型
        @SerializedName("0")
        ALARM_MARK_RESULT_TYPE_UNSPECIFIED(0),

        @SerializedName("1")
        ALARM_MARK_RESULT_TYPE_NO_SET(1),

        @SerializedName("2")
        ALARM_MARK_RESULT_TYPE_RIGHT(2),

        @SerializedName("3")
        ALARM_MARK_RESULT_TYPE_WRONG(3),

        UNRECOGNIZED(-1);
        public final static int ALARM_MARK_RESULT_TYPE_UNSPECIFIED_VALUE = 0; //告警标注结果: 未指定
        public final static int ALARM_MARK_RESULT_TYPE_NO_SET_VALUE = 1; //告警标注结果: 未标注
        public final static int ALARM_MARK_RESULT_TYPE_RIGHT_VALUE = 2; //告警标注结果: 正确
        public final static int ALARM_MARK_RESULT_TYPE_WRONG_VALUE = 3; //告警标注结果: 错误
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Returns null for numbers other than 0 to 3.
         */
        public static AlarmMarkResultType findByValue(final int value) {
            switch (value) {
                case 0:
                    return ALARM_MARK_RESULT_TYPE_UNSPECIFIED;
                case 1:
                    return ALARM_MARK_RESULT_TYPE_NO_SET;
                case 2:
                    return ALARM_MARK_RESULT_TYPE_RIGHT;
                case 3:
                    return ALARM_MARK_RESULT_TYPE_WRONG;
            }
            return null
                    ;
        }

        AlarmMarkResultType(final int value) {
            this.value = value;
        }
    }

    /**
     * AI writing verdict stored as AITag.writing, next to AITag.writingScore; NO_WRITING is 1 and
     * WRITING is 2.
     */
    @RpcKeep
    public enum AIDetectWriting {

        // AI书写检测结果
        @SerializedName("0")
        AI_TAG_WRITING_UNSPECIFIED(0),

        @SerializedName("1")
        AI_TAG_WRITING_NO_WRITING(1),

        @SerializedName("2")
        AI_TAG_WRITING_WRITING(2),

        UNRECOGNIZED(-1);
        public final static int AI_TAG_WRITING_UNSPECIFIED_VALUE = 0; //AI书写检测: 未指定
        public final static int AI_TAG_WRITING_NO_WRITING_VALUE = 1; //AI书写检测: 未书写
        public final static int AI_TAG_WRITING_WRITING_VALUE = 2; //AI书写检测: 书写中
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Three cases, 0 to 2; other numbers return null.
         */
        public static AIDetectWriting findByValue(final int value) {
            switch (value) {
                case 0:
                    return AI_TAG_WRITING_UNSPECIFIED;
                case 1:
                    return AI_TAG_WRITING_NO_WRITING;
                case 2:
                    return AI_TAG_WRITING_WRITING;
            }
            return null
                    ;
        }

        AIDetectWriting(final int value) {
            this.value = value;
        }
    }

    /**
     * AI pose verdict stored as AITag.pose, next to AITag.poseScore. findByValue(3) gives
     * AI_DETECT_POSE_LEAVING_SEAT and findByValue(4) gives null.
     */
    @RpcKeep
    public enum AIDetectPose {

        // AI姿势检测结果
        @SerializedName("0")
        AI_DETECT_POSE_UNSPECIFIED(0),

        @SerializedName("1")
        AI_DETECT_POSE_NORMAL(1),

        @SerializedName("2")
        AI_DETECT_POSE_HAND_HEAD_GET_DOWN(2),

        @SerializedName("3")
        AI_DETECT_POSE_LEAVING_SEAT(3),

        UNRECOGNIZED(-1);
        public final static int AI_DETECT_POSE_UNSPECIFIED_VALUE = 0; //AI姿势检测: 未指定
        public final static int AI_DETECT_POSE_NORMAL_VALUE = 1; //AI姿势检测: 正常
        public final static int AI_DETECT_POSE_HAND_HEAD_GET_DOWN_VALUE = 2; //AI姿势检测: 趴下
        public final static int AI_DETECT_POSE_LEAVING_SEAT_VALUE = 3; //AI姿势检测: 离开座位
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static AIDetectPose findByValue(final int value) {
            switch (value) {
                case 0:
                    return AI_DETECT_POSE_UNSPECIFIED;
                case 1:
                    return AI_DETECT_POSE_NORMAL;
                case 2:
                    return AI_DETECT_POSE_HAND_HEAD_GET_DOWN;
                case 3:
                    return AI_DETECT_POSE_LEAVING_SEAT;
            }
            return null
                    ;
        }

        AIDetectPose(final int value) {
            this.value = value;
        }
    }

    // StudyRoomUserAssigmentStatus 教学室用户当前有无作业状态
    @RpcKeep
    public enum StudyRoomUserAssigmentStatus {

        // 有无作业状态
        @SerializedName("0")
        STUDY_ROOM_USER_ASSIGNMENT_STATUS_NOT_USE(0),

        /**
         * EXIST and NOT_EXIST (1, 2) and FINISH and NOT_FINISH (3, 4) form two pairs in one
         * numbering. A single int holding this enum therefore carries either a presence answer or
         * a completion answer, not both.
         */
        @SerializedName("1")
        STUDY_ROOM_USER_ASSIGNMENT_STATUS_EXIST(1),

        @SerializedName("2")
        STUDY_ROOM_USER_ASSIGNMENT_STATUS_NOT_EXIST(2),

        @SerializedName("3")
        STUDY_ROOM_USER_ASSIGNMENT_STATUS_FINISH(3),

        @SerializedName("4")
        STUDY_ROOM_USER_ASSIGNMENT_STATUS_NOT_FINISH(4),

        UNRECOGNIZED(-1);
        public final static int STUDY_ROOM_USER_ASSIGNMENT_STATUS_NOT_USE_VALUE = 0; //有无作业状态: not use
        public final static int STUDY_ROOM_USER_ASSIGNMENT_STATUS_EXIST_VALUE = 1; //有无作业状态: 有作业
        public final static int STUDY_ROOM_USER_ASSIGNMENT_STATUS_NOT_EXIST_VALUE = 2; //有无作业状态: 没有作业
        public final static int STUDY_ROOM_USER_ASSIGNMENT_STATUS_FINISH_VALUE = 3; //有无作业状态: 完成作业
        public final static int STUDY_ROOM_USER_ASSIGNMENT_STATUS_NOT_FINISH_VALUE = 4; //有无作业状态: 未完成作业
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Five cases, 0 to 4; findByValue(5) returns null.
         */
        public static StudyRoomUserAssigmentStatus findByValue(final int value) {
            switch (value) {
                case 0:
                    return STUDY_ROOM_USER_ASSIGNMENT_STATUS_NOT_USE;
                case 1:
                    return STUDY_ROOM_USER_ASSIGNMENT_STATUS_EXIST;
                case 2:
                    return STUDY_ROOM_USER_ASSIGNMENT_STATUS_NOT_EXIST;
                case 3:
                    return STUDY_ROOM_USER_ASSIGNMENT_STATUS_FINISH;
                case 4:
                    return STUDY_ROOM_USER_ASSIGNMENT_STATUS_NOT_FINISH;
            }
            return null
                    ;
        }

        StudyRoomUserAssigmentStatus(final int value) {
            this.value = value;
        }
    }

    /**
     * Only one real value exists, SUPERVISE at 1. findByValue resolves 0 and 1 and returns null
     * for anything else.
     */
    @RpcKeep
    public enum TuitionAuthBizType {

        @SerializedName("0")
        TUITION_AUTH_BIZ_TYPE_NOT_USED(0),

        @SerializedName("1")
        TUITION_AUTH_BIZ_TYPE_SUPERVISE(1),

        UNRECOGNIZED(-1);
        public final static int TUITION_AUTH_BIZ_TYPE_NOT_USED_VALUE = 0; //辅导权限业务类型: NotUsed
        public final static int TUITION_AUTH_BIZ_TYPE_SUPERVISE_VALUE = 1; //辅导权限业务类型: 督导
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static TuitionAuthBizType findByValue(final int value) {
            switch (value) {
                case 0:
                    return TUITION_AUTH_BIZ_TYPE_NOT_USED;
                case 1:
                    return TUITION_AUTH_BIZ_TYPE_SUPERVISE;
            }
            return null
                    ;
        }

        TuitionAuthBizType(final int value) {
            this.value = value;
        }
    }

    /**
     * Two scenes, numbered 1 and 2, beside NOT_USED at 0; only these three numbers resolve.
     */
    @RpcKeep
    public enum ServiceStudentScene {

        @SerializedName("0")
        STUDENT_SERVICE_SCENE_NOT_USED(0),

        @SerializedName("1")
        STUDENT_SERVICE_SCENE_FOLLOWED_STUDENT(1),

        @SerializedName("2")
        STUDENT_SERVICE_SCENE_SUPERVISED_STUDENT(2),

        UNRECOGNIZED(-1);
        public final static int STUDENT_SERVICE_SCENE_NOT_USED_VALUE = 0; //服务学生场景: 未使用
        public final static int STUDENT_SERVICE_SCENE_FOLLOWED_STUDENT_VALUE = 1; //服务学生场景: 跟进的学生
        public final static int STUDENT_SERVICE_SCENE_SUPERVISED_STUDENT_VALUE = 2; //服务学生场景: 督导的学生
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static ServiceStudentScene findByValue(final int value) {
            switch (value) {
                case 0:
                    return STUDENT_SERVICE_SCENE_NOT_USED;
                case 1:
                    return STUDENT_SERVICE_SCENE_FOLLOWED_STUDENT;
                case 2:
                    return STUDENT_SERVICE_SCENE_SUPERVISED_STUDENT;
            }
            return null
                    ;
        }

        ServiceStudentScene(final int value) {
            this.value = value;
        }
    }

    /**
     * Plan states run 0 to 7, followed by OUTDATED (11) and DELETED (12), and 8 to 10 have no
     * constant. EDITING to PAUSED (2 to 5), OUTDATED and DELETED carry the same numbers as in
     * AssignmentTaskState, so a bare int must be kept with the enum it belongs to.
     */
    @RpcKeep
    public enum AssignmentPlanState {

        // 辅导安排状态
        @SerializedName("0")
        AssignmentPlanState_UNSET(0),

        @SerializedName("1")
        AssignmentPlanState_REJECT(1),

        @SerializedName("2")
        AssignmentPlanState_EDITING(2),

        @SerializedName("3")
        AssignmentPlanState_ARRANGED(3),

        @SerializedName("4")
        AssignmentPlanState_STARTED(4),

        @SerializedName("5")
        AssignmentPlanState_PAUSED(5),

        @SerializedName("6")
        AssignmentPlanState_FINISHED(6),

        @SerializedName("7")
        AssignmentPlanState_UNARRANGED(7),

        @SerializedName("11")
        AssignmentPlanState_OUTDATED(11),

        @SerializedName("12")
        AssignmentPlanState_DELETED(12),

        UNRECOGNIZED(-1);
        public final static int AssignmentPlanState_UNSET_VALUE = 0; //安排状态: 未设置
        public final static int AssignmentPlanState_REJECT_VALUE = 1; //安排状态: 被老师拒绝
        public final static int AssignmentPlanState_EDITING_VALUE = 2; //安排状态: 正在编辑安排
        public final static int AssignmentPlanState_ARRANGED_VALUE = 3; //安排状态: 已完成安排
        public final static int AssignmentPlanState_STARTED_VALUE = 4; //安排状态: 已开始
        public final static int AssignmentPlanState_PAUSED_VALUE = 5; //安排状态: 暂停
        public final static int AssignmentPlanState_FINISHED_VALUE = 6; //安排状态: 已完成
        public final static int AssignmentPlanState_UNARRANGED_VALUE = 7; //安排状态: 无安排
        public final static int AssignmentPlanState_OUTDATED_VALUE = 11; //安排状态: 已过期
        public final static int AssignmentPlanState_DELETED_VALUE = 12; //安排状态: 已被删除
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Ten cases: findByValue(9) is null, while findByValue(11) is
         * AssignmentPlanState_OUTDATED.
         */
        public static AssignmentPlanState findByValue(final int value) {
            switch (value) {
                case 0:
                    return AssignmentPlanState_UNSET;
                case 1:
                    return AssignmentPlanState_REJECT;
                case 2:
                    return AssignmentPlanState_EDITING;
                case 3:
                    return AssignmentPlanState_ARRANGED;
                case 4:
                    return AssignmentPlanState_STARTED;
                case 5:
                    return AssignmentPlanState_PAUSED;
                case 6:
                    return AssignmentPlanState_FINISHED;
                case 7:
                    return AssignmentPlanState_UNARRANGED;
                case 11:
                    return AssignmentPlanState_OUTDATED;
                case 12:
                    return AssignmentPlanState_DELETED;
            }
            return null
                    ;
        }

        AssignmentPlanState(final int value) {
            this.value = value;
        }
    }

    // AssignmentTaskState 学生任务状态枚举
    @RpcKeep
    public enum AssignmentTaskState {

        // 任务状态枚举值
        @SerializedName("0")
        AssignmentTaskState_NOT_USED(0),

        /**
         * There is no constant for 1, 6 or 7. Numbering jumps from NOT_USED (0) to EDITING (2) and
         * from PAUSED (5) to SUBMITTED (8).
         */
        @SerializedName("2")
        AssignmentTaskState_EDITING(2),

        @SerializedName("3")
        AssignmentTaskState_ARRANGED(3),

        @SerializedName("4")
        AssignmentTaskState_STARTED(4),

        @SerializedName("5")
        AssignmentTaskState_PAUSED(5),

        @SerializedName("8")
        AssignmentTaskState_SUBMITTED(8),

        @SerializedName("9")
        AssignmentTaskState_TERMINATED(9),

        @SerializedName("10")
        AssignmentTaskState_SUBMITTED_ERR(10),

        @SerializedName("11")
        AssignmentTaskState_OUTDATED(11),

        @SerializedName("12")
        AssignmentTaskState_DELETED(12),

        @SerializedName("13")
        AssignmentTaskState_MEDIA_REVIEWING(13),

        @SerializedName("14")
        AssignmentTaskState_MEDIA_REVIEW_FAILED(14),

        /**
         * The PATCH states start a separate block at 31 to 33, after MEDIA_REVIEW_FAILED at 14, so
         * 15 to 30 resolve to null.
         */
        @SerializedName("31")
        AssignmentTaskState_PATCH_INITED(31),

        @SerializedName("32")
        AssignmentTaskState_PATCH_ACCEPTED(32),

        @SerializedName("33")
        AssignmentTaskState_PATCH_IGNORED(33),

        UNRECOGNIZED(-1);
        public final static int AssignmentTaskState_NOT_USED_VALUE = 0; //任务状态枚举值: not used
        public final static int AssignmentTaskState_EDITING_VALUE = 2; //任务状态枚举值: 编辑中
        public final static int AssignmentTaskState_ARRANGED_VALUE = 3; //任务状态枚举值: 已安排
        public final static int AssignmentTaskState_STARTED_VALUE = 4; //任务状态枚举值: 开始
        public final static int AssignmentTaskState_PAUSED_VALUE = 5; //任务状态枚举值: 暂停
        public final static int AssignmentTaskState_SUBMITTED_VALUE = 8; //任务状态枚举值: 已提交(完成,未到检查和终检阶段)
        public final static int AssignmentTaskState_TERMINATED_VALUE = 9; //任务状态枚举值: 终检通过(完成)
        public final static int AssignmentTaskState_SUBMITTED_ERR_VALUE = 10; //任务状态枚举值: 提交数据中存在数据错误
        public final static int AssignmentTaskState_OUTDATED_VALUE = 11; //任务状态枚举值: 过期
        public final static int AssignmentTaskState_DELETED_VALUE = 12; //任务状态枚举值: 已删除
        public final static int AssignmentTaskState_MEDIA_REVIEWING_VALUE = 13; //任务状态枚举值: 已提交视频文件等媒体文件,尚未完成合规审查
        public final static int AssignmentTaskState_MEDIA_REVIEW_FAILED_VALUE = 14; //任务状态枚举值: 已提交视频文件等媒体文件,合规审核失败
        public final static int AssignmentTaskState_PATCH_INITED_VALUE = 31; //任务状态枚举值: 雷达发起的任务补卡请求
        public final static int AssignmentTaskState_PATCH_ACCEPTED_VALUE = 32; //任务状态枚举值: 雷达发起的任务补卡,老师接受并补卡
        public final static int AssignmentTaskState_PATCH_IGNORED_VALUE = 33; //任务状态枚举值: 雷达发起的任务补卡,老师忽略不补卡
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Fifteen cases spread over 0, 2 to 5, 8 to 14 and 31 to 33. AssignmentTaskInfo.state
         * holds these numbers.
         */
        public static AssignmentTaskState findByValue(final int value) {
            switch (value) {
                case 0:
                    return AssignmentTaskState_NOT_USED;
                case 2:
                    return AssignmentTaskState_EDITING;
                case 3:
                    return AssignmentTaskState_ARRANGED;
                case 4:
                    return AssignmentTaskState_STARTED;
                case 5:
                    return AssignmentTaskState_PAUSED;
                case 8:
                    return AssignmentTaskState_SUBMITTED;
                case 9:
                    return AssignmentTaskState_TERMINATED;
                case 10:
                    return AssignmentTaskState_SUBMITTED_ERR;
                case 11:
                    return AssignmentTaskState_OUTDATED;
                case 12:
                    return AssignmentTaskState_DELETED;
                case 13:
                    return AssignmentTaskState_MEDIA_REVIEWING;
                case 14:
                    return AssignmentTaskState_MEDIA_REVIEW_FAILED;
                case 31:
                    return AssignmentTaskState_PATCH_INITED;
                case 32:
                    return AssignmentTaskState_PATCH_ACCEPTED;
                case 33:
                    return AssignmentTaskState_PATCH_IGNORED;
            }
            return null
                    ;
        }

        AssignmentTaskState(final int value) {
            this.value = value;
        }
    }

    // SuperviseStatus 督导状态
    @RpcKeep
    public enum SuperviseStatus {

        // 督导状态
        @SerializedName("0")
        SuperviseStatus_UNSPECIFIED(0),

        /**
         * Supervision progress runs 1 to 3 above UNSPECIFIED at 0, and the numbers rise in the
         * same order as the labelled stages.
         */
        @SerializedName("1")
        SuperviseStatus_NOT_READY(1),

        @SerializedName("2")
        SuperviseStatus_DOING(2),

        @SerializedName("3")
        SuperviseStatus_DONE(3),

        UNRECOGNIZED(-1);
        public final static int SuperviseStatus_UNSPECIFIED_VALUE = 0; //督导的Status: Unspecified
        public final static int SuperviseStatus_NOT_READY_VALUE = 1; //督导的Status: 待准备
        public final static int SuperviseStatus_DOING_VALUE = 2; //督导的Status: 督导中
        public final static int SuperviseStatus_DONE_VALUE = 3; //督导的Status: 完成
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Four cases, 0 to 3; findByValue(4) is null.
         */
        public static SuperviseStatus findByValue(final int value) {
            switch (value) {
                case 0:
                    return SuperviseStatus_UNSPECIFIED;
                case 1:
                    return SuperviseStatus_NOT_READY;
                case 2:
                    return SuperviseStatus_DOING;
                case 3:
                    return SuperviseStatus_DONE;
            }
            return null
                    ;
        }

        SuperviseStatus(final int value) {
            this.value = value;
        }
    }

    // RewardType 奖励类型
    @RpcKeep
    public enum RewardType {

        // 奖励类型
        @SerializedName("0")
        REWARD_TYPE_UNSPECIFIED(0),

        /**
         * CommonRewardRecord.recordType holds these. ANSWER (1) and TUTOR (2) share their names
         * with AnswerRewardRecord and TutorRewardRecord, but nothing here checks that a record's
         * type matches the class that wraps it.
         */
        @SerializedName("1")
        REWARD_TYPE_ANSWER(1),

        @SerializedName("2")
        REWARD_TYPE_TUTOR(2),

        @SerializedName("3")
        REWARD_TYPE_MANUAL(3),

        UNRECOGNIZED(-1);
        public final static int REWARD_TYPE_UNSPECIFIED_VALUE = 0; //奖励类型: Unspecified
        public final static int REWARD_TYPE_ANSWER_VALUE = 1; //奖励类型: 答疑奖励
        public final static int REWARD_TYPE_TUTOR_VALUE = 2; //奖励类型: 辅导奖励
        public final static int REWARD_TYPE_MANUAL_VALUE = 3; //奖励类型: 后台手动
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Resolves 0 to 3; other ints give null.
         */
        public static RewardType findByValue(final int value) {
            switch (value) {
                case 0:
                    return REWARD_TYPE_UNSPECIFIED;
                case 1:
                    return REWARD_TYPE_ANSWER;
                case 2:
                    return REWARD_TYPE_TUTOR;
                case 3:
                    return REWARD_TYPE_MANUAL;
            }
            return null
                    ;
        }

        RewardType(final int value) {
            this.value = value;
        }
    }

    // OrderStudentEvent 命令学生的客户端执行的事件
    @RpcKeep
    public enum OrderStudentEvent {

        // 命令学生执行的事件
        @SerializedName("0")
        ORDER_STUDENT_EVENT_UNSPECIFIED(0),

        /**
         * Values 1 to 6 are commands sent in OrderStudent.event. PREPARE_TAKE_PICTURE is 4,
         * TAKE_PICTURE 1 and FINISH_TAKE_PICTURE 5, so numeric order does not follow the labelled
         * picture-taking sequence.
         */
        @SerializedName("1")
        ORDER_STUDENT_EVENT_TAKE_PICTURE(1),

        @SerializedName("2")
        ORDER_STUDENT_EVENT_USE_FRONT_CAMERA(2),

        @SerializedName("3")
        ORDER_STUDENT_EVENT_USE_OVERHEAD_CAMERA(3),

        @SerializedName("4")
        ORDER_STUDENT_EVENT_PREPARE_TAKE_PICTURE(4),

        @SerializedName("5")
        ORDER_STUDENT_EVENT_FINISH_TAKE_PICTURE(5),

        @SerializedName("6")
        ORDER_STUDENT_EVENT_REFRESH_PICTURE(6),

        UNRECOGNIZED(-1);
        public final static int ORDER_STUDENT_EVENT_UNSPECIFIED_VALUE = 0; //OrderStudentEvent: Unspecified
        public final static int ORDER_STUDENT_EVENT_TAKE_PICTURE_VALUE = 1; //OrderStudentEvent: 拍摄
        public final static int ORDER_STUDENT_EVENT_USE_FRONT_CAMERA_VALUE = 2; //OrderStudentEvent: 使用前置摄像头
        public final static int ORDER_STUDENT_EVENT_USE_OVERHEAD_CAMERA_VALUE = 3; //OrderStudentEvent: 使用周边摄像头
        public final static int ORDER_STUDENT_EVENT_PREPARE_TAKE_PICTURE_VALUE = 4; //OrderStudentEvent: 即将拍摄
        public final static int ORDER_STUDENT_EVENT_FINISH_TAKE_PICTURE_VALUE = 5; //OrderStudentEvent: 结束拍摄,恢复摄像头周围画面
        public final static int ORDER_STUDENT_EVENT_REFRESH_PICTURE_VALUE = 6; //OrderStudentEvent: 学生刷新图片
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Seven cases, 0 to 6; 7 and above return null.
         */
        public static OrderStudentEvent findByValue(final int value) {
            switch (value) {
                case 0:
                    return ORDER_STUDENT_EVENT_UNSPECIFIED;
                case 1:
                    return ORDER_STUDENT_EVENT_TAKE_PICTURE;
                case 2:
                    return ORDER_STUDENT_EVENT_USE_FRONT_CAMERA;
                case 3:
                    return ORDER_STUDENT_EVENT_USE_OVERHEAD_CAMERA;
                case 4:
                    return ORDER_STUDENT_EVENT_PREPARE_TAKE_PICTURE;
                case 5:
                    return ORDER_STUDENT_EVENT_FINISH_TAKE_PICTURE;
                case 6:
                    return ORDER_STUDENT_EVENT_REFRESH_PICTURE;
            }
            return null
                    ;
        }

        OrderStudentEvent(final int value) {
            this.value = value;
        }
    }

    // StudyRoomUserStatus 教学室用户状态
    @RpcKeep
    public enum StudyRoomUserStatus {

        // 用户状态定义
        @SerializedName("0")
        STUDY_ROOM_USER_STATUS_UNSPECIFIED(0),

        /**
         * Member presence for TuitionStudent.status and StudyRoomUser.status. Besides ONLINE and
         * OFFLINE, it separates DISCONNECTED (3) and REST (4), so a "not online" test must decide
         * how to treat each.
         */
        @SerializedName("1")
        STUDY_ROOM_USER_STATUS_ONLINE(1),

        @SerializedName("2")
        STUDY_ROOM_USER_STATUS_OFFLINE(2),

        @SerializedName("3")
        STUDY_ROOM_USER_STATUS_DISCONNECTED(3),

        @SerializedName("4")
        STUDY_ROOM_USER_STATUS_REST(4),

        UNRECOGNIZED(-1);
        public final static int STUDY_ROOM_USER_STATUS_UNSPECIFIED_VALUE = 0; //用户状态定义: 未指定(正常不存在)
        public final static int STUDY_ROOM_USER_STATUS_ONLINE_VALUE = 1; //用户状态定义: 在线
        public final static int STUDY_ROOM_USER_STATUS_OFFLINE_VALUE = 2; //用户状态定义: 离线
        public final static int STUDY_ROOM_USER_STATUS_DISCONNECTED_VALUE = 3; //用户状态定义: 网络断开
        public final static int STUDY_ROOM_USER_STATUS_REST_VALUE = 4; //用户状态定义: 休息
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Resolves 0 to 4 only; other numbers return null.
         */
        public static StudyRoomUserStatus findByValue(final int value) {
            switch (value) {
                case 0:
                    return STUDY_ROOM_USER_STATUS_UNSPECIFIED;
                case 1:
                    return STUDY_ROOM_USER_STATUS_ONLINE;
                case 2:
                    return STUDY_ROOM_USER_STATUS_OFFLINE;
                case 3:
                    return STUDY_ROOM_USER_STATUS_DISCONNECTED;
                case 4:
                    return STUDY_ROOM_USER_STATUS_REST;
            }
            return null
                    ;
        }

        StudyRoomUserStatus(final int value) {
            this.value = value;
        }
    }

    // StudyRoomUserType 教学室用户类型
    @RpcKeep
    public enum StudyRoomUserType {

        // 参与教学室用户类型, 无管理员
        @SerializedName("0")
        STUDY_ROOM_USER_TYPE_UNSPECIFIED(0),

        /**
         * StudyRoomUser.type holds 1 for a student or 2 for a teacher. StudyRoomDetail also splits
         * members into teachers and students lists, and nothing here checks that type agrees with
         * the list a member sits in.
         */
        @SerializedName("1")
        STUDY_ROOM_USER_TYPE_STUDENT(1),

        @SerializedName("2")
        STUDY_ROOM_USER_TYPE_TEACHER(2),

        UNRECOGNIZED(-1);
        public final static int STUDY_ROOM_USER_TYPE_UNSPECIFIED_VALUE = 0; //教学室用户类型: 未指定
        public final static int STUDY_ROOM_USER_TYPE_STUDENT_VALUE = 1; //教学室用户类型: 学生
        public final static int STUDY_ROOM_USER_TYPE_TEACHER_VALUE = 2; //教学室用户类型: 老师
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static StudyRoomUserType findByValue(final int value) {
            switch (value) {
                case 0:
                    return STUDY_ROOM_USER_TYPE_UNSPECIFIED;
                case 1:
                    return STUDY_ROOM_USER_TYPE_STUDENT;
                case 2:
                    return STUDY_ROOM_USER_TYPE_TEACHER;
            }
            return null
                    ;
        }

        StudyRoomUserType(final int value) {
            this.value = value;
        }
    }

    // StudyRoomStatus 教学室状态
    @RpcKeep
    public enum StudyRoomStatus {

        // 教学室状态定义
        @SerializedName("0")
        STUDY_ROOM_STATUS_UNSPECIFIED(0),

        /**
         * StudyRoomBasic.status holds these numbers. An unset 0 decodes to
         * STUDY_ROOM_STATUS_UNSPECIFIED rather than NORMAL.
         */
        @SerializedName("1")
        STUDY_ROOM_STATUS_NORMAL(1),

        @SerializedName("2")
        STUDY_ROOM_STATUS_ENDED(2),

        UNRECOGNIZED(-1);
        public final static int STUDY_ROOM_STATUS_UNSPECIFIED_VALUE = 0; //教学室状态: 未指定(正常不存在)
        public final static int STUDY_ROOM_STATUS_NORMAL_VALUE = 1; //教学室状态: 正常
        public final static int STUDY_ROOM_STATUS_ENDED_VALUE = 2; //教学室状态: 已结束
        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(2) is STUDY_ROOM_STATUS_ENDED; 3 and above return null.
         */
        public static StudyRoomStatus findByValue(final int value) {
            switch (value) {
                case 0:
                    return STUDY_ROOM_STATUS_UNSPECIFIED;
                case 1:
                    return STUDY_ROOM_STATUS_NORMAL;
                case 2:
                    return STUDY_ROOM_STATUS_ENDED;
            }
            return null
                    ;
        }

        StudyRoomStatus(final int value) {
            this.value = value;
        }
    }

    // 辅导任务
    @RpcKeep
    public static final class AssignmentTaskInfo implements Serializable {
        /**
         * Pinned to 0 so Java serialization does not derive an id from the class shape. Every
         * class in this file uses the same fixed id, so adding a field does not by itself change
         * the id.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long taskId; // taskId

        /**
         * The task's position within its plan, counted from 0; nothing here checks that indexes
         * are unique or gap-free.
         */
        @RpcFieldTag(id = 2)
        public int index; // 编号: 0, 1, 2, 3, ...

        /**
         * Decode with AssignmentTaskState.findByValue, which returns null for 1, 6, 7 and 15 to
         * 30.
         */
        @RpcFieldTag(id = 3)
        public int state; // 参见AssignmentTaskState

        @RpcFieldTag(id = 4)
        public int subject; // 参见global Subject

        @RpcFieldTag(id = 5)
        public int taskType; // 参加global TaskType

        @RpcFieldTag(id = 6)
        public String displayTitle; // 展示标题

        /**
         * Java leaves this list null until it is assigned, so a builder must set a list before
         * adding homework entries, and this class gives readers no non-null guarantee.
         */
        @RpcFieldTag(id = 7, tag = RpcFieldTag.Tag.REPEATED)
        public List<ClassHomework> homeworks; // 任务对应的作业列表
    }

    // 辅导任务列表
    @RpcKeep
    public static final class AssignmentInfo implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * This plan-level state is separate from each task's own state field. Several codes (2 to
         * 5, 11, 12) exist in both AssignmentPlanState and AssignmentTaskState, so track which
         * enum a given int belongs to.
         */
        @RpcFieldTag(id = 1)
        public int state; // 参见学习计划状态

        /**
         * totalTask and finishTask are set independently of tasks. Nothing here keeps totalTask
         * equal to tasks.size() or finishTask at most totalTask; e.g. five tasks with three done
         * travel as totalTask 5 and finishTask 3.
         */
        @RpcFieldTag(id = 2)
        public int totalTask; // 总任务数

        @RpcFieldTag(id = 3)
        public int finishTask; // 已完成任务数

        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<AssignmentTaskInfo> tasks; // 所有的辅导任务
    }

    // 学生出勤的辅导信息
    @RpcKeep
    public static final class StudentBasicTuitionInfo implements Serializable {
        /**
         * Per-student attendance summary: durations, nested homework and raise-hand counters, and
         * a roll-call flag. The nested objects are null on a fresh instance until assigned.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public Model_User.LiteUserInfo studentInfo; // 学生信息

        /**
         * The Msec fields hold milliseconds, e.g. one hour online is 3600000.
         */
        @RpcFieldTag(id = 2)
        public long onlineDurationMsec; // 出勤时长

        @RpcFieldTag(id = 3)
        public long tutorDurationMsec; // 辅导时长

        @RpcFieldTag(id = 4)
        public StudentHomeworkTuitionInfo homeworkInfo; // 辅导的作业信息

        @RpcFieldTag(id = 5)
        public StudentRaiseHandInfo raiseHandInfo; // 举手辅导信息

        @RpcFieldTag(id = 6)
        public long superviseDurationMsec; // plato服务出勤时长 ms

        @RpcFieldTag(id = 7)
        public boolean isSayHello; // 是否点名
    }

    // 一对多辅导的助教信息
    @RpcKeep
    public static final class ConsultantInfo implements Serializable {
        /**
         * Pairs an assistant id with a display name and nothing else.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long consultantId;

        @RpcFieldTag(id = 2)
        public String consultantName;
    }

    /**
     * Wraps a list of PlayBackInfo entries as the whole content of a notice. Like every list field
     * here, it starts out null on a fresh instance.
     */
    @RpcKeep
    public static final class NoticeMessage implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<PlayBackInfo> playbacks;
    }

    /**
     * Couples one StudentPicture with its marking result. AlarmMarkResult collects these, one
     * entry per marked picture.
     */
    @RpcKeep
    public static final class PictureMark implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public StudentPicture picture;

        /**
         * Decode with AlarmMarkResultType.findByValue. An unset 0 is UNSPECIFIED, while 1 marks a
         * picture left unmarked.
         */
        @RpcFieldTag(id = 2)
        public int markResultType; // 参见AlarmMarkResultType
    }

    /**
     * List wrapper for PictureMark entries; it holds no summary of how many were marked right or
     * wrong.
     */
    @RpcKeep
    public static final class AlarmMarkResult implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<PictureMark> pictureMarks;
    }

    /**
     * Groups the pictures offered as evidence. TuitionCourseAlarmWithReason attaches one of these
     * to an alarm.
     */
    @RpcKeep
    public static final class PictureClue implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<StudentPicture> pictures;
    }

    /**
     * Joins an alarm type from the tuition-course model with the PictureClue that supports it.
     * Both references are null on a fresh instance.
     */
    @RpcKeep
    public static final class TuitionCourseAlarmWithReason implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public Model_Tuition_Course.TuitionCourseRawAlarm alarm;

        @RpcFieldTag(id = 2)
        public PictureClue pictureClue;
    }

    /**
     * Two roll-call counters, calls and answers, both longs. Any answer ratio is left to callers,
     * e.g. 3 answers out of 4 calls gives 0.75.
     */
    @RpcKeep
    public static final class StudentSayHelloInfo implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long teacherCallCnt; // 老师点名次数

        @RpcFieldTag(id = 2)
        public long teacherConnectCnt; // 老师应答次数(主动接入)
    }

    /**
     * A success rate is computed by callers as successRaiseHandCnt / totalRaiseHandCnt, e.g. 2 of
     * 5 gives 0.4. It needs a zero check when no hand was raised.
     */
    @RpcKeep
    public static final class StudentRaiseHandInfo implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long totalRaiseHandCnt; // 举手次数

        @RpcFieldTag(id = 2)
        public long successRaiseHandCnt; // 成功次数(有老师接听的次数)
    }

    // 学生出勤时辅导的作业信息
    @RpcKeep
    public static final class StudentHomeworkTuitionInfo implements Serializable {
        /**
         * Homework counters for one student's attendance. They are independent longs, and nothing
         * here ties tutorHomeworkCnt plus waitTutorHomeworkCnt to totalHomeworkCnt.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long totalHomeworkCnt; // 作业总数

        @RpcFieldTag(id = 2)
        public long correctedHomeworkCnt; // 完成批改数

        @RpcFieldTag(id = 3)
        public long tutorHomeworkCnt; // 已有助教的作业数

        @RpcFieldTag(id = 4)
        public long waitTutorHomeworkCnt; // 没有助教作业数

        @RpcFieldTag(id = 5)
        public long needTutorHomeworkCnt; // 需要辅导的作业数
    }

    // 学生服务信息
    @RpcKeep
    public static final class StudentTuitionServiceInfo implements Serializable {
        /**
         * Snapshot of one student's service state. studyRoomStatus, seatStatus and tuitionStatus
         * are raw ints resolved through StudentStudyRoomStatus, StudentSeatStatus and
         * StudentTuitionStatus, and the nested objects may be null.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public int studyRoomStatus; // refer enum value "StudentStudyRoomStatus"

        @RpcFieldTag(id = 2)
        public int seatStatus; // refer enum value "StudentSeatStatus"

        @RpcFieldTag(id = 3)
        public boolean isUnifiedTutor; // 是否统辅学生

        @RpcFieldTag(id = 4)
        public int tutorTag; // refer tuition_course.proto, CourseTutorTag

        @RpcFieldTag(id = 5)
        public int tuitionStatus; // refer enum value "StudentTuitionStatus"

        /**
         * Both day durations are milliseconds, e.g. 45 minutes of tutoring is 2700000 in
         * tutorDurationMsec.
         */
        @RpcFieldTag(id = 6)
        public long onlineDurationMsec; // 当天的出勤时长

        @RpcFieldTag(id = 7)
        public long tutorDurationMsec; // 当天的辅导时长

        @RpcFieldTag(id = 8)
        public StudentHomeworkTuitionInfo homeworkInfo; // 学生的作业辅导信息

        @RpcFieldTag(id = 9)
        public Model_Tuition_Course.TuitionCourse courseInfo; // 学生当前正在上的课程

        @RpcFieldTag(id = 10)
        public StudentSayHelloInfo sayHelloInfo; // 学生点名信息
    }

    // 作业出勤信息
    @RpcKeep
    public static final class HomeworkOccupation implements Serializable {
        /**
         * Records which teacher holds a homework. userId and userInfo describe the same person
         * twice, and nothing here keeps them in sync.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long homeworkId; // 作业ID

        @RpcFieldTag(id = 2)
        public long userId; // 出勤老师ID

        @RpcFieldTag(id = 3)
        public Model_User.LiteUserInfo userInfo; // 出勤老师信息
    }

    // 辅导record
    @RpcKeep
    public static final class TuitionRecord implements Serializable {
        /**
         * One tutoring session tied to a tutor room by tutorRoomId and roomToken. startTime and
         * endTime carry no unit suffix, and nothing here derives duration from them.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long teacherId; // 老师ID

        @RpcFieldTag(id = 2)
        public long studentId; // 学生ID

        @RpcFieldTag(id = 3)
        public long tutorRoomId; // 辅导room ID

        @RpcFieldTag(id = 4)
        public String roomToken; // 辅导房间token

        @RpcFieldTag(id = 5)
        public long startTime; // 开始时间

        @RpcFieldTag(id = 6)
        public long endTime; // 结束时间

        @RpcFieldTag(id = 7)
        public long duration; // 辅导的收费时长

        @RpcFieldTag(id = 8)
        public int status; // refer to TuitionCourseStatus

        @RpcFieldTag(id = 9)
        public Model_User.LiteUserInfo teacherInfo; // 老师信息

        @RpcFieldTag(id = 10)
        public Model_User.LiteUserInfo studentInfo; // 学生信息

        @RpcFieldTag(id = 11)
        public int bizType; // refer to TuitionCourseBizType

        /**
         * A closing reason stored as a bare int, with no enum in this file attached to it.
         */
        @RpcFieldTag(id = 12)
        public int closeReason; // 关闭辅导的原因
    }

    // 辅导计划
    @RpcKeep
    public static final class TuitionPlan implements Serializable {
        /**
         * Links a teacher, a student and a creator for one subject under planId. If these classes
         * pass through Gson, field names become JSON keys, so renaming creatTime changes its key.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long teacherId;

        @RpcFieldTag(id = 2)
        public long studentId;

        @RpcFieldTag(id = 3)
        public long creatorId;

        @RpcFieldTag(id = 4)
        public int subject;

        @RpcFieldTag(id = 5)
        public long planId;

        @RpcFieldTag(id = 6)
        public long creatTime;
    }

    // 辅导时长表
    @RpcKeep
    public static final class TuitionData implements Serializable {
        /**
         * A per-user daily tutoring total in seconds, unlike the millisecond fields elsewhere; one
         * hour is 3600 here.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long userId;

        @RpcFieldTag(id = 2)
        public long dayDurationSec;
    }

    // 账户流水
    @RpcKeep
    public static final class AccountRecord implements Serializable {
        /**
         * One ledger line with a string transaction number, entry name, teacher, channel, entry
         * type, time and amount. entryType is a raw int that shares its name with the EntryType
         * enum in this file.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String transactionNo;

        @RpcFieldTag(id = 2)
        public String entryName;

        @RpcFieldTag(id = 3)
        public RewardRecordTeacherInfo teacher;

        @RpcFieldTag(id = 4)
        public String channel;

        @RpcFieldTag(id = 5)
        public int entryType;

        @RpcFieldTag(id = 6)
        public long recordTime;

        /**
         * Stored as a whole long with no scale or sign logic here, so any decimal or debit meaning
         * comes from the sender.
         */
        @RpcFieldTag(id = 7)
        public long currencyAmount;
    }

    // 辅导奖励记录
    @RpcKeep
    public static final class TutorRewardRecord implements Serializable {
        /**
         * Tutoring reward: shared data in commonInfo, the class it belongs to in classInfo, and
         * accumulated totals over the startTimeMsec to endTimeMsec window.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public CommonRewardRecord commonInfo; // 奖励记录的通用信息

        @RpcFieldTag(id = 2)
        public RewardRecordClassInfo classInfo; // 奖励记录的class信息

        @RpcFieldTag(id = 3)
        public long startTimeMsec; // 奖励记录的开始时间

        @RpcFieldTag(id = 4)
        public long endTimeMsec; // 奖励记录的结束时间

        /**
         * The accumulated totals are independent fields. For example, accumulatedTutorTimeMsec of
         * 5400000 is 90 minutes, whatever accumulatedTutorCount says.
         */
        @RpcFieldTag(id = 5)
        public long accumulatedOnlineTimeMsec; // 累计学生在线时长

        @RpcFieldTag(id = 6)
        public long accumulatedTutorCount; // 累计学生辅导次数

        @RpcFieldTag(id = 7)
        public long accumulatedTutorTimeMsec; // 累计辅导时长

        @RpcFieldTag(id = 8)
        public long accumulatedStudentCount; // 累计奖励的学生个数

        @RpcFieldTag(id = 9)
        public String ruleDesc; // 奖励规则的说明
    }

    // 答疑奖励记录
    @RpcKeep
    public static final class AnswerRewardRecord implements Serializable {
        /**
         * Counterpart of TutorRewardRecord for answering rewards. It carries student info instead
         * of class info, and a single durationTimeMsec instead of accumulated totals.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public CommonRewardRecord commonInfo; // 奖励记录的通用信息

        @RpcFieldTag(id = 2)
        public RewardRecordStudentInfo studentInfo; // 奖励记录的学生信息

        @RpcFieldTag(id = 3)
        public long startTimeMsec; // 奖励记录的开始时间

        @RpcFieldTag(id = 4)
        public long endTimeMsec; // 奖励记录的结束时间

        @RpcFieldTag(id = 5)
        public long durationTimeMsec; // 奖励记录的辅导时长

        @RpcFieldTag(id = 6)
        public String ruleDesc; // 奖励规则的说明
    }

    // 奖励记录的通用信息
    @RpcKeep
    public static final class CommonRewardRecord implements Serializable {
        /**
         * Shared header of both reward record kinds. recordType names the kind through RewardType,
         * and nothing here checks that it agrees with the record class that wraps it.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long recordId; // 辅导奖励记录的ID

        @RpcFieldTag(id = 2)
        public int recordType; // 奖励类型 refer enum "RewardType"

        @RpcFieldTag(id = 3)
        public String recordDesc; // 奖励记录的说明

        @RpcFieldTag(id = 4)
        public long recordTimeMsec; // 奖励的时间

        @RpcFieldTag(id = 5)
        public RewardRecordTransactionInfo transactionInfo; // 奖励记录的交易单信息

        @RpcFieldTag(id = 6)
        public RewardRecordTeacherInfo teacherInfo; // 奖励对应的老师信息
    }

    // 奖励记录的交易单信息
    @RpcKeep
    public static final class RewardRecordTransactionInfo implements Serializable {
        /**
         * Transaction id and amount as longs. AccountRecord instead names its transaction with a
         * String transactionNo, so the two are not interchangeable without conversion.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long transactionId; // 交易单的ID

        @RpcFieldTag(id = 2)
        public long transactionAmount; // 交易单的金额
    }

    // 奖励记录的class信息
    @RpcKeep
    public static final class RewardRecordClassInfo implements Serializable {
        /**
         * Class id and name for a tutoring reward.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long classId; // 关联的班级ID

        @RpcFieldTag(id = 2)
        public String className; // 关联的班级名称
    }

    // 奖励记录的学生信息
    @RpcKeep
    public static final class RewardRecordStudentInfo implements Serializable {
        /**
         * Student identity for an answering reward: numeric uid, name and SN string kept side by
         * side.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long studentUid; // 关联的学生ID

        @RpcFieldTag(id = 2)
        public String studentName; // 关联的学生名称

        @RpcFieldTag(id = 3)
        public String studentSN; // 关联的学生业务SN
    }

    // 奖励记录的老师信息
    @RpcKeep
    public static final class RewardRecordTeacherInfo implements Serializable {
        /**
         * Teacher identity used by reward headers and by AccountRecord.teacher, holding uid, name
         * and phone.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long teacherUid; // 关联的老师ID

        @RpcFieldTag(id = 2)
        public String teacherName; // 关联的老师名称

        @RpcFieldTag(id = 3)
        public String teacherPhone; // 关联的老师手机号
    }

    // 学生的用课记录
    @RpcKeep
    public static final class StudentCourseRecord implements Serializable {
        /**
         * A flat per-student, per-day usage row in three groups: identity, attendance times and
         * tutoring counters. Join and exit times are milliseconds, and onlineDuration is stored on
         * its own rather than computed from them.
         */
        private static final long serialVersionUID = 0L;

        // --- 基础信息 ---

        @RpcFieldTag(id = 1)
        public String sn; // 业务SN

        @RpcFieldTag(id = 2)
        public String nickName; // 学生姓名

        @RpcFieldTag(id = 3)
        public String className; // 关联班级名称

        @RpcFieldTag(id = 4)
        public long studyRoomId; // 教学室ID

        @RpcFieldTag(id = 5)
        public long studyRoomDate; // 教学日期

        // --- 出勤数据 ---

        @RpcFieldTag(id = 6)
        public long studyRoomJoinTime; // 进入教学室的时间(ms)

        @RpcFieldTag(id = 7)
        public long studyRoomExitTime; // 退出教学室的时间(ms)

        @RpcFieldTag(id = 8)
        public long onlineDuration; // 在线时长

        // --- 辅导数据 ---

        @RpcFieldTag(id = 9)
        public long tutorTotalCount; // 辅导次数

        @RpcFieldTag(id = 10)
        public long tutorTotalDuration; // 辅导时长

        @RpcFieldTag(id = 11)
        public long raiseHandSuccessCount; // 举手辅导次数

        @RpcFieldTag(id = 12)
        public long raiseHandCancelCount; // 举手取消次数

        /**
         * An average stored as a long, so any fractional part is gone before it reaches this
         * field.
         */
        @RpcFieldTag(id = 13)
        public long raiseHandWaitAvgDuration; // 举手等待的平均时长

        @RpcFieldTag(id = 14)
        public long raiseHandTutorDuration; // 举手辅导通话时长

        @RpcFieldTag(id = 15)
        public long tutorInviteJoinCount; // 邀请老师好友tag次数

        @RpcFieldTag(id = 16)
        public long tutorInviteRejectCount; // 被老师好友拒绝次数

        @RpcFieldTag(id = 17)
        public long tutorInviteSuccessDuration; // 老师好友通话时长

        @RpcFieldTag(id = 18)
        public long multiTutorInviteCount; // 多助教tag次数

        @RpcFieldTag(id = 19)
        public long multiTutorJoinCount; // 多助教加入次数

        @RpcFieldTag(id = 20)
        public long multiTutorDuration; // 多助教时长
    }

    // 老师的排班记录
    @RpcKeep
    public static final class TeacherCourseRecord implements Serializable {
        /**
         * Teacher-side twin of StudentCourseRecord. Ids 2 to 10 carry the same meaning in both,
         * but id 1 is phone here and sn there, and from id 11 on the counters differ.
         */
        private static final long serialVersionUID = 0L;

        // --- 基础信息 ---

        @RpcFieldTag(id = 1)
        public String phone; // 手机号

        @RpcFieldTag(id = 2)
        public String nickName; // 老师姓名

        @RpcFieldTag(id = 3)
        public String className; // 关联班级名称

        @RpcFieldTag(id = 4)
        public long studyRoomId; // 教学室ID

        @RpcFieldTag(id = 5)
        public long studyRoomDate; // 教学日期

        // --- 出勤数据 ---

        @RpcFieldTag(id = 6)
        public long studyRoomJoinTime; // 进入教学室的时间(ms)

        @RpcFieldTag(id = 7)
        public long studyRoomExitTime; // 退出教学室的时间(ms)

        @RpcFieldTag(id = 8)
        public long onlineDuration; // 在线时长

        // --- 辅导数据 ---

        @RpcFieldTag(id = 9)
        public long tutorTotalCount; // 辅导次数

        @RpcFieldTag(id = 10)
        public long tutorTotalDuration; // 辅导时长

        /**
         * raiseHandAcceptCount sits at id 11, where StudentCourseRecord keeps
         * raiseHandSuccessCount, so copying between the two by id would pair fields with different
         * names.
         */
        @RpcFieldTag(id = 11)
        public long raiseHandAcceptCount; // 举手接听次数

        @RpcFieldTag(id = 12)
        public long raiseHandTutorDuration; // 举手辅导通话时长

        @RpcFieldTag(id = 13)
        public long tutorInviteCount; // 被邀请好友tag次数

        @RpcFieldTag(id = 14)
        public long tutorInviteTutorDuration; // 被邀请好友助教通话时长

        @RpcFieldTag(id = 15)
        public long multiTutorCount; // 多助教tag次数

        @RpcFieldTag(id = 16)
        public long multiTutorDuration; // 多助辅导时长
    }

    // 获取作业学习点的结果
    @RpcKeep
    public static final class KnowledgeEvaluation implements Serializable {
        /**
         * One subject's knowledge point with notes; TutorReport.knowledgeEvaluation holds a list
         * of these.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public int subject; // 参见global Subject

        @RpcFieldTag(id = 2)
        public String knowledgePoint; // 知识点

        @RpcFieldTag(id = 3)
        public String learningNotes; // 评价&建议
    }

    // 辅导任务的评价
    @RpcKeep
    public static final class AssignmentTaskEvaluation implements Serializable {
        /**
         * Per-task line in TutorReport.taskEvaluation, keyed by taskId. Its three booleans are set
         * independently of one another, and nothing here derives one from another.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long taskId; // taskId

        @RpcFieldTag(id = 2)
        public String displayTitle; // 展示标题

        @RpcFieldTag(id = 3)
        public String desc; // 任务时间范围的描述, 用于提供在"任务未完成"时的背景信息

        @RpcFieldTag(id = 4)
        public boolean isFinished; // 是否完成

        @RpcFieldTag(id = 5)
        public boolean isDisplay; // 任务完成情况"不展示"

        @RpcFieldTag(id = 6)
        public boolean isTutorAdd; // 是否由助教添加

        @RpcFieldTag(id = 7)
        public String evaluation; // 教学记录
    }

    // 班级作业详情
    @RpcKeep
    public static final class ClassHomeworkDetail implements Serializable {
        /**
         * Detail view of one homework in a class: the homework, tuition and correction status
         * ints, last-operator identity, and corrector identity split into correctorId,
         * correctorName and correctTimeMSec.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public Model_Homework.Homework homework; // 作业内容

        @RpcFieldTag(id = 2)
        public boolean supportMC; // 是否支持多次批改

        @RpcFieldTag(id = 3)
        public int tuitionStatus; // 参见TuitionStatus

        @RpcFieldTag(id = 4)
        public int tutorCorrectStatus; // 参见TutorCorrectStatus

        @RpcFieldTag(id = 5)
        public long lastOperatorId; // 最后操作者ID(correct or tuition)

        @RpcFieldTag(id = 6)
        public String lastOperatorName; // 最后操作者名字(correct or tuition)

        @RpcFieldTag(id = 7)
        public long correctorId; // 批改老师ID

        @RpcFieldTag(id = 8)
        public Model_User.LiteUserInfo studentInfo; // 学生信息

        @RpcFieldTag(id = 9)
        public String correctorName; // 批改老师名字

        @RpcFieldTag(id = 10)
        public long correctTimeMSec; // 批改时间

        @RpcFieldTag(id = 11)
        public int lastCorrectStatus; // 最后操作(correct)的状态

        @RpcFieldTag(id = 12)
        public int subject; // 参见global Subject
    }

    // 班级作业统计(学生)
    @RpcKeep
    public static final class ClassHomeworkStatistic implements Serializable {
        /**
         * Class-level counts. submittedStudentCnt over classStudentCnt gives an on-time rate, e.g.
         * 18 of 24 is 75%, and an empty class needs a zero check.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long correctedHomeworkCnt; // 已批数量

        @RpcFieldTag(id = 2)
        public long uncorrectedHomeworkCnt; // 未批改数量

        @RpcFieldTag(id = 3)
        public long submittedStudentCnt; // 准时提交学生数

        @RpcFieldTag(id = 4)
        public long classStudentCnt; // 班级学生数量
    }

    // 作业时间线推送内容
    @RpcKeep
    public static final class HomeworkFlowElementUpdateInboxPayloadContent implements Serializable {
        /**
         * Push payload for one timeline change. It identifies homework, student and subject, then
         * carries the HomeworkFlowElementUpdate with the new status and time.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long homeworkId;

        @RpcFieldTag(id = 2)
        public long studentId;

        @RpcFieldTag(id = 3)
        public int subject;

        @RpcFieldTag(id = 4)
        public HomeworkFlowElementUpdate update;
        /**
         * A raw int with no enum named; the same-named HomeworkFlowElement.type refers to
         * HomeworkFlowElementType.
         */
        @RpcFieldTag(id = 5)
        public int type;

    }

    // 作业时间线的更新数据
    @RpcKeep
    public static final class HomeworkFlowElementUpdate implements Serializable {
        /**
         * A status plus the second it took effect. Both the timeline element and the push payload
         * embed this, so both describe a change the same way.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1) /// refer enum HomeworkFlowElementStatus
        public int status;

        /**
         * Seconds, unlike the millisecond times in StudyRoomPushContent.
         */
        @RpcFieldTag(id = 2)
        public long updateTimeSec;
    }

    // 作业时间线元素
    @RpcKeep
    public static final class HomeworkFlowElement implements Serializable {
        /**
         * One timeline entry: ids, page count and estimates, the current update, page URLs before
         * and after correction, media, and the assigned tutor.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1) /// homeworkId
        public long homeworkId;

        @RpcFieldTag(id = 2)
        public long studentId;

        @RpcFieldTag(id = 3)
        public int pageCount;

        /**
         * Minutes per the Min suffix, while estimateTeacherPickUpSec is in seconds, so convert
         * before comparing the two.
         */
        @RpcFieldTag(id = 4)
        public long estimateCorrectCostMin;

        @RpcFieldTag(id = 5)
        public int subject;

        @RpcFieldTag(id = 6) /// refer enum HomeworkFlowElementType
        public int type;

        @RpcFieldTag(id = 7)
        public HomeworkFlowElementUpdate update;

        /**
         * originPages and correctedPages are separate lists, and nothing here keeps them the same
         * length, so pairing them by index needs a bounds check.
         */
        @RpcFieldTag(id = 8, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> originPages;

        @RpcFieldTag(id = 9, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> correctedPages;

        @RpcFieldTag(id = 10)
        public Model_Common.Video video;

        @RpcFieldTag(id = 11)
        public Model_Common.Audio audio;

        @RpcFieldTag(id = 12)
        public long createTimeSec;

        @RpcFieldTag(id = 13)
        public boolean isFinished;

        @RpcFieldTag(id = 14)
        public long estimateTeacherPickUpSec;

        @RpcFieldTag(id = 15)
        public Model_User.LiteUserInfo tutorInfo;
    }

    // 作业时间线
    @RpcKeep
    public static final class HomeworkFlow implements Serializable {
        /**
         * List of timeline elements; this class does no sorting, so the order is whatever the
         * sender used.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<HomeworkFlowElement> homeworks;
    }

    // 班级内的学生作业及辅导信息
    @RpcKeep
    public static final class ClassHomework implements Serializable {
        /**
         * Class view of one student's homework. It overlaps ClassHomeworkDetail but uses
         * GeneralHomework and TuitionStudent and adds checker, tutor and status fields. Ids start
         * at 3 and are declared out of order at 10 to 12.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 3)
        public Model_Homework.GeneralHomework homework; // 作业详情

        @RpcFieldTag(id = 4)
        public int subject; // 参见global Subject

        @RpcFieldTag(id = 5)
        public int tuitionStatus; // 参见TuitionStatus

        @RpcFieldTag(id = 6)
        public int tutorCorrectStatus; // 参见TutorCorrectStatus

        @RpcFieldTag(id = 7)
        public long lastOperatorId; // 最后操作者ID(correct or tuition)

        @RpcFieldTag(id = 8)
        public String lastOperatorName; // 最后操作者名字(correct or tuition)

        @RpcFieldTag(id = 9)
        public TuitionStudent studentInfo; // 学生信息

        /**
         * Declared before ids 11 and 10. The id, not the line position, ties each value to its
         * field, so keep ids with their fields when moving lines.
         */
        @RpcFieldTag(id = 12)
        public long correctTimeMsec; // 批改时间

        @RpcFieldTag(id = 11)
        public String correctorName; // 批改老师名字

        @RpcFieldTag(id = 10)
        public long correctorId; // 批改老师ID

        /**
         * lastOperator repeats lastOperatorId and lastOperatorName as one object, and corrector
         * does the same for the corrector fields. Nothing here keeps the copies in step.
         */
        @RpcFieldTag(id = 13)
        public Model_User.LiteUserInfo lastOperator; // 来自于lastOperatorId, lastOperatorName

        @RpcFieldTag(id = 14)
        public Model_User.LiteUserInfo corrector; // 来自于correctTimeMsec, correctorName, correctorId

        @RpcFieldTag(id = 15)
        public Model_User.LiteUserInfo correctChecker; // 批改质检

        @RpcFieldTag(id = 16)
        public Model_User.LiteUserInfo tutor; // 助教用户信息

        @RpcFieldTag(id = 17)
        public int lastCorrectStatus; // 最后的(批改)状态

        /**
         * checkStatus and correctStatus are raw ints whose names match CheckStatus and
         * CorrectStatus. CheckStatus also has 10 for no check needed.
         */
        @RpcFieldTag(id = 18)
        public int checkStatus; // 质检时作业的状态

        @RpcFieldTag(id = 19)
        public int correctStatus; // 批改时作业的状态
    }

    // 辅导回放信息
    @RpcKeep
    public static final class PlayBackInfo implements Serializable {
        /**
         * One recorded tutoring session: room id and token, tutor, length, start second, related
         * homework and business id. It is reused by notices, report cards and supervision cards.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long tutorRoomId;

        @RpcFieldTag(id = 2)
        public String roomToken;

        @RpcFieldTag(id = 3)
        public long tutorId;

        @RpcFieldTag(id = 4)
        public String tutorName;

        /**
         * duration has no unit suffix, unlike startTimeSec, so its unit cannot be read from this
         * class.
         */
        @RpcFieldTag(id = 5)
        public long duration;

        @RpcFieldTag(id = 6)
        public long startTimeSec;

        @RpcFieldTag(id = 7) // 关联作业ID
        public long relatedHomeworkId;

        @RpcFieldTag(id = 8)
        public long bizId;
    }

    // 作业辅导点评的作业信息
    @RpcKeep
    public static final class HomeworkReportSnapShot implements Serializable {
        /**
         * Homework frozen for a report: cover and page URLs, counts and modes. taskType is a
         * String here while AssignmentTaskInfo.taskType is an int, so values need conversion to
         * move between them.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long homeworkId; // ID

        @RpcFieldTag(id = 2)
        public String coverImageURL;

        /**
         * pageURLs and pageCnt are separate; pageCnt is not derived from the list size here.
         */
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> pageURLs;

        @RpcFieldTag(id = 4)
        public int subject;

        @RpcFieldTag(id = 5) // refer global TaskType
        public String taskType;

        @RpcFieldTag(id = 6)
        public int pageCnt;

        @RpcFieldTag(id = 7)
        public int questionCnt;

        @RpcFieldTag(id = 8)
        public int correctionMode;

        @RpcFieldTag(id = 9)
        public int homeworkType;

        @RpcFieldTag(id = 10)
        public long durationMsec;
    }

    // 每次辅导的作业相关信息
    @RpcKeep
    public static final class HomeworkTuitionRecord implements Serializable {
        /**
         * One tutoring's homework card: comment, homework snapshots and playbacks for one subject.
         * Its source, read through ReportRecordSource, tells whether the card was typed in or
         * imported.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public boolean isDisplay; // 是否展示辅导小结

        @RpcFieldTag(id = 2)
        public int subject; // 辅导的学科

        @RpcFieldTag(id = 3)
        public String tutorComment; // 辅导小结

        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<HomeworkReportSnapShot> homeworks; // 作业信息

        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        public List<PlayBackInfo> playbacks; // 回放视频信息

        /**
         * bizID and bizType travel together. PlayBackInfo spells its id bizId, so code mapping
         * fields by name must allow for the different capitalisation.
         */
        @RpcFieldTag(id = 6)
        public long bizID;

        @RpcFieldTag(id = 7)
        public int bizType;

        @RpcFieldTag(id = 8)
        public int source; // 参见ReportRecordSource

    }

    // 学科合并的辅导点评信息
    @RpcKeep
    public static final class SubjectMergedTuitionRecord implements Serializable {
        /**
         * Merges a subject's tutoring into lists of comments, playbacks and homework snapshots.
         * The lists are independent, so comments.get(i) need not belong with playbacks.get(i).
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public int subject; // 学科

        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> comments; // 辅导小结

        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<PlayBackInfo> playbacks; // 辅导视频

        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<HomeworkReportSnapShot> homeworks; // 作业信息
    }

    // 会议纪要的小结卡片
    @RpcKeep
    public static final class SubjectMergedTuitionReport implements Serializable {
        /**
         * List of per-subject merged records; SubjectMergedReportV2 keeps it under a field
         * labelled as older data.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<SubjectMergedTuitionRecord> records;
    }

    // 会议纪要的小结卡片
    @RpcKeep
    public static final class HomeworkTuitionReport implements Serializable {
        /**
         * List wrapper of HomeworkTuitionRecord cards, held by TutorReportV2.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<HomeworkTuitionRecord> records;
    }

    // 会议纪要辅导记录卡片
    @RpcKeep
    public static final class CustomTuitionRecord implements Serializable {
        /**
         * A tutor-written card with subject, comment and playbacks. It lacks the homework
         * snapshots, display flag and source of HomeworkTuitionRecord.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public int subject; // 辅导的学科

        @RpcFieldTag(id = 2)
        public String tutorComment; // 辅导小结

        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<PlayBackInfo> playbacks; // 回放视频信息
    }

    // 会议纪要辅导记录卡片
    @RpcKeep
    public static final class CustomTuitionReport implements Serializable {
        /**
         * Holds the custom cards with one display flag for the whole group, whereas
         * HomeworkTuitionRecord flags each card on its own.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public boolean isDisplay; // 是否展示

        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<CustomTuitionRecord> records; // 辅导记录卡片
    }

    // 会议纪要总结卡片
    @RpcKeep
    public static final class GeneralReport implements Serializable {
        /**
         * Summary card: a task status via TutorReportTaskStatus, a free-text evaluation and a
         * display flag.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public int taskStatus; // 任务状态(参见TutorReportTaskStatus)

        @RpcFieldTag(id = 2)
        public String tutorComment; // 辅导评价

        @RpcFieldTag(id = 3)
        public boolean isDisplay; // 是否展示
    }

    // 班级学生的辅导统计
    @RpcKeep
    public static final class TuitionStatistics implements Serializable {
        /**
         * Counters for a student over a report period. exceedDuration is stored rather than
         * derived from onlineDuration, and the int counts top out at Integer.MAX_VALUE while the
         * durations are longs.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long onlineDuration; // 在线时长

        @RpcFieldTag(id = 2)
        public int finishedHomeworkCnt; // 完成作业数

        @RpcFieldTag(id = 3)
        public int finishedHomeworkPageCnt; // 完成作业页码数

        @RpcFieldTag(id = 4)
        public int onlineDayCnt; // 在线天数

        /**
         * Example: 10 hours online against an 8-hour plan would be sent as 2 hours, in the same
         * unit as onlineDuration; the class does no subtraction.
         */
        @RpcFieldTag(id = 5)
        public long exceedDuration; // 超出计划在线时长

        @RpcFieldTag(id = 6)
        public int correctedHomeworkCnt; // 批改作业数

        @RpcFieldTag(id = 7)
        public int correctedHomeworkPageCnt; // 批改作业页码数

        @RpcFieldTag(id = 8)
        public int tuitionCnt; // 辅导次数
    }

    // 会议纪要学科合并的版本
    @RpcKeep
    public static final class SubjectMergedReportV2 implements Serializable {
        /**
         * A report built from cards: statistics, general, custom tuition, merged subject records,
         * supervision and a reviewer comment. Each card is an object reference that may stay null.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long reportId; // report的ID

        @RpcFieldTag(id = 2)
        public Model_User.UserInfo student; // 学生信息

        @RpcFieldTag(id = 3)
        public Model_User.UserInfo sender; // 发送者信息

        /**
         * Report date in seconds, whereas TutorReportV2.reportDate carries no unit suffix.
         */
        @RpcFieldTag(id = 4)
        public long reportDateSec; // 纪要日期

        @RpcFieldTag(id = 5)
        public int status; // 纪要状态(参见TutorReportStatus)

        @RpcFieldTag(id = 6)
        public TuitionStatistics statistics; // 统计数据

        @RpcFieldTag(id = 7)
        public GeneralReport generalReport; // 总结卡片

        @RpcFieldTag(id = 8)
        public CustomTuitionReport customTuitionReport; // 辅导记录卡片

        @RpcFieldTag(id = 9)
        public SubjectMergedTuitionReport subjectMergedTuitionReport; // 多学科辅导记录卡片(历史数据)

        @RpcFieldTag(id = 10)
        public SupervisionReport supervisionReport; // 督导卡片

        /**
         * Attaches a ReportComment at id 11; TutorReportV2 has no field of this type.
         */
        @RpcFieldTag(id = 11)
        public ReportComment comment;

    }

    // 督导卡片的学习习惯情况
    @RpcKeep
    public static final class StudyHabit implements Serializable {
        /**
         * Reminder counts for the supervision card. The seat count is a separate tally, and
         * nothing here derives it from AIDetectPose results.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public int sittingPostureRemindCnt; // 坐姿提醒

        @RpcFieldTag(id = 2)
        public int penHoldingRemindCnt; // 持笔姿势提醒

        @RpcFieldTag(id = 3)
        public int seatLeftRemindCnt; // 离开座位提醒
    }

    // 督导卡片的任务完成情况
    @RpcKeep
    public static final class TaskCompletion implements Serializable {
        /**
         * Task outcome counts plus reminder counts. On-time, overtime and unfinished are separate
         * ints, and their sum is not stored; e.g. 4, 1 and 2 describe 7 tasks.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public int onTimeCnt; // 按时完成

        @RpcFieldTag(id = 2)
        public int overTimeCnt; // 超时完成

        @RpcFieldTag(id = 3)
        public int unfinishedCnt; // 未完成

        @RpcFieldTag(id = 4)
        public int overTimeRemindCnt; // 超时提醒

        @RpcFieldTag(id = 5)
        public int unfinishedRemindCnt; // 未完成提醒
    }

    // 督导卡片
    @RpcKeep
    public static final class SupervisionReport implements Serializable {
        /**
         * Supervision card: display flag, status, score string, source and id of the evaluation,
         * completion and habit details, and playbacks.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public boolean isDisplay; // 是否展示督导卡片

        @RpcFieldTag(id = 2)
        public int taskStatus; // 督导任务状态(参见TutorReportTaskStatus)

        /**
         * Split on ':' to read the score before it and the text after; e.g. "4:steady" gives "4"
         * and "steady". A value with no ':' splits into a single part.
         */
        @RpcFieldTag(id = 3)
        public String tutorComment; // 质量评分(':'分割前面是评分分数,后面是对应的描述)

        @RpcFieldTag(id = 4)
        public int source; // 督导评价来源

        @RpcFieldTag(id = 5)
        public long bizId; // 督导评价ID

        @RpcFieldTag(id = 6)
        public TaskCompletion taskCompletion; // 任务完成情况

        @RpcFieldTag(id = 7)
        public StudyHabit studyHabit; // 学习习惯情况

        @RpcFieldTag(id = 8, tag = RpcFieldTag.Tag.REPEATED)
        public List<PlayBackInfo> playbacks; // 视频辅导回放
    }

    // 会议纪要的评论(和角标的意义类似)
    @RpcKeep
    public static final class ReportComment implements Serializable {
        /**
         * Comment on a report: option is an int choice, labels is a list of CommentLabel from the
         * tuition-comment model, and description is free text.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long commentId; // 评论ID

        @RpcFieldTag(id = 2) // 在辅导结束中会议纪要的评论选项
        public int option;

        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Tuition_Comment.CommentLabel> labels; // 给定option后的标签

        @RpcFieldTag(id = 4)
        public String description; // 评论描述
    }

    // 会议纪要模板
    @RpcKeep
    public static final class ReportTemplate implements Serializable {
        /**
         * A template body held as a single string.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String content;
    }

    // 督导模版的标准模式
    @RpcKeep
    public static final class SupervisionTemplateCriteria implements Serializable {
        /**
         * Holds one chosen number per supervision dimension, in the same long type as the valueNo
         * entries listed by SupervisionTemplateDimensionConfig.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long progress; // 评价进度

        @RpcFieldTag(id = 2)
        public long habit; // 学习习惯
    }

    // 督导模版的单个维度配置
    @RpcKeep
    public static final class ReportTemplateDimensionValue implements Serializable {
        /**
         * Number-and-name pair for one option of a template dimension, shared by the supervision
         * and answering configs.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long valueNo;

        @RpcFieldTag(id = 2)
        public String valueName;
    }

    // 督导模版的多个维度配置
    @RpcKeep
    public static final class SupervisionTemplateDimensionConfig implements Serializable {
        /**
         * Option lists for the progress and habit dimensions, each made of
         * ReportTemplateDimensionValue entries.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<ReportTemplateDimensionValue> progresses; // 评价进度

        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<ReportTemplateDimensionValue> habit; // 学习习惯
    }

    // 答疑模版的多个维度配置
    @RpcKeep
    public static final class AnsweringTemplateDimensionConfig implements Serializable {
        /**
         * Option lists for answering templates: task types and performances.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<ReportTemplateDimensionValue> taskTypes; // 任务类型

        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<ReportTemplateDimensionValue> performances; // 答疑表现
    }

    // 答疑模版的标准模式
    @RpcKeep
    public static final class AnsweringTemplateCriteria implements Serializable {
        /**
         * Chosen answering values: subject as an int, and taskType and performance as longs in the
         * same type as valueNo in the answering config lists.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public int subject;

        @RpcFieldTag(id = 2)
        public long taskType;

        @RpcFieldTag(id = 3)
        public long performance; // 答疑表现
    }

    // 助教会议纪要
    @RpcKeep
    public static final class TutorReportV2 implements Serializable {
        /**
         * Report with sender and recaller identities, status via TutorReportStatus, statistics and
         * cards. Unlike SubjectMergedReportV2, it carries homeworkTuitionReport instead of the
         * merged subject report and has no comment field.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long reportId; // report的ID

        @RpcFieldTag(id = 2)
        public Model_User.UserInfo student; // 学生信息

        @RpcFieldTag(id = 3)
        public Model_User.UserInfo sender; // 发送者信息

        /**
         * Nothing here links recaller to status; it can be set or null whatever TutorReportStatus
         * says.
         */
        @RpcFieldTag(id = 4)
        public Model_User.UserInfo recaller; // 撤回者信息

        @RpcFieldTag(id = 5)
        public long reportDate; // 报告时间

        @RpcFieldTag(id = 6)
        public int status; // 会议纪要的状态(参见TutorReportStatus)

        @RpcFieldTag(id = 7)
        public TuitionStatistics statistics; // 辅导统计

        @RpcFieldTag(id = 8)
        public GeneralReport generalReport; // 会议纪要总结卡片

        @RpcFieldTag(id = 9)
        public CustomTuitionReport customTuitionReport; // 会议纪要辅导记录卡片

        @RpcFieldTag(id = 10)
        public HomeworkTuitionReport homeworkTuitionReport; // 会议纪要的辅导卡片

        @RpcFieldTag(id = 11)
        public SupervisionReport supervisionReport; // 督导卡片
    }

    // 作业辅导内容快照(Report)
    @RpcKeep
    public static final class TutorReportSnapShot implements Serializable {
        /**
         * Compact listing view of a report: identity, status, sender, recaller, send time and a
         * version int.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long reportId; // report的ID

        @RpcFieldTag(id = 2)
        public Model_User.UserInfo student; // 学生信息

        @RpcFieldTag(id = 3)
        public int status; // 会议纪要的状态(参见TutorReportStatus)

        @RpcFieldTag(id = 4)
        public Model_User.UserInfo sender; // 发送者信息

        @RpcFieldTag(id = 5)
        public Model_User.UserInfo recaller; // 撤回者信息

        @RpcFieldTag(id = 6)
        public long sendTime; // 发送时间

        @RpcFieldTag(id = 7)
        public int version; // 版本号
    }

    // 单个作业辅导内容快照
    @RpcKeep
    public static final class TutorReport implements Serializable {
        /**
         * Single-homework report: task and knowledge evaluation lists, an overall rating and text,
         * and sender, recaller and target user with their times.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long reportId; // report的ID

        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<AssignmentTaskEvaluation> taskEvaluation; // 任务评价

        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<KnowledgeEvaluation> knowledgeEvaluation; // 作业学习点评

        /**
         * A plain int; this class sets no rating range and does no bounds check.
         */
        @RpcFieldTag(id = 4)
        public int overallRating; // 整体短期学习目标-评分

        @RpcFieldTag(id = 5)
        public String overallEvaluation; // 整体短期学习目标-评价

        @RpcFieldTag(id = 6)
        public Model_User.UserInfo sender; // 发送者信息

        @RpcFieldTag(id = 7)
        public long sendTime; // 发送时间

        @RpcFieldTag(id = 8)
        public Model_User.UserInfo recaller; // 撤回者信息

        @RpcFieldTag(id = 9)
        public long recallTime; // 撤回时间

        @RpcFieldTag(id = 10)
        public int status; // 会议纪要的状态(参见TutorReportStatus)

        @RpcFieldTag(id = 11)
        public Model_User.UserInfo user; // 作业评价对应人

        @RpcFieldTag(id = 12)
        public long createTime; // 创建时间
    }

    // 教学室消息
    @RpcKeep
    public static final class StudyRoomMessage implements Serializable {
        /**
         * Room message: id, sender name, template, time, read status via MessageStatus, and app
         * id. Id 2 is not used, so the ids jump from 1 to 3.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long messageId; // 消息ID

        @RpcFieldTag(id = 3)
        public String sendUserName; // 发送者名称

        @RpcFieldTag(id = 4)
        public MessageTemplate messageTemplate; // 消息模版

        @RpcFieldTag(id = 5)
        public long timestamp; // 发送时间

        @RpcFieldTag(id = 6)
        public int messageStatus; // 消息状态(参见MessageStatus)

        @RpcFieldTag(id = 7)
        public int appId; // 业务APPID
    }

    // 教学室推送内容
    @RpcKeep
    public static final class StudyRoomPushContent implements Serializable {
        /**
         * Push envelope. cmd (id 50) names the event, and fields 1 to 17 hold event payloads, with
         * the ids of fields 1 to 15 equal to the StudyRoomPushCMD numbers for the same event.
         * createdTime and logId at 51 and 52 sit beside every payload.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public StudyRoomUserChange userJoin; // 用户加入

        @RpcFieldTag(id = 2)
        public StudyRoomUserChange userLeave; // 用户离开

        @RpcFieldTag(id = 3)
        public StudyRoomUserChange userOnline; // 用户上线

        @RpcFieldTag(id = 4)
        public StudyRoomUserChange userOffline; // 用户离线

        @RpcFieldTag(id = 5)
        public RaiseHandChange raiseHand; // 用户举手

        @RpcFieldTag(id = 6)
        public RaiseHandChange cancelRaiseHand; // 用户取消举手

        @RpcFieldTag(id = 7)
        public StudyRoomChange studyRoomCreate; // 教学室创建

        @RpcFieldTag(id = 8)
        public StudyRoomChange studyRoomEnded; // 教学室结束

        @RpcFieldTag(id = 9)
        public StudentUploadPicture studentUploadPicture; // 学生端上传拍摄的图片

        @RpcFieldTag(id = 10)
        public OrderStudent orderStudent; // 命令学生执行下一件事

        @RpcFieldTag(id = 11)
        public TutorRoomInvite tutorRoomInvite; // 辅导room邀请

        @RpcFieldTag(id = 12)
        public TutorRoomStatusChange tutorRoomStatusChange; // 辅导room状态变化

        @RpcFieldTag(id = 13)
        public StudentRefreshPicture studentRefreshPicture; // 学生实时刷新图片

        @RpcFieldTag(id = 14)
        public AccountBalanceChange accountBalanceChange; // 账户余额变化

        @RpcFieldTag(id = 15)
        public HomeworkNotification homeworkNotification; // 作业通知

        /**
         * applyRest and cancelRest, at 16 and 17, reuse RestChange and have no StudyRoomPushCMD
         * constant of the same number.
         */
        @RpcFieldTag(id = 16)
        public RestChange applyRest; // 申请休息

        @RpcFieldTag(id = 17)
        public RestChange cancelRest; // 取消申请休息

        /**
         * Decode with StudyRoomPushCMD.findByValue; a null result means the number is outside 0 to
         * 15.
         */
        @RpcFieldTag(id = 50)
        public int cmd; // CMD(参见StudyRoomPushCMD)

        @RpcFieldTag(id = 51)
        public long createdTime; // 生成时刻(ms)

        @RpcFieldTag(id = 52)
        public String logId; // 日志(log id)

        /**
         * Balance push. transactionId is declared first but has id 2, while amount has id 1.
         */
        @RpcKeep
        public static final class AccountBalanceChange implements Serializable {
            private static final long serialVersionUID = 0L;

            @RpcFieldTag(id = 2)
            public long transactionId; // 交易单号

            /**
             * Holds the balance itself, per its label, so any change amount must be worked out by
             * the receiver.
             */
            @RpcFieldTag(id = 1)
            public long amount; // 账户余额

            @RpcFieldTag(id = 3)
            public long teacherUid; // 老师Uid
        }

        /**
         * Tells a client that a resource for a student changed. resourceType, read via
         * ResourceType, says whether resourceId refers to a search page, video or audio.
         */
        @RpcKeep
        public static final class HomeworkNotification implements Serializable {
            private static final long serialVersionUID = 0L;

            @RpcFieldTag(id = 1)
            public long userId; // 学生Uid

            @RpcFieldTag(id = 2)
            public long resourceId; // 资源ID

            @RpcFieldTag(id = 3)
            public int resourceType; // 资源类型(参见ResourceType)

            @RpcFieldTag(id = 4)
            public int subject; // 学科
        }

        /**
         * Status update for one user in a tutor room. Ids 1 to 5 match TutorRoomInvite, but
         * tutorType is at 6 here and at 7 there, where 6 holds the token.
         */
        @RpcKeep
        public static final class TutorRoomStatusChange implements Serializable {
            private static final long serialVersionUID = 0L;

            @RpcFieldTag(id = 1)
            public long classId; // 班级ID

            @RpcFieldTag(id = 2)
            public long studyRoomId; // 教学室ID

            @RpcFieldTag(id = 3)
            public long tutorRoomId; // tutor-room id

            /**
             * The reuse count goes with tutorRoomId; TutorRoomInfo carries the same pair.
             */
            @RpcFieldTag(id = 4)
            public long tutorRoomReuseTimes; // 复用次数

            @RpcFieldTag(id = 5)
            public TutorRoomUser user; // 用户信息

            @RpcFieldTag(id = 6)
            public int tutorType; // 详见教学室辅导类型
        }

        /**
         * Invite payload: room location, the invited user, the join token, tutor type, a flag to
         * hide the feedback page, and a StudentTutorType number.
         */
        @RpcKeep
        public static final class TutorRoomInvite implements Serializable {
            private static final long serialVersionUID = 0L;

            @RpcFieldTag(id = 1)
            public long classId; // 班级ID

            @RpcFieldTag(id = 2)
            public long studyRoomId; // 教学室ID

            @RpcFieldTag(id = 3)
            public long tutorRoomId; // tutor-room id

            @RpcFieldTag(id = 4)
            public long tutorRoomReuseTimes; // 复用次数

            @RpcFieldTag(id = 5)
            public TutorRoomUser user; // 用户信息

            @RpcFieldTag(id = 6)
            public String token;

            @RpcFieldTag(id = 7)
            public int tutorType; // 详见教学室辅导类型

            @RpcFieldTag(id = 8)
            public boolean hideFeedbackPage; // 是否关闭反馈页面

            /**
             * Decode with StudentTutorType.findByValue; an unset 0 is StudentTutorType_NotUsed.
             */
            @RpcFieldTag(id = 9)
            public int studentTutorType; // 学生服务类型
        }

        /**
         * Used both for raising and for cancelling a hand. Which one is meant is told by the
         * StudyRoomPushContent field holding it and by cmd 5 or 6.
         */
        @RpcKeep
        public static final class RaiseHandChange implements Serializable {
            private static final long serialVersionUID = 0L;

            @RpcFieldTag(id = 1)
            public long classId; // 班级ID

            @RpcFieldTag(id = 2)
            public long studyRoomId; // 教学室ID

            @RpcFieldTag(id = 3)
            public long uid; // 举手的学生UID

            /**
             * Uses the same subject convention as RaiseHandsStudent.subject, where a value above 0
             * means answering.
             */
            @RpcFieldTag(id = 4)
            public int subject; // 举手选择的科目(0:辅导)

            @RpcFieldTag(id = 5)
            public int bizType; // 举手的业务类型(参见RaiseHandBizType)
        }

        /**
         * A rest request or cancellation for one student, carried in applyRest or cancelRest;
         * nickName travels alongside the uid.
         */
        @RpcKeep
        public static final class RestChange implements Serializable {
            private static final long serialVersionUID = 0L;

            @RpcFieldTag(id = 1)
            public long classId; // 班级ID

            @RpcFieldTag(id = 2)
            public long studyRoomId; // 教学室ID

            @RpcFieldTag(id = 3)
            public long uid; // rest的学生UID

            @RpcFieldTag(id = 4)
            public String nickName;
        }

        // 命令学生的客户端执行一件事情
        @RpcKeep
        public static final class OrderStudent implements Serializable {
            /**
             * A command from a teacher to one student's client; event takes an OrderStudentEvent
             * number.
             */
            private static final long serialVersionUID = 0L;

            @RpcFieldTag(id = 1)
            public long classId; // 班级ID

            @RpcFieldTag(id = 2)
            public long studyRoomId; // 教学室ID

            @RpcFieldTag(id = 3)
            public long studentUid; // 学生Uid

            @RpcFieldTag(id = 4)
            public long teacherUid; // 老师Uid

            /**
             * Decode with OrderStudentEvent.findByValue; 7 or higher returns null.
             */
            @RpcFieldTag(id = 5) // 事件的类型(参见OrderStudentEvent)
            public int event;
        }

        // 学生拍摄的图片
        @RpcKeep
        public static final class StudentUploadPicture implements Serializable {
            /**
             * Upload of one base64 picture from a student to the room's teachers. Base64 makes the
             * data about a third larger than the raw image, so big pictures make big pushes.
             */
            private static final long serialVersionUID = 0L;

            @RpcFieldTag(id = 1)
            public long classId; // 班级ID

            @RpcFieldTag(id = 2)
            public long studyRoomId; // 教学室ID

            @RpcFieldTag(id = 3)
            public long studentUid; // 学生Uid

            @RpcFieldTag(id = 4)
            public long teacherUid; // Uid, 面向教学室中所有老师

            @RpcFieldTag(id = 5)
            public String picture; // 图片base64
        }

        // 教学室变化
        @RpcKeep
        public static final class StudyRoomChange implements Serializable {
            /**
             * Identifies a room by class and room id; the create and end pushes share this shape.
             */
            private static final long serialVersionUID = 0L;

            @RpcFieldTag(id = 1)
            public long classId; // 班级ID

            @RpcFieldTag(id = 2)
            public long studyRoomId; // 教学室ID
        }

        // 教学室用户变化
        @RpcKeep
        public static final class StudyRoomUserChange implements Serializable {
            /**
             * Join, leave, online and offline pushes share this shape. uid is given alongside the
             * full StudyRoomUser, and nothing here checks that they describe the same member.
             */
            private static final long serialVersionUID = 0L;

            @RpcFieldTag(id = 1)
            public long classId; // 班级ID

            @RpcFieldTag(id = 2)
            public long studyRoomId; // 教学室ID

            @RpcFieldTag(id = 3)
            public long uid; // 用户ID

            @RpcFieldTag(id = 4)
            public StudyRoomUser user; // 用户信息

            /**
             * false is both the Java default and the "not initiated by the user" answer, so an
             * unset flag reads as not initiated by the user.
             */
            @RpcFieldTag(id = 5)
            public boolean initiative; // 是否主动
        }

        // 学生刷新图片
        @RpcKeep
        public static final class StudentRefreshPicture implements Serializable {
            /**
             * Two base64 pictures, front and overhead, for one student. StudentPicture holds the
             * same pair as frontCamera and overheadCamera, plus a time and an AI tag.
             */
            private static final long serialVersionUID = 0L;

            @RpcFieldTag(id = 1)
            public long classId; // 班级ID

            @RpcFieldTag(id = 2)
            public long studyRoomId; // 教学室ID

            @RpcFieldTag(id = 3)
            public long studentUid; // 学生Uid

            @RpcFieldTag(id = 4)
            public long teacherUid; // 老师Uid

            @RpcFieldTag(id = 5)
            public String frontPicture; // 前置摄像头(周围)图片base64

            @RpcFieldTag(id = 6)
            public String overheadPicture; // 头顶摄像头图片base64
        }
    }

    // 消息模版
    @RpcKeep
    public static final class MessageTemplate implements Serializable {
        /**
         * Template fields only; templateId is a plain int and this class does not reference
         * MessageTemplateType.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public int templateId; // 模板ID

        @RpcFieldTag(id = 2)
        public String templateName; // 模板名称

        @RpcFieldTag(id = 3)
        public String content; // 模板内容

        @RpcFieldTag(id = 4)
        public String title; // 模板标题
    }

    // 辅导房间
    @RpcKeep
    public static final class TutorRoomInfo implements Serializable {
        /**
         * Full tutor-room description: id with reuse count, study room and class, creation time,
         * teacher, student, join token, all students and tutor type. student and studentList both
         * exist, and nothing here keeps them consistent.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long tutorRoomId; // tutor-room id

        @RpcFieldTag(id = 2)
        public long tutorRoomReuseTimes; // 复用次数

        @RpcFieldTag(id = 3)
        public long studyRoomId; // 教学室ID

        @RpcFieldTag(id = 4)
        public long classId; // 班级ID

        @RpcFieldTag(id = 5)
        public long createTime; // 创建时间

        @RpcFieldTag(id = 6)
        public TutorRoomUser teacher; // 老师信息

        @RpcFieldTag(id = 7)
        public TutorRoomUser student; // 学生信息

        @RpcFieldTag(id = 8)
        public String token;

        @RpcFieldTag(id = 9, tag = RpcFieldTag.Tag.REPEATED)
        public List<TutorRoomUser> studentList;

        @RpcFieldTag(id = 10)
        public int tutorType;

    }

    // 辅导房间对应的用户信息
    @RpcKeep
    public static final class TutorRoomUser implements Serializable {
        /**
         * A tutor-room member with type, status and time of the last status change. status is a
         * raw int, and TutorRoomUserStatus, numbered 0 to 4 and 10 to 17, is the tutor-room
         * user-status enum in this file.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long uid; // 用户id

        @RpcFieldTag(id = 2)
        public int type; // 用户类型(学生/老师)

        @RpcFieldTag(id = 3)
        public int status; // 用户状态

        @RpcFieldTag(id = 4)
        public long updateTime; // 状态更新时刻
    }

    // class单元
    @RpcKeep
    public static final class ClassDetail implements Serializable {
        /**
         * A class plus its teacher and student lists of ClassUser.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public Model_Organization.OrgClass classInfo; // 班级信息

        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<ClassUser> teachers; // 所有老师

        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<ClassUser> students; // 所有学生
    }

    // 教学室单元
    @RpcKeep
    public static final class StudyRoomDetail implements Serializable {
        /**
         * A room with members split into teachers and students, plus the raised hands. The split
         * is by list, independent of each StudyRoomUser.type.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public StudyRoomBasic basic; // 教学室信息

        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<StudyRoomUser> teachers; // 所有老师

        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<StudyRoomUser> students; // 所有学生

        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<RaiseHandsStudent> raiseHands; // 举手中的所有学生
    }

    // 答疑中的学生
    @RpcKeep
    public static final class AskingAnswerStudent implements Serializable {
        /**
         * A student waiting for an answer, with the waiting time in milliseconds and the subject.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public Model_User.UserInfo user; // 学生用户信息

        @RpcFieldTag(id = 2)
        public long timeMsec; // 答疑等待时刻

        @RpcFieldTag(id = 3) /// 答疑学科
        public int subject;
    }

    // 举手中的学生
    @RpcKeep
    public static final class RaiseHandsStudent implements Serializable {
        /**
         * StudyRoomDetail.raiseHands lists these. uid is a bare id, so member details must come
         * from that detail's teachers or students lists.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long uid; // 学生ID

        @RpcFieldTag(id = 2)
        public long time; // 举手发起时间

        @RpcFieldTag(id = 3)
        public int subject; // 学科 0:辅导 >0:答疑
    }

    // 学生拍摄的日常
    @RpcKeep
    public static final class StudentPicture implements Serializable {
        /**
         * One capture with two base64 images, a time and an AITag; nothing here requires both
         * images to be present.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String frontCamera; // 前置摄像头(周围)图片base64

        @RpcFieldTag(id = 2)
        public String overheadCamera; // 后置摄像头(头顶)图片base64

        @RpcFieldTag(id = 3)
        public long time; // 拍摄时刻

        @RpcFieldTag(id = 4)
        public AITag tag; // AI分析
    }

    /**
     * AI analysis of a picture. Each verdict int has a score and a trace id at parallel ids: pose
     * at 1, 10 and 21, writing at 2, 11 and 22.
     */
    @RpcKeep
    public static final class AITag implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1) // 书写姿势(参见AIDetectPose)
        public int pose;

        @RpcFieldTag(id = 2) // 书写状态(参见AIDetectWriting)
        public int writing;

        /**
         * Scores are doubles, and no range is enforced here.
         */
        @RpcFieldTag(id = 10)
        public double poseScore;

        @RpcFieldTag(id = 11)
        public double writingScore;

        @RpcFieldTag(id = 21)
        public String poseTraceId;

        @RpcFieldTag(id = 22)
        public String writingTraceId;
    }

    // 负责授课的老师
    @RpcKeep
    public static final class TuitionTeacher implements Serializable {
        /**
         * Teacher record with organisation, duty list, form-teacher flag, ticket switch and an
         * external user id string.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public Model_User.LiteUserInfo user;

        @RpcFieldTag(id = 2)
        public Model_Organization.Organization orgInfo;

        /**
         * Elements are boxed Integer, and unboxing a null element into an int throws
         * NullPointerException, so iterate with Integer or check each element.
         */
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED) // 岗位(refer global SaasLoginProvider, TeacherDuty)
        public List<Integer> duties;

        @RpcFieldTag(id = 4)
        public boolean isFormTeacher; // 班主任

        @RpcFieldTag(id = 5)
        public int ticketSwitch; // 参见LarkTicketSwitch

        @RpcFieldTag(id = 6)
        public String larkUserID; // lark open_id
    }

    // 辅导时的学生
    @RpcKeep
    public static final class TuitionStudent implements Serializable {
        /**
         * Student as seen while tutoring: user, latest picture, presence via StudyRoomUserStatus,
         * room, tags, daily duration, tutoring window in milliseconds, and two flags.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public Model_User.LiteUserInfo user; // 基本信息

        @RpcFieldTag(id = 2)
        public StudentPicture image; // 最新的教室画面

        @RpcFieldTag(id = 3)
        public int status; // 参见StudyRoomUserStatus

        @RpcFieldTag(id = 4)
        public long roomId; // 当前正在学习的roomId

        @RpcFieldTag(id = 5)
        public boolean isUnifiedTutor; // 是否是统辅学生

        @RpcFieldTag(id = 6) // refer global TutorTag
        public int tutorTag;

        @RpcFieldTag(id = 7)
        public long todayTutorDurationMsec; // 今日辅导时长

        /**
         * Window bounds in milliseconds. A session length is end minus begin, e.g. 3600000 for an
         * hour, computed by callers rather than stored.
         */
        @RpcFieldTag(id = 8)
        public long tutorBeginTimeMsec; // 学生辅导开始时刻

        @RpcFieldTag(id = 9)
        public long tutorEndTimeMsec; // 学生辅导结束时刻

        @RpcFieldTag(id = 10)
        public boolean isSuperviseConfigOpen; // 督导配置是否开启

        @RpcFieldTag(id = 11) // 是否进入辅导券标签
        public boolean isInTuitionTicket;
    }

    // 教学室的成员单元
    @RpcKeep
    public static final class StudyRoomUser implements Serializable {
        /**
         * Room member with type, join time, status, latest picture, current tutor room and name.
         * tutorRoomId is 0, the Java default, when never set.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public Model_User.UserInfo user; // 用户信息

        @RpcFieldTag(id = 2)
        public int type; // 参见StudyRoomUserType

        @RpcFieldTag(id = 3)
        public long joinTime; // 加入时刻

        @RpcFieldTag(id = 4)
        public int status; // 参见StudyRoomUserStatus

        @RpcFieldTag(id = 5)
        public StudentPicture picture; // 学生最新画面

        @RpcFieldTag(id = 6)
        public long tutorRoomId; // 辅导房间Id

        @RpcFieldTag(id = 7) // 成员姓名(包括老师和学生)
        public String userName;

        @RpcFieldTag(id = 8)
        public boolean isSuperviseConfigOpen; // 督导配置是否开启
    }

    // class成员单元
    @RpcKeep
    public static final class ClassUser implements Serializable {
        /**
         * A class member: user info and an int type.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public Model_User.UserInfo user; // 用户信息

        @RpcFieldTag(id = 2)
        public int type; // 参见ClassUserType
    }

    // 教学室开放时间段
    @RpcKeep
    public static final class StudyRoomOpenTime implements Serializable {
        /**
         * Open window in milliseconds from startMsec to endMsec. Its length is endMsec minus
         * startMsec, e.g. 7200000 for two hours, and nothing here checks that the end follows the
         * start.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long startMsec;

        @RpcFieldTag(id = 2)
        public long endMsec;
    }

    // 教学室基础单元
    @RpcKeep
    public static final class StudyRoomBasic implements Serializable {
        /**
         * Room header: ids, creation time, status via StudyRoomStatus, name, creator and class
         * type.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long classId;

        @RpcFieldTag(id = 2)
        public long studyRoomId;

        @RpcFieldTag(id = 3)
        public long createTime; // 创建时刻

        @RpcFieldTag(id = 4)
        public int status; // 参见StudyRoomStatus

        @RpcFieldTag(id = 5)
        public String name; // 名称

        @RpcFieldTag(id = 6)
        public Model_User.UserInfo creator; // 创建者

        @RpcFieldTag(id = 7)
        public int classType; // 班级类型 参见ClassType
    }

    // class单元
    @RpcKeep
    public static final class Class implements Serializable {
        /**
         * Because it is named Class, this nested type hides java.lang.Class inside
         * Model_Study_Room. A plain Class in this file, as in StudentInfo.classes, means this
         * type, and reflection code here must write java.lang.Class.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long classId;

        @RpcFieldTag(id = 2)
        public String name; // 名称

        @RpcFieldTag(id = 3)
        public long createTime; // 创建时刻

        @RpcFieldTag(id = 4)
        public int classType; // 班级类型
    }

    // 学生信息
    @RpcKeep
    public static final class StudentInfo implements Serializable {
        /**
         * Student overview: user, classes, service info, today's courses in two forms, tutor type,
         * early-join time, status, open times and activity info.
         */
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public Model_User.UserInfo userInfo;

        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<Class> classes;

        @RpcFieldTag(id = 3)
        public Model_Organization.TutorServiceInfo serviceInfo;

        /**
         * coursesOfToday and courseInfoOfToday describe today's courses with types from two
         * different models; they are independent lists.
         */
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Tuition_Course.TuitionCourse> coursesOfToday;

        @RpcFieldTag(id = 5)
        public int tutorType;

        /**
         * advancedJoinTime has no unit suffix here.
         */
        @RpcFieldTag(id = 6)
        public long advancedJoinTime;

        @RpcFieldTag(id = 7)
        public int status; // 学生状态

        @RpcFieldTag(id = 8, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Tuition_Schedule.TuitionCourseInfo> courseInfoOfToday;

        @RpcFieldTag(id = 9, tag = RpcFieldTag.Tag.REPEATED)
        public List<StudyRoomOpenTime> openTimeList;

        @RpcFieldTag(id = 10)
        public Model_Tuition_Activity.TuitionActivitySimpleInfo activityInfo;

    }
}
