/*
 * Declares a tuition-ticket data model made of int-backed enums and plain serializable field
 * holders, with no logic beyond number lookups. Each enum keeps its wire number in three places:
 * the constructor argument returned by getValue, a Gson SerializedName string, and a public _VALUE
 * int constant. Its static findByValue turns a raw number back into a constant, or into null. The
 * nested classes are public-field records whose fields carry RpcFieldTag ids; they nest one
 * another and the course and user model types. Their numeric fields are plain int rather than enum
 * types, so reading one as an enum goes through findByValue, and nothing here holds shared state
 * or needs calls in any order.
 */
package com.dalrivo.q.speechsdk.model_tuition_ticket.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_tuition_course.proto.Model_Tuition_Course;
import com.dalrivo.q.speechsdk.model_user.proto.Model_User;

import java.io.Serializable;
import java.util.List;

/**
 * Acts only as a namespace: it declares no fields or methods of its own, and every member is a
 * static nested enum or class, reached as Model_Tuition_Ticket.Name without any outer instance.
 */
public final class Model_Tuition_Ticket {

    /**
     * Two real numbers, 0 and 1, plus UNRECOGNIZED. Every enum in this file keeps each number
     * three times (constructor argument, SerializedName string, _VALUE constant), so adding or
     * renumbering a constant means editing all three together, plus the matching branch in
     * findByValue.
     */
    @RpcKeep
    public enum BlockedTeacherReasonType {
        @SerializedName(value = "0") BLOCKED_TEACHER_REASON_TYPE_UNKNOWN(0),
        @SerializedName(value = "1") BLOCKED_TEACHER_REASON_TYPE_TICKET(1),
        /**
         * UNRECOGNIZED has no SerializedName, so Gson writes it under its constant name instead of
         * a number. Its -1 is never handed out, because getValue throws for it and findByValue
         * never returns it.
         */
        UNRECOGNIZED(-1);

        /**
         * The _VALUE fields are compile-time int constants, so they can be case labels in a switch
         * over a raw int field, where enum constants cannot.
         */
        public static final int BLOCKED_TEACHER_REASON_TYPE_TICKET_VALUE = 1;
        public static final int BLOCKED_TEACHER_REASON_TYPE_UNKNOWN_VALUE = 0;

        /**
         * Wire number set by the constructor. In enums whose numbers have gaps it differs from
         * ordinal(), so ordinal() must not stand in for it.
         */
        private final int value;

        BlockedTeacherReasonType(int i) {
            this.value = i;
        }

        /**
         * Returns the wire number for every real constant and throws IllegalArgumentException for
         * UNRECOGNIZED. Code that may hold UNRECOGNIZED must test for it before asking for a
         * number.
         */
        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Maps 0 and 1 to their constants and any other int, including -1, to null. It never
         * yields UNRECOGNIZED, so a caller must handle null; a switch on a null enum would throw
         * NullPointerException.
         */
        public static BlockedTeacherReasonType findByValue(int i) {
            if (i == 0) {
                return BLOCKED_TEACHER_REASON_TYPE_UNKNOWN;
            }
            if (i != 1) {
                return null;
            }
            return BLOCKED_TEACHER_REASON_TYPE_TICKET;
        }
    }

    /**
     * Three states numbered 0 to 2 with no gaps, so ordinal() happens to equal the value for each
     * real constant here.
     */
    @RpcKeep
    public enum BlockedTeacherStatus {
        @SerializedName(value = "0") BLOCKED_TEACHER_STATUS_UNKNOWN(0),
        @SerializedName(value = "1") BLOCKED_TEACHER_STATUS_ENABLE(1),
        @SerializedName(value = "2") BLOCKED_TEACHER_STATUS_DISABLE(2),
        UNRECOGNIZED(-1);

        public static final int BLOCKED_TEACHER_STATUS_DISABLE_VALUE = 2;
        public static final int BLOCKED_TEACHER_STATUS_ENABLE_VALUE = 1;
        public static final int BLOCKED_TEACHER_STATUS_UNKNOWN_VALUE = 0;

        private final int value;

        BlockedTeacherStatus(int i) {
            this.value = i;
        }

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Chains equality tests: 0 and 1 return early, then any number other than 2 returns null,
         * so only 2 reaches the last return. For example, findByValue(3) gives null.
         */
        public static BlockedTeacherStatus findByValue(int i) {
            if (i == 0) {
                return BLOCKED_TEACHER_STATUS_UNKNOWN;
            }
            if (i == 1) {
                return BLOCKED_TEACHER_STATUS_ENABLE;
            }
            if (i != 2) {
                return null;
            }
            return BLOCKED_TEACHER_STATUS_DISABLE;
        }
    }

    /**
     * Six conclusion codes numbered 0 to 5 without gaps. TuitionTicketComment.conclusion is a
     * plain int, so reading it as this enum needs findByValue.
     */
    @RpcKeep
    public enum CommentConclusion {
        @SerializedName(value = "0") CommentConclusion_Unknown(0),
        @SerializedName(value = "1") CommentConclusion_Valid(1),
        @SerializedName(value = "2") CommentConclusion_Invalid(2),
        @SerializedName(value = "3") CommentConclusion_TaskDone(3),
        @SerializedName(value = "4") CommentConclusion_TaskUnDone(4),
        @SerializedName(value = "5") CommentConclusion_TaskNotPlanned(5),
        UNRECOGNIZED(-1);

        public static final int CommentConclusion_Invalid_VALUE = 2;
        public static final int CommentConclusion_TaskDone_VALUE = 3;
        public static final int CommentConclusion_TaskNotPlanned_VALUE = 5;
        public static final int CommentConclusion_TaskUnDone_VALUE = 4;
        public static final int CommentConclusion_Unknown_VALUE = 0;
        public static final int CommentConclusion_Valid_VALUE = 1;

        private final int value;

        CommentConclusion(int i) {
            this.value = i;
        }

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Checks 0 through 4 one at a time and accepts 5 only after the final inequality test. For
         * example, 5 passes every earlier check and returns CommentConclusion_TaskNotPlanned,
         * while 6 or -1 return null.
         */
        public static CommentConclusion findByValue(int i) {
            if (i == 0) {
                return CommentConclusion_Unknown;
            }
            if (i == 1) {
                return CommentConclusion_Valid;
            }
            if (i == 2) {
                return CommentConclusion_Invalid;
            }
            if (i == 3) {
                return CommentConclusion_TaskDone;
            }
            if (i == 4) {
                return CommentConclusion_TaskUnDone;
            }
            if (i != 5) {
                return null;
            }
            return CommentConclusion_TaskNotPlanned;
        }
    }

    /**
     * Three codes numbered 0 to 2. An int field that was never assigned holds 0, which this lookup
     * turns into CommentStatus_NotUsed rather than null.
     */
    @RpcKeep
    public enum CommentStatus {
        @SerializedName(value = "0") CommentStatus_NotUsed(0),
        @SerializedName(value = "1") CommentStatus_UnCommented(1),
        @SerializedName(value = "2") CommentStatus_Commented(2),
        UNRECOGNIZED(-1);

        public static final int CommentStatus_Commented_VALUE = 2;
        public static final int CommentStatus_NotUsed_VALUE = 0;
        public static final int CommentStatus_UnCommented_VALUE = 1;

        private final int value;

