/*
 * Defines the messages for a calendar RPC service. Each call has a request class and a response
 * class: add an event, update an event, update, delete or fetch one instance, scan instances by
 * date range, scan delayed instances with a cursor, fetch daily summary counts, and convert an
 * event detail. Shared records describe events, instances, labels, notifications, repetition and
 * operators, and int-backed enums supply the codes that many int fields hold. Every class is a bag
 * of public fields with no logic. RpcFieldTag ids name each field, and Gson SerializedName keys
 * rename the base request and response fields. Enum data travels as raw ints, so readers map it
 * through each enum's findByValue and getValue.
 */
package com.dalrivo.q.speechsdk.calendar_v2.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Acts only as a namespace: it declares no fields or methods of its own, and every type in it is a
 * static nested class or an enum, so none needs an outer instance.
 */
public final class PB_Calendar_V2 {

  //请求体
  @RpcKeep
  public final static class AddUserCalendarEventReq implements Serializable {

    /**
     * Sets appId and userId to 0, which Java already gives primitive fields. title, description,
     * redoSetting, inform and baseReq stay null, and the three long time fields stay 0 until the
     * caller assigns them.
     */
    public AddUserCalendarEventReq() {
      appId = 0;
      userId = 0;
    }

    /**
     * Java serialization compares this value with the one recorded in a serialized stream. Every
     * class here uses 0L, so changing it in one class makes its previously serialized objects fail
     * to read back with InvalidClassException.
     */
    private static final long serialVersionUID = 0L;

    /**
     * The base request sits at id 255, well above the business ids 1 to 9, so new business fields
     * can take the next small ids without colliding. SerializedName makes Gson read and write it
     * under the key "BaseReq" rather than the field name.
     */
    @RpcFieldTag(
        id = 255
    )
    @SerializedName(value = "BaseReq" )
    public PB_Base.BaseReq baseReq;

    /**
     * 日历标题
     */
    @RpcFieldTag(
        id = 1
    )
    public String title;

    /**
     * 日历描述，用户自定义的文本内容
     */
    @RpcFieldTag(
        id = 2
    )
    public String description;

    /**
     * 首次开始时间
     */
    @RpcFieldTag(
        id = 3
    )
    public long firstStartTime;

    /**
     * 首次结束时间
     */
    @RpcFieldTag(
        id = 4
    )
    public long firstEndTime;

    /**
     * 重复周期设置
     */
    @RpcFieldTag(
        id = 5
    )
    public UserEventRedo redoSetting;

    /**
     * 通知设置
     */
    @RpcFieldTag(
        id = 6
    )
    public UserEventInform inform;


    /**
     * userId and the appId below follow the split used throughout this file: user ids are long and
     * app ids are int. Mixing the two types when copying between classes would narrow or widen
     * silently.
     */
    @RpcFieldTag(
        id = 7
    )
    public long userId;


    @RpcFieldTag(
        id = 8
    )
    public int appId;


    /**
     * period is the same long value that UserEventDetail.period holds at id 8. Here it sits at id
     * 9, so copying between the two classes must go by field name, not by tag id.
     */
    @RpcFieldTag(
        id = 9
    )
    public long period;
  }

  @RpcKeep
  public final static class AddUserCalendarEventResp implements Serializable {


    /**
     * Has nothing to initialise: eventId starts at 0 and baseResp starts at null.
     */
    public AddUserCalendarEventResp() {
    }

    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 255
    )
    @SerializedName(value = "BaseResp" )
    public PB_Base.BaseResp baseResp;


