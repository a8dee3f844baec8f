/*
 * Plain data holders describe learning goals and programs for RPC transport and Gson JSON mapping.
 * GoalProgramPack is the widest view: program basic info from Model_Program, LessonPack materials,
 * the current user's GoalUserRef with its GoalTaskInstance list, recent GoalRegisterUserInfo
 * entries and a UserProgramProcess count pair. GoalProgramBasic keeps only the program info, the
 * registration count and the progress. UserRegisterStatus maps wire numbers 0 to 2, but no field
 * shown is typed as it.
 */
package com.dalrivo.q.speechsdk.model_goal.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_comm.proto.Model_Common;
import com.dalrivo.q.speechsdk.model_program.proto.Model_Program;

import java.io.Serializable;
import java.util.List;

public final class Model_Goal {
  @RpcKeep
  public enum UserRegisterStatus {
    // 未报名
    @SerializedName("0")
    USER_NOT_REGISTER(0),
    // 报名,未完成
    @SerializedName("1")
    USER_NOT_FINISH(1),
    // 报名，完成
    @SerializedName("2")
    USER_HAS_FINISHED(2),

    /**
     * UNRECOGNIZED has no JSON name, so Gson uses its constant name, and getValue throws for it
     * instead of returning -1.
     */
    UNRECOGNIZED(-1),
    ;

    public final static int USER_NOT_REGISTER_VALUE = 0;
    public final static int USER_NOT_FINISH_VALUE = 1;
    public final static int USER_HAS_FINISHED_VALUE = 2;
    private final int value;

    private UserRegisterStatus(int value) {
      this.value = value;
    }

    /**
     * @return The number of this enum value.
     * @throws IllegalArgumentException if this is <code>UNRECOGNIZED</code>.
     */
    public final int getValue() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
            "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * Returns the constant with the given wire value, or <code>null</code> if no
     * such field exists.
     *
     * @param value Value read from the wire
     * @return The resulting field, or <code>null</code> if no such field exists.
     */
    public static UserRegisterStatus findByValue(int value) {
      switch (value) {
        case 0:
          return USER_NOT_REGISTER;
        case 1:
          return USER_NOT_FINISH;
        case 2:
          return USER_HAS_FINISHED;
        default:
          // findByValue(1) returns USER_NOT_FINISH, while 3 or -1 return null rather than
          // UNRECOGNIZED, so results need a null check.
          return null;
      }
    }
  }

  @RpcKeep
  public static final class LessonPack implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long lessonId;

    @RpcFieldTag(id = 2)
    public String title;

    @RpcFieldTag(id = 3)
    public Model_Common.Image coverImage;

    @RpcFieldTag(id = 4)
    public Model_Common.Image guideImage;

    /**
     * participantCount is a long while registerCount in GoalProgramPack is an int, so copying one
     * into the other narrows it.
     */
    @RpcFieldTag(id = 5)
    public long participantCount;

    @RpcFieldTag(id = 6)
    public String description;

    @RpcFieldTag(id = 7)
    public boolean hasVideo;
  }

  /**
   * belongTime and finishTime are longs whose unit this code does not fix, and 0 is also their
   * unset default.
   */
  @RpcKeep
  public static final class GoalTaskInstance implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
    public List<LessonPack> material;

    @RpcFieldTag(id = 2)
    public long instanceId;

    @RpcFieldTag(id = 3)
    public long templateId;

    /**
     * state is a raw int; nothing shown ties it to UserRegisterStatus or any other enum.
     */
    @RpcFieldTag(id = 4)
    public int state;

    @RpcFieldTag(id = 5)
    public long belongTime;

    @RpcFieldTag(id = 6)
    public long finishTime;

    // 是否锁定
    @RpcFieldTag(id = 7)
    public boolean isLock;
  }

  @RpcKeep
  public static final class GoalUserRef implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public long refId;

    /**
     * Elements are boxed Long values, so a null element throws NullPointerException when unboxed
     * to long, and an unset list is itself null.
     */
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
    public List<Long> scheduleTime;

    @RpcFieldTag(id = 3)
    public long informTime;

    @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
    public List<GoalTaskInstance> tasks;

    @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
    public List<Long> progress;

    @RpcFieldTag(id = 6)
    public long delayTaskCount;

    @RpcFieldTag(id = 7)
    public long calendarEventId;
  }

  @RpcKeep
  public static final class GoalRegisterUserInfo implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public String icon;

    @RpcFieldTag(id = 2)
    public long userId;

    @RpcFieldTag(id = 3)
    public String userName;

    @RpcFieldTag(id = 4)
    public int appId;
  }

  /**
   * Both counts are ints defaulting to 0: integer division 3/10 yields 0, so a percentage needs
   * scaling first, as 3*100/10 = 30, and a totalNum of 0 must be checked before dividing.
   */
  @RpcKeep
  public static final class UserProgramProcess implements Serializable {
    private static final long serialVersionUID = 0L;

    @RpcFieldTag(id = 1)
    public int finishedNum;

    @RpcFieldTag(id = 2)
    public int totalNum;
  }

  @RpcKeep
  public static final class GoalProgramPack implements Serializable {
    private static final long serialVersionUID = 0L;

    // 计划基本信息
    @RpcFieldTag(id = 1)
    public Model_Program.ProgramBasicInfo programBasic;

    // 父素材包
    @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
    public List<LessonPack> materials;

    @RpcFieldTag(id = 3)
    // 父素材包- 当前用户报名课程数
    public int userRegister;

    @RpcFieldTag(id = 4)
    // 父素材包-当前用户状态信息
    public GoalUserRef userRef;

    @RpcFieldTag(id = 5)
    // 总报名人数
    public int registerCount;

    @RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
    // 最近报名用户
    public List<GoalRegisterUserInfo> userInfos;

    @RpcFieldTag(id = 7)
    // 完成课程进度
    public UserProgramProcess progress;
  }

  @RpcKeep
  public static final class GoalProgramBasic implements Serializable {
    private static final long serialVersionUID = 0L;

    // 父素材包基本信息
    @RpcFieldTag(id = 1)
    public Model_Program.ProgramBasicInfo programPack;

    /**
     * Like the field in GoalProgramPack, userRegister is an int count, not a UserRegisterStatus
     * value.
     */
    @RpcFieldTag(id = 2)
    // 父素材包-当前用户报名课程数
    public int userRegister;

    // 父素材包-完成课程进度
    @RpcFieldTag(id = 3)
    public UserProgramProcess userProgramProcess;
  }

}