        CommentStatus(int i) {
            this.value = i;
        }

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Returns early for 0 and 1, and only 2 survives the inequality check. Any other value,
         * such as 3, gives null.
         */
        public static CommentStatus findByValue(int i) {
            if (i == 0) {
                return CommentStatus_NotUsed;
            }
            if (i == 1) {
                return CommentStatus_UnCommented;
            }
            if (i != 2) {
                return null;
            }
            return CommentStatus_Commented;
        }
    }

    /**
     * Three codes, 0 to 2, where 0 is the NotUsed constant. As with the other enums, an unset int
     * of 0 reads back as that constant, not as null.
     */
    @RpcKeep
    public enum LarkMessageBizType {
        @SerializedName(value = "0") LarkMessageBizType_NotUsed(0),
        @SerializedName(value = "1") LarkMessageBizType_FinishTicketAlarm(1),
        @SerializedName(value = "2") LarkMessageBizType_CommentTicketAlarm(2),
        UNRECOGNIZED(-1);

        public static final int LarkMessageBizType_CommentTicketAlarm_VALUE = 2;
        public static final int LarkMessageBizType_FinishTicketAlarm_VALUE = 1;
        public static final int LarkMessageBizType_NotUsed_VALUE = 0;

        private final int value;

        LarkMessageBizType(int i) {
            this.value = i;
        }

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Same early-return chain as the other three-value enums: 0 and 1 match directly, 2 is the
         * last survivor, and everything else returns null.
         */
        public static LarkMessageBizType findByValue(int i) {
            if (i == 0) {
                return LarkMessageBizType_NotUsed;
            }
            if (i == 1) {
                return LarkMessageBizType_FinishTicketAlarm;
            }
            if (i != 2) {
                return null;
            }
            return LarkMessageBizType_CommentTicketAlarm;
        }
    }

    /**
     * Four codes numbered 0 to 3. RaiseHandSubjectInfo.status is a plain int, so reading it as
     * this enum goes through findByValue: 1, 2 and 3 give Idle, Normal and Busy, and 0 gives
     * NotUsed.
     */
    @RpcKeep
    public enum RaiseHandSubjectStatus {
        @SerializedName(value = "0") RaiseHandSubjectStatus_NotUsed(0),
        @SerializedName(value = "1") RaiseHandSubjectStatus_Idle(1),
        @SerializedName(value = "2") RaiseHandSubjectStatus_Normal(2),
        @SerializedName(value = "3") RaiseHandSubjectStatus_Busy(3),
        UNRECOGNIZED(-1);

        public static final int RaiseHandSubjectStatus_Busy_VALUE = 3;
        public static final int RaiseHandSubjectStatus_Idle_VALUE = 1;
        public static final int RaiseHandSubjectStatus_Normal_VALUE = 2;
        public static final int RaiseHandSubjectStatus_NotUsed_VALUE = 0;

        private final int value;

        RaiseHandSubjectStatus(int i) {
            this.value = i;
        }

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Ascending chain of exact matches. A value of 4 or above, or any negative, falls past the
         * final test and returns null.
         */
        public static RaiseHandSubjectStatus findByValue(int i) {
            if (i == 0) {
                return RaiseHandSubjectStatus_NotUsed;
            }
            if (i == 1) {
                return RaiseHandSubjectStatus_Idle;
            }
            if (i == 2) {
                return RaiseHandSubjectStatus_Normal;
            }
            if (i != 3) {
                return null;
            }
            return RaiseHandSubjectStatus_Busy;
        }
    }

    /**
     * Numbers are 0, 1, 2 and 99 with nothing in between, so findByValue(3) through
     * findByValue(98) all return null. TicketComplaintReason_Other has ordinal 3 but value 99.
     */
    @RpcKeep
    public enum TicketComplaintReason {
        @SerializedName(value = "0") TicketComplaintReason_NotUsed(0),
        @SerializedName(value = "1") TicketComplaintReason_CorrectWrong(1),
        @SerializedName(value = "2") TicketComplaintReason_CorrectCareless(2),
        @SerializedName(value = "99") TicketComplaintReason_Other(99),
        UNRECOGNIZED(-1);

        public static final int TicketComplaintReason_CorrectCareless_VALUE = 2;
        public static final int TicketComplaintReason_CorrectWrong_VALUE = 1;
        public static final int TicketComplaintReason_NotUsed_VALUE = 0;
        public static final int TicketComplaintReason_Other_VALUE = 99;

        private final int value;

        TicketComplaintReason(int i) {
            this.value = i;
        }

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Tests 0, 1 and 2 in order and accepts 99 only at the end. For example, findByValue(99)
         * passes the first three checks and returns TicketComplaintReason_Other.
         */
        public static TicketComplaintReason findByValue(int i) {
            if (i == 0) {
                return TicketComplaintReason_NotUsed;
            }
            if (i == 1) {
                return TicketComplaintReason_CorrectWrong;
            }
            if (i == 2) {
                return TicketComplaintReason_CorrectCareless;
            }
            if (i != 99) {
                return null;
            }
            return TicketComplaintReason_Other;
        }
    }

    /**
     * Five dispatch codes numbered 0 to 4 without gaps. The Online variants take 3 and 4 after the
     * two plain ones.
     */
    @RpcKeep
    public enum TicketDispatchType {
        @SerializedName(value = "0") TicketDispatchType_Unknown(0),
        @SerializedName(value = "1") TicketDispatchType_Immediate(1),
        @SerializedName(value = "2") TicketDispatchType_LaterOn(2),
        @SerializedName(value = "3") TicketDispatchType_Online_Immediate(3),
        @SerializedName(value = "4") TicketDispatchType_Online_LaterOn(4),
        UNRECOGNIZED(-1);

        public static final int TicketDispatchType_Immediate_VALUE = 1;
        public static final int TicketDispatchType_LaterOn_VALUE = 2;
        public static final int TicketDispatchType_Online_Immediate_VALUE = 3;
        public static final int TicketDispatchType_Online_LaterOn_VALUE = 4;
        public static final int TicketDispatchType_Unknown_VALUE = 0;

        private final int value;

        TicketDispatchType(int i) {
            this.value = i;
        }

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Checks 0 through 3 explicitly and treats 4 as the last accepted number. For example, 4
         * returns TicketDispatchType_Online_LaterOn and 5 returns null.
         */
        public static TicketDispatchType findByValue(int i) {
            if (i == 0) {
                return TicketDispatchType_Unknown;
            }
            if (i == 1) {
                return TicketDispatchType_Immediate;
            }
            if (i == 2) {
                return TicketDispatchType_LaterOn;
            }
            if (i == 3) {
                return TicketDispatchType_Online_Immediate;
            }
            if (i != 4) {
                return null;
            }
            return TicketDispatchType_Online_LaterOn;
        }
    }

    /**
     * Numbers 0 to 3 plus 99, so TicketPauseReason_Other has ordinal 4 but value 99. Any number
     * from 4 to 98 has no constant.
     */
    @RpcKeep
    public enum TicketPauseReason {
        @SerializedName(value = "0") TicketPauseReason_Unknown(0),
        @SerializedName(value = "1") TicketPauseReason_StudentOffline(1),
        @SerializedName(value = "2") TicketPauseReason_CanNotTutor(2),
        @SerializedName(value = "3") TicketPauseReason_ModifyHomework(3),
        @SerializedName(value = "99") TicketPauseReason_Other(99),
        UNRECOGNIZED(-1);