    /**
     * eventId is a primitive long, so a response that never set it reads as 0. A zero therefore
     * cannot be told apart from an absent value without looking at baseResp.
     */
    @RpcFieldTag(
        id = 1
    )
    public long eventId;
  }

  //请求体
  @RpcKeep
  public final static class UpdateUserCalendarEventReq implements Serializable {


    /**
     * Assigns nothing. Every long here starts at 0, and the strings, redoSetting, inform and
     * baseReq start at null.
     */
    public UpdateUserCalendarEventReq() {
    }

    private static final long serialVersionUID = 0L;

    /**
     * As in the other requests, the base request keeps id 255 and the JSON key "BaseReq".
     */
    @RpcFieldTag(
        id = 255
    )
    @SerializedName(value = "BaseReq" )
    public PB_Base.BaseReq baseReq;

    /**
     * 日历标题
     */
    @RpcFieldTag(
        id = 1
    )
    public String title;

    /**
     * 日历描述，用户自定义的文本内容
     */
    @RpcFieldTag(
        id = 2
    )
    public String description;

    /**
     * 首次开始时间
     */
    @RpcFieldTag(
        id = 3
    )
    public long firstStartTime;

    /**
     * 首次结束时间
     */
    @RpcFieldTag(
        id = 5
    )
    public long firstEndTime;

    /**
     * 重复周期设置
     */
    @RpcFieldTag(
        id = 7
    )
    public UserEventRedo redoSetting;

    /**
     * 通知设置
     */
    @RpcFieldTag(
        id = 8
    )
    public UserEventInform inform;

    /**
     * Tag ids in this class run 1, 2, 3, 5, 7, 8, 9 and 10. firstEndTime, redoSetting and inform
     * therefore carry ids 5, 7 and 8, whereas the same-named fields in AddUserCalendarEventReq use
     * 4, 5 and 6, so the two requests are not interchangeable by id.
     */
    @RpcFieldTag(
        id = 9
    )
    public long period;

    /**
     * Unlike AddUserCalendarEventReq, this request declares no userId or appId field. userEventId
     * at id 10 is its only id field.
     */
    @RpcFieldTag(
        id = 10
    )
    public long userEventId;
  }

  @RpcKeep
  public final static class UpdateUserCalendarEventResp implements Serializable {


    /**
     * The update response carries nothing but baseResp, so success or failure of an event update
     * can be read only from that object.
     */
    public UpdateUserCalendarEventResp() {
    }

    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 255
    )
    @SerializedName(value = "BaseResp" )
    public PB_Base.BaseResp baseResp;
  }

  //请求体
  @RpcKeep
  public final static class UpdateUserCalendarEventInstanceReq implements Serializable {

    /**
     * Zeroes all ten primitive fields explicitly; baseReq is left null. With updateType at 0, a
     * fresh request maps to UpdateCalendarInstanceType_NOT_USED until the caller picks a real
     * type.
     */
    public UpdateUserCalendarEventInstanceReq() {
      userEventInstanceId = 0;
      instanceStatus = 0;
      appId = 0;
      userId = 0;
      userEventId = 0;
      belongDayTime = 0;
      bizType = 0;
      updateType = 0;
      startTime = 0;
      endTime = 0;
    }

    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 255
    )
    @SerializedName(value = "BaseReq" )
    public PB_Base.BaseReq baseReq;


    /**
     * userEventInstanceId names one instance, while userEventId at id 5 names the event it belongs
     * to. The two are separate longs, and neither is checked against the other here.
     */
    @RpcFieldTag(
        id = 1
    )
    public long userEventInstanceId;

    /**
     * 实例状态
     */
    @RpcFieldTag(
        id = 2
    )
    public int instanceStatus;


    @RpcFieldTag(
        id = 3
    )
    public int appId;


    @RpcFieldTag(
        id = 4
    )
    public long userId;


    @RpcFieldTag(
        id = 5
    )
    public long userEventId;


    /**
     * belongDayTime is a long day value that defaults to 0 like every numeric field in this
     * request.
     */
    @RpcFieldTag(
        id = 6
    )
    public long belongDayTime;


    /**
     * bizType holds a CalendarBizType number. For example, 5 decodes through
     * CalendarBizType.findByValue to MATH_PRACTICE, and 19 decodes to null.
     */
    @RpcFieldTag(
        id = 7
    )
    public int bizType;


    /**
     * updateType holds an UpdateCalendarInstanceType number: 1 selects a business-status update
     * and 2 a time update using startTime and endTime (ids 9 and 10). For instance, findByValue(2)
     * returns UpdateCalendarInstanceType_Time, while findByValue(7) returns null rather than
     * UNRECOGNIZED.
     */
    @RpcFieldTag(
        id = 8
    )
    public int updateType;

    //日历需要修改的开始时间
    @RpcFieldTag(
        id = 9
    )
    public long startTime;

    //日历需要修改的结束时间
    @RpcFieldTag(
        id = 10
    )
    public long endTime;
  }

  @RpcKeep
  public final static class UpdateUserCalendarEventInstanceResp implements Serializable {


    /**
     * Has no fields beyond baseResp to set up; the outcome of the instance update is carried there
     * alone.
     */
    public UpdateUserCalendarEventInstanceResp() {
    }

    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 255
    )
    @SerializedName(value = "BaseResp" )
    public PB_Base.BaseResp baseResp;
  }

  //请求体
  @RpcKeep
  public final static class DeleteUserCalendarEventInstanceReq implements Serializable {

    /**
     * Zeroes all six primitive fields. deleteType at 0 maps to USER_CALENDAR_DELETE_TYPE_NOT_USED,
     * so a request sent without choosing a type carries that constant's number.
     */
    public DeleteUserCalendarEventInstanceReq() {
      userEventInstanceId = 0;
      userEvenId = 0;
      belongDayTime = 0;
      deleteType = 0;
      appId = 0;
      userId = 0;
    }

    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 255
    )
    @SerializedName(value = "BaseReq" )
    public PB_Base.BaseReq baseReq;


    @RpcFieldTag(
        id = 1
    )
    public long userEventInstanceId;


    /**
     * userEvenId has no SerializedName, so Gson uses the field name exactly as spelled as its JSON
     * key. Renaming the field would change the JSON contract. GetUserCalendarSingleInstanceReq
     * uses the same spelling.
     */
    @RpcFieldTag(
        id = 2
    )
    public long userEvenId;


    /**
     * belongDayTime works alongside deleteType at id 4. For example, deleteType 3 decodes through
     * UserEventInstanceDeleteType.findByValue to USER_CALENDAR_DELETE_TYPE_DELETE_FUTURE, and 4
     * decodes to the today-and-future variant.
     */
    @RpcFieldTag(
        id = 3
    )
    public long belongDayTime;

    /**
     * 删除类型，参考UserEventInstanceDeleteType
     */
    @RpcFieldTag(
        id = 4
    )
    public int deleteType;


    /**
     * Here appId is id 5 and userId id 6, whereas GetUserCalendarSingleInstanceReq gives appId id
     * 1 and userId id 2. Ids are per class, not shared across the file.
     */
    @RpcFieldTag(
        id = 5
    )
    public int appId;


    @RpcFieldTag(
        id = 6
    )
    public long userId;
  }

  @RpcKeep
  public final static class DeleteUserCalendarEventInstanceResp implements Serializable {


    /**
     * The delete response has only baseResp, so the caller learns nothing about how many instances
     * were removed.
     */
    public DeleteUserCalendarEventInstanceResp() {
    }

    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 255
    )
    @SerializedName(value = "BaseResp" )
    public PB_Base.BaseResp baseResp;
  }

  //请求体
  @RpcKeep
  public final static class GetUserCalendarSingleInstanceReq implements Serializable {

    /**
     * Zeroes all six primitive fields, so an unset bizType reads as CalendarBizType NOT_USED (0).
     */
    public GetUserCalendarSingleInstanceReq() {
      appId = 0;
      userId = 0;
      userEventInstanceId = 0;
      userEvenId = 0;
      startTime = 0;
      bizType = 0;
    }

    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 255
    )
    @SerializedName(value = "BaseReq" )
    public PB_Base.BaseReq baseReq;

    @RpcFieldTag(
        id = 1
    )
    public int appId;

    @RpcFieldTag(
        id = 2
    )
    public long userId;

    /**
     * The request carries both userEventInstanceId and userEvenId plus startTime. Each is a
     * separate long, and all default to 0 when the caller leaves them out.
     */
    @RpcFieldTag(
        id = 3
    )
    public long userEventInstanceId;


    @RpcFieldTag(
        id = 4
    )
    public long userEvenId;


    @RpcFieldTag(
        id = 5
    )
    public long startTime;


    /**
     * bizType is decoded the same way as in UpdateUserCalendarEventInstanceReq, through
     * CalendarBizType.findByValue.
     */
    @RpcFieldTag(
        id = 6
    )
    public int bizType;
  }

  @RpcKeep
  public final static class GetUserCalendarSingleInstanceResp implements Serializable {


    /**
     * Leaves instance as null. A response without an instance therefore has to be checked for null
     * before its fields are read.
     */
    public GetUserCalendarSingleInstanceResp() {
    }

    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 255
    )
    @SerializedName(value = "BaseResp" )
    public PB_Base.BaseResp baseResp;

    @RpcFieldTag(
        id = 1
    )
    public UserEventInstance instance;
  }

  //请求体
  @RpcKeep
  public final static class ScanUserCalendarInstanceReq implements Serializable {

    /**
     * Zeroes both date bounds and both ids. A caller that sets neither bound sends 0 for each.
     */
    public ScanUserCalendarInstanceReq() {
      beginDateTime = 0;
      endDateTime = 0;
      appId = 0;
      userId = 0;
    }

    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 255
    )
    @SerializedName(value = "BaseReq" )
    public PB_Base.BaseReq baseReq;

    /**
     * 按时间段过滤，起始年月日
     */
    @RpcFieldTag(
        id = 1
    )
    public long beginDateTime;

    /**
     * 按时间段过滤，结束年月日
     */
    @RpcFieldTag(
        id = 2
    )
    public long endDateTime;


    /**
     * appId and userId come after the date range here, at ids 3 and 4.
     */
    @RpcFieldTag(
        id = 3
    )
    public int appId;


    @RpcFieldTag(
        id = 4
    )
    public long userId;
  }

  /**
   * Wraps a repeated list in its own message so that each value of
   * ScanUserCalendarInstanceResp.dayInstances is a single object holding that day's instances.
   */
  @RpcKeep
  public final static class UserEventInstances implements Serializable {


    /**
     * The list stays null until filled, so an empty day can arrive either as a null list or as an
     * empty one.
     */
    public UserEventInstances() {
    }

    private static final long serialVersionUID = 0L;

    /**
     * UserEventInstance的集合
     */
    @RpcFieldTag(
        id = 1,
        tag = RpcFieldTag.Tag.REPEATED
    )

    public List<UserEventInstance> instance;
  }

  @RpcKeep
  public final static class ScanUserCalendarInstanceResp implements Serializable {


    public ScanUserCalendarInstanceResp() {
    }

    private static final long serialVersionUID = 0L;

    /**
     * Carries the base response for the date-range scan; the grouped results are in dayInstances
     * below.
     */
    @RpcFieldTag(
        id = 255
    )
    @SerializedName(value = "BaseResp" )
    public PB_Base.BaseResp baseResp;

    /**
     * 按天分组的日历事件集合，key为日期
     */
    @RpcFieldTag(
        id = 1
    )
    public Map<Long, UserEventInstances> dayInstances;
  }

  //请求体
  @RpcKeep
  public final static class ScanUserDelayCalendarInstanceReq implements Serializable {

    /**
     * Sets appId, userId and direction to 0. cursor stays null and limit stays 0, and direction 0
     * maps to CalendarScanDirection_UNSED. This request and ScanCalendarDailySummaryReq declare no
     * baseReq field, so their ids start at 1 with no 255 slot.
     */
    public ScanUserDelayCalendarInstanceReq() {
      appId = 0;
      userId = 0;
      direction = 0;
    }

    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 1
    )
    public int appId;


    @RpcFieldTag(
        id = 2
    )
    public long userId;

    /**
     * cursor is a String that is null on a new request.
     */
    @RpcFieldTag(
        id = 3
    )
    public String cursor;


    /**
     * limit is an int that is 0 unless the caller sets it.
     */
    @RpcFieldTag(
        id = 4
    )
    public int limit;

    /**
     * 滑动方向，参考CalendarScanDirection
     */
    @RpcFieldTag(
        id = 5
    )
    public int direction;
  }

  @RpcKeep
  public final static class ScanUserDelayCalendarInstanceResp implements Serializable {


    public ScanUserDelayCalendarInstanceResp() {
    }

    private static final long serialVersionUID = 0L;

    /**
     * The paged result comes back in three parts: instances, hasMore and nextCursor.
     */
    @RpcFieldTag(
        id = 255
    )
    @SerializedName(value = "BaseResp" )
    public PB_Base.BaseResp baseResp;

    /**
     * instances is a repeated field. It is null unless the sender fills it.
     */
    @RpcFieldTag(
        id = 1,
        tag = RpcFieldTag.Tag.REPEATED
    )

    public List<UserEventInstance> instances;

    /**
     * hasMore defaults to false, so a response that never sets it reads as having no further page.
     */
    @RpcFieldTag(
        id = 2
    )
    public boolean hasMore;

    /**
     * nextCursor is a String and stays null when unset, just as cursor does in the request.
     */
    @RpcFieldTag(
        id = 3
    )
    public String nextCursor;
  }

  //请求体
  @RpcKeep
  public final static class ScanCalendarDailySummaryReq implements Serializable {

    /**
     * Sets only appId and userId, its two fields, to 0.
     */
    public ScanCalendarDailySummaryReq() {
      appId = 0;
      userId = 0;
    }

    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 1
    )
    public int appId;


    @RpcFieldTag(
        id = 2
    )
    public long userId;
  }

  @RpcKeep
  public final static class ScanCalendarDailySummaryResp implements Serializable {

    /**
     * Zeroes all four counts and sets the flag to false. An absent summary therefore reads as zero
     * finished, zero unfinished, zero today and zero delayed.
     */
    public ScanCalendarDailySummaryResp() {
      finishedCount = 0;
      unFinishedCount = 0;
      todayCount = 0;
      isDelayCountTooMany = false;
      delayCount = 0;
    }

    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 255
    )
    @SerializedName(value = "BaseResp" )
    public PB_Base.BaseResp baseResp;

    @RpcFieldTag(
        id = 1
    )
    public int finishedCount;

    @RpcFieldTag(
        id = 2
    )
    public int unFinishedCount;

    @RpcFieldTag(
        id = 3
    )
    public int todayCount;

    /**
     * isDelayCountTooMany is a boolean sent apart from delayCount. A caller has to read both,
     * because the count alone does not carry this flag. Gson uses the field name, including the
     * "is" prefix, as its JSON key.
     */
    @RpcFieldTag(
        id = 4
    )
    public boolean isDelayCountTooMany;

    @RpcFieldTag(
        id = 5
    )
    public int delayCount;
  }

  //请求体
  @RpcKeep
  public final static class ConvertCalendarEventDetailPbReq implements Serializable {


    /**
     * Leaves eventDetail and baseReq null; the caller supplies the UserEventDetail to convert.
     */
    public ConvertCalendarEventDetailPbReq() {
    }

    private static final long serialVersionUID = 0L;

    @RpcFieldTag(
        id = 255
    )
    @SerializedName(value = "BaseReq" )
    public PB_Base.BaseReq baseReq;


    @RpcFieldTag(
        id = 1
    )
    public UserEventDetail eventDetail;
  }

  @RpcKeep
  public final static class ConvertCalendarEventDetailPbResp implements Serializable {


    public ConvertCalendarEventDetailPbResp() {
    }

    private static final long serialVersionUID = 0L;

    /**
     * data is declared before baseResp, but the RpcFieldTag ids (1 and 255) identify each field,
     * not the declaration order.
     */
    @RpcFieldTag(
        id = 1
    )
    public String data;

    @RpcFieldTag(
        id = 255
    )
    @SerializedName(value = "BaseResp" )
    public PB_Base.BaseResp baseResp;
  }

  /**
   * 扫描的方向
   */
  @RpcKeep
  public enum CalendarScanDirection {
    //未被使用
    @SerializedName(value = "0" )
    CalendarScanDirection_UNSED(0),
    
    //升序
    @SerializedName(value = "1" )
    CalendarScanDirection_ASC(1),
    
    //降序
    @SerializedName(value = "2" )
    CalendarScanDirection_DESC(2),

    /**
     * UNRECOGNIZED has no SerializedName, so Gson uses its name as the JSON value. findByValue
     * never returns it, and getValue throws for it. The *_VALUE ints below are compile-time
     * constants, so they can label case branches when switching directly on a raw int field such
     * as direction.
     */
    UNRECOGNIZED(-1)
    ; 

    /**
     * {@link CalendarScanDirection_UNSED_VALUE} = 0;
     */
    public static final int CalendarScanDirection_UNSED_VALUE = 0;

    /**
     * {@link CalendarScanDirection_ASC_VALUE} = 1;
     */
    public static final int CalendarScanDirection_ASC_VALUE = 1;

    /**
     * {@link CalendarScanDirection_DESC_VALUE} = 2;
     */
    public static final int CalendarScanDirection_DESC_VALUE = 2;

    /**
     * Returns the number given in the constructor. For example, CalendarScanDirection_DESC yields
     * 2, while UNRECOGNIZED throws IllegalArgumentException instead of returning -1.
     */
    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Maps a raw int back to a constant. Any number outside 0 to 2, including -1, returns null
     * rather than UNRECOGNIZED, so callers must null-check the result.
     */
    public static CalendarScanDirection findByValue(int value) {
      switch (value) {
        case 0: return CalendarScanDirection_UNSED;
        case 1: return CalendarScanDirection_ASC;
        case 2: return CalendarScanDirection_DESC;
        default:
          return null;
      }
    }
    
    /**
     * Holds the number each constant was declared with; the constructor sets it once.
     */
    private final int value;

    CalendarScanDirection(int value) {
      this.value = value;
    }
  }

  /**
   * 日历更新类型，区分业务状态和时间
   */
  @RpcKeep
  public enum UpdateCalendarInstanceType {
    /**
     * Constant 0 is the value a freshly built UpdateUserCalendarEventInstanceReq carries in
     * updateType, because that constructor zeroes the field.
     */
    @SerializedName(value = "0" )
    UpdateCalendarInstanceType_NOT_USED(0),
    
    //业务状态更新
    @SerializedName(value = "1" )
    UpdateCalendarInstanceType_BizStatus(1),
    
    //开始时间和结束时间
    @SerializedName(value = "2" )
    UpdateCalendarInstanceType_Time(2),

    UNRECOGNIZED(-1)
    ; 

    /**
     * {@link UpdateCalendarInstanceType_NOT_USED_VALUE} = 0;
     */
    public static final int UpdateCalendarInstanceType_NOT_USED_VALUE = 0;

    /**
     * {@link UpdateCalendarInstanceType_BizStatus_VALUE} = 1;
     */
    public static final int UpdateCalendarInstanceType_BizStatus_VALUE = 1;

    /**
     * {@link UpdateCalendarInstanceType_Time_VALUE} = 2;
     */
    public static final int UpdateCalendarInstanceType_Time_VALUE = 2;

    /**
     * As in the other enums, getValue throws only for UNRECOGNIZED; each of the three named
     * constants returns its declared number.
     */
    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Returns null for any int other than 0, 1 or 2.
     */
    public static UpdateCalendarInstanceType findByValue(int value) {
      switch (value) {
        case 0: return UpdateCalendarInstanceType_NOT_USED;
        case 1: return UpdateCalendarInstanceType_BizStatus;
        case 2: return UpdateCalendarInstanceType_Time;
        default:
          return null;
      }
    }
    
    private final int value;

    UpdateCalendarInstanceType(int value) {
      this.value = value;
    }
  }

  /**
   * 操作者是谁？
   */
  @RpcKeep
  public enum OperatorSource {
    //未被使用
    @SerializedName(value = "0" )
    UNUSED(0),
    
    //创建操作，来源于家长app
    @SerializedName(value = "1" )
    PARENT(1),
    
    //创建操作，来源于孩子app
    @SerializedName(value = "2" )
    CHILD(2),
    
    //创建操作，来源于老师app
    @SerializedName(value = "3" )
    QINGBEI_TEACHER(3),
    
    //创建操作，来源于系统
    @SerializedName(value = "4" )
    QINGBEI_SYSTEM(4),

    /**
     * OperatorInfo.operatorSource holds these numbers as a plain int. UNRECOGNIZED is the only
     * constant without a wire string.
     */
    UNRECOGNIZED(-1)
    ; 

    /**
     * {@link UNUSED_VALUE} = 0;
     */
    public static final int UNUSED_VALUE = 0;

    /**
     * {@link PARENT_VALUE} = 1;
     */
    public static final int PARENT_VALUE = 1;

    /**
     * {@link CHILD_VALUE} = 2;
     */
    public static final int CHILD_VALUE = 2;

    /**
     * {@link QINGBEI_TEACHER_VALUE} = 3;
     */
    public static final int QINGBEI_TEACHER_VALUE = 3;

    /**
     * {@link QINGBEI_SYSTEM_VALUE} = 4;
     */
    public static final int QINGBEI_SYSTEM_VALUE = 4;

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * For example, findByValue(3) returns QINGBEI_TEACHER and findByValue(5) returns null. A new
     * source needs a constant, a *_VALUE int and a case here, or findByValue will not return it.
     */
    public static OperatorSource findByValue(int value) {
      switch (value) {
        case 0: return UNUSED;
        case 1: return PARENT;
        case 2: return CHILD;
        case 3: return QINGBEI_TEACHER;
        case 4: return QINGBEI_SYSTEM;
        default:
          return null;
      }
    }
    
    private final int value;

    OperatorSource(int value) {
      this.value = value;
    }
  }

  /**
   * 事件重复类型
   */
  @RpcKeep
  public enum EventRedoType {
    /**
     * UserEventRedo.eventRedoType holds these numbers. Its constructor sets the field to 0, which
     * maps to REDO_TYPE_NOT_USED.
     */
    @SerializedName(value = "0" )
    REDO_TYPE_NOT_USED(0),
    
    //只执行一次
    @SerializedName(value = "1" )
    REDO_TYPE_ONCE(1),
    
    //执行多次，日期信息通过特定参数表示
    @SerializedName(value = "2" )
    REDO_TYPE_SCHEDULE(2),
    
    //每周重复类型
    @SerializedName(value = "3" )
    REDO_TYPE_WEEKLY(3),

    UNRECOGNIZED(-1)
    ; 

    /**
     * {@link REDO_TYPE_NOT_USED_VALUE} = 0;
     */
    public static final int REDO_TYPE_NOT_USED_VALUE = 0;

    /**
     * {@link REDO_TYPE_ONCE_VALUE} = 1;
     */
    public static final int REDO_TYPE_ONCE_VALUE = 1;

    /**
     * {@link REDO_TYPE_SCHEDULE_VALUE} = 2;
     */
    public static final int REDO_TYPE_SCHEDULE_VALUE = 2;

    /**
     * {@link REDO_TYPE_WEEKLY_VALUE} = 3;
     */
    public static final int REDO_TYPE_WEEKLY_VALUE = 3;

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Covers 0 to 3. REDO_TYPE_WEEKLY is returned for 3, and any larger value returns null.
     */
    public static EventRedoType findByValue(int value) {
      switch (value) {
        case 0: return REDO_TYPE_NOT_USED;
        case 1: return REDO_TYPE_ONCE;
        case 2: return REDO_TYPE_SCHEDULE;
        case 3: return REDO_TYPE_WEEKLY;
        default:
          return null;
      }
    }
    
    private final int value;

    EventRedoType(int value) {
      this.value = value;
    }
  }

  /**
   * UserEventInstance的完成状态v2
   */
  @RpcKeep
  public enum UserEventInstanceStatusV2 {
    //不适用
    @SerializedName(value = "0" )
    USER_EVENT_INSTANCE_STATUS_V2_NOT_USED(0),
    
    //未完成
    @SerializedName(value = "1" )
    USER_EVENT_INSTANCE_STATUS_V2_UN_FINISHED(1),
    
    //已完成
    @SerializedName(value = "2" )
    USER_EVENT_INSTANCE_STATUS_V2_FINISHED(2),
    
    //已过期的
    @SerializedName(value = "3" )
    USER_EVENT_INSTANCE_STATUS_V2_EXPIRED(3),

    /**
     * These numbers do not match UserEventInstanceStatus. In this enum 1 means unfinished and 2
     * finished, whereas there 1 means finished, so instanceStatusV2 and instanceStatus must each
     * be decoded with their own enum.
     */
    UNRECOGNIZED(-1)
    ; 

    /**
     * {@link USER_EVENT_INSTANCE_STATUS_V2_NOT_USED_VALUE} = 0;
     */
    public static final int USER_EVENT_INSTANCE_STATUS_V2_NOT_USED_VALUE = 0;

    /**
     * {@link USER_EVENT_INSTANCE_STATUS_V2_UN_FINISHED_VALUE} = 1;
     */
    public static final int USER_EVENT_INSTANCE_STATUS_V2_UN_FINISHED_VALUE = 1;

    /**
     * {@link USER_EVENT_INSTANCE_STATUS_V2_FINISHED_VALUE} = 2;
     */
    public static final int USER_EVENT_INSTANCE_STATUS_V2_FINISHED_VALUE = 2;

    /**
     * {@link USER_EVENT_INSTANCE_STATUS_V2_EXPIRED_VALUE} = 3;
     */
    public static final int USER_EVENT_INSTANCE_STATUS_V2_EXPIRED_VALUE = 3;

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Returns null for anything outside 0 to 3. findByValue(3) returns
     * USER_EVENT_INSTANCE_STATUS_V2_EXPIRED.
     */
    public static UserEventInstanceStatusV2 findByValue(int value) {
      switch (value) {
        case 0: return USER_EVENT_INSTANCE_STATUS_V2_NOT_USED;
        case 1: return USER_EVENT_INSTANCE_STATUS_V2_UN_FINISHED;
        case 2: return USER_EVENT_INSTANCE_STATUS_V2_FINISHED;
        case 3: return USER_EVENT_INSTANCE_STATUS_V2_EXPIRED;
        default:
          return null;
      }
    }
    
    private final int value;

    UserEventInstanceStatusV2(int value) {
      this.value = value;
    }
  }

  /**
   * UserEventInstance的完成状态、过期状态
   */
  @RpcKeep
  public enum UserEventInstanceStatus {
    /**
     * The four numbers line up as an expired part worth 2 plus a finished part worth 1. For
     * example, 3 = 2 + 1 is USER_EVENT_INSTANCE_STATUS_EXPIRED_FINISHED, and 2 is expired but not
     * finished. The code itself uses only the plain switch in findByValue.
     */
    @SerializedName(value = "0" )
    USER_EVENT_INSTANCE_STATUS_NOT_FINISHED(0),
    
    @SerializedName(value = "1" )
    USER_EVENT_INSTANCE_STATUS_FINISHED(1),
    
    @SerializedName(value = "2" )
    USER_EVENT_INSTANCE_STATUS_EXPIRED_NOT_FINISHED(2),
    
    @SerializedName(value = "3" )
    USER_EVENT_INSTANCE_STATUS_EXPIRED_FINISHED(3),

    UNRECOGNIZED(-1)
    ; 

    /**
     * {@link USER_EVENT_INSTANCE_STATUS_NOT_FINISHED_VALUE} = 0;
     */
    public static final int USER_EVENT_INSTANCE_STATUS_NOT_FINISHED_VALUE = 0;

    /**
     * {@link USER_EVENT_INSTANCE_STATUS_FINISHED_VALUE} = 1;
     */
    public static final int USER_EVENT_INSTANCE_STATUS_FINISHED_VALUE = 1;

    /**
     * {@link USER_EVENT_INSTANCE_STATUS_EXPIRED_NOT_FINISHED_VALUE} = 2;
     */
    public static final int USER_EVENT_INSTANCE_STATUS_EXPIRED_NOT_FINISHED_VALUE = 2;

    /**
     * {@link USER_EVENT_INSTANCE_STATUS_EXPIRED_FINISHED_VALUE} = 3;
     */
    public static final int USER_EVENT_INSTANCE_STATUS_EXPIRED_FINISHED_VALUE = 3;

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Maps 0 to 3 onto the four constants listed above and returns null for any other number.
     */
    public static UserEventInstanceStatus findByValue(int value) {
      switch (value) {
        case 0: return USER_EVENT_INSTANCE_STATUS_NOT_FINISHED;
        case 1: return USER_EVENT_INSTANCE_STATUS_FINISHED;
        case 2: return USER_EVENT_INSTANCE_STATUS_EXPIRED_NOT_FINISHED;
        case 3: return USER_EVENT_INSTANCE_STATUS_EXPIRED_FINISHED;
        default:
          return null;
      }
    }
    
    private final int value;

    UserEventInstanceStatus(int value) {
      this.value = value;
    }
  }

  /**
   * UserEventStatus的状态
   */
  @RpcKeep
  public enum UserEventStatus {
    /**
     * UserEventDetail.userEventStatus holds these numbers, and its constructor sets it to 0,
     * mapping to USER_EVENT_STATUS_NOT_USED.
     */
    @SerializedName(value = "0" )
    USER_EVENT_STATUS_NOT_USED(0),
    
    //事件正常开启
    @SerializedName(value = "1" )
    USER_EVENT_STATUS_STARTING(1),
    
    //事件结束的
    @SerializedName(value = "2" )
    USER_EVENT_STATUS_FINISHED(2),

    UNRECOGNIZED(-1)
    ; 

    /**
     * {@link USER_EVENT_STATUS_NOT_USED_VALUE} = 0;
     */
    public static final int USER_EVENT_STATUS_NOT_USED_VALUE = 0;

    /**
     * {@link USER_EVENT_STATUS_STARTING_VALUE} = 1;
     */
    public static final int USER_EVENT_STATUS_STARTING_VALUE = 1;

    /**
     * {@link USER_EVENT_STATUS_FINISHED_VALUE} = 2;
     */
    public static final int USER_EVENT_STATUS_FINISHED_VALUE = 2;

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Returns null for any number other than 0, 1 or 2.
     */
    public static UserEventStatus findByValue(int value) {
      switch (value) {
        case 0: return USER_EVENT_STATUS_NOT_USED;
        case 1: return USER_EVENT_STATUS_STARTING;
        case 2: return USER_EVENT_STATUS_FINISHED;
        default:
          return null;
      }
    }
    
    private final int value;

    UserEventStatus(int value) {
      this.value = value;
    }
  }

  /**
   * 通知方式
   */
  @RpcKeep
  public enum UserEventInformType {
    //不通知
    @SerializedName(value = "0" )
    USER_EVENT_INFORM_TYPE_NOT_INFORM(0),
    
    //服务端基于rpc通知
    @SerializedName(value = "1" )
    USER_EVENT_INFORM_TYPE_RPC(1),
    
    //mq消息通知
    @SerializedName(value = "2" )
    USER_EVENT_INFORM_TYPE_MQ(2),
    
    //端上本地通知
    @SerializedName(value = "3" )
    USER_EVENT_INFORM_TYPE_LOCAL(3),

    /**
     * UserEventInform.informType is a List<Integer> of these numbers, so several channels can be
     * combined. For example, [1, 3] decodes element by element to USER_EVENT_INFORM_TYPE_RPC and
     * USER_EVENT_INFORM_TYPE_LOCAL.
     */
    UNRECOGNIZED(-1)
    ; 

    /**
     * {@link USER_EVENT_INFORM_TYPE_NOT_INFORM_VALUE} = 0;
     */
    public static final int USER_EVENT_INFORM_TYPE_NOT_INFORM_VALUE = 0;

    /**
     * {@link USER_EVENT_INFORM_TYPE_RPC_VALUE} = 1;
     */
    public static final int USER_EVENT_INFORM_TYPE_RPC_VALUE = 1;

    /**
     * {@link USER_EVENT_INFORM_TYPE_MQ_VALUE} = 2;
     */
    public static final int USER_EVENT_INFORM_TYPE_MQ_VALUE = 2;

    /**
     * {@link USER_EVENT_INFORM_TYPE_LOCAL_VALUE} = 3;
     */
    public static final int USER_EVENT_INFORM_TYPE_LOCAL_VALUE = 3;

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Called once per list element when decoding informType. An element of 4 returns null, and
     * that null must be handled for each element.
     */
    public static UserEventInformType findByValue(int value) {
      switch (value) {
        case 0: return USER_EVENT_INFORM_TYPE_NOT_INFORM;
        case 1: return USER_EVENT_INFORM_TYPE_RPC;
        case 2: return USER_EVENT_INFORM_TYPE_MQ;
        case 3: return USER_EVENT_INFORM_TYPE_LOCAL;
        default:
          return null;
      }
    }
    
    private final int value;

    UserEventInformType(int value) {
      this.value = value;
    }
  }

  /**
   * 事件业务类型
   */
  @RpcKeep
  public enum CalendarBizType {
    /**
     * Used as a raw int by bizType in UserEventDetail and in the update and get instance requests.
     */
    @SerializedName(value = "0" )
    NOT_USED(0),
    
    //用户自定义日历
    @SerializedName(value = "1" )
    CUSTOMIZE(1),
    
    //录屏任务
    @SerializedName(value = "2" )
    RECORD_TASK(2),
    
    //小目标
    @SerializedName(value = "3" )
    LITTLE_GOAL(3),
    
    //自学模式
    @SerializedName(value = "4" )
    LEARNING_MODE(4),
    
    //口算习惯
    @SerializedName(value = "5" )
    MATH_PRACTICE(5),
    
    //课程日历
    @SerializedName(value = "6" )
    COURSE_PARENT(6),
    
    //直播课
    @SerializedName(value = "7" )
    QB_COURSE_LIVE(7),
    
    //录播自学
    @SerializedName(value = "8" )
    QB_COURSE_SELFLEARNING(8),
    
    //录播问答
    @SerializedName(value = "9" )
    QB_COURSE_QA(9),
    
    //主观作业
    @SerializedName(value = "10" )
    QB_ASSIGNMENT_SUBJECTIVE(10),
    
    //主观作业批改
    @SerializedName(value = "11" )
    QB_ASSIGNMENT_SUBJECTIVE_CORRECT(11),
    
    //口语作业
    @SerializedName(value = "12" )
    QB_ASSIGNMENT_ORAL(12),
    
    //互动练习
    @SerializedName(value = "13" )
    QB_ASSIGNMENT_INTERACTIVE(13),
    
    //作业
    @SerializedName(value = "14" )
    QB_ASSIGNMENT(14),
    
    /**
     * LAMP_ASSIGNMENT has no description of its own; its number is 15.
     */
    @SerializedName(value = "15" )
    LAMP_ASSIGNMENT(15),
    
    //只有日程的
    @SerializedName(value = "16" )
    QB_SCHEDULE_ONLY(16),
    
    //练习层自定义日程
    @SerializedName(value = "17" )
    EXERCISE_CUSTOMIZED(17),
    
    //其他安排的日程(练习层)
    @SerializedName(value = "18" )
    EXERCISE_ASSIGNMENT(18),

    /**
     * The named values run 0 to 18 with no gaps.
     */
    UNRECOGNIZED(-1)
    ; 

    /**
     * {@link NOT_USED_VALUE} = 0;
     */
    public static final int NOT_USED_VALUE = 0;

    /**
     * {@link CUSTOMIZE_VALUE} = 1;
     */
    public static final int CUSTOMIZE_VALUE = 1;

    /**
     * {@link RECORD_TASK_VALUE} = 2;
     */
    public static final int RECORD_TASK_VALUE = 2;

    /**
     * {@link LITTLE_GOAL_VALUE} = 3;
     */
    public static final int LITTLE_GOAL_VALUE = 3;

    /**
     * {@link LEARNING_MODE_VALUE} = 4;
     */
    public static final int LEARNING_MODE_VALUE = 4;

    /**
     * {@link MATH_PRACTICE_VALUE} = 5;
     */
    public static final int MATH_PRACTICE_VALUE = 5;

    /**
     * {@link COURSE_PARENT_VALUE} = 6;
     */
    public static final int COURSE_PARENT_VALUE = 6;

    /**
     * {@link QB_COURSE_LIVE_VALUE} = 7;
     */
    public static final int QB_COURSE_LIVE_VALUE = 7;

    /**
     * {@link QB_COURSE_SELFLEARNING_VALUE} = 8;
     */
    public static final int QB_COURSE_SELFLEARNING_VALUE = 8;

    /**
     * {@link QB_COURSE_QA_VALUE} = 9;
     */
    public static final int QB_COURSE_QA_VALUE = 9;

    /**
     * {@link QB_ASSIGNMENT_SUBJECTIVE_VALUE} = 10;
     */
    public static final int QB_ASSIGNMENT_SUBJECTIVE_VALUE = 10;

    /**
     * {@link QB_ASSIGNMENT_SUBJECTIVE_CORRECT_VALUE} = 11;
     */
    public static final int QB_ASSIGNMENT_SUBJECTIVE_CORRECT_VALUE = 11;

    /**
     * {@link QB_ASSIGNMENT_ORAL_VALUE} = 12;
     */
    public static final int QB_ASSIGNMENT_ORAL_VALUE = 12;

    /**
     * {@link QB_ASSIGNMENT_INTERACTIVE_VALUE} = 13;
     */
    public static final int QB_ASSIGNMENT_INTERACTIVE_VALUE = 13;

    /**
     * {@link QB_ASSIGNMENT_VALUE} = 14;
     */
    public static final int QB_ASSIGNMENT_VALUE = 14;

    /**
     * {@link LAMP_ASSIGNMENT_VALUE} = 15;
     */
    public static final int LAMP_ASSIGNMENT_VALUE = 15;

    /**
     * {@link QB_SCHEDULE_ONLY_VALUE} = 16;
     */
    public static final int QB_SCHEDULE_ONLY_VALUE = 16;

    /**
     * {@link EXERCISE_CUSTOMIZED_VALUE} = 17;
     */
    public static final int EXERCISE_CUSTOMIZED_VALUE = 17;

    /**
     * {@link EXERCISE_ASSIGNMENT_VALUE} = 18;
     */
    public static final int EXERCISE_ASSIGNMENT_VALUE = 18;

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * The switch has one case per number from 0 to 18. Adding a business type needs a constant, a
     * *_VALUE int and a case here, or findByValue will return null for the new number.
     */
    public static CalendarBizType findByValue(int value) {
      switch (value) {
        case 0: return NOT_USED;
        case 1: return CUSTOMIZE;
        case 2: return RECORD_TASK;
        case 3: return LITTLE_GOAL;
        case 4: return LEARNING_MODE;
        case 5: return MATH_PRACTICE;
        case 6: return COURSE_PARENT;
        case 7: return QB_COURSE_LIVE;
        case 8: return QB_COURSE_SELFLEARNING;
        case 9: return QB_COURSE_QA;
        case 10: return QB_ASSIGNMENT_SUBJECTIVE;
        case 11: return QB_ASSIGNMENT_SUBJECTIVE_CORRECT;
        case 12: return QB_ASSIGNMENT_ORAL;
        case 13: return QB_ASSIGNMENT_INTERACTIVE;
        case 14: return QB_ASSIGNMENT;
        case 15: return LAMP_ASSIGNMENT;
        case 16: return QB_SCHEDULE_ONLY;
        case 17: return EXERCISE_CUSTOMIZED;
        case 18: return EXERCISE_ASSIGNMENT;
        default:
          return null;
      }
    }
    
    private final int value;

    CalendarBizType(int value) {
      this.value = value;
    }
  }

  /**
   * 事件完成设备
   */
  @RpcKeep
  public enum EventFinishDevice {
    /**
     * UserEventDetail.eventFinishDevice is never assigned in its constructor, so it starts at 0
     * and decodes to ALL.
     */
    @SerializedName(value = "0" )
    ALL(0),
    
    @SerializedName(value = "1" )
    DALI_LAMP(1),

    UNRECOGNIZED(-1)
    ; 

    /**
     * {@link ALL_VALUE} = 0;
     */
    public static final int ALL_VALUE = 0;

    /**
     * {@link DALI_LAMP_VALUE} = 1;
     */
    public static final int DALI_LAMP_VALUE = 1;

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Only 0 and 1 are recognised; every other number returns null.
     */
    public static EventFinishDevice findByValue(int value) {
      switch (value) {
        case 0: return ALL;
        case 1: return DALI_LAMP;
        default:
          return null;
      }
    }
    
    private final int value;

    EventFinishDevice(int value) {
      this.value = value;
    }
  }

  /**
   * 事件删除类型
   */
  @RpcKeep
  public enum UserEventInstanceDeleteType {
    /**
     * Used through DeleteUserCalendarEventInstanceReq.deleteType as a raw int.
     */
    @SerializedName(value = "0" )
    USER_CALENDAR_DELETE_TYPE_NOT_USED(0),
    
    //仅删除一次
    @SerializedName(value = "1" )
    USER_CALENDAR_DELETE_TYPE_DELETE_ONCE(1),
    
    //删除所有
    @SerializedName(value = "2" )
    USER_CALENDAR_DELETE_TYPE_DELETE_ALL(2),
    
    //删除将来所有
    @SerializedName(value = "3" )
    USER_CALENDAR_DELETE_TYPE_DELETE_FUTURE(3),
    
    //删除将来+当前所有
    @SerializedName(value = "4" )
    USER_CALENDAR_DELETE_TYPE_DELETE_TODAY_AND_FUTURE(4),

    UNRECOGNIZED(-1)
    ; 

    /**
     * {@link USER_CALENDAR_DELETE_TYPE_NOT_USED_VALUE} = 0;
     */
    public static final int USER_CALENDAR_DELETE_TYPE_NOT_USED_VALUE = 0;

    /**
     * {@link USER_CALENDAR_DELETE_TYPE_DELETE_ONCE_VALUE} = 1;
     */
    public static final int USER_CALENDAR_DELETE_TYPE_DELETE_ONCE_VALUE = 1;

    /**
     * {@link USER_CALENDAR_DELETE_TYPE_DELETE_ALL_VALUE} = 2;
     */
    public static final int USER_CALENDAR_DELETE_TYPE_DELETE_ALL_VALUE = 2;

    /**
     * {@link USER_CALENDAR_DELETE_TYPE_DELETE_FUTURE_VALUE} = 3;
     */
    public static final int USER_CALENDAR_DELETE_TYPE_DELETE_FUTURE_VALUE = 3;

    /**
     * {@link USER_CALENDAR_DELETE_TYPE_DELETE_TODAY_AND_FUTURE_VALUE} = 4;
     */
    public static final int USER_CALENDAR_DELETE_TYPE_DELETE_TODAY_AND_FUTURE_VALUE = 4;

    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Returns null for any number outside 0 to 4.
     */
    public static UserEventInstanceDeleteType findByValue(int value) {
      switch (value) {
        case 0: return USER_CALENDAR_DELETE_TYPE_NOT_USED;
        case 1: return USER_CALENDAR_DELETE_TYPE_DELETE_ONCE;
        case 2: return USER_CALENDAR_DELETE_TYPE_DELETE_ALL;
        case 3: return USER_CALENDAR_DELETE_TYPE_DELETE_FUTURE;
        case 4: return USER_CALENDAR_DELETE_TYPE_DELETE_TODAY_AND_FUTURE;
        default:
          return null;
      }
    }
    
    private final int value;

    UserEventInstanceDeleteType(int value) {
      this.value = value;
    }
  }

  /**
   * UserEventInstance的定义
   */
  @RpcKeep
  public final static class UserEventInstance implements Serializable {

    /**
     * Zeroes every primitive field and sets canUpdate to false, except informTime, which is not
     * listed but still starts at 0 as a Java long. eventDetail, label and detailPageSchemas stay
     * null.
     */
    public UserEventInstance() {
      userEventInstanceId = 0;
      userId = 0;
      startTime = 0;
      endTime = 0;
      instanceStatus = 0;
      lastModifyAppId = 0;
      lastModifyUserId = 0;
      appId = 0;
      finishTime = 0;
      instanceStatusV2 = 0;
      deadlineTime = 0;
      originalStartTime = 0;
      canUpdate = false;
    }

    private static final long serialVersionUID = 0L;

    /**
     * 事件详情
     */
    @RpcFieldTag(
        id = 1
    )
    public UserEventDetail eventDetail;

    /**
     * 唯一表示id
     */
    @RpcFieldTag(
        id = 2
    )
    public long userEventInstanceId;

    /**
     * 日历所属用户id
     */
    @RpcFieldTag(
        id = 3
    )
    public long userId;

    /**
     * 开始时间
     */
    @RpcFieldTag(
        id = 4
    )
    public long startTime;

    /**
     * 结束的时间
     */
    @RpcFieldTag(
        id = 5
    )
    public long endTime;

    /**
     * 通知时间
     */
    @RpcFieldTag(
        id = 6
    )
    public long informTime;

    /**
     * 事件状态，参考UserEventInstanceStatus
     */
    @RpcFieldTag(
        id = 7
    )
    public int instanceStatus;

    /**
     * 标签内容
     */
    @RpcFieldTag(
        id = 8
    )
    public UserCalendarEventLabel label;

    /**
     * 最后一次修改的appId
     */
    @RpcFieldTag(
        id = 9
    )
    public int lastModifyAppId;

    /**
     * 最后一次修改人是谁
     */
    @RpcFieldTag(
        id = 10
    )
    public long lastModifyUserId;

    /**
     * 用户端产生的id
     */
    @RpcFieldTag(
        id = 11
    )
    public int appId;

    /**
     * 完成任务的时间戳
     */
    @RpcFieldTag(
        id = 12
    )
    public long finishTime;

    /**
     * 0不适用, 1未完成, 2已完成, 3已过期
     */
    @RpcFieldTag(
        id = 13
    )
    public int instanceStatusV2;

    /**
     * 截止时间
     */
    @RpcFieldTag(
        id = 14
    )
    public long deadlineTime;

    /**
     * detailPageSchemas is a Map<Long, String> at id 15. UserEventDetail has a field of the same
     * name and type at id 24, so an instance can carry one map itself and another inside
     * eventDetail. Gson writes the Long keys as JSON strings and parses them back to Long.
     */
    @RpcFieldTag(
        id = 15
    )
    public Map<Long, String> detailPageSchemas;

    /**
     * 原始开始时间
     */
    @RpcFieldTag(
        id = 16
    )
    public long originalStartTime;

    /**
     * canUpdate defaults to false, so an instance whose sender omits it reads as not updatable.
     */
    @RpcFieldTag(
        id = 17
    )
    public boolean canUpdate;
  }

  /**
   * 用户日历事件的详情
   */
  @RpcKeep
  public final static class UserEventDetail implements Serializable {

    /**
     * Sets the numeric fields to 0, setEndTime to false, and inform and redoSetting to null. The
     * strings, maps, subjects and operatorInfo also stay null. eventFinishDevice is not listed but
     * still starts at 0, which decodes to EventFinishDevice.ALL.
     */
    public UserEventDetail() {
      eventId = 0;
      userEventStatus = 0;
      period = 0;
      firstStartTime = 0;
      firstEndTime = 0;
      inform = null;
      redoSetting = null;
      userId = 0;
      suspendTime = 0;
      appId = 0;
      setEndTime = false;
      firstDeadlineTime = 0;
      bizType = 0;
      bizId = 0;
      priority = 0;
    }

    private static final long serialVersionUID = 0L;

    /**
     * 逻辑id
     */
    @RpcFieldTag(
        id = 1
    )
    public long eventId;

    /**
     * 事件标题
     */
    @RpcFieldTag(
        id = 2
    )
    public String title;

    /**
     * 事件描述，用户自定义的文本内容
     */
    @RpcFieldTag(
        id = 3
    )
    public String description;

    /**
     * 事件优先级
     */
    @RpcFieldTag(
        id = 4
    )
    public int priority;

    /**
     * 事件状态，参考UserEventStatus
     */
    @RpcFieldTag(
        id = 5
    )
    public int userEventStatus;

    /**
     * 首次开始时间
     */
    @RpcFieldTag(
        id = 6
    )
    public long firstStartTime;

    /**
     * 首次结束时间
     */
    @RpcFieldTag(
        id = 7
    )
    public long firstEndTime;

    /**
     * 重复周期
     */
    @RpcFieldTag(
        id = 8
    )
    public long period;

    /**
     * 暂停时间戳
     */
    @RpcFieldTag(
        id = 9
    )
    public long suspendTime;

    /**
     * 重复周期设置
     */
    @RpcFieldTag(
        id = 10
    )
    public UserEventRedo redoSetting;

    /**
     * 通知设置
     */
    @RpcFieldTag(
        id = 11
    )
    public UserEventInform inform;

    /**
     * 用户id
     */
    @RpcFieldTag(
        id = 12
    )
    public long userId;

    /**
     * 用户端产生的id
     */
    @RpcFieldTag(
        id = 13
    )
    public int appId;

    /**
     * schemas maps Long keys to String values. It stays null until filled, and Gson writes its
     * keys as JSON strings.
     */
    @RpcFieldTag(
        id = 14
    )
    public Map<Long, String> schemas;

    /**
     * 事件完成设备，参考EventFinishDevice
     */
    @RpcFieldTag(
        id = 15
    )
    public int eventFinishDevice;

    /**
     * 业务类型，参考CalendarBizType
     */
    @RpcFieldTag(
        id = 16
    )
    public int bizType;

    /**
     * 日历所属的业务id
     */
    @RpcFieldTag(
        id = 17
    )
    public long bizId;


    /**
     * operatorInfo carries the creator and last modifier; it stays null until the sender sets it.
     */
    @RpcFieldTag(
        id = 18
    )
    public OperatorInfo operatorInfo;

    /**
     * 日历是否拥有固定的end Time
     */
    @RpcFieldTag(
        id = 19
    )
    public boolean setEndTime;

    /**
     * 首次截止时间
     */
    @RpcFieldTag(
        id = 20
    )
    public long firstDeadlineTime;

    /**
     * 日历事件的icon
     */
    @RpcFieldTag(
        id = 21
    )
    public String icon;

    /**
     * subject is a single String at id 22. The List<Long> subjects at id 23 is a separate field,
     * and neither is derived from the other here.
     */
    @RpcFieldTag(
        id = 22
    )
    public String subject;

    /**
     * 日历事件涉及的学科
     */
    @RpcFieldTag(
        id = 23,
        tag = RpcFieldTag.Tag.REPEATED
    )

    public List<Long> subjects;

    /**
     * See the same-named map on UserEventInstance, which sits at id 15 rather than 24.
     */
    @RpcFieldTag(
        id = 24
    )
    public Map<Long, String> detailPageSchemas;
  }

  /**
   * 日历事件的标签
   */
  @RpcKeep
  public final static class UserCalendarEventLabel implements Serializable {

    /**
     * Nothing to initialise: labelContent starts at null.
     */
    public UserCalendarEventLabel() {
    }

    private static final long serialVersionUID = 0L;

    /**
     * label的内容
     */
    @RpcFieldTag(
        id = 1
    )
    public String labelContent;
  }

  /**
   * 事件的通知设置
   */
  @RpcKeep
  public final static class UserEventInform implements Serializable {

    /**
     * Zeroes the time offset and the count. informType, title, description and icon stay null, so
     * a new inform object names no channel until informType is filled.
     */
    public UserEventInform() {
      informBeforeEventTime = 0;
      maxInformCount = 0;
    }

    private static final long serialVersionUID = 0L;

    /**
     * 通知方式，参考UserEventInformType
     */
    @RpcFieldTag(
        id = 1,
        tag = RpcFieldTag.Tag.REPEATED
    )

    public List<Integer> informType;

    /**
     * 相对事件提前的通知时间
     */
    @RpcFieldTag(
        id = 2
    )
    public long informBeforeEventTime;

    /**
     * 消息标题
     */
    @RpcFieldTag(
        id = 3
    )
    public String title;

    /**
     * 消息内容
     */
    @RpcFieldTag(
        id = 4
    )
    public String description;

    /**
     * 最大通知次数
     */
    @RpcFieldTag(
        id = 5
    )
    public int maxInformCount;

    /**
     * 日历的icon
     */
    @RpcFieldTag(
        id = 6
    )
    public String icon;
  }

  /**
   * 事件重复设置
   */
  @RpcKeep
  public final static class UserEventRedo implements Serializable {

    /**
     * Zeroes eventRedoType, which maps to REDO_TYPE_NOT_USED, and firstStartTime. The redoUnit and
     * params lists stay null.
     */
    public UserEventRedo() {
      eventRedoType = 0;
      firstStartTime = 0;
    }

    private static final long serialVersionUID = 0L;

    /**
     * 重复周期单位
     */
    @RpcFieldTag(
        id = 1,
        tag = RpcFieldTag.Tag.REPEATED
    )

    public List<Integer> redoUnit;

    /**
     * 事件重复类型，参考EventRedoType
     */
    @RpcFieldTag(
        id = 2
    )
    public int eventRedoType;

    /**
     * 第一个重复事件的开始时间
     */
    @RpcFieldTag(
        id = 3
    )
    public long firstStartTime;

    /**
     * 自定义的配置字段
     */
    @RpcFieldTag(
        id = 4,
        tag = RpcFieldTag.Tag.REPEATED
    )

    public List<String> params;
  }

  /**
   * 日历的操作人的来源和具体操作人的id
   */
  @RpcKeep
  public final static class OperatorInfo implements Serializable {

    /**
     * Zeroes the four id fields. operatorSource is not listed but still starts at 0, which
     * OperatorSource.findByValue maps to UNUSED.
     */
    public OperatorInfo() {
      modifyUserId = 0;
      modifyAppId = 0;
      creatorUserId = 0;
      creatorAppId = 0;
    }

    private static final long serialVersionUID = 0L;

    /**
     * 最后修改的userid
     */
    @RpcFieldTag(
        id = 1
    )
    public long modifyUserId;

    /**
     * 最后修改的appid
     */
    @RpcFieldTag(
        id = 2
    )
    public int modifyAppId;

    /**
     * 创建的userid
     */
    @RpcFieldTag(
        id = 3
    )
    public long creatorUserId;

    /**
     * 创建的appid
     */
    @RpcFieldTag(
        id = 4
    )
    public int creatorAppId;

    /**
     * operatorSource holds an OperatorSource number. For example, 2 decodes to CHILD, and any
     * number above 4 decodes to null.
     */
    @RpcFieldTag(
        id = 5
    )
    public int operatorSource;
  }
}
