/*
 * Defines the message shapes for an alarm service. There are three numeric enums for repeat rule,
 * alarm kind and status, a user pair, and an alarm record. The rest are request/response pairs for
 * create, update, delete by id, delete by time range, paged listing, fetch by id and fetch by time
 * range. The message classes are plain holders of public fields with no logic, and @SerializedName
 * and @RpcFieldTag describe how each field maps to JSON and to the RPC encoding. The alarm record
 * keeps repeat type, alarm type and status as raw ints, so code converts them through each enum's
 * findByValue and getValue. Every request carries the operator, auth key, product and client info
 * plus a base header at id 255, and every response carries a base response at id 255.
 */
package com.dalrivo.q.speechsdk.alarm.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base;
import com.dalrivo.speechsdk.query_sdk.proto.PB_QuerySdk;

import java.io.Serializable;
import java.util.List;

/**
 * Outer holder only: it has no fields of its own, and every message and enum is nested inside it,
 * so callers name them as PB_Alarm.Alarm, PB_Alarm.RepeatType and so on.
 */
public final class PB_Alarm {
  public PB_Alarm() {
  }

  @RpcKeep
  public enum RepeatType {
    @SerializedName("0") REPEAT_TYPE_UNDEFINED(0),
    @SerializedName("1") NONE(1),
    @SerializedName("2") DAILY(2),
    @SerializedName("3") WEEKLY(3),
    @SerializedName("4") MONTHLY(4),
    @SerializedName("5") ANNUALLY(5),
    @SerializedName("6") EVERY_WEEKDAY(6),
    @SerializedName("7") EVERY_WEEKEND(7),
    @SerializedName("8") EVERY_WEEK(8),
    UNRECOGNIZED(-1);

    /**
     * Compile-time copies of the numbers, usable as switch labels over the raw int fields in
     * Alarm, where the enum constants themselves cannot be used.
     */
    public static final int REPEAT_TYPE_UNDEFINED_VALUE = 0;
    public static final int NONE_VALUE = 1;
    public static final int DAILY_VALUE = 2;
    public static final int WEEKLY_VALUE = 3;
    public static final int MONTHLY_VALUE = 4;
    public static final int ANNUALLY_VALUE = 5;
    public static final int EVERY_WEEKDAY_VALUE = 6;
    public static final int EVERY_WEEKEND_VALUE = 7;
    public static final int EVERY_WEEK_VALUE = 8;
    private final int value;

    /**
     * Returns the wire number, but throws IllegalArgumentException for UNRECOGNIZED so its -1
     * placeholder never ends up in a message field.
     */
    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return this.value;
    }

    /**
     * Maps a raw number back to a constant: findByValue(3) gives WEEKLY, whose getValue() is 3
     * again. Any number outside 0..8, including -1, returns null rather than UNRECOGNIZED, so
     * callers decoding Alarm.repeatType must check for null.
     */
    public static RepeatType findByValue(int value) {
      switch (value) {
        case 0:
          return REPEAT_TYPE_UNDEFINED;
        case 1:
          return NONE;
        case 2:
          return DAILY;
        case 3:
          return WEEKLY;
        case 4:
          return MONTHLY;
        case 5:
          return ANNUALLY;
        case 6:
          return EVERY_WEEKDAY;
        case 7:
          return EVERY_WEEKEND;
        case 8:
          return EVERY_WEEK;
        default:
          return null;
      }
    }