        public static final int TicketPauseReason_CanNotTutor_VALUE = 2;
        public static final int TicketPauseReason_ModifyHomework_VALUE = 3;
        public static final int TicketPauseReason_Other_VALUE = 99;
        public static final int TicketPauseReason_StudentOffline_VALUE = 1;
        public static final int TicketPauseReason_Unknown_VALUE = 0;

        private final int value;

        TicketPauseReason(int i) {
            this.value = i;
        }

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Walks 0, 1, 2 and 3, then accepts only 99. For example, findByValue(4) returns null and
         * findByValue(99) returns TicketPauseReason_Other.
         */
        public static TicketPauseReason findByValue(int i) {
            if (i == 0) {
                return TicketPauseReason_Unknown;
            }
            if (i == 1) {
                return TicketPauseReason_StudentOffline;
            }
            if (i == 2) {
                return TicketPauseReason_CanNotTutor;
            }
            if (i == 3) {
                return TicketPauseReason_ModifyHomework;
            }
            if (i != 99) {
                return null;
            }
            return TicketPauseReason_Other;
        }
    }

    /**
     * Numbers fall in bands, 0, 10 to 11, 21 to 22, 50 to 51 and 99, leaving most values in
     * between unmapped. TicketRejectReason_LockReject has ordinal 6 but value 51, so ordinal() and
     * getValue() disagree for every constant after the first.
     */
    @RpcKeep
    public enum TicketRejectReason {
        @SerializedName(value = "0") TicketRejectReason_Unknown(0),
        @SerializedName(value = "10") TicketRejectReason_OutOffice(10),
        @SerializedName(value = "11") TicketRejectReason_FullLoad(11),
        @SerializedName(value = "21") TicketRejectReason_HomeworkSubjectWrong(21),
        @SerializedName(value = "22") TicketRejectReason_InvalidTicket(22),
        @SerializedName(value = "50") TicketRejectReason_LockTimeout(50),
        @SerializedName(value = "51") TicketRejectReason_LockReject(51),
        @SerializedName(value = "99") TicketRejectReason_Other(99),
        UNRECOGNIZED(-1);

        public static final int TicketRejectReason_FullLoad_VALUE = 11;
        public static final int TicketRejectReason_HomeworkSubjectWrong_VALUE = 21;
        public static final int TicketRejectReason_InvalidTicket_VALUE = 22;
        public static final int TicketRejectReason_LockReject_VALUE = 51;
        public static final int TicketRejectReason_LockTimeout_VALUE = 50;
        public static final int TicketRejectReason_Other_VALUE = 99;
        public static final int TicketRejectReason_OutOffice_VALUE = 10;
        public static final int TicketRejectReason_Unknown_VALUE = 0;

        private final int value;

        TicketRejectReason(int i) {
            this.value = i;
        }

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Tests 99 second, ahead of the smaller numbers. Because each test is an exact match, the
         * order changes no result: 22 skips 0, 99, 10, 11 and 21 and returns
         * TicketRejectReason_InvalidTicket, while 12 or 23 fall through to null.
         */
        public static TicketRejectReason findByValue(int i) {
            if (i == 0) {
                return TicketRejectReason_Unknown;
            }
            if (i == 99) {
                return TicketRejectReason_Other;
            }
            if (i == 10) {
                return TicketRejectReason_OutOffice;
            }
            if (i == 11) {
                return TicketRejectReason_FullLoad;
            }
            if (i == 21) {
                return TicketRejectReason_HomeworkSubjectWrong;
            }
            if (i == 22) {
                return TicketRejectReason_InvalidTicket;
            }
            if (i == 50) {
                return TicketRejectReason_LockTimeout;
            }
            if (i != 51) {
                return null;
            }
            return TicketRejectReason_LockReject;
        }
    }

    /**
     * Six relation codes, 0 to 5, without gaps. TuitionTicketRelation.relationType is a plain int,
     * so reading it as this enum needs findByValue.
     */
    @RpcKeep
    public enum TicketRelationType {
        @SerializedName(value = "0") TicketRelationType_NotUsed(0),
        @SerializedName(value = "1") TicketRelationType_AnswerRoom(1),
        @SerializedName(value = "2") TicketRelationType_Homework(2),
        @SerializedName(value = "3") TicketRelationType_Supervise(3),
        @SerializedName(value = "4") TicketRelationType_TicketRemark(4),
        @SerializedName(value = "5") TicketRelationType_SuperviseRoom(5),
        UNRECOGNIZED(-1);

        public static final int TicketRelationType_AnswerRoom_VALUE = 1;
        public static final int TicketRelationType_Homework_VALUE = 2;
        public static final int TicketRelationType_NotUsed_VALUE = 0;
        public static final int TicketRelationType_SuperviseRoom_VALUE = 5;
        public static final int TicketRelationType_Supervise_VALUE = 3;
        public static final int TicketRelationType_TicketRemark_VALUE = 4;

        private final int value;

        TicketRelationType(int i) {
            this.value = i;
        }

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Exact matches for 0 through 4, then 5 as the last survivor. Any number above 5 or below
         * 0 yields null.
         */
        public static TicketRelationType findByValue(int i) {
            if (i == 0) {
                return TicketRelationType_NotUsed;
            }
            if (i == 1) {
                return TicketRelationType_AnswerRoom;
            }
            if (i == 2) {
                return TicketRelationType_Homework;
            }
            if (i == 3) {
                return TicketRelationType_Supervise;
            }
            if (i == 4) {
                return TicketRelationType_TicketRemark;
            }
            if (i != 5) {
                return null;
            }
            return TicketRelationType_SuperviseRoom;
        }
    }

    /**
     * Three codes, 0 to 2. TicketInboxTeacherTicketSwitchContent.ticketSwitch is a plain int, so
     * reading it as this enum goes through findByValue.
     */
    @RpcKeep
    public enum TicketSwitch {
        @SerializedName(value = "0") TicketSwitch_NotUsed(0),
        @SerializedName(value = "1") TicketSwitch_Open(1),
        @SerializedName(value = "2") TicketSwitch_Closed(2),
        UNRECOGNIZED(-1);

        public static final int TicketSwitch_Closed_VALUE = 2;
        public static final int TicketSwitch_NotUsed_VALUE = 0;
        public static final int TicketSwitch_Open_VALUE = 1;

        private final int value;

        TicketSwitch(int i) {
            this.value = i;
        }

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * 0 and 1 return early, only 2 reaches the last return, and every other int, such as 3 or
         * -1, gives null.
         */
        public static TicketSwitch findByValue(int i) {
            if (i == 0) {
                return TicketSwitch_NotUsed;
            }
            if (i == 1) {
                return TicketSwitch_Open;
            }
            if (i != 2) {
                return null;
            }
            return TicketSwitch_Closed;
        }
    }

    /**
     * Constant names here carry no enum prefix. Its numbers 1, 2, 10, 11 and 20 equal those of
     * TuitionTicketOrigin's Answer_RaiseHand, Answer_HomeworkAssign, Homework_HomeworkCorrect,
     * Homework_CorrectCheck and Supervise_System. Origin numbers 3 to 6 have no counterpart here,
     * so findByValue(3) in this enum returns null.
     */
    @RpcKeep
    public enum TicketTimeoutReasonType {
        @SerializedName(value = "0") NotUsed(0),
        @SerializedName(value = "1") Answer_RaiseHand(1),
        @SerializedName(value = "2") Answer_HomeworkAssign(2),
        @SerializedName(value = "10") Homework_Correct(10),
        @SerializedName(value = "11") Homework_CorrectCheck(11),
        @SerializedName(value = "20") Supervise_System(20),
        UNRECOGNIZED(-1);

