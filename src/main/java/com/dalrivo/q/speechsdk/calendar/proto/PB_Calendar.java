/*
 * Declares the serializable message types for a calendar RPC interface, plus integer-coded enums
 * for the codes those messages carry. UserCalendarInstance is the central record, and it nests
 * UserCalendarInform, UserCalendarRedo and UserCalendarLabel. Load, add, update, status-change,
 * delete and require each have a request class with a PB_Base.BaseReq at tag 255 and a response
 * class with a PB_Base.BaseResp at tag 255. Fields such as status, redoType, informType and
 * deleteType are plain ints rather than enum types, so callers convert them with each enum's
 * getValue and findByValue.
 */
package com.dalrivo.q.speechsdk.calendar.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base;
import com.dalrivo.q.speechsdk.model_homework.proto.Model_Homework;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Only a namespace: it is final and declares no members of its own, so every type here is reached
 * as PB_Calendar.Name.
 */
public final class PB_Calendar {

    /**
     * One calendar entry as it travels over the wire. Each RpcFieldTag id, not the Java field
     * name, labels a field, and the ids here skip 4, 13, 14 and 19. A field can be renamed freely,
     * but changing an id changes which wire field it maps to.
     */
    @RpcKeep
    public static final class UserCalendarInstance implements Serializable {
        /**
         * A fixed UID of 0 keeps Java serialization from deriving one from the class shape, so
         * adding or removing fields does not by itself make older serialized forms unreadable;
         * each class here declares the same value.
         */
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public long userCalendarInstanceId;
        @RpcFieldTag(id = 2)
        public String title;
        @RpcFieldTag(id = 3)
        public String description;
        /**
         * Stored as a raw int, so a code outside any enum survives deserialization unchanged;
         * passing it to UserCalendarStatus.findByValue would then return null rather than throw.
         */
        @RpcFieldTag(id = 5)
        public int status;
        @RpcFieldTag(id = 6)
        public UserCalendarInform inform;
        /**
         * startTime, endTime and periodEndTime are bare longs; nothing in this class fixes their
         * unit or checks that startTime precedes endTime.
         */
        @RpcFieldTag(id = 7)
        public long startTime;
        @RpcFieldTag(id = 8)
        public long endTime;
        @RpcFieldTag(id = 9)
        public long periodEndTime;
        @RpcFieldTag(id = 10)
        public UserCalendarRedo redoSetting;
        @RpcFieldTag(id = 11)
        public int appId;
        @RpcFieldTag(id = 12)
        public long userId;
        @RpcFieldTag(id = 15)
        public UserCalendarLabel label;
        @RpcFieldTag(id = 16)
        public int lastModifyAppId;
        @RpcFieldTag(id = 17)
        public long lastModifyUserId;
        @RpcFieldTag(id = 18)
        public long userCalendarId;
        @RpcFieldTag(id = 20)
        public String instanceParam;
        /**
         * typeA1 is the highest id in this message (21) and carries only an int.
         */
        @RpcFieldTag(id = 21)
        public int typeA1;
    }

    /**
     * Each constant stores its wire number in value, and its SerializedName gives Gson the digit
     * string ("0", "1", "2") instead of the constant name. UNRECOGNIZED has no SerializedName and
     * uses -1 as a marker, not a wire number.
     */
    @RpcKeep
    public enum RedoType {
        @SerializedName("0")
        REDO_TYPE_NOT_USED(0),
        @SerializedName("1")
        REDO_TYPE_ONCE(1),
        @SerializedName("2")
        REDO_TYPE_WEEKLY(2),
        UNRECOGNIZED(-1);
        /**
         * Compile-time copies of the numbers passed to the constructors, usable in switch cases on
         * raw int fields such as UserCalendarRedo.redoType without going through the enum.
         */
        public static final int REDO_TYPE_NOT_USED_VALUE = 0;
        public static final int REDO_TYPE_ONCE_VALUE = 1;
        public static final int REDO_TYPE_WEEKLY_VALUE = 2;

