/*
 * Defines the data shapes of tuition-room RPC messages and the numeric codes they carry, all as
 * static types nested in one container class. The message classes are Serializable holders with
 * public fields, and each field carries an RpcFieldTag id; list fields are also marked REPEATED.
 * Larger messages are built from smaller ones: room and user records feed the events, and small
 * content objects are grouped into system and inbox envelopes. Each envelope adds a type code, a
 * creation time and a log id, and system messages also carry receiver ids. Code fields are plain
 * ints, and the enums map those ints to constants and back through getValue and findByValue, with
 * Gson names that are the numerals themselves.
 */
package com.dalrivo.q.speechsdk.model_tuition_room.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_comm.proto.Model_Common;
import com.dalrivo.q.speechsdk.model_user.proto.Model_User;

import java.io.Serializable;
import java.util.List;

/**
 * Has no fields or methods of its own; every member is a static nested type, reached as
 * Model_Tuition_Room.Name, so no instance of the outer class is ever needed to use them.
 */
public final class Model_Tuition_Room {
    /**
     * Pairs a status code with a room snapshot; on a freshly built object status is 0 and room is
     * null until set or decoded.
     */
    @RpcKeep
    public static final class TuitionRoomStatusEvent implements Serializable {
        /**
         * Every class in this file pins serialVersionUID to 0, so Java serialization does not
         * derive a UID from the class shape, and adding a field does not by itself make older
         * serialized forms fail the UID check.
         */
        private static final long serialVersionUID = 0L;

        /**
         * Kept as a raw int rather than an enum field, so a number that no enum here lists still
         * survives decoding unchanged.
         */
        @RpcFieldTag(id = 1)
        public int status;

        @RpcFieldTag(id = 2)
        public Model_Tuition_Room.TuitionRoom room;
    }

    /**
     * Carries the invite status code, the invited room user and the room in one message; either
     * object reference may be null when the sender left it out.
     */
    @RpcKeep
    public static final class TuitionInviteStatusEvent implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * Raw int code; if it is read through TuitionInviteStatus.findByValue, a number in one of
         * that enum's gaps, such as 5 or 14, comes back null.
         */
        @RpcFieldTag(id = 1)
        public int inviteStatus;

        @RpcFieldTag(id = 2)
        public Model_Tuition_Room.TuitionRoomUser invitee;