        public static final int Answer_HomeworkAssign_VALUE = 2;
        public static final int Answer_RaiseHand_VALUE = 1;
        public static final int Homework_CorrectCheck_VALUE = 11;
        public static final int Homework_Correct_VALUE = 10;
        public static final int NotUsed_VALUE = 0;
        public static final int Supervise_System_VALUE = 20;

        private final int value;

        TicketTimeoutReasonType(int i) {
            this.value = i;
        }

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Exact tests for 0, 1, 2, 10 and 11, then 20 as the final accepted value. A gap number
         * such as 5 or 15 returns null.
         */
        public static TicketTimeoutReasonType findByValue(int i) {
            if (i == 0) {
                return NotUsed;
            }
            if (i == 1) {
                return Answer_RaiseHand;
            }
            if (i == 2) {
                return Answer_HomeworkAssign;
            }
            if (i == 10) {
                return Homework_Correct;
            }
            if (i == 11) {
                return Homework_CorrectCheck;
            }
            if (i != 20) {
                return null;
            }
            return Supervise_System;
        }
    }

    /**
     * Three assignment codes, 0 to 2. The assignType fields in TicketSnapshot, TuitionTicketDetail
     * and the inbox contents are plain ints, so reading them as this enum needs findByValue.
     */
    @RpcKeep
    public enum TuitionTicketAssignType {
        @SerializedName(value = "0") TuitionTicketAssignType_NotUsed(0),
        @SerializedName(value = "1") TuitionTicketAssignType_Normal(1),
        @SerializedName(value = "2") TuitionTicketAssignType_Urgency(2),
        UNRECOGNIZED(-1);

        public static final int TuitionTicketAssignType_Normal_VALUE = 1;
        public static final int TuitionTicketAssignType_NotUsed_VALUE = 0;
        public static final int TuitionTicketAssignType_Urgency_VALUE = 2;

        private final int value;

        TuitionTicketAssignType(int i) {
            this.value = i;
        }

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * 0 and 1 match directly, 2 is accepted only after the inequality test, and anything else
         * returns null.
         */
        public static TuitionTicketAssignType findByValue(int i) {
            if (i == 0) {
                return TuitionTicketAssignType_NotUsed;
            }
            if (i == 1) {
                return TuitionTicketAssignType_Normal;
            }
            if (i != 2) {
                return null;
            }
            return TuitionTicketAssignType_Urgency;
        }
    }

    /**
     * Unlike most enums here, 0 is a real outcome, NoFail, rather than an unknown marker. A
     * failCode int that was never assigned therefore reads back as TuitionTicketFailCode_NoFail.
     */
    @RpcKeep
    public enum TuitionTicketFailCode {
        @SerializedName(value = "0") TuitionTicketFailCode_NoFail(0),
        @SerializedName(value = "1") TuitionTicketFailCode_StudentNoAnswer(1),
        UNRECOGNIZED(-1);

        public static final int TuitionTicketFailCode_NoFail_VALUE = 0;
        public static final int TuitionTicketFailCode_StudentNoAnswer_VALUE = 1;

        private final int value;

        TuitionTicketFailCode(int i) {
            this.value = i;
        }

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Only 0 and 1 map to constants, and any other number returns null.
         */
        public static TuitionTicketFailCode findByValue(int i) {
            if (i == 0) {
                return TuitionTicketFailCode_NoFail;
            }
            if (i != 1) {
                return null;
            }
            return TuitionTicketFailCode_StudentNoAnswer;
        }
    }

    /**
     * Eleven codes, 0 to 10. Numbers 1 to 10 equal the RpcFieldTag ids of the content fields in
     * TuitionTicketInboxBody: TeacherPickTimeout(1) matches teacherPickTimeoutContent id 1, and
     * SuperviseAlarmStatusChange(10) matches superviseAlarmStatusChangeContent id 10.
     */
    @RpcKeep
    public enum TuitionTicketInboxType {
        @SerializedName(value = "0") TuitionTicketInboxType_Unknown(0),
        @SerializedName(value = "1") TuitionTicketInboxType_TeacherPickTimeout(1),
        @SerializedName(value = "2") TuitionTicketInboxType_TeacherPick(2),
        @SerializedName(value = "3") TuitionTicketInboxType_TeacherTicketSwitch(3),
        @SerializedName(value = "4") TuitionTicketInboxType_StudentCancel(4),
        @SerializedName(value = "5") TuitionTicketInboxType_AssignSuccess(5),
        @SerializedName(value = "6") TuitionTicketInboxType_TeacherReject(6),
        @SerializedName(value = "7") TuitionTicketInboxType_TeacherLock(7),
        @SerializedName(value = "8") TuitionTicketInboxType_TeacherLockTimeout(8),
        @SerializedName(value = "9") TuitionTicketInboxType_FinishAssignmentPlan(9),
        @SerializedName(value = "10") TuitionTicketInboxType_SuperviseAlarmStatusChange(10),
        UNRECOGNIZED(-1);

        public static final int TuitionTicketInboxType_AssignSuccess_VALUE = 5;
        public static final int TuitionTicketInboxType_FinishAssignmentPlan_VALUE = 9;
        public static final int TuitionTicketInboxType_StudentCancel_VALUE = 4;
        public static final int TuitionTicketInboxType_SuperviseAlarmStatusChange_VALUE = 10;
        public static final int TuitionTicketInboxType_TeacherLockTimeout_VALUE = 8;
        public static final int TuitionTicketInboxType_TeacherLock_VALUE = 7;
        public static final int TuitionTicketInboxType_TeacherPickTimeout_VALUE = 1;
        public static final int TuitionTicketInboxType_TeacherPick_VALUE = 2;
        public static final int TuitionTicketInboxType_TeacherReject_VALUE = 6;
        public static final int TuitionTicketInboxType_TeacherTicketSwitch_VALUE = 3;
        public static final int TuitionTicketInboxType_Unknown_VALUE = 0;

        private final int value;

        TuitionTicketInboxType(int i) {
            this.value = i;
        }

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * A switch over the contiguous range 0 to 10. Anything outside it, such as -1 or 11, takes
         * the default branch and returns null.
         */
        public static TuitionTicketInboxType findByValue(int i) {
            switch (i) {
                case 0: return TuitionTicketInboxType_Unknown;
                case 1: return TuitionTicketInboxType_TeacherPickTimeout;
                case 2: return TuitionTicketInboxType_TeacherPick;
                case 3: return TuitionTicketInboxType_TeacherTicketSwitch;
                case 4: return TuitionTicketInboxType_StudentCancel;
                case 5: return TuitionTicketInboxType_AssignSuccess;
                case 6: return TuitionTicketInboxType_TeacherReject;
                case 7: return TuitionTicketInboxType_TeacherLock;
                case 8: return TuitionTicketInboxType_TeacherLockTimeout;
                case 9: return TuitionTicketInboxType_FinishAssignmentPlan;
                case 10: return TuitionTicketInboxType_SuperviseAlarmStatusChange;
                default: return null;
            }
        }
    }