    RepeatType(int value) {
      this.value = value;
    }
  }

  /**
   * Kind of alarm, stored in Alarm.alarmType and also used as a filter in the delete-by-time and
   * get-by-time requests. It uses the same number, name and lookup scheme as RepeatType.
   */
  @RpcKeep
  public enum AlarmType {
    @SerializedName("0") ALARM_TYPE_UNDEFINED(0),
    @SerializedName("1") ALARM(1),
    @SerializedName("2") REMINDER(2),
    @SerializedName("3") COUNTDOWN(3),
    UNRECOGNIZED(-1);

    public static final int ALARM_TYPE_UNDEFINED_VALUE = 0;
    public static final int ALARM_VALUE = 1;
    public static final int REMINDER_VALUE = 2;
    public static final int COUNTDOWN_VALUE = 3;
    private final int value;

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return this.value;
    }

    /**
     * Example: an Alarm with alarmType 2 resolves to REMINDER, while 4 or any other value outside
     * 0..3 yields null.
     */
    public static AlarmType findByValue(int value) {
      switch (value) {
        case 0:
          return ALARM_TYPE_UNDEFINED;
        case 1:
          return ALARM;
        case 2:
          return REMINDER;
        case 3:
          return COUNTDOWN;
        default:
          return null;
      }
    }

    AlarmType(int value) {
      this.value = value;
    }
  }

  /**
   * Lifecycle state stored in Alarm.status; numbering, Gson names and lookup work as in the other
   * two enums.
   */
  @RpcKeep
  public enum AlarmStatus {
    @SerializedName("0") STATUS_UNDEFINED(0),
    @SerializedName("1") ENABLED(1),
    @SerializedName("2") DISABLED(2),
    @SerializedName("3") EXPIRED(3),
    @SerializedName("4") DELETED(4),
    UNRECOGNIZED(-1);

    public static final int STATUS_UNDEFINED_VALUE = 0;
    public static final int ENABLED_VALUE = 1;
    public static final int DISABLED_VALUE = 2;
    public static final int EXPIRED_VALUE = 3;
    public static final int DELETED_VALUE = 4;
    private final int value;

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return this.value;
    }

    /**
     * Only 0..4 resolve; findByValue(-1) returns null even though UNRECOGNIZED holds -1
     * internally.
     */
    public static AlarmStatus findByValue(int value) {
      switch (value) {
        case 0:
          return STATUS_UNDEFINED;
        case 1:
          return ENABLED;
        case 2:
          return DISABLED;
        case 3:
          return EXPIRED;
        case 4:
          return DELETED;
        default:
          return null;
      }
    }

    AlarmStatus(int value) {
      this.value = value;
    }
  }

  /**
   * Identifies a user by app id and user id. It is reused as the operator on every request and as
   * the target user in the by-time and list requests.
   */
  @RpcKeep
  public static final class AlarmUser implements Serializable {
    @SerializedName("app_id")
    @RpcFieldTag(
        id = 1
    )
    public String appId;

    @SerializedName("user_id")
    @RpcFieldTag(
        id = 2
    )
    public String userId;

    /**
     * A fixed serialVersionUID; changing it makes instances serialized before the change fail to
     * deserialize with InvalidClassException. The same holds for every message class below.
     */
    private static final long serialVersionUID = 0L;
  }

  @RpcKeep
  public static final class Alarm implements Serializable {
    @SerializedName("alarm_id")
    @RpcFieldTag(
        id = 1
    )
    public long alarmId;

    @RpcFieldTag(
        id = 2
    )
    public AlarmUser user;

    @SerializedName("first_timestamp")
    @RpcFieldTag(
        id = 3
    )
    public long firstTimestamp;

    /**
     * Raw RepeatType number. 0 is both the Java default for an unset int and
     * REPEAT_TYPE_UNDEFINED, so an unset field decodes as undefined rather than as NONE.
     */
    @SerializedName("repeat_type")
    @RpcFieldTag(
        id = 4
    )
    public int repeatType;

    /**
     * Raw AlarmType number; decode with AlarmType.findByValue and handle a null result.
     */
    @SerializedName("alarm_type")
    @RpcFieldTag(
        id = 5
    )
    public int alarmType;

    @RpcFieldTag(
        id = 6
    )
    public String event;

    /**
     * Raw AlarmStatus number, defaulting to 0, which findByValue turns into STATUS_UNDEFINED.
     */
    @RpcFieldTag(
        id = 7
    )
    public int status;

    @SerializedName("modify_timestamp")
    @RpcFieldTag(
        id = 8
    )
    public long modifyTimestamp;

    @SerializedName("repeat_detail")
    @RpcFieldTag(
        id = 9
    )
    public long repeatDetail;

    @SerializedName("last_timestamp")
    @RpcFieldTag(
        id = 10
    )
    public long lastTimestamp;

    @SerializedName("ring_id")
    @RpcFieldTag(
        id = 11
    )
    public long ringId;

    @SerializedName("ring_time")
    @RpcFieldTag(
        id = 12
    )
    public long ringTime;

    @SerializedName("ring_interval")
    @RpcFieldTag(
        id = 13
    )
    public long ringInterval;

    private static final long serialVersionUID = 0L;
  }

  /**
   * Creates one alarm. Ids 1 to 6 hold the operation's fields and the base header sits at 255, so
   * a new field can take the next free small id without colliding with it.
   */
  @RpcKeep
  public static final class CreateAlarmReq implements Serializable {
    @RpcFieldTag(
        id = 1
    )
    public AlarmUser operator;

    @RpcFieldTag(
        id = 2
    )
    public Alarm alarm;

    @RpcFieldTag(
        id = 3
    )
    public boolean sync;

    @SerializedName("auth_key")
    @RpcFieldTag(
        id = 4
    )
    public String authKey;

    @SerializedName("product_info")
    @RpcFieldTag(
        id = 5
    )
    public PB_QuerySdk.ProductInfo productInfo;

    @SerializedName("client_info")
    @RpcFieldTag(
        id = 6
    )
    public PB_QuerySdk.ClientInfo clientInfo;

    /**
     * The Gson key is the capitalised "Base", unlike the snake_case keys beside it; renaming it
     * changes the JSON shape the other side sees.
     */
    @SerializedName("Base")
    @RpcFieldTag(
        id = 255
    )
    public PB_Base.BaseReq base;

    private static final long serialVersionUID = 0L;
  }

  /**
   * Result flag plus a single Alarm; the base response uses the capitalised Gson key "BaseResp".
   */
  @RpcKeep
  public static final class CreateAlarmResp implements Serializable {
    @RpcFieldTag(
        id = 1
    )
    public boolean result;

    @RpcFieldTag(
        id = 2
    )
    public Alarm alarm;

    @SerializedName("BaseResp")
    @RpcFieldTag(
        id = 255
    )
    public PB_Base.BaseResp baseResp;

    private static final long serialVersionUID = 0L;
  }

  /**
   * Batch form of create: alarms is a repeated field, so one request carries several records, and
   * the response returns a list as well.
   */
  @RpcKeep
  public static final class UpdateAlarmReq implements Serializable {
    @RpcFieldTag(
        id = 1
    )
    public AlarmUser operator;

    @RpcFieldTag(
        id = 2,
        tag = RpcFieldTag.Tag.REPEATED
    )
    public List<Alarm> alarms;

    @RpcFieldTag(
        id = 3
    )
    public boolean sync;

    @SerializedName("auth_key")
    @RpcFieldTag(
        id = 4
    )
    public String authKey;

    @SerializedName("product_info")
    @RpcFieldTag(
        id = 5
    )
    public PB_QuerySdk.ProductInfo productInfo;

    @SerializedName("client_info")
    @RpcFieldTag(
        id = 6
    )
    public PB_QuerySdk.ClientInfo clientInfo;

    @SerializedName("Base")
    @RpcFieldTag(
        id = 255
    )
    public PB_Base.BaseReq base;

    private static final long serialVersionUID = 0L;
  }

  @RpcKeep
  public static final class UpdateAlarmResp implements Serializable {
    @RpcFieldTag(
        id = 1
    )
    public boolean result;

    @RpcFieldTag(
        id = 2,
        tag = RpcFieldTag.Tag.REPEATED
    )
    public List<Alarm> alarms;

    @SerializedName("BaseResp")
    @RpcFieldTag(
        id = 255
    )
    public PB_Base.BaseResp baseResp;

    private static final long serialVersionUID = 0L;
  }

  /**
   * Deletes by a list of ids. Unlike the by-time request, it names only the operator and has no
   * target user.
   */
  @RpcKeep
  public static final class DeleteAlarmByIDReq implements Serializable {
    @RpcFieldTag(
        id = 1
    )
    public AlarmUser operator;

    /**
     * Boxed Long elements, so the Java list can hold a null entry even though Alarm.alarmId is a
     * primitive long.
     */
    @SerializedName("alarm_ids")
    @RpcFieldTag(
        id = 2,
        tag = RpcFieldTag.Tag.REPEATED
    )
    public List<Long> alarmIds;

    @RpcFieldTag(
        id = 3
    )
    public boolean sync;

    @SerializedName("auth_key")
    @RpcFieldTag(
        id = 4
    )
    public String authKey;

    @SerializedName("product_info")
    @RpcFieldTag(
        id = 5
    )
    public PB_QuerySdk.ProductInfo productInfo;

    @SerializedName("client_info")
    @RpcFieldTag(
        id = 6
    )
    public PB_QuerySdk.ClientInfo clientInfo;

    @SerializedName("Base")
    @RpcFieldTag(
        id = 255
    )
    public PB_Base.BaseReq base;

    private static final long serialVersionUID = 0L;
  }

  /**
   * Reports the outcome only through result and the base response; no alarms are returned.
   */
  @RpcKeep
  public static final class DeleteAlarmByIDResp implements Serializable {
    @RpcFieldTag(
        id = 1
    )
    public boolean result;

    @SerializedName("BaseResp")
    @RpcFieldTag(
        id = 255
    )
    public PB_Base.BaseResp baseResp;

    private static final long serialVersionUID = 0L;
  }

  /**
   * Deletes alarms of targetUser selected by a time window, an event string and an alarm type,
   * with deleteAll as a separate flag. Because it has more selector fields, its auth key, product
   * and client info sit at ids 9 to 11 rather than 4 to 6 as in the create request. Ids only need
   * to be distinct within one class.
   */
  @RpcKeep
  public static final class DeleteAlarmByTimeReq implements Serializable {
    @RpcFieldTag(
        id = 1
    )
    public AlarmUser operator;

    @SerializedName("target_user")
    @RpcFieldTag(
        id = 2
    )
    public AlarmUser targetUser;

    @SerializedName("start_timestamp")
    @RpcFieldTag(
        id = 3
    )
    public long startTimestamp;

    @SerializedName("end_timestamp")
    @RpcFieldTag(
        id = 4
    )
    public long endTimestamp;

    @RpcFieldTag(
        id = 5
    )
    public String event;

    @SerializedName("delete_all")
    @RpcFieldTag(
        id = 6
    )
    public boolean deleteAll;

    @RpcFieldTag(
        id = 7
    )
    public boolean sync;

    /**
     * Raw AlarmType number; an unset field holds 0, which is ALARM_TYPE_UNDEFINED.
     */
    @SerializedName("alarm_type")
    @RpcFieldTag(
        id = 8
    )
    public int alarmType;

    @SerializedName("auth_key")
    @RpcFieldTag(
        id = 9
    )
    public String authKey;

    @SerializedName("product_info")
    @RpcFieldTag(
        id = 10
    )
    public PB_QuerySdk.ProductInfo productInfo;

    @SerializedName("client_info")
    @RpcFieldTag(
        id = 11
    )
    public PB_QuerySdk.ClientInfo clientInfo;

    @SerializedName("Base")
    @RpcFieldTag(
        id = 255
    )
    public PB_Base.BaseReq base;

    private static final long serialVersionUID = 0L;
  }

  /**
   * Same result-plus-base shape as the delete-by-id response.
   */
  @RpcKeep
  public static final class DeleteAlarmByTimeResp implements Serializable {
    @RpcFieldTag(
        id = 1
    )
    public boolean result;

    @SerializedName("BaseResp")
    @RpcFieldTag(
        id = 255
    )
    public PB_Base.BaseResp baseResp;

    private static final long serialVersionUID = 0L;
  }

  /**
   * Lists a target user's alarms page by page using cursor and limit. Both are longs that read as
   * 0 when unset, and includeInactive reads as false when unset.
   */
  @RpcKeep
  public static final class MGetAlarmReq implements Serializable {
    @RpcFieldTag(
        id = 1
    )
    public AlarmUser operator;

    @SerializedName("target_user")
    @RpcFieldTag(
        id = 2
    )
    public AlarmUser targetUser;

    @RpcFieldTag(
        id = 3
    )
    public long cursor;

    @RpcFieldTag(
        id = 4
    )
    public long limit;

    @SerializedName("include_inactive")
    @RpcFieldTag(
        id = 5
    )
    public boolean includeInactive;

    @SerializedName("auth_key")
    @RpcFieldTag(
        id = 6
    )
    public String authKey;

    @SerializedName("product_info")
    @RpcFieldTag(
        id = 7
    )
    public PB_QuerySdk.ProductInfo productInfo;

    @SerializedName("client_info")
    @RpcFieldTag(
        id = 8
    )
    public PB_QuerySdk.ClientInfo clientInfo;

    @SerializedName("Base")
    @RpcFieldTag(
        id = 255
    )
    public PB_Base.BaseReq base;

    private static final long serialVersionUID = 0L;
  }

  /**
   * Holds only the list of alarms and the base response; it has no next-cursor field.
   */
  @RpcKeep
  public static final class MGetAlarmResp implements Serializable {
    @RpcFieldTag(
        id = 1,
        tag = RpcFieldTag.Tag.REPEATED
    )
    public List<Alarm> alarms;

    @SerializedName("BaseResp")
    @RpcFieldTag(
        id = 255
    )
    public PB_Base.BaseResp baseResp;

    private static final long serialVersionUID = 0L;
  }

  /**
   * Fetches specific alarms by id. It has no sync flag, so its auth key moves up to id 3 and the
   * later fields follow at 4 and 5.
   */
  @RpcKeep
  public static final class GetAlarmByIDReq implements Serializable {
    @RpcFieldTag(
        id = 1
    )
    public AlarmUser operator;

    @SerializedName("alarm_ids")
    @RpcFieldTag(
        id = 2,
        tag = RpcFieldTag.Tag.REPEATED
    )
    public List<Long> alarmIds;

    @SerializedName("auth_key")
    @RpcFieldTag(
        id = 3
    )
    public String authKey;

    @SerializedName("product_info")
    @RpcFieldTag(
        id = 4
    )
    public PB_QuerySdk.ProductInfo productInfo;

    @SerializedName("client_info")
    @RpcFieldTag(
        id = 5
    )
    public PB_QuerySdk.ClientInfo clientInfo;

    @SerializedName("Base")
    @RpcFieldTag(
        id = 255
    )
    public PB_Base.BaseReq base;

    private static final long serialVersionUID = 0L;
  }

  /**
   * Same shape as the list and by-time responses: a repeated Alarm at id 1 plus the base response
   * at 255.
   */
  @RpcKeep
  public static final class GetAlarmByIDResp implements Serializable {
    @RpcFieldTag(
        id = 1,
        tag = RpcFieldTag.Tag.REPEATED
    )
    public List<Alarm> alarms;

    @SerializedName("BaseResp")
    @RpcFieldTag(
        id = 255
    )
    public PB_Base.BaseResp baseResp;

    private static final long serialVersionUID = 0L;
  }

  /**
   * Read-only counterpart of the delete-by-time request. It has the same user, window, event and
   * alarm type selectors, but no deleteAll or sync, so its trailing ids run 7 to 9.
   */
  @RpcKeep
  public static final class GetAlarmByTimeReq implements Serializable {
    @RpcFieldTag(
        id = 1
    )
    public AlarmUser operator;

    @SerializedName("target_user")
    @RpcFieldTag(
        id = 2
    )
    public AlarmUser targetUser;

    @SerializedName("start_timestamp")
    @RpcFieldTag(
        id = 3
    )
    public long startTimestamp;

    @SerializedName("end_timestamp")
    @RpcFieldTag(
        id = 4
    )
    public long endTimestamp;

    @RpcFieldTag(
        id = 5
    )
    public String event;

    @SerializedName("alarm_type")
    @RpcFieldTag(
        id = 6
    )
    public int alarmType;

    @SerializedName("auth_key")
    @RpcFieldTag(
        id = 7
    )
    public String authKey;

    @SerializedName("product_info")
    @RpcFieldTag(
        id = 8
    )
    public PB_QuerySdk.ProductInfo productInfo;

    @SerializedName("client_info")
    @RpcFieldTag(
        id = 9
    )
    public PB_QuerySdk.ClientInfo clientInfo;

    @SerializedName("Base")
    @RpcFieldTag(
        id = 255
    )
    public PB_Base.BaseReq base;

    private static final long serialVersionUID = 0L;
  }

  /**
   * Returns the matched alarms. As with every Alarm here, decode each record's int fields through
   * the enums' findByValue and check for null.
   */
  @RpcKeep
  public static final class GetAlarmByTimeResp implements Serializable {
    @RpcFieldTag(
        id = 1,
        tag = RpcFieldTag.Tag.REPEATED
    )
    public List<Alarm> alarms;

    @SerializedName("BaseResp")
    @RpcFieldTag(
        id = 255
    )
    public PB_Base.BaseResp baseResp;

    private static final long serialVersionUID = 0L;
  }
}