        @RpcFieldTag(id = 3)
        public Model_Tuition_Room.TuitionRoom room;
    }

    /**
     * Envelope for room events: the header fields use tags 100 to 102 and the payloads use tags 1
     * and 2, so a new payload kind can take tag 3 without colliding with the header block.
     */
    @RpcKeep
    public static final class TuitionRoomEvent implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * TuitionRoomEventType gives codes 1 and 2, the same numbers as the tags of
         * inviteStatusEvent and roomStatusEvent; nothing in this class checks that the set payload
         * agrees with eventType, so readers should check both and null-check the payload.
         */
        @RpcFieldTag(id = 100)
        public int eventType;

        @RpcFieldTag(id = 1)
        public Model_Tuition_Room.TuitionInviteStatusEvent inviteStatusEvent;

        @RpcFieldTag(id = 2)
        public Model_Tuition_Room.TuitionRoomStatusEvent roomStatusEvent;

        /**
         * Plain long, 0 when unset; this class does no conversion or validation of it.
         */
        @RpcFieldTag(id = 101)
        public long createdTimeMsec;

        /**
         * Null when the sender supplied none, so string operations on it need a null check.
         */
        @RpcFieldTag(id = 102)
        public String logId;
    }

    /**
     * Wraps one repeated list of user status entries; on a fresh object the list is null, not
     * empty, so iterate only after a null check.
     */
    @RpcKeep
    public static final class UserStatusUpdateContent implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Tuition_Room.UserStatus> updatedUserStatusList;
    }

    /**
     * One user's status: a user id, an int status code and a long start mark for that status.
     */
    @RpcKeep
    public static final class UserStatus implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long userId;

        /**
         * Raw int; UserStatusType.findByValue maps 0, 1 and 2 to constants and returns null for
         * anything else.
         */
        @RpcFieldTag(id = 2)
        public int currentStatus;

        @RpcFieldTag(id = 3)
        public long currentStatusStartMsec;
    }

    /**
     * Room settings as one room id, five boolean switches and a layout code; booleans default to
     * false, so an unset switch reads as off.
     */
    @RpcKeep
    public static final class TuitionRoomConfig implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long roomId;

        @RpcFieldTag(id = 2)
        public boolean studentMicrophoneUse;

        @RpcFieldTag(id = 3)
        public boolean studentCameraUse;

        @RpcFieldTag(id = 4)
        public boolean studentCameraSwitch;

        @RpcFieldTag(id = 5)
        public boolean teacherHideCameraSwitch;

        @RpcFieldTag(id = 6)
        public boolean teacherOfflineStudentWhenLeave;

        /**
         * Raw int; a value left at its default of 0 maps through
         * TeacherStreamLayout.findByValue(0) to the NotUsed constant, not to null.
         */
        @RpcFieldTag(id = 7)
        public int teacherStreamLayout;
    }

    /**
     * A remind code plus free text; content is null if not sent.
     */
    @RpcKeep
    public static final class RoomRemindMessageContent implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public int remindType;

        @RpcFieldTag(id = 2)
        public String content;
    }

    /**
     * Records a mode change in one room as an int pair, fromMode then toMode, together with the
     * UserInfo of the operator from the user model.
     */
    @RpcKeep
    public static final class RoomSwitchModeContent implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long roomId;

        @RpcFieldTag(id = 2)
        public int fromMode;

        @RpcFieldTag(id = 3)
        public int toMode;

        @RpcFieldTag(id = 4)
        public Model_User.UserInfo operator;
    }

    /**
     * System message envelope with four optional payloads at tags 1 to 4 and header fields at tags
     * 100 to 103. The codes 1 to 4 in RoomSystemMessageContentType equal those payload tags, so
     * contentType 3, for example, lines up with roomConfig at tag 3. No code here enforces that
     * pairing.
     */
    @RpcKeep
    public static final class RoomSystemMessageContent implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public Model_Tuition_Room.RoomSwitchModeContent switchMode;

        @RpcFieldTag(id = 2)
        public Model_Tuition_Room.RoomRemindMessageContent remindMessage;

        @RpcFieldTag(id = 3)
        public Model_Tuition_Room.TuitionRoomConfig roomConfig;

        @RpcFieldTag(id = 4)
        public Model_Tuition_Room.UserStatusUpdateContent userStatusUpdate;

        /**
         * Raw int selector; an unlisted number gives null from
         * RoomSystemMessageContentType.findByValue, so a reader should handle that case before
         * picking a payload.
         */
        @RpcFieldTag(id = 100)
        public int contentType;

        @RpcFieldTag(id = 101)
        public long createdTimeMsec;

        @RpcFieldTag(id = 102)
        public String logId;

        /**
         * A repeated list of boxed Long ids, so in Java the list itself can be null and so can any
         * element; unboxing a null element throws NullPointerException.
         */
        @RpcFieldTag(id = 103, tag = RpcFieldTag.Tag.REPEATED)
        public List<Long> receiverIds;
    }

    /**
     * Groups a room id, a user id, an int app id and a repeated list of common-model images into
     * one submission.
     */
    @RpcKeep
    public static final class TuitionRoomSubmitQuestionContent implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long roomId;

        @RpcFieldTag(id = 2)
        public long userId;

        @RpcFieldTag(id = 3)
        public int appId;

        /**
         * Repeated list from the common model; null on a fresh object, so a count of zero and an
         * absent list need the same handling.
         */
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Image> questionImageList;
    }

    /**
     * Inbox envelope with the same header tags 100 to 102 as the system envelope but a single
     * payload at tag 1, and no receiver list; code 1 in TuitionRoomInboxContentType equals that
     * payload's tag.
     */
    @RpcKeep
    public static final class TuitionRoomInboxContent implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public Model_Tuition_Room.TuitionRoomSubmitQuestionContent submitQuestion;

        @RpcFieldTag(id = 100)
        public int contentType;

        @RpcFieldTag(id = 101)
        public long createdTimeMsec;

        @RpcFieldTag(id = 102)
        public String logId;
    }

    /**
     * Two boolean flags and two long counters for one student; all start at false or 0 when unset.
     */
    @RpcKeep
    public static final class StudentStatistics implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public boolean firstDayJoinSelfLearning;

        @RpcFieldTag(id = 2)
        public boolean firstJoinTeacherSelfLearning;

        @RpcFieldTag(id = 3)
        public long handUpCount;

        @RpcFieldTag(id = 4)
        public long onStageCount;
    }

    /**
     * Tag ids here are not in declaration order: medalId is 1, medalType is 3 and restCount is 2.
     * The ids label the fields, so when fields are reordered each id must stay with its own field.
     */
    @RpcKeep
    public static final class TeacherMedalElem implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long medalId;

        @RpcFieldTag(id = 3)
        public int medalType;

        /**
         * Long count tagged 2 even though it is declared last; this class puts no lower bound on
         * it.
         */
        @RpcFieldTag(id = 2)
        public long restCount;
    }

    /**
     * Per-medal entry for a student: a long count, a boolean getToday and an int medalType at tag
     * 4.
     */
    @RpcKeep
    public static final class StudentMedalElem implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long medalId;

        @RpcFieldTag(id = 2)
        public long count;

        @RpcFieldTag(id = 3)
        public boolean getToday;

        /**
         * Raw int; RoomMedalType.findByValue covers 0 to 3 and returns null above that.
         */
        @RpcFieldTag(id = 4)
        public int medalType;
    }

    /**
     * Ties one user id to a repeated list of teacher medal entries, which is null when absent.
     */
    @RpcKeep
    public static final class TeacherMedalInfo implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long userId;

        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Tuition_Room.TeacherMedalElem> teacherMedalElems;
    }

    /**
     * The largest record in this file, with 18 tags. It nests UserInfo, UserStatus and
     * StudentStatistics, and holds repeated lists of images, supervise pictures, student medals
     * and assignment plans. Each nested object or list may be null on its own.
     */
    @RpcKeep
    public static final class TuitionRoomUser implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long userId;

        @RpcFieldTag(id = 2)
        public int appId;

        @RpcFieldTag(id = 3)
        public long roomId;

        /**
         * Raw int; TuitionRoomUserRole.findByValue knows 0, 1 and 2 only.
         */
        @RpcFieldTag(id = 4)
        public int role;

        @RpcFieldTag(id = 5)
        public long lastEnterRoomTimeMsec;

        @RpcFieldTag(id = 6)
        public long lastExitRoomTimeMsec;

        /**
         * Raw int; the codes in TuitionRoomUserStatus run 0, 10, 20, 30, 31, 32, so code that
         * steps through values one by one or treats them as array indexes would break.
         */
        @RpcFieldTag(id = 7)
        public int status;

        @RpcFieldTag(id = 8, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Common.Image> questionImageList;

        @RpcFieldTag(id = 9)
        public long onlineDurationMsec;

        @RpcFieldTag(id = 10)
        public Model_User.UserInfo userInfo;

        /**
         * A second int code on the same record, separate from status at tag 7; setting one never
         * changes the other.
         */
        @RpcFieldTag(id = 11)
        public int inviteStatus;

        @RpcFieldTag(id = 12, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Tuition_Room.SupervisePicture> supervisePictures;

        /**
         * Raw int; SuperviseOpenStatus.findByValue maps 0 to 3 and returns null for other numbers.
         */
        @RpcFieldTag(id = 13)
        public int superviseOpenStatus;

        @RpcFieldTag(id = 14, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Tuition_Room.StudentMedalElem> studentMedalElems;

        @RpcFieldTag(id = 15)
        public boolean isClassmate;

        /**
         * Held apart from the int status at tag 7, so the record carries two independent status
         * values; updating one does not touch the other.
         */
        @RpcFieldTag(id = 16)
        public Model_Tuition_Room.UserStatus userStatus;

        @RpcFieldTag(id = 17)
        public Model_Tuition_Room.StudentStatistics studentStatistics;

        @RpcFieldTag(id = 18, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Tuition_Room.TuitionRoomAssignmentPlan> assignmentPlans;
    }

    /**
     * Two long task counts per plan, with nothing here keeping numFinishedTasks at or below
     * numTotalTasks. A ratio such as 3 / 4 = 0.75 must check for numTotalTasks being 0 before
     * dividing.
     */
    @RpcKeep
    public static final class TuitionRoomAssignmentPlan implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long planId;

        @RpcFieldTag(id = 2)
        public long numTotalTasks;

        @RpcFieldTag(id = 3)
        public long numFinishedTasks;
    }

    /**
     * Two string fields, a long time mark and a review flag for one capture; either string may be
     * null, and passReview defaults to false.
     */
    @RpcKeep
    public static final class SupervisePicture implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String frontCamera;

        @RpcFieldTag(id = 2)
        public String overheadCamera;

        @RpcFieldTag(id = 3)
        public long timeStampMsec;

        @RpcFieldTag(id = 4)
        public boolean passReview;
    }

    /**
     * Pairs a room id with a token string; the token is null until it is set.
     */
    @RpcKeep
    public static final class TuitionRoomToken implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long roomId;

        @RpcFieldTag(id = 2)
        public String token;
    }

    /**
     * Main room record: an id, a name, several int codes, the teacher's UserInfo, five long time
     * marks and an int stage size.
     */
    @RpcKeep
    public static final class TuitionRoom implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long roomId;

        @RpcFieldTag(id = 2)
        public String roomName;

        /**
         * Raw int; TuitionRoomStatus.findByValue maps 0 to 6 to constants.
         */
        @RpcFieldTag(id = 3)
        public int status;

        @RpcFieldTag(id = 4)
        public long onlineStudentCount;

        /**
         * Raw int; TuitionRoomBizType.findByValue maps 0 to 5 to constants.
         */
        @RpcFieldTag(id = 5)
        public int bizType;

        /**
         * Raw int; TuitionRoomMode.findByValue maps 0 to 3 to constants.
         */
        @RpcFieldTag(id = 6)
        public int roomMode;

        @RpcFieldTag(id = 7)
        public Model_User.UserInfo teacher;

        /**
         * Raw int; TuitionRoomBizLine.findByValue maps 0 to 4 to constants.
         */
        @RpcFieldTag(id = 8)
        public int bizLine;

        /**
         * The scheduled begin and end marks sit at tags 9 and 10 and the real ones at 11 and 12;
         * nothing here keeps begin at or below end.
         */
        @RpcFieldTag(id = 9)
        public long scheduleBeginTimeMsec;

        @RpcFieldTag(id = 10)
        public long scheduleEndTimeMsec;

        @RpcFieldTag(id = 11)
        public long realBeginTimeMsec;

        @RpcFieldTag(id = 12)
        public long realEndTimeMsec;

        @RpcFieldTag(id = 13)
        public long closeTimeMsec;

        /**
         * Plain int with no bound applied in this class; 0 when unset.
         */
        @RpcFieldTag(id = 14)
        public int stageMaxSize;

        /**
         * Raw int; CloseReason.findByValue maps 0, 1 and 2 and returns null for others.
         */
        @RpcFieldTag(id = 15)
        public int closeReason;
    }

    /**
     * Every enum in this file follows the same pattern: numbered constants with Gson names equal
     * to their numerals, an extra UNRECOGNIZED constant at -1, matching _VALUE int constants, a
     * guarded getValue and a switch-based findByValue.
     */
    @RpcKeep
    public enum TuitionRoomEventType {
        @SerializedName(value = "0")
        TuitionRoomEvent_NotUsed(0),

        @SerializedName(value = "1")
        TuitionRoomEvent_InviteStatus(1),

        @SerializedName(value = "2")
        TuitionRoomEvent_RoomStatus(2),

        /**
         * Has no SerializedName, so Gson uses its Java name instead; the trailing ",;" ends the
         * constant list before the members.
         */
        UNRECOGNIZED(-1),;

        /**
         * Compile-time constants equal to the constructor arguments, so they can serve as case
         * labels when switching on the raw int fields of the message classes.
         */
        public static final int TuitionRoomEvent_NotUsed_VALUE = 0;

        public static final int TuitionRoomEvent_InviteStatus_VALUE = 1;

        public static final int TuitionRoomEvent_RoomStatus_VALUE = 2;

        private final int value;

        /**
         * Throws IllegalArgumentException for UNRECOGNIZED instead of returning -1, so a -1 never
         * leaks out as a code.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Maps only the listed numbers. Any other int, including -1, yields null and never
         * UNRECOGNIZED, so callers must null-check. For every other constant c,
         * findByValue(c.getValue()) returns c; findByValue(7) returns null.
         */
        public static Model_Tuition_Room.TuitionRoomEventType findByValue(int val) {
            switch (val) {
                case 0:
                    return TuitionRoomEvent_NotUsed;
                case 1:
                    return TuitionRoomEvent_InviteStatus;
                case 2:
                    return TuitionRoomEvent_RoomStatus;
                default:
                    return null;
            }
        }

        /**
         * Enum constructors are implicitly private; this one only stores the number that getValue
         * returns.
         */
        private TuitionRoomEventType(int val) {
            this.value = val;
        }
    }

    /**
     * Three codes, 0 to 2, for a user's status kind; findByValue(3) returns null.
     */
    @RpcKeep
    public enum UserStatusType {
        @SerializedName(value = "0")
        UserStatusType_NotUsed(0),

        @SerializedName(value = "1")
        UserStatusType_Default(1),

        @SerializedName(value = "2")
        UserStatusType_CheckHomework(2),

        UNRECOGNIZED(-1),;

        public static final int UserStatusType_NotUsed_VALUE = 0;

        public static final int UserStatusType_Default_VALUE = 1;

        public static final int UserStatusType_CheckHomework_VALUE = 2;

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static Model_Tuition_Room.UserStatusType findByValue(int val) {
            switch (val) {
                case 0:
                    return UserStatusType_NotUsed;
                case 1:
                    return UserStatusType_Default;
                case 2:
                    return UserStatusType_CheckHomework;
                default:
                    return null;
            }
        }

        private UserStatusType(int val) {
            this.value = val;
        }
    }

    /**
     * Three layout codes, 0 to 2; findByValue of a negative number, including -1, returns null.
     */
    @RpcKeep
    public enum TeacherStreamLayout {
        @SerializedName(value = "0")
        TeacherStreamLayout_NotUsed(0),

        @SerializedName(value = "1")
        TeacherStreamLayout_Normal(1),

        @SerializedName(value = "2")
        TeacherStreamLayout_FullScreen(2),

        UNRECOGNIZED(-1),;

        public static final int TeacherStreamLayout_NotUsed_VALUE = 0;

        public static final int TeacherStreamLayout_Normal_VALUE = 1;

        public static final int TeacherStreamLayout_FullScreen_VALUE = 2;

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static Model_Tuition_Room.TeacherStreamLayout findByValue(int val) {
            switch (val) {
                case 0:
                    return TeacherStreamLayout_NotUsed;
                case 1:
                    return TeacherStreamLayout_Normal;
                case 2:
                    return TeacherStreamLayout_FullScreen;
                default:
                    return null;
            }
        }

        private TeacherStreamLayout(int val) {
            this.value = val;
        }
    }

    /**
     * Five remind codes, 0 to 4; getValue on constant 4 returns 4, while findByValue(5) returns
     * null.
     */
    @RpcKeep
    public enum RoomRemindMessageType {
        @SerializedName(value = "0")
        RoomRemindMessageType_NotUsed(0),

        @SerializedName(value = "1")
        RoomRemindMessageType_SubmitQuestionImage(1),

        @SerializedName(value = "2")
        RoomRemindMessageType_Bulletin(2),

        @SerializedName(value = "3")
        RoomRemindMessageType_System(3),

        @SerializedName(value = "4")
        RoomRemindMessageType_InvitedClassmateEnter(4),

        UNRECOGNIZED(-1),;

        public static final int RoomRemindMessageType_NotUsed_VALUE = 0;

        public static final int RoomRemindMessageType_SubmitQuestionImage_VALUE = 1;

        public static final int RoomRemindMessageType_Bulletin_VALUE = 2;

        public static final int RoomRemindMessageType_System_VALUE = 3;

        public static final int RoomRemindMessageType_InvitedClassmateEnter_VALUE = 4;

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static Model_Tuition_Room.RoomRemindMessageType findByValue(int val) {
            switch (val) {
                case 0:
                    return RoomRemindMessageType_NotUsed;
                case 1:
                    return RoomRemindMessageType_SubmitQuestionImage;
                case 2:
                    return RoomRemindMessageType_Bulletin;
                case 3:
                    return RoomRemindMessageType_System;
                case 4:
                    return RoomRemindMessageType_InvitedClassmateEnter;
                default:
                    return null;
            }
        }

        private RoomRemindMessageType(int val) {
            this.value = val;
        }
    }

    /**
     * Its codes 1 to 4 equal the payload tags of RoomSystemMessageContent. A new payload would
     * need a code here and a matching case in findByValue; without that case, findByValue returns
     * null for the new number.
     */
    @RpcKeep
    public enum RoomSystemMessageContentType {
        @SerializedName(value = "0")
        RoomSystemMessageContentType_NotUsed(0),

        @SerializedName(value = "1")
        RoomSystemMessageContentType_SwitchMode(1),

        @SerializedName(value = "2")
        RoomSystemMessageContentType_RemindMessage(2),

        @SerializedName(value = "3")
        RoomSystemMessageContentType_RoomConfig(3),

        @SerializedName(value = "4")
        RoomSystemMessageContentType_UserStatusUpdate(4),

        UNRECOGNIZED(-1),;

        public static final int RoomSystemMessageContentType_NotUsed_VALUE = 0;

        public static final int RoomSystemMessageContentType_SwitchMode_VALUE = 1;

        public static final int RoomSystemMessageContentType_RemindMessage_VALUE = 2;

        public static final int RoomSystemMessageContentType_RoomConfig_VALUE = 3;

        public static final int RoomSystemMessageContentType_UserStatusUpdate_VALUE = 4;

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static Model_Tuition_Room.RoomSystemMessageContentType findByValue(int val) {
            switch (val) {
                case 0:
                    return RoomSystemMessageContentType_NotUsed;
                case 1:
                    return RoomSystemMessageContentType_SwitchMode;
                case 2:
                    return RoomSystemMessageContentType_RemindMessage;
                case 3:
                    return RoomSystemMessageContentType_RoomConfig;
                case 4:
                    return RoomSystemMessageContentType_UserStatusUpdate;
                default:
                    return null;
            }
        }

        private RoomSystemMessageContentType(int val) {
            this.value = val;
        }
    }

    /**
     * Only two codes, 0 and 1; findByValue returns null for anything from 2 upward.
     */
    @RpcKeep
    public enum TuitionRoomInboxContentType {
        @SerializedName(value = "0")
        TuitionRoomInboxContentType_NotUsed(0),

        @SerializedName(value = "1")
        TuitionRoomInboxContentType_SubmitQuestion(1),

        UNRECOGNIZED(-1),;

        public static final int TuitionRoomInboxContentType_NotUsed_VALUE = 0;

        public static final int TuitionRoomInboxContentType_SubmitQuestion_VALUE = 1;

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static Model_Tuition_Room.TuitionRoomInboxContentType findByValue(int val) {
            switch (val) {
                case 0:
                    return TuitionRoomInboxContentType_NotUsed;
                case 1:
                    return TuitionRoomInboxContentType_SubmitQuestion;
                default:
                    return null;
            }
        }

        private TuitionRoomInboxContentType(int val) {
            this.value = val;
        }
    }

    /**
     * Four medal codes, 0 to 3, read by findByValue for the int medalType fields of the medal
     * entries.
     */
    @RpcKeep
    public enum RoomMedalType {
        @SerializedName(value = "0")
        RoomMedalType_NotUsed(0),

        @SerializedName(value = "1")
        RoomMedalType_ModelStudent(1),

        @SerializedName(value = "2")
        RoomMedalType_SitStill(2),

        @SerializedName(value = "3")
        RoomMedalType_ExcellentSpeech(3),

        UNRECOGNIZED(-1),;

        public static final int RoomMedalType_NotUsed_VALUE = 0;

        public static final int RoomMedalType_ModelStudent_VALUE = 1;

        public static final int RoomMedalType_SitStill_VALUE = 2;

        public static final int RoomMedalType_ExcellentSpeech_VALUE = 3;

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static Model_Tuition_Room.RoomMedalType findByValue(int val) {
            switch (val) {
                case 0:
                    return RoomMedalType_NotUsed;
                case 1:
                    return RoomMedalType_ModelStudent;
                case 2:
                    return RoomMedalType_SitStill;
                case 3:
                    return RoomMedalType_ExcellentSpeech;
                default:
                    return null;
            }
        }

        private RoomMedalType(int val) {
            this.value = val;
        }
    }

    /**
     * The codes are not contiguous: 0 to 4, then 10 to 13, then 15 and 17. Numbers in the gaps map
     * to no constant.
     */
    @RpcKeep
    public enum TuitionInviteStatus {
        @SerializedName(value = "0")
        TuitionInviteStatus_NotUsed(0),

        @SerializedName(value = "1")
        TuitionInviteStatus_Invited(1),

        @SerializedName(value = "2")
        TuitionInviteStatus_Ringing(2),

        @SerializedName(value = "3")
        TuitionInviteStatus_Accepted(3),

        @SerializedName(value = "4")
        TuitionInviteStatus_Joined(4),

        @SerializedName(value = "10")
        TuitionInviteStatus_Ended(10),

        @SerializedName(value = "11")
        TuitionInviteStatus_JoinError(11),

        @SerializedName(value = "12")
        TuitionInviteStatus_Reject(12),

        @SerializedName(value = "13")
        TuitionInviteStatus_Timeout(13),

        @SerializedName(value = "15")
        TuitionInviteStatus_Cancel(15),

        @SerializedName(value = "17")
        TuitionInviteStatus_Busy(17),

        UNRECOGNIZED(-1),;

        public static final int TuitionInviteStatus_NotUsed_VALUE = 0;

        public static final int TuitionInviteStatus_Invited_VALUE = 1;

        public static final int TuitionInviteStatus_Ringing_VALUE = 2;

        public static final int TuitionInviteStatus_Accepted_VALUE = 3;

        public static final int TuitionInviteStatus_Joined_VALUE = 4;

        public static final int TuitionInviteStatus_Ended_VALUE = 10;

        public static final int TuitionInviteStatus_JoinError_VALUE = 11;

        public static final int TuitionInviteStatus_Reject_VALUE = 12;

        public static final int TuitionInviteStatus_Timeout_VALUE = 13;

        public static final int TuitionInviteStatus_Cancel_VALUE = 15;

        public static final int TuitionInviteStatus_Busy_VALUE = 17;

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Checked case by case against the gaps: findByValue(10) returns the Ended constant, while
         * findByValue(5), findByValue(14) and findByValue(16) return null.
         */
        public static Model_Tuition_Room.TuitionInviteStatus findByValue(int val) {
            switch (val) {
                case 0:
                    return TuitionInviteStatus_NotUsed;
                case 1:
                    return TuitionInviteStatus_Invited;
                case 2:
                    return TuitionInviteStatus_Ringing;
                case 3:
                    return TuitionInviteStatus_Accepted;
                case 4:
                    return TuitionInviteStatus_Joined;
                case 10:
                    return TuitionInviteStatus_Ended;
                case 11:
                    return TuitionInviteStatus_JoinError;
                case 12:
                    return TuitionInviteStatus_Reject;
                case 13:
                    return TuitionInviteStatus_Timeout;
                case 15:
                    return TuitionInviteStatus_Cancel;
                case 17:
                    return TuitionInviteStatus_Busy;
                default:
                    return null;
            }
        }

        private TuitionInviteStatus(int val) {
            this.value = val;
        }
    }

    /**
     * The codes step by tens, 0, 10, 20, 30, with 31 and 32 added after 30.
     */
    @RpcKeep
    public enum TuitionRoomUserStatus {
        @SerializedName(value = "0")
        TuitionRoomUserStatus_NotUsed(0),

        @SerializedName(value = "10")
        TuitionRoomUserStatus_Authed(10),

        @SerializedName(value = "20")
        TuitionRoomUserStatus_Online(20),

        @SerializedName(value = "30")
        TuitionRoomUserStatus_Offline(30),

        @SerializedName(value = "31")
        TuitionRoomUserStatus_KickedOut(31),

        @SerializedName(value = "32")
        TuitionRoomUserStatus_Leave(32),

        UNRECOGNIZED(-1),;

        public static final int TuitionRoomUserStatus_NotUsed_VALUE = 0;

        public static final int TuitionRoomUserStatus_Authed_VALUE = 10;

        public static final int TuitionRoomUserStatus_Online_VALUE = 20;

        public static final int TuitionRoomUserStatus_Offline_VALUE = 30;

        public static final int TuitionRoomUserStatus_KickedOut_VALUE = 31;

        public static final int TuitionRoomUserStatus_Leave_VALUE = 32;

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * findByValue(20) returns Online, but findByValue(21) returns null, since only exact
         * listed numbers match.
         */
        public static Model_Tuition_Room.TuitionRoomUserStatus findByValue(int val) {
            switch (val) {
                case 0:
                    return TuitionRoomUserStatus_NotUsed;
                case 10:
                    return TuitionRoomUserStatus_Authed;
                case 20:
                    return TuitionRoomUserStatus_Online;
                case 30:
                    return TuitionRoomUserStatus_Offline;
                case 31:
                    return TuitionRoomUserStatus_KickedOut;
                case 32:
                    return TuitionRoomUserStatus_Leave;
                default:
                    return null;
            }
        }

        private TuitionRoomUserStatus(int val) {
            this.value = val;
        }
    }

    /**
     * Three role codes, 0 to 2; findByValue returns null for other numbers.
     */
    @RpcKeep
    public enum TuitionRoomUserRole {
        @SerializedName(value = "0")
        TuitionRoomUserRole_NotUsed(0),

        @SerializedName(value = "1")
        TuitionRoomUserRole_RoomTeacher(1),

        @SerializedName(value = "2")
        TuitionRoomUserRole_Student(2),

        UNRECOGNIZED(-1),;

        public static final int TuitionRoomUserRole_NotUsed_VALUE = 0;

        public static final int TuitionRoomUserRole_RoomTeacher_VALUE = 1;

        public static final int TuitionRoomUserRole_Student_VALUE = 2;

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static Model_Tuition_Room.TuitionRoomUserRole findByValue(int val) {
            switch (val) {
                case 0:
                    return TuitionRoomUserRole_NotUsed;
                case 1:
                    return TuitionRoomUserRole_RoomTeacher;
                case 2:
                    return TuitionRoomUserRole_Student;
                default:
                    return null;
            }
        }

        private TuitionRoomUserRole(int val) {
            this.value = val;
        }
    }

    /**
     * Four codes, 0 to 3; the constant names are used exactly as spelled, since renaming a
     * constant changes only the Java name, not the Gson name "2".
     */
    @RpcKeep
    public enum SuperviseOpenStatus {
        @SerializedName(value = "0")
        SuperviseOpenStatus_NotUsed(0),

        @SerializedName(value = "1")
        SuperviseOpenStatus_Open(1),

        @SerializedName(value = "2")
        SuperviseOpenStatus_ParentDisallowd(2),

        @SerializedName(value = "3")
        SuperviseOpenStatus_FloatWindow(3),

        UNRECOGNIZED(-1),;

        public static final int SuperviseOpenStatus_NotUsed_VALUE = 0;

        public static final int SuperviseOpenStatus_Open_VALUE = 1;

        public static final int SuperviseOpenStatus_ParentDisallowd_VALUE = 2;

        public static final int SuperviseOpenStatus_FloatWindow_VALUE = 3;

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static Model_Tuition_Room.SuperviseOpenStatus findByValue(int val) {
            switch (val) {
                case 0:
                    return SuperviseOpenStatus_NotUsed;
                case 1:
                    return SuperviseOpenStatus_Open;
                case 2:
                    return SuperviseOpenStatus_ParentDisallowd;
                case 3:
                    return SuperviseOpenStatus_FloatWindow;
                default:
                    return null;
            }
        }

        private SuperviseOpenStatus(int val) {
            this.value = val;
        }
    }

    /**
     * Unlike the other enums, its constants have no type-name prefix, so NotUsed_VALUE and the
     * other constant names are short; the numbers 0 to 2 follow the same rules.
     */
    @RpcKeep
    public enum AuthUserScene {
        @SerializedName(value = "0")
        NotUsed(0),

        @SerializedName(value = "1")
        EnterRoom(1),

        @SerializedName(value = "2")
        Playback(2),

        UNRECOGNIZED(-1),;

        public static final int NotUsed_VALUE = 0;

        public static final int EnterRoom_VALUE = 1;

        public static final int Playback_VALUE = 2;

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static Model_Tuition_Room.AuthUserScene findByValue(int val) {
            switch (val) {
                case 0:
                    return NotUsed;
                case 1:
                    return EnterRoom;
                case 2:
                    return Playback;
                default:
                    return null;
            }
        }

        private AuthUserScene(int val) {
            this.value = val;
        }
    }

    /**
     * Three close codes, 0 to 2, read through findByValue for the closeReason field of the room
     * record.
     */
    @RpcKeep
    public enum CloseReason {
        @SerializedName(value = "0")
        CloseReason_NotUsed(0),

        @SerializedName(value = "1")
        CloseReason_Normal(1),

        @SerializedName(value = "2")
        CloseReason_AuditClose(2),

        UNRECOGNIZED(-1),;

        public static final int CloseReason_NotUsed_VALUE = 0;

        public static final int CloseReason_Normal_VALUE = 1;

        public static final int CloseReason_AuditClose_VALUE = 2;

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static Model_Tuition_Room.CloseReason findByValue(int val) {
            switch (val) {
                case 0:
                    return CloseReason_NotUsed;
                case 1:
                    return CloseReason_Normal;
                case 2:
                    return CloseReason_AuditClose;
                default:
                    return null;
            }
        }

        private CloseReason(int val) {
            this.value = val;
        }
    }

    /**
     * Three flag codes, 0 to 2, built on the same getValue and findByValue pair as the others.
     */
    @RpcKeep
    public enum TuitionRoomFlag {
        @SerializedName(value = "0")
        TuitionRoomFlag_NotUsed(0),

        @SerializedName(value = "1")
        TuitionRoomFlag_Formal(1),

        @SerializedName(value = "2")
        TuitionRoomFlag_Testing(2),

        UNRECOGNIZED(-1),;

        public static final int TuitionRoomFlag_NotUsed_VALUE = 0;

        public static final int TuitionRoomFlag_Formal_VALUE = 1;

        public static final int TuitionRoomFlag_Testing_VALUE = 2;

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static Model_Tuition_Room.TuitionRoomFlag findByValue(int val) {
            switch (val) {
                case 0:
                    return TuitionRoomFlag_NotUsed;
                case 1:
                    return TuitionRoomFlag_Formal;
                case 2:
                    return TuitionRoomFlag_Testing;
                default:
                    return null;
            }
        }

        private TuitionRoomFlag(int val) {
            this.value = val;
        }
    }

    /**
     * Seven codes, 0 to 6, listed in rising order; findByValue(7) returns null.
     */
    @RpcKeep
    public enum TuitionRoomStatus {
        @SerializedName(value = "0")
        TuitionRoomStatus_NotUsed(0),

        @SerializedName(value = "1")
        TuitionRoomStatus_Inactive(1),

        @SerializedName(value = "2")
        TuitionRoomStatus_BeforeTeaching(2),

        @SerializedName(value = "3")
        TuitionRoomStatus_DuringTeaching(3),

        @SerializedName(value = "4")
        TuitionRoomStatus_AfterTeaching(4),

        @SerializedName(value = "5")
        TuitionRoomStatus_Close(5),

        @SerializedName(value = "6")
        TuitionRoomStatus_PlaybackGenerated(6),

        UNRECOGNIZED(-1),;

        public static final int TuitionRoomStatus_NotUsed_VALUE = 0;

        public static final int TuitionRoomStatus_Inactive_VALUE = 1;

        public static final int TuitionRoomStatus_BeforeTeaching_VALUE = 2;

        public static final int TuitionRoomStatus_DuringTeaching_VALUE = 3;

        public static final int TuitionRoomStatus_AfterTeaching_VALUE = 4;

        public static final int TuitionRoomStatus_Close_VALUE = 5;

        public static final int TuitionRoomStatus_PlaybackGenerated_VALUE = 6;

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static Model_Tuition_Room.TuitionRoomStatus findByValue(int val) {
            switch (val) {
                case 0:
                    return TuitionRoomStatus_NotUsed;
                case 1:
                    return TuitionRoomStatus_Inactive;
                case 2:
                    return TuitionRoomStatus_BeforeTeaching;
                case 3:
                    return TuitionRoomStatus_DuringTeaching;
                case 4:
                    return TuitionRoomStatus_AfterTeaching;
                case 5:
                    return TuitionRoomStatus_Close;
                case 6:
                    return TuitionRoomStatus_PlaybackGenerated;
                default:
                    return null;
            }
        }

        private TuitionRoomStatus(int val) {
            this.value = val;
        }
    }

    /**
     * Its zero constant is named Undefined rather than NotUsed, but it still maps to 0 and is
     * returned by findByValue(0).
     */
    @RpcKeep
    public enum TuitionRoomBizLine {
        @SerializedName(value = "0")
        TuitionRoomBizLine_Undefined(0),

        @SerializedName(value = "1")
        TuitionRoomBizLine_Lamp(1),

        @SerializedName(value = "2")
        TuitionRoomBizLine_SnapSolve(2),

        @SerializedName(value = "3")
        TuitionRoomBizLine_EV(3),

        @SerializedName(value = "4")
        TuitionRoomBizLine_EHT(4),

        UNRECOGNIZED(-1),;

        public static final int TuitionRoomBizLine_Undefined_VALUE = 0;

        public static final int TuitionRoomBizLine_Lamp_VALUE = 1;

        public static final int TuitionRoomBizLine_SnapSolve_VALUE = 2;

        public static final int TuitionRoomBizLine_EV_VALUE = 3;

        public static final int TuitionRoomBizLine_EHT_VALUE = 4;

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static Model_Tuition_Room.TuitionRoomBizLine findByValue(int val) {
            switch (val) {
                case 0:
                    return TuitionRoomBizLine_Undefined;
                case 1:
                    return TuitionRoomBizLine_Lamp;
                case 2:
                    return TuitionRoomBizLine_SnapSolve;
                case 3:
                    return TuitionRoomBizLine_EV;
                case 4:
                    return TuitionRoomBizLine_EHT;
                default:
                    return null;
            }
        }

        private TuitionRoomBizLine(int val) {
            this.value = val;
        }
    }

    /**
     * Six codes, 0 to 5; the 1v1 constant keeps its leading digit after the underscore, which is
     * legal in a Java name.
     */
    @RpcKeep
    public enum TuitionRoomBizType {
        @SerializedName(value = "0")
        TuitionRoomBizType_Undefined(0),

        @SerializedName(value = "1")
        TuitionRoomBizType_SelfLearning(1),

        @SerializedName(value = "2")
        TuitionRoomBizType_1v1(2),

        @SerializedName(value = "3")
        TuitionRoomBizType_Multi_Student(3),

        @SerializedName(value = "4")
        TuitionRoomBizType_Simulation(4),

        @SerializedName(value = "5")
        TuitionRoomBizType_Supervise(5),

        UNRECOGNIZED(-1),;

        public static final int TuitionRoomBizType_Undefined_VALUE = 0;

        public static final int TuitionRoomBizType_SelfLearning_VALUE = 1;

        public static final int TuitionRoomBizType_1v1_VALUE = 2;

        public static final int TuitionRoomBizType_Multi_Student_VALUE = 3;

        public static final int TuitionRoomBizType_Simulation_VALUE = 4;

        public static final int TuitionRoomBizType_Supervise_VALUE = 5;

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static Model_Tuition_Room.TuitionRoomBizType findByValue(int val) {
            switch (val) {
                case 0:
                    return TuitionRoomBizType_Undefined;
                case 1:
                    return TuitionRoomBizType_SelfLearning;
                case 2:
                    return TuitionRoomBizType_1v1;
                case 3:
                    return TuitionRoomBizType_Multi_Student;
                case 4:
                    return TuitionRoomBizType_Simulation;
                case 5:
                    return TuitionRoomBizType_Supervise;
                default:
                    return null;
            }
        }

        private TuitionRoomBizType(int val) {
            this.value = val;
        }
    }

    /**
     * Four mode codes, 0 to 3, used as the int pairs in RoomSwitchModeContent and in the room
     * record's roomMode; findByValue returns null outside 0 to 3.
     */
    @RpcKeep
    public enum TuitionRoomMode {
        @SerializedName(value = "0")
        TuitionRoomMode_Undefined(0),

        @SerializedName(value = "1")
        TuitionRoomMode_TeacherLeaving(1),

        @SerializedName(value = "2")
        TuitionRoomMode_Quiet(2),

        @SerializedName(value = "3")
        TuitionRoomMode_Answering(3),

        UNRECOGNIZED(-1),;

        public static final int TuitionRoomMode_Undefined_VALUE = 0;

        public static final int TuitionRoomMode_TeacherLeaving_VALUE = 1;

        public static final int TuitionRoomMode_Quiet_VALUE = 2;

        public static final int TuitionRoomMode_Answering_VALUE = 3;

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static Model_Tuition_Room.TuitionRoomMode findByValue(int val) {
            switch (val) {
                case 0:
                    return TuitionRoomMode_Undefined;
                case 1:
                    return TuitionRoomMode_TeacherLeaving;
                case 2:
                    return TuitionRoomMode_Quiet;
                case 3:
                    return TuitionRoomMode_Answering;
                default:
                    return null;
            }
        }

        private TuitionRoomMode(int val) {
            this.value = val;
        }
    }
}