    /**
     * Numbers run 0 to 6 for the Answer group, then 10 and 11 for Homework, then 20 for Supervise.
     * Values 7 to 9 and 12 to 19 have no constant.
     */
    @RpcKeep
    public enum TuitionTicketOrigin {
        @SerializedName(value = "0") TuitionTicketOriginUnknown(0),
        @SerializedName(value = "1") TuitionTicketOriginAnswer_RaiseHand(1),
        @SerializedName(value = "2") TuitionTicketOriginAnswer_HomeworkAssign(2),
        @SerializedName(value = "3") TuitionTicketOriginAnswer_TeacherAssign(3),
        @SerializedName(value = "4") TuitionTicketOriginAnswer_SelfAssign(4),
        @SerializedName(value = "5") TuitionTicketOriginAnswer_TeacherReassign(5),
        @SerializedName(value = "6") TuitionTicketOriginAnswer_SystemAssign(6),
        @SerializedName(value = "10") TuitionTicketOriginHomework_HomeworkCorrect(10),
        @SerializedName(value = "11") TuitionTicketOriginHomework_CorrectCheck(11),
        @SerializedName(value = "20") TuitionTicketOriginSupervise_System(20),
        UNRECOGNIZED(-1);

        public static final int TuitionTicketOriginAnswer_HomeworkAssign_VALUE = 2;
        public static final int TuitionTicketOriginAnswer_RaiseHand_VALUE = 1;
        public static final int TuitionTicketOriginAnswer_SelfAssign_VALUE = 4;
        public static final int TuitionTicketOriginAnswer_SystemAssign_VALUE = 6;
        public static final int TuitionTicketOriginAnswer_TeacherAssign_VALUE = 3;
        public static final int TuitionTicketOriginAnswer_TeacherReassign_VALUE = 5;
        public static final int TuitionTicketOriginHomework_CorrectCheck_VALUE = 11;
        public static final int TuitionTicketOriginHomework_HomeworkCorrect_VALUE = 10;
        public static final int TuitionTicketOriginSupervise_System_VALUE = 20;
        public static final int TuitionTicketOriginUnknown_VALUE = 0;

        private final int value;

        TuitionTicketOrigin(int i) {
            this.value = i;
        }

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Handles the three high numbers 10, 11 and 20 with early ifs and the contiguous 0 to 6
         * with a switch. For example, 11 returns TuitionTicketOriginHomework_CorrectCheck before
         * the switch is reached, while 7 or 15 reach default and return null.
         */
        public static TuitionTicketOrigin findByValue(int i) {
            if (i == 10) {
                return TuitionTicketOriginHomework_HomeworkCorrect;
            }
            if (i == 11) {
                return TuitionTicketOriginHomework_CorrectCheck;
            }
            if (i == 20) {
                return TuitionTicketOriginSupervise_System;
            }
            switch (i) {
                case 0: return TuitionTicketOriginUnknown;
                case 1: return TuitionTicketOriginAnswer_RaiseHand;
                case 2: return TuitionTicketOriginAnswer_HomeworkAssign;
                case 3: return TuitionTicketOriginAnswer_TeacherAssign;
                case 4: return TuitionTicketOriginAnswer_SelfAssign;
                case 5: return TuitionTicketOriginAnswer_TeacherReassign;
                case 6: return TuitionTicketOriginAnswer_SystemAssign;
                default: return null;
            }
        }
    }

    /**
     * Three remark codes, 0 to 2. TuitionTicketRemark.remarkType is a plain int, so reading it as
     * this enum goes through findByValue.
     */
    @RpcKeep
    public enum TuitionTicketRemarkType {
        @SerializedName(value = "0") TuitionTicketRemarkType_Unknown(0),
        @SerializedName(value = "1") TuitionTicketRemarkType_Teacher(1),
        @SerializedName(value = "2") TuitionTicketRemarkType_Admin(2),
        UNRECOGNIZED(-1);

        public static final int TuitionTicketRemarkType_Admin_VALUE = 2;
        public static final int TuitionTicketRemarkType_Teacher_VALUE = 1;
        public static final int TuitionTicketRemarkType_Unknown_VALUE = 0;

        private final int value;

        TuitionTicketRemarkType(int i) {
            this.value = i;
        }

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * 0 and 1 return early, only 2 passes the final test, and any other number gives null.
         */
        public static TuitionTicketRemarkType findByValue(int i) {
            if (i == 0) {
                return TuitionTicketRemarkType_Unknown;
            }
            if (i == 1) {
                return TuitionTicketRemarkType_Teacher;
            }
            if (i != 2) {
                return null;
            }
            return TuitionTicketRemarkType_Admin;
        }
    }

    /**
     * Ten status codes numbered 0 to 9 without gaps. The ticketStatus fields of TicketSnapshot and
     * TuitionTicketDetail are ints, so reading either as this enum needs findByValue.
     */
    @RpcKeep
    public enum TuitionTicketStatus {
        @SerializedName(value = "0") TuitionTicketStatus_Unknown(0),
        @SerializedName(value = "1") TuitionTicketStatus_Canceled(1),
        @SerializedName(value = "2") TuitionTicketStatus_WaitForAssign(2),
        @SerializedName(value = "3") TuitionTicketStatus_Assigning(3),
        @SerializedName(value = "4") TuitionTicketStatus_WaitForPick(4),
        @SerializedName(value = "5") TuitionTicketStatus_Answering(5),
        @SerializedName(value = "6") TuitionTicketStatus_Completed(6),
        @SerializedName(value = "7") TuitionTicketStatus_Timeout(7),
        @SerializedName(value = "8") TuitionTicketStatus_Pause(8),
        @SerializedName(value = "9") TuitionTicketStatus_Reject(9),
        UNRECOGNIZED(-1);

        public static final int TuitionTicketStatus_Answering_VALUE = 5;
        public static final int TuitionTicketStatus_Assigning_VALUE = 3;
        public static final int TuitionTicketStatus_Canceled_VALUE = 1;
        public static final int TuitionTicketStatus_Completed_VALUE = 6;
        public static final int TuitionTicketStatus_Pause_VALUE = 8;
        public static final int TuitionTicketStatus_Reject_VALUE = 9;
        public static final int TuitionTicketStatus_Timeout_VALUE = 7;
        public static final int TuitionTicketStatus_Unknown_VALUE = 0;
        public static final int TuitionTicketStatus_WaitForAssign_VALUE = 2;
        public static final int TuitionTicketStatus_WaitForPick_VALUE = 4;

        private final int value;

        TuitionTicketStatus(int i) {
            this.value = i;
        }

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * A switch covering exactly 0 to 9; for example, 5 returns TuitionTicketStatus_Answering.
         * Any other number, including 10 or -1, returns null.
         */
        public static TuitionTicketStatus findByValue(int i) {
            switch (i) {
                case 0: return TuitionTicketStatus_Unknown;
                case 1: return TuitionTicketStatus_Canceled;
                case 2: return TuitionTicketStatus_WaitForAssign;
                case 3: return TuitionTicketStatus_Assigning;
                case 4: return TuitionTicketStatus_WaitForPick;
                case 5: return TuitionTicketStatus_Answering;
                case 6: return TuitionTicketStatus_Completed;
                case 7: return TuitionTicketStatus_Timeout;
                case 8: return TuitionTicketStatus_Pause;
                case 9: return TuitionTicketStatus_Reject;
                default: return null;
            }
        }
    }

    /**
     * Four type codes, 0 to 3. The ticketType fields in the snapshot, detail and inbox contents
     * are ints and need findByValue to become this enum.
     */
    @RpcKeep
    public enum TuitionTicketType {
        @SerializedName(value = "0") TuitionTicketType_NotUsed(0),
        @SerializedName(value = "1") TuitionTicketType_Answer(1),
        @SerializedName(value = "2") TuitionTicketType_Homework(2),
        @SerializedName(value = "3") TuitionTicketType_Supervise(3),
        UNRECOGNIZED(-1);