        /**
         * Refuses UNRECOGNIZED so its -1 marker never leaks out as if it were a real code; any
         * other constant returns the number given to its constructor.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return value;
            }
        }

        /**
         * Maps only the three known codes and never yields UNRECOGNIZED. For example, 2 falls past
         * the first two tests, fails value != 2 and returns REDO_TYPE_WEEKLY, while 7 or -1 hits
         * value != 2 and returns null, so callers must null-check.
         */
        public static RedoType findByValue(int value) {
            if (value == 0) {
                return REDO_TYPE_NOT_USED;
            } else if (value == 1) {
                return REDO_TYPE_ONCE;
            } else if (value != 2) {
                return null;
            } else {
                return REDO_TYPE_WEEKLY;
            }
        }

        /**
         * Set once by the constructor. It is what getValue returns, and it must agree with the
         * matching _VALUE constant and SerializedName string.
         */
        private final int value;

        RedoType(int value) {
            this.value = value;
        }
    }

    /**
     * Follows the same pattern as RedoType. Its _VALUE constants are listed out of numeric order,
     * but each still equals its constant's constructor argument: DOING is 1, FINISHED is 2 and
     * NOT_USED is 0.
     */
    @RpcKeep
    public enum UserCalendarStatus {
        @SerializedName("0")
        USER_CALENDAR_STATUS_NOT_USED(0),
        @SerializedName("1")
        USER_CALENDAR_STATUS_DOING(1),
        @SerializedName("2")
        USER_CALENDAR_STATUS_FINISHED(2),
        UNRECOGNIZED(-1);
        public static final int USER_CALENDAR_STATUS_DOING_VALUE = 1;
        public static final int USER_CALENDAR_STATUS_FINISHED_VALUE = 2;
        public static final int USER_CALENDAR_STATUS_NOT_USED_VALUE = 0;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return value;
            }
        }

        /**
         * findByValue(1) passes the first test, matches the second and returns
         * USER_CALENDAR_STATUS_DOING; findByValue(3) returns null.
         */
        public static UserCalendarStatus findByValue(int value) {
            if (value == 0) {
                return USER_CALENDAR_STATUS_NOT_USED;
            } else if (value == 1) {
                return USER_CALENDAR_STATUS_DOING;
            } else if (value != 2) {
                return null;
            } else {
                return USER_CALENDAR_STATUS_FINISHED;
            }
        }

        private final int value;

        UserCalendarStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Four real codes, 0 through 3, plus UNRECOGNIZED. The constant names are used as they stand.
     */
    @RpcKeep
    public enum CalendarInformType {
        @SerializedName("0")
        CALENDAR_INFORM_TYPE_NOT_USER(0),
        @SerializedName("1")
        CALENDAR_INFORM_TYPE_NOT_INFORM(1),
        @SerializedName("2")
        CALENDAR_INFORM_TYPE_MINUTELY(2),
        @SerializedName("3")
        CALENDAR_INFORM_TYPE_SYSTEM_PUSH(3),
        UNRECOGNIZED(-1);
        public static final int CALENDAR_INFORM_TYPE_MINUTELY_VALUE = 2;
        public static final int CALENDAR_INFORM_TYPE_NOT_INFORM_VALUE = 1;
        public static final int CALENDAR_INFORM_TYPE_NOT_USER_VALUE = 0;
        public static final int CALENDAR_INFORM_TYPE_SYSTEM_PUSH_VALUE = 3;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return value;
            }
        }

        /**
         * The chain tests 0, 1 and 2 for equality and then treats anything other than 3 as
         * unknown. findByValue(3) returns CALENDAR_INFORM_TYPE_SYSTEM_PUSH, and findByValue(4)
         * returns null.
         */
        public static CalendarInformType findByValue(int value) {
            if (value == 0) {
                return CALENDAR_INFORM_TYPE_NOT_USER;
            } else if (value == 1) {
                return CALENDAR_INFORM_TYPE_NOT_INFORM;
            } else if (value == 2) {
                return CALENDAR_INFORM_TYPE_MINUTELY;
            } else if (value != 3) {
                return null;
            } else {
                return CALENDAR_INFORM_TYPE_SYSTEM_PUSH;
            }
        }

        private final int value;

        CalendarInformType(int value) {
            this.value = value;
        }
    }

    /**
     * Same shape, with codes 0 to 3. Getting an int out of a constant and back through findByValue
     * returns the same constant for every value except UNRECOGNIZED, whose getValue throws.
     */
    @RpcKeep
    public enum CalendarEventType {
        @SerializedName("0")
        CALENDAR_EVENT_TYPE_NOT_USED(0),
        @SerializedName("1")
        CALENDAR_EVENT_TYPE_NORMAL_EVENT(1),
        @SerializedName("2")
        CALENDAR_EVENT_TYPE_RECORD_TASK_EVENT(2),
        @SerializedName("3")
        CALENDAR_EVENT_TYPE_LITTLE_GOAL_EVENT(3),
        UNRECOGNIZED(-1);
        public static final int CALENDAR_EVENT_TYPE_LITTLE_GOAL_EVENT_VALUE = 3;
        public static final int CALENDAR_EVENT_TYPE_NORMAL_EVENT_VALUE = 1;
        public static final int CALENDAR_EVENT_TYPE_NOT_USED_VALUE = 0;
        public static final int CALENDAR_EVENT_TYPE_RECORD_TASK_EVENT_VALUE = 2;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return value;
            }
        }

        /**
         * findByValue(2) reaches the third test and returns CALENDAR_EVENT_TYPE_RECORD_TASK_EVENT;
         * a negative value falls through to null.
         */
        public static CalendarEventType findByValue(int value) {
            if (value == 0) {
                return CALENDAR_EVENT_TYPE_NOT_USED;
            } else if (value == 1) {
                return CALENDAR_EVENT_TYPE_NORMAL_EVENT;
            } else if (value == 2) {
                return CALENDAR_EVENT_TYPE_RECORD_TASK_EVENT;
            } else if (value != 3) {
                return null;
            } else {
                return CALENDAR_EVENT_TYPE_LITTLE_GOAL_EVENT;
            }
        }

        private final int value;

        CalendarEventType(int value) {
            this.value = value;
        }
    }

    /**
     * The widest enum in the file, with five codes, 0 to 4. DeleteUserCalendarReq.deleteType holds
     * one of these codes as a raw int.
     */
    @RpcKeep
    public enum UserCalendarDeleteType {
        @SerializedName("0")
        USER_CALENDAR_DELETE_TYPE_NOT_USED(0),
        @SerializedName("1")
        USER_CALENDAR_DELETE_TYPE_DELETE_ONCE(1),
        @SerializedName("2")
        USER_CALENDAR_DELETE_TYPE_DELETE_ALL(2),
        @SerializedName("3")
        USER_CALENDAR_DELETE_TYPE_DELETE_FUTURE(3),
        @SerializedName("4")
        USER_CALENDAR_DELETE_TYPE_DELETE_TODAY_AND_FUTURE(4),
        UNRECOGNIZED(-1);
        public static final int USER_CALENDAR_DELETE_TYPE_DELETE_ALL_VALUE = 2;
        public static final int USER_CALENDAR_DELETE_TYPE_DELETE_FUTURE_VALUE = 3;
        public static final int USER_CALENDAR_DELETE_TYPE_DELETE_ONCE_VALUE = 1;
        public static final int USER_CALENDAR_DELETE_TYPE_DELETE_TODAY_AND_FUTURE_VALUE = 4;
        public static final int USER_CALENDAR_DELETE_TYPE_NOT_USED_VALUE = 0;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return value;
            }
        }

        /**
         * Walks 0, 1, 2 and 3 in turn; 4 fails value != 4 and returns
         * USER_CALENDAR_DELETE_TYPE_DELETE_TODAY_AND_FUTURE, and any other number returns null.
         */
        public static UserCalendarDeleteType findByValue(int value) {
            if (value == 0) {
                return USER_CALENDAR_DELETE_TYPE_NOT_USED;
            } else if (value == 1) {
                return USER_CALENDAR_DELETE_TYPE_DELETE_ONCE;
            } else if (value == 2) {
                return USER_CALENDAR_DELETE_TYPE_DELETE_ALL;
            } else if (value == 3) {
                return USER_CALENDAR_DELETE_TYPE_DELETE_FUTURE;
            } else if (value != 4) {
                return null;
            } else {
                return USER_CALENDAR_DELETE_TYPE_DELETE_TODAY_AND_FUTURE;
            }
        }

        private final int value;

        UserCalendarDeleteType(int value) {
            this.value = value;
        }
    }

    /**
     * Repeat settings shared by UserCalendarInstance, AddUserCalendarReq and UpdateUserCalendarReq
     * at their own per-message ids.
     */
    @RpcKeep
    public static final class UserCalendarRedo implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * REPEATED marks the list as a repeated wire field. The elements are boxed Integers, so a
         * null element cannot be stored as an int.
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Integer>redoUnit;
        /**
         * Raw int code that RedoType.findByValue can convert; unknown codes come back as null
         * there.
         */
        @RpcFieldTag(id = 2)
        public int redoType;
        @RpcFieldTag(id = 3)
        public long firstStartTime;
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> params;
    }

    /**
     * Wraps one string field, so a missing label (null object) and an empty label (object with
     * null or empty content) are different states.
     */
    @RpcKeep
    public static final class UserCalendarLabel implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public String labelContent;
    }

    /**
     * informType is an int code matching CalendarInformType.findByValue. informBeforeEventTime is
     * a bare long whose unit is not fixed here.
     */
    @RpcKeep
    public static final class UserCalendarInform implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public int informType;
        @RpcFieldTag(id = 2)
        public long informBeforeEventTime;
    }

    /**
     * Wraps a list in its own message so a list of instances can serve as a single map value in
     * LoadUserCalendarResp.
     */
    @RpcKeep
    public static final class UserCalendarInstances implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<UserCalendarInstance> userCalendarInstances;
    }

    /**
     * Asks for the entries between two timestamps for one appId and userId. Note that the second
     * field is spelled endTimeStamp.
     */
    @RpcKeep
    public static final class LoadUserCalendarReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public long startTimestamp;
        @RpcFieldTag(id = 2)
        public long endTimeStamp;
        @RpcFieldTag(id = 3)
        public int appId;
        @RpcFieldTag(id = 4)
        public long userId;
        /**
         * The id 255 keeps the shared header clear of the message's own ids, and SerializedName
         * makes Gson use the key "BaseReq".
         */
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    @RpcKeep
    public static final class LoadUserCalendarResp implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * Groups instances under long keys, each holding a UserCalendarInstances wrapper. The
         * map's key meaning and ordering are not defined by this class.
         */
        @RpcFieldTag(id = 1)
        public Map<Long, UserCalendarInstances> userDayCalendarInstances;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Carries no instance or calendar id. The ids differ from UserCalendarInstance for the
     * same-named fields (inform is 3 here but 6 there; appId is 7 here but 11 there), so fields
     * must be copied by name, not by tag number.
     */
    @RpcKeep
    public static final class AddUserCalendarReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public String title;
        @RpcFieldTag(id = 2)
        public String description;
        @RpcFieldTag(id = 3)
        public UserCalendarInform inform;
        @RpcFieldTag(id = 4)
        public long startTime;
        @RpcFieldTag(id = 5)
        public long endTime;
        @RpcFieldTag(id = 6)
        public UserCalendarRedo redoSetting;
        @RpcFieldTag(id = 7)
        public int appId;
        @RpcFieldTag(id = 8)
        public long userId;
        @RpcFieldTag(id = 9)
        public long periodEndTime;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Holds only the base response, so no identifier for the new entry comes back in this message.
     */
    @RpcKeep
    public static final class AddUserCalendarResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Same payload as the add request, but it names the target through userCalendarId at id 10.
     * The ids jump from 6 to 9, and appId and userId move to 11 and 12.
     */
    @RpcKeep
    public static final class UpdateUserCalendarReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public String title;
        @RpcFieldTag(id = 2)
        public String description;
        @RpcFieldTag(id = 3)
        public UserCalendarInform inform;
        @RpcFieldTag(id = 4)
        public long startTime;
        @RpcFieldTag(id = 5)
        public long endTime;
        @RpcFieldTag(id = 6)
        public UserCalendarRedo redoSetting;
        @RpcFieldTag(id = 9)
        public long periodEndTime;
        @RpcFieldTag(id = 10)
        public long userCalendarId;
        @RpcFieldTag(id = 11)
        public int appId;
        @RpcFieldTag(id = 12)
        public long userId;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    @RpcKeep
    public static final class UpdateUserCalendarResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Changes one instance's status, with status as an int code. push2AppId is a repeated list of
     * app ids.
     */
    @RpcKeep
    public static final class UserCalendarInstanceStatusReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public long userCalendarInstanceId;
        @RpcFieldTag(id = 2)
        public int status;
        @RpcFieldTag(id = 3)
        public int appId;
        @RpcFieldTag(id = 4)
        public long userId;
        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        public List<Integer> push2AppId;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    /**
     * canUpdate and reason come back alongside the base response; a false canUpdate can be paired
     * with a reason string.
     */
    @RpcKeep
    public static final class UserCalendarInstanceStatusResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public boolean canUpdate;
        @RpcFieldTag(id = 2)
        public String reason;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Identifies the target by both userCalendarInstanceId and userCalendarId, plus a startTime.
     * deleteType is a raw int that UserCalendarDeleteType.findByValue can map, returning null for
     * codes beyond 4.
     */
    @RpcKeep
    public static final class DeleteUserCalendarReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public long userCalendarInstanceId;
        @RpcFieldTag(id = 2)
        public int deleteType;
        @RpcFieldTag(id = 3)
        public long userCalendarId;
        @RpcFieldTag(id = 4)
        public long startTime;
        @RpcFieldTag(id = 5)
        public int appId;
        @RpcFieldTag(id = 6)
        public long userId;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    @RpcKeep
    public static final class DeleteUserCalendarResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Request and response carry only the shared base headers and no calendar fields.
     */
    @RpcKeep
    public static final class RequireUserCalendarReq implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseReq")
        public PB_Base.BaseReq baseReq;
    }

    @RpcKeep
    public static final class RequireUserCalendarResp implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 255)
        @SerializedName("BaseResp")
        public PB_Base.BaseResp baseResp;
    }

    /**
     * A flat parameter record. Its id fields are longs, and recordResource nests a type from the
     * homework model package; the huskar-prefixed names are used as they stand.
     */
    @RpcKeep
    public static final class SingleInstanceParam implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public boolean huskar;
        @RpcFieldTag(id = 2)
        public String bizExtra;
        @RpcFieldTag(id = 3)
        public long huskarTaskId;
        @RpcFieldTag(id = 4)
        public long huskarTemplateId;
        @RpcFieldTag(id = 5)
        public long huskarBizId;
        @RpcFieldTag(id = 6)
        public int huskarScene;
        @RpcFieldTag(id = 7)
        public int huskarCompute;
        /**
         * A nested object reference that Java initializes to null, unlike the primitive fields
         * beside it, which start at zero or false.
         */
        @RpcFieldTag(id = 8)
        public Model_Homework.RecordResource recordResource;
        @RpcFieldTag(id = 9)
        public long programId;
    }
}