        public static final int TuitionTicketType_Answer_VALUE = 1;
        public static final int TuitionTicketType_Homework_VALUE = 2;
        public static final int TuitionTicketType_NotUsed_VALUE = 0;
        public static final int TuitionTicketType_Supervise_VALUE = 3;

        private final int value;

        TuitionTicketType(int i) {
            this.value = i;
        }

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Exact tests for 0, 1 and 2, then 3 as the last accepted value. Everything else returns
         * null.
         */
        public static TuitionTicketType findByValue(int i) {
            if (i == 0) {
                return TuitionTicketType_NotUsed;
            }
            if (i == 1) {
                return TuitionTicketType_Answer;
            }
            if (i == 2) {
                return TuitionTicketType_Homework;
            }
            if (i != 3) {
                return null;
            }
            return TuitionTicketType_Supervise;
        }
    }

    /**
     * Three tag codes, 0 to 2, where 0 is the NotUsed marker that an unassigned int turns into.
     */
    @RpcKeep
    public enum TutorTag {
        @SerializedName(value = "0") TutorTag_NotUsed(0),
        @SerializedName(value = "1") TutorTag_NotNow(1),
        @SerializedName(value = "2") TutorTag_CanTutor(2),
        UNRECOGNIZED(-1);

        public static final int TutorTag_CanTutor_VALUE = 2;
        public static final int TutorTag_NotNow_VALUE = 1;
        public static final int TutorTag_NotUsed_VALUE = 0;

        private final int value;

        TutorTag(int i) {
            this.value = i;
        }

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * 0 and 1 match directly, 2 only after the inequality test, and any other int yields null.
         */
        public static TutorTag findByValue(int i) {
            if (i == 0) {
                return TutorTag_NotUsed;
            }
            if (i == 1) {
                return TutorTag_NotNow;
            }
            if (i != 2) {
                return null;
            }
            return TutorTag_CanTutor;
        }
    }

    /**
     * Numbers 0 to 3 plus 99, so TicketTuitionMode_Other has ordinal 4 but value 99. The
     * tuitionMode fields of TuitionTicketDetail and TuitionTicketRemark are ints that need
     * findByValue.
     */
    @RpcKeep
    public enum TicketTuitionMode {
        @SerializedName(value = "0") TicketTuitionMode_Unknown(0),
        @SerializedName(value = "1") TicketTuitionMode_Preview(1),
        @SerializedName(value = "2") TicketTuitionMode_Review(2),
        @SerializedName(value = "3") TicketTuitionMode_HomeworkExplain(3),
        @SerializedName(value = "99") TicketTuitionMode_Other(99),
        UNRECOGNIZED(-1);

        public static final int TicketTuitionMode_HomeworkExplain_VALUE = 3;
        public static final int TicketTuitionMode_Other_VALUE = 99;
        public static final int TicketTuitionMode_Preview_VALUE = 1;
        public static final int TicketTuitionMode_Review_VALUE = 2;
        public static final int TicketTuitionMode_Unknown_VALUE = 0;

        private final int value;

        TicketTuitionMode(int i) {
            this.value = i;
        }

        public final int getValue() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Walks 0 through 3, then accepts only 99. For example, findByValue(50) returns null and
         * findByValue(99) returns TicketTuitionMode_Other.
         */
        public static TicketTuitionMode findByValue(int i) {
            if (i == 0) {
                return TicketTuitionMode_Unknown;
            }
            if (i == 1) {
                return TicketTuitionMode_Preview;
            }
            if (i == 2) {
                return TicketTuitionMode_Review;
            }
            if (i == 3) {
                return TicketTuitionMode_HomeworkExplain;
            }
            if (i != 99) {
                return null;
            }
            return TicketTuitionMode_Other;
        }
    }

    /**
     * Carries up to three ids. Each is a primitive long, so a field never assigned stays 0 rather
     * than null, and a reader cannot tell an unset id from an id of 0.
     */
    @RpcKeep
    public static final class OperationReferId implements Serializable {
        /**
         * Fixed at 0 on this and every other nested class. Java serialization therefore uses this
         * constant instead of a computed one, and adding or removing fields does not by itself
         * make older streams fail the version check.
         */
        private static final long serialVersionUID = 0;

        /**
         * Fields are declared alphabetically rather than by id. Each field states its own
         * RpcFieldTag id, so reordering the declarations leaves every id unchanged.
         */
        @RpcFieldTag(id = 3) public long alarmId;
        @RpcFieldTag(id = 2) public long studentId;
        @RpcFieldTag(id = 1) public long ticketId;
    }

    /**
     * Two int fields tagged 1 and 2, both 0 until assigned. status reads as RaiseHandSubjectStatus
     * only through its findByValue.
     */
    @RpcKeep
    public static final class RaiseHandSubjectInfo implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 2) public int status;
        @RpcFieldTag(id = 1) public int subject;
    }

    /**
     * fieldName is a free string, and nothing in this class limits its value. isAscending is a
     * primitive boolean, so an instance whose flag is never set reads false.
     */
    @RpcKeep
    public static final class SortOption implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1) public String fieldName;
        @RpcFieldTag(id = 2) public boolean isAscending;
    }

    /**
     * Pairs a ticket id, a student id and a nickName with an alarm object from the course model.
     * The alarm reference stays null if never set, while the two long ids stay 0.
     */
    @RpcKeep
    public static final class SuperviseAlarm implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 4) public Model_Tuition_Course.TuitionCourseAlarm alarm;
        @RpcFieldTag(id = 2) public String nickName;
        @RpcFieldTag(id = 3) public long studentId;
        @RpcFieldTag(id = 1) public long ticketId;
    }

    /**
     * Links two ticket ids and a flag. Both ids are primitive longs, so a missing link reads 0,
     * and isCorrectWrong defaults to false.
     */
    @RpcKeep
    public static final class TicketCorrectInfo implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 2) public long correctCheckTicketId;
        @RpcFieldTag(id = 1) public long correctTicketId;
        @RpcFieldTag(id = 3) public boolean isCorrectWrong;
    }

    /**
     * Wraps a full TicketSnapshot with a reason. reasonType is an int whose values, if read as
     * TicketTimeoutReasonType, are 0, 1, 2, 10, 11 or 20; any other value makes that enum's
     * findByValue return null.
     */
    @RpcKeep
    public static final class TicketTimeoutInfo implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 3) public String reasonMsg;
        @RpcFieldTag(id = 2) public int reasonType;
        /**
         * Refers to TicketSnapshot, which is declared further down; Java resolves nested types
         * across the whole enclosing class, so the order does not matter.
         */
        @RpcFieldTag(id = 1) public TicketSnapshot ticketInfo;
    }

    /**
     * Twenty-nine fields using each id from 1 to 29 exactly once. Its ids 1 to 5 carry the same
     * fields as in TuitionTicketDetail, but later ids diverge: subject is 6 here and 8 there, and
     * teacherInfo is 23 here and 6 there. Copying between the two classes must go by field name,
     * not by id.
     */
    @RpcKeep
    public static final class TicketSnapshot implements Serializable {
        private static final long serialVersionUID = 0;

        /**
         * Nested record at the highest id, 29. It stays null when not set, so readers must check
         * it before reading isAssignTimeout.
         */
        @RpcFieldTag(id = 29) public TicketAbnormalInfo abnormalInfo;
        @RpcFieldTag(id = 22) public long answerTimeMsec;
        @RpcFieldTag(id = 12) public int appId;
        @RpcFieldTag(id = 8) public long assignTimeMsec;
        @RpcFieldTag(id = 26) public int assignType;
        @RpcFieldTag(id = 24) public TicketCorrectInfo correctInfo;
        @RpcFieldTag(id = 10) public long createTimeMsec;
        @RpcFieldTag(id = 13) public long invalidTimeMsec;
        @RpcFieldTag(id = 27) public long lockInvalidTimeMsec;
        /**
         * Interval fields end in Sec and are int, while the time fields end in Msec and are long.
         * Combining the two needs a factor of 1000; for example, a 30 second interval is 30000 in
         * Msec units.
         */
        @RpcFieldTag(id = 28) public int lockTimeIntervalSec;
        @RpcFieldTag(id = 21) public long onlineDurationMsec;
        @RpcFieldTag(id = 17) public int pauseReason;
        @RpcFieldTag(id = 18) public String pauseRemark;
        @RpcFieldTag(id = 20) public long pauseTimeMsec;
        @RpcFieldTag(id = 14) public int pickUpTimeIntervalSec;
        /**
         * Spelled pickupTimeMsec here but pickUpTimeMsec in TuitionTicketDetail, so reflective or
         * name-based copying between the two classes will not pair these fields.
         */
        @RpcFieldTag(id = 19) public long pickupTimeMsec;
        @RpcFieldTag(id = 9) public int priorityScore;
        /**
         * No list is created in this class, so relations is null until assigned. Code that
         * iterates it has to allow for null as well as for an empty list.
         */
        @RpcFieldTag(id = 16, tag = RpcFieldTag.Tag.REPEATED) public List<TuitionTicketRelation> relations;
        @RpcFieldTag(id = 7) public String remark;
        @RpcFieldTag(id = 25) public long rootCreateTimeMsec;
        @RpcFieldTag(id = 5) public Model_User.LiteUserInfo studentInfo;
        @RpcFieldTag(id = 6) public int subject;
        /**
         * A nested comment object rather than an int. It is null when absent, and its conclusion
         * and status are ints in turn.
         */
        @RpcFieldTag(id = 15) public TuitionTicketComment teacherComment;
        @RpcFieldTag(id = 23) public Model_User.LiteUserInfo teacherInfo;
        @RpcFieldTag(id = 1) public long ticketId;
        @RpcFieldTag(id = 4) public int ticketOrigin;
        @RpcFieldTag(id = 3) public int ticketStatus;
        @RpcFieldTag(id = 2) public int ticketType;
        @RpcFieldTag(id = 11) public long updateTimeMsec;
    }

    /**
     * Holds a single primitive boolean, so an instance that exists but was never filled reads
     * isAssignTimeout as false.
     */
    @RpcKeep
    public static final class TicketAbnormalInfo implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1) public boolean isAssignTimeout;
    }

    /**
     * Couples a student id with free-text remark content; the long id defaults to 0 and the string
     * to null.
     */
    @RpcKeep
    public static final class StudentCrmRemark implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 2) public String crmRemark;
        @RpcFieldTag(id = 1) public long studentId;
    }

    /**
     * The only class here whose JSON keys are renamed: Gson reads and writes Max and Min with
     * capital letters, while the RPC ids 1 and 2 stay as tagged. This class does not enforce any
     * ordering between min and max.
     */
    @RpcKeep
    public static final class TimeRange implements Serializable {
        private static final long serialVersionUID = 0;

        /**
         * max carries id 2 and min id 1, so id order is the reverse of the declaration order.
         */
        @RpcFieldTag(id = 2)
        @SerializedName(value = "Max") public long max;

        @RpcFieldTag(id = 1)
        @SerializedName(value = "Min") public long min;
    }

    /**
     * Both conclusion and status are ints. CommentConclusion covers 0 to 5 and CommentStatus
     * covers 0 to 2, so a value such as 6 in conclusion has no constant and its findByValue
     * returns null.
     */
    @RpcKeep
    public static final class TuitionTicketComment implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 4) public long commentId;
        @RpcFieldTag(id = 1) public int conclusion;
        @RpcFieldTag(id = 2) public String content;
        @RpcFieldTag(id = 3) public int status;
    }

    /**
     * Thirty-four fields using each id from 1 to 34 once. It holds most TicketSnapshot data under
     * different ids plus extra parts: alarms, remarks, a CRM remark, a fail code, the previous
     * teacher and suggested start and end times. It lacks the snapshot's onlineDurationMsec,
     * rootCreateTimeMsec and abnormalInfo.
     */
    @RpcKeep
    public static final class TuitionTicketDetail implements Serializable {
        private static final long serialVersionUID = 0;

        /**
         * One of three list fields here, along with relations and remarks, and none is initialised
         * in this class. Each is null until assigned, so readers must allow for null as well as
         * empty.
         */
        @RpcFieldTag(id = 28, tag = RpcFieldTag.Tag.REPEATED) public List<Model_Tuition_Course.TuitionCourseAlarm> alarms;
        @RpcFieldTag(id = 12) public long answerTimeMsec;
        @RpcFieldTag(id = 18) public int appId;
        @RpcFieldTag(id = 10) public long assignTimeMsec;
        @RpcFieldTag(id = 31) public int assignType;
        @RpcFieldTag(id = 30) public TicketCorrectInfo correctInfo;
        @RpcFieldTag(id = 15) public long createTimeMsec;
        /**
         * Highest id in the class at 34. A StudentCrmRemark carries its own studentId, which can
         * be compared with studentInfo to check that both describe one student.
         */
        @RpcFieldTag(id = 34) public StudentCrmRemark crmRemark;
        /**
         * Plain int with a default of 0, which TuitionTicketFailCode.findByValue maps to NoFail
         * rather than to an unknown value.
         */
        @RpcFieldTag(id = 13) public int failCode;
        @RpcFieldTag(id = 19) public long invalidTimeMsec;
        @RpcFieldTag(id = 32) public long lockInvalidTimeMsec;
        /**
         * Sec suffix on an int, beside the long Msec fields. lockTimeIntervalSec of 45 corresponds
         * to 45000 when set against lockInvalidTimeMsec units.
         */
        @RpcFieldTag(id = 33) public int lockTimeIntervalSec;
        @RpcFieldTag(id = 24) public int pauseReason;
        @RpcFieldTag(id = 25) public String pauseRemark;
        @RpcFieldTag(id = 20) public int pickUpTimeIntervalSec;
        @RpcFieldTag(id = 11) public long pickUpTimeMsec;
        /**
         * Separate from teacherInfo at id 6. Both are references that stay null until set.
         */
        @RpcFieldTag(id = 7) public Model_User.LiteUserInfo preTeacherInfo;
        @RpcFieldTag(id = 14) public int priorityScore;
        @RpcFieldTag(id = 17, tag = RpcFieldTag.Tag.REPEATED) public List<TuitionTicketRelation> relations;
        @RpcFieldTag(id = 9) public String remark;
        @RpcFieldTag(id = 29, tag = RpcFieldTag.Tag.REPEATED) public List<TuitionTicketRemark> remarks;
        @RpcFieldTag(id = 5) public Model_User.LiteUserInfo studentInfo;
        @RpcFieldTag(id = 8) public int subject;
        /**
         * End time at id 27 and start time at id 26, both long Msec values. No ordering between
         * them is enforced here, and both read 0 when unset.
         */
        @RpcFieldTag(id = 27) public long suggestEndTimeMsec;
        @RpcFieldTag(id = 26) public long suggestStartTimeMsec;
        @RpcFieldTag(id = 21) public TuitionTicketComment teacherComment;
        @RpcFieldTag(id = 6) public Model_User.LiteUserInfo teacherInfo;
        @RpcFieldTag(id = 1) public long ticketId;
        @RpcFieldTag(id = 4) public int ticketOrigin;
        @RpcFieldTag(id = 3) public int ticketStatus;
        @RpcFieldTag(id = 2) public int ticketType;
        @RpcFieldTag(id = 22) public String tuitionContent;
        @RpcFieldTag(id = 23) public int tuitionMode;
        @RpcFieldTag(id = 16) public long updateTimeMsec;
    }

    /**
     * Has one content field per inbox kind, with ids 1 to 10 matching the TuitionTicketInboxType
     * numbers, next to type at id 100. For example, type 6 lines up with teacherRejectContent at
     * id 6. This class does not enforce that only the matching content is set, so a reader should
     * pick the content by type.
     */
    @RpcKeep
    public static final class TuitionTicketInboxBody implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 5) public TicketInboxAssignSuccessContent assignSuccessContent;
        /**
         * Metadata sits at ids 100 to 102, above the content range of 1 to 10, leaving ids 11 to
         * 99 unused in this class.
         */
        @RpcFieldTag(id = 101) public long createdTimeMsec;
        @RpcFieldTag(id = 9) public TicketInboxFinishAssignmentPlanContent finishAssignmentPlanContent;
        @RpcFieldTag(id = 102) public String logId;
        @RpcFieldTag(id = 4) public TicketInboxStudentCancelContent studentCancelContent;
        @RpcFieldTag(id = 10) public TicketInboxSuperviseAlarmStatusChangeContent superviseAlarmStatusChangeContent;
        @RpcFieldTag(id = 7) public TicketInboxTeacherLockContent teacherLockContent;
        @RpcFieldTag(id = 8) public TicketInboxTeacherLockTimeoutContent teacherLockTimeoutContent;
        @RpcFieldTag(id = 2) public TicketInboxTeacherPickContent teacherPickContent;
        @RpcFieldTag(id = 1) public TicketInboxTeacherPickTimeoutContent teacherPickTimeoutContent;
        @RpcFieldTag(id = 6) public TicketInboxTeacherRejectContent teacherRejectContent;
        @RpcFieldTag(id = 3) public TicketInboxTeacherTicketSwitchContent teacherTicketSwitchContent;
        /**
         * Plain int; TuitionTicketInboxType.findByValue returns null for anything outside 0 to 10,
         * in which case no content field lines up with it.
         */
        @RpcFieldTag(id = 100) public int type;
    }

    /**
     * Ties a ticket to one related object id, with relationType an int read as TicketRelationType
     * through findByValue. All three fields are primitives that read 0 when unset.
     */
    @RpcKeep
    public static final class TuitionTicketRelation implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 3) public long relatedObjId;
        @RpcFieldTag(id = 1) public int relationType;
        @RpcFieldTag(id = 2) public long ticketId;
    }

    /**
     * One remark entry with its own remarkId. It repeats ticketId, so an entry taken out of
     * TuitionTicketDetail.remarks still identifies its ticket. remarkType and tuitionMode are ints
     * needing findByValue.
     */
    @RpcKeep
    public static final class TuitionTicketRemark implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 7) public long createTimeMsec;
        @RpcFieldTag(id = 5) public String remark;
        @RpcFieldTag(id = 1) public long remarkId;
        @RpcFieldTag(id = 6) public int remarkType;
        @RpcFieldTag(id = 8) public Model_User.LiteUserInfo teacherInfo;
        @RpcFieldTag(id = 2) public long ticketId;
        @RpcFieldTag(id = 3) public String tuitionContent;
        @RpcFieldTag(id = 4) public int tuitionMode;
    }

    /**
     * Content for inbox type 5, at id 5 of TuitionTicketInboxBody. expectPickupTimeMsec is a long
     * in milliseconds by its suffix, and teacherInfo is null unless set.
     */
    @RpcKeep
    public static final class TicketInboxAssignSuccessContent implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 4) public int assignType;
        @RpcFieldTag(id = 5) public long expectPickupTimeMsec;
        @RpcFieldTag(id = 3) public int subject;
        @RpcFieldTag(id = 2) public Model_User.LiteUserInfo teacherInfo;
        @RpcFieldTag(id = 1) public long ticketId;
    }

    /**
     * Content for inbox type 9. It names a student by id and name and carries no ticket id, unlike
     * most other inbox contents.
     */
    @RpcKeep
    public static final class TicketInboxFinishAssignmentPlanContent implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1) public long studentId;
        @RpcFieldTag(id = 2) public String studentName;
    }

    /**
     * Content for inbox type 4, carrying only a ticket id that reads 0 when never set.
     */
    @RpcKeep
    public static final class TicketInboxStudentCancelContent implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1) public long ticketId;
    }

    /**
     * Content for inbox type 10: free-text content plus the ticket id. Its ids put content first
     * at 1 and ticketId at 2.
     */
    @RpcKeep
    public static final class TicketInboxSuperviseAlarmStatusChangeContent implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1) public String content;
        @RpcFieldTag(id = 2) public long ticketId;
    }

    /**
     * Content for inbox type 7. ticketType and assignType are ints, readable through
     * TuitionTicketType and TuitionTicketAssignType findByValue.
     */
    @RpcKeep
    public static final class TicketInboxTeacherLockContent implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 3) public int assignType;
        @RpcFieldTag(id = 1) public long ticketId;
        @RpcFieldTag(id = 2) public int ticketType;
    }

    /**
     * Content for inbox type 8, holding only the ticket id.
     */
    @RpcKeep
    public static final class TicketInboxTeacherLockTimeoutContent implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1) public long ticketId;
    }

    /**
     * Content for inbox type 2: a ticket id and an int ticketType, without the assignType that the
     * lock content also has.
     */
    @RpcKeep
    public static final class TicketInboxTeacherPickContent implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1) public long ticketId;
        @RpcFieldTag(id = 2) public int ticketType;
    }

    /**
     * Content for inbox type 1, holding only the ticket id.
     */
    @RpcKeep
    public static final class TicketInboxTeacherPickTimeoutContent implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1) public long ticketId;
    }

    /**
     * Content for inbox type 6: the ticket and the teacher id, both primitive longs defaulting to
     * 0.
     */
    @RpcKeep
    public static final class TicketInboxTeacherRejectContent implements Serializable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 2) public long teacherId;
        @RpcFieldTag(id = 1) public long ticketId;
    }

    /**
     * Content for inbox type 3. It carries no ticket id, only the switch value.
     */
    @RpcKeep
    public static final class TicketInboxTeacherTicketSwitchContent implements Serializable {
        private static final long serialVersionUID = 0;

        /**
         * Plain int; TicketSwitch.findByValue maps 1 to Open and 2 to Closed, and turns 0, the
         * default, into NotUsed.
         */
        @RpcFieldTag(id = 1) public int ticketSwitch;
    }
}
