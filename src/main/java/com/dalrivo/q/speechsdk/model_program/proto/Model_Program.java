/*
 * Data types for scheduled task programs and their participants, with no behaviour beyond the enum
 * helpers. A ProgramPackInfo bundles a program's ProgramBasicInfo with its registration and join
 * records. The basic info holds a ScheduleTemplate whose Arrangements list Material objects. A
 * per-owner ProgramTaskInstance points back to an arrangement through its templateId and carries
 * ExtractMaterial wrappers around a Material or a LessonMaterial. Coded fields are stored as raw
 * ints and decoded with the nested enums' findByValue, which returns null for unknown numbers,
 * while getValue throws on UNRECOGNIZED; any reference field may arrive null.
 */
package com.dalrivo.q.speechsdk.model_program.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.calendar.proto.PB_Calendar;
import com.dalrivo.q.speechsdk.model_book_knowledge.proto.Model_Book_Knowledge;
import com.dalrivo.q.speechsdk.model_comm.proto.Model_Common;
import com.dalrivo.q.speechsdk.model_homework.proto.Model_Homework;

import java.io.Serializable;
import java.util.List;

/**
 * Serves only as a namespace: every data type and enum is a nested static member, and the class
 * holds no state.
 */
public final class Model_Program {
    /**
     * A tag tree in which each ProgramTag may hold child tags of the same type, so nesting depth
     * is limited only by the data, and a null or empty programTagList ends a branch. For example,
     * a tag with tagId 5 whose list holds tags 6 and 7, each with no children, is a root with two
     * leaves. Gson reads and writes the child list under the key "ProgramTagList" rather than the
     * field name.
     */
    @RpcKeep
    public static final class ProgramTag implements Serializable {
        /**
         * Every class here pins serialVersionUID to 0, so Java serialization does not derive one
         * from the class shape, and adding fields does not by itself break reading earlier
         * serialized objects.
         */
        private static final long serialVersionUID = 0L;
        /**
         * 标签ID
         */
        @RpcFieldTag(id = 1)
        public long tagId;
        /**
         * 标签名称
         */
        @RpcFieldTag(id = 2)
        public String tagName;
        /**
         * 子标签
         */
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        @SerializedName("ProgramTagList")
        public java.util.List<ProgramTag> programTagList;
    }
    
    /**
     * 获取待执行任务
     */
    @RpcKeep
    public static final class NeedTaskReq implements Serializable {
        /**
         * limit and today are primitives, so an unset limit is 0 and an unset today is false.
         * order and direction are free strings with no enum in this file to check them against.
         */
        private static final long serialVersionUID = 0L;
        /**
         * 页数大小
         */
        @RpcFieldTag(id = 1)
        public int limit;
        /**
         * 是否查询今天的
         */
        @RpcFieldTag(id = 2)
        public boolean today;
        /**
         * 排序
         */
        @RpcFieldTag(id = 3)
        public String order;
        /**
         * 方向
         */
        @RpcFieldTag(id = 4)
        public String direction;
    }
    
    /**
     * participantType holds a raw ParticipantType number, for example 1 for PERSONAL. Decode it
     * with ParticipantType.findByValue, which gives null for a value such as 7 that has no
     * constant.
     */
    @RpcKeep
    public static final class RegisterParticipantQuery implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 参与者ID
         */
        @RpcFieldTag(id = 1)
        public long participantId;
        /**
         * 参与者类型 {@link Model_Program.ParticipantType}
         */
        @RpcFieldTag(id = 2)
        public int participantType;
        /**
         * 服务APP 参照 gating app_id
         */
        @RpcFieldTag(id = 3)
        public int appId;
    }
    
    /**
     * Pairs one task instance with its homework records; the two are independent references and
     * either may be null.
     */
    @RpcKeep
    public static final class ProgramTaskRecord implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 作业记录列表
         */
        @RpcFieldTag(id = 1)
        public Model_Homework.RecordResource homeworkRecords;
        /**
         * 任务信息
         */
        @RpcFieldTag(id = 2)
        public ProgramTaskInstance taskInstance;
    }
    
    /**
     * One program seen from a participant: the basic info, the registration that was joined, any
     * other registrations as a list, and the join state in packRef. Each of these may be null when
     * absent.
     */
    @RpcKeep
    public static final class ProgramPackInfo implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * program基础信息
         */
        @RpcFieldTag(id = 1)
        public ProgramBasicInfo basicInfo;
        /**
         * 加入的注册信息
         */
        @RpcFieldTag(id = 2)
        public ProgramPackRegister joinRegister;
        /**
         * 其他注册信息
         */
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public java.util.List<ProgramPackRegister> otherRegisters;
        /**
         * 加入信息
         */
        @RpcFieldTag(id = 4)
        public ProgramPackRef packRef;
    }
    
    /**
     * One scheduled task for one owner. templateId carries the taskTemplateId used by ProgramTask
     * and Arrangement. bizType and state hold raw ProgramBizType and InstanceState numbers, so
     * state 1 decodes to INSTANCE_STATE_CREATED and state 2 to INSTANCE_STATE_FINISHED. isLock and
     * the long time fields are primitives, so they default to false and 0 when absent.
     */
    @RpcKeep
    public static final class ProgramTaskInstance implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 实例ID
         */
        @RpcFieldTag(id = 1)
        public long instanceId;
        /**
         * 关联 Model_Program.ProgramTask 里面的 taskTemplateId
         */
        @RpcFieldTag(id = 2)
        public long templateId;
        /**
         * 编排业务 {@link Model_Program.ProgramBizType}
         */
        @RpcFieldTag(id = 3)
        public int bizType;
        /**
         * 编排业务ID
         */
        @RpcFieldTag(id = 4)
        public long bizId;
        /**
         * 实例归属人
         */
        @RpcFieldTag(id = 5)
        public long ownerId;
        /**
         * 状态 {@link Model_Program.InstanceState}
         */
        @RpcFieldTag(id = 6)
        public int state;
        /**
         * 所属日期
         */
        @RpcFieldTag(id = 7)
        public long belongTime;
        /**
         * 完成时间
         */
        @RpcFieldTag(id = 8)
        public long finishTime;
        /**
         * extra 扩展参数
         */
        @RpcFieldTag(id = 9)
        public String extra;
        /**
         * 是否锁定
         */
        @RpcFieldTag(id = 10)
        public boolean isLock;
        /**
         * 任务物料
         */
        @RpcFieldTag(id = 11, tag = RpcFieldTag.Tag.REPEATED)
        public java.util.List<ExtractMaterial> materials;
    }
    
    /**
     * 需要前端手工提取字段的物料
     */
    @RpcKeep
    public static final class ExtractMaterial implements Serializable {
        /**
         * Wraps the two material kinds a task instance can carry. The type requires neither field,
         * so callers check basicMaterial and lessonMaterial for null separately.
         */
        private static final long serialVersionUID = 0L;
        /**
         * 不依赖第三方的物料信息
         */
        @RpcFieldTag(id = 1)
        public Material basicMaterial;
        /**
         * 小课物料
         */
        @RpcFieldTag(id = 2)
        public LessonMaterial lessonMaterial;
    }
    
    /**
     * 小课物料
     */
    @RpcKeep
    public static final class LessonMaterial implements Serializable {
        /**
         * Display data for a lesson material. lessonId is a primitive long that reads as 0 when
         * missing, and the images, video and resource references may each be null.
         */
        private static final long serialVersionUID = 0L;
        /**
         * 小课名称
         */
        @RpcFieldTag(id = 1)
        public String title;
        /**
         * 封面
         */
        @RpcFieldTag(id = 2)
        public Model_Common.Image coverImage;
        /**
         * 课时ID
         */
        @RpcFieldTag(id = 3)
        public long lessonId;
        /**
         * 引导图
         */
        @RpcFieldTag(id = 4)
        public Model_Common.Image guideImage;
        /**
         * 引导视频
         */
        @RpcFieldTag(id = 5)
        public Model_Common.Video guideVideo;
        /**
         * 课程多媒体资源
         */
        @RpcFieldTag(id = 6)
        public Model_Book_Knowledge.Resource resource;
    }
    
    /**
     * The same Material type appears inside Arrangement.materials and
     * ExtractMaterial.basicMaterial. materialType is a raw int documented against
     * Model_Homework.MaterialType, and value is a plain string that nothing in this file parses.
     * banner, punchInfo and tts are optional nested settings.
     */
    @RpcKeep
    public static final class Material implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 物料ID
         */
        @RpcFieldTag(id = 1)
        public long materialId;
        /**
         * 物料类型 {@link Model_Homework.MaterialType}
         */
        @RpcFieldTag(id = 2)
        public int materialType;
        /**
         * 物料内容
         */
        @RpcFieldTag(id = 3)
        public String value;
        /**
         * banner
         */
        @RpcFieldTag(id = 4)
        public Banner banner;
        /**
         * 打卡设置
         */
        @RpcFieldTag(id = 5)
        public PunchInfo punchInfo;
        /**
         * 播报
         */
        @RpcFieldTag(id = 6)
        public MaterialTts tts;
    }
    
    /**
     * Four independent prompt strings for stages of a recording flow: before publishing, after
     * recording, and on upload success or failure. Any of them may be null.
     */
    @RpcKeep
    public static final class MaterialTts implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 发布前播报语
         */
        @RpcFieldTag(id = 1)
        public String beforePublishTts;
        /**
         * 录制完成播报语
         */
        @RpcFieldTag(id = 2)
        public String afterRecordTts;
        /**
         * 上传成功播报语
         */
        @RpcFieldTag(id = 3)
        public String onUploadSuccTts;
        /**
         * 上传失败播报语
         */
        @RpcFieldTag(id = 4)
        public String onUploadFailTts;
    }
    
    /**
     * Check-in settings in which every field is optional; previewImg is the only nested object and
     * may be null.
     */
    @RpcKeep
    public static final class PunchInfo implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 作业描述
         */
        @RpcFieldTag(id = 1)
        public String description;
        /**
         * 预览文案
         */
        @RpcFieldTag(id = 2)
        public String previewDesc;
        /**
         * 预览图
         */
        @RpcFieldTag(id = 3)
        public Model_Common.Image previewImg;
        /**
         * 拍照类打卡回放
         */
        @RpcFieldTag(id = 4)
        public String replayPrompt;
        /**
         * 打卡引导
         */
        @RpcFieldTag(id = 5)
        public String punchPrompt;
    }
    
    /**
     * Holds an image URL and a scheme string; neither has a Gson name override, so both use their
     * field names.
     */
    @RpcKeep
    public static final class Banner implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public String imageUrl;
        @RpcFieldTag(id = 2)
        public String scheme;
    }
    
    /**
     * 参与背包状态，参与者具备态
     */
    @RpcKeep
    public static final class ProgramPackRef implements Serializable {
        /**
         * Join state of one participant. progress is a list of boxed Long values, so unboxing a
         * null element to long would throw NullPointerException.
         */
        private static final long serialVersionUID = 0L;
        /**
         * ref_id 用作 gatting 场景下的 ref_id
         */
        @RpcFieldTag(id = 1)
        public long refId;
        /**
         * 参与者 gatting场景 {@link Model_Program.ParticipantType.PERSONAL}时，为user_id
         */
        @RpcFieldTag(id = 2)
        public long userId;
        /**
         * No enum is defined for appId in this file; it is kept as a raw int.
         */
        @RpcFieldTag(id = 3)
        public int appId;
        /**
         * Calendar instances tied to this join, kept in list order; the field is null when absent.
         */
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public java.util.List<PB_Calendar.UserCalendarInstance> calendarInfo;
        /**
         * 当前参与进度
         */
        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        public java.util.List<Long> progress;
    }
    
    /**
     * {@link Model_Program.ProgramTask}
     * 参与背包状态，参与者具备态
     */
    @RpcKeep
    public static final class ProgramPackRegister implements Serializable {
        /**
         * One registration record of a participant; ProgramPackInfo keeps the joined one in
         * joinRegister and the rest in otherRegisters.
         */
        private static final long serialVersionUID = 0L;
        /**
         * 参与记录id
         */
        @RpcFieldTag(id = 1)
        public long registerId;
        /**
         * 参与者 gatting场景 {@link Model_Program.ParticipantType.PERSONAL}时，为user_id
         */
        @RpcFieldTag(id = 2)
        public long participantId;
        /**
         * Raw ParticipantType number, coded the same way as
         * RegisterParticipantQuery.participantType.
         */
        @RpcFieldTag(id = 3)
        public int participantType;
        /**
         * 当前参与进度
         */
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public java.util.List<Long> progress;
        /**
         * endTime and startTime are primitive longs whose unit this file does not fix; both read
         * as 0 when absent.
         */
        @RpcFieldTag(id = 5)
        public long endTime;
        @RpcFieldTag(id = 6)
        public long startTime;
    }
    
    /**
     * 用于后台创建编辑的基本信息
     */
    @RpcKeep
    public static final class ProgramBasicInfo implements Serializable {
        /**
         * bizType, mode, status and participantType are coded ints that decode through their
         * enums' findByValue. The class comments tie goalBizExtra to the little-goal business and
         * calendarBizExtra to the calendar business, so with bizType 2 (CALENDAR_TASK) a reader
         * looks at calendarBizExtra. mode left at 0 decodes to RESERVED_MODE.
         */
        private static final long serialVersionUID = 0L;
        /**
         * 背包id
         */
        @RpcFieldTag(id = 1)
        public long programId;
        /**
         * 背包标题
         */
        @RpcFieldTag(id = 2)
        public String title;
        /**
         * 简述
         */
        @RpcFieldTag(id = 3)
        public String description;
        /**
         * 封面图
         */
        @RpcFieldTag(id = 4)
        public Model_Common.Image coverImage;
        /**
         * 引导视频
         */
        @RpcFieldTag(id = 5)
        public MediaResource mediaResource;
        /**
         * 课程资源ID
         */
        @RpcFieldTag(id = 6)
        public long resourceId;
        /**
         * 业务类型 {@link Model_Program.ProgramBizType}
         */
        @RpcFieldTag(id = 7)
        public int bizType;
        /**
         * 发布模式 {@link Model_Program.ProgramMode}
         */
        @RpcFieldTag(id = 8)
        public int mode;
        /**
         * 状态 {@link Model_Program.ProgramStatus}
         */
        @RpcFieldTag(id = 9)
        public int status;
        /**
         * 参与者类型 {@link Model_Program.ParticipantType}
         */
        @RpcFieldTag(id = 10)
        public int participantType;
        /**
         * 标签
         */
        @RpcFieldTag(id = 11, tag = RpcFieldTag.Tag.REPEATED)
        public java.util.List<String> tags;
        /**
         * 编排模板
         */
        @RpcFieldTag(id = 12)
        public ScheduleTemplate scheduleTemplate;
        /**
         * 专享用户，可以报名
         */
        @RpcFieldTag(id = 13, tag = RpcFieldTag.Tag.REPEATED)
        public java.util.List<Long> specialUsers;
        /**
         * 小目标业务数据
         */
        @RpcFieldTag(id = 14)
        public GoalBizExtra goalBizExtra;
        /**
         * 日历业务额外数据
         */
        @RpcFieldTag(id = 15)
        public CalendarBizExtra calendarBizExtra;
        /**
         * Team业务额外数据
         */
        @RpcFieldTag(id = 16)
        public TeamBizExtra teamBizExtra;
        /**
         * 变更信息
         */
        @RpcFieldTag(id = 17)
        public Model_Common.CommonModifyInfo modifyInfo;
        /**
         * 适用年级
         */
        @RpcFieldTag(id = 18, tag = RpcFieldTag.Tag.REPEATED)
        public java.util.List<Long> grades;
        /**
         * 订阅人数
         */
        @RpcFieldTag(id = 19)
        public long participantNum;
    }
    
    /**
     * Has no fields, so an instance signals only its presence.
     */
    @RpcKeep
    public static final class TeamBizExtra implements Serializable {
        private static final long serialVersionUID = 0L;
    }
    
    /**
     * Student-side calendar extras: a plain description string and an optional video.
     */
    @RpcKeep
    public static final class CalendarBizStudentExtra implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public String description;
        /**
         * 学生视频
         */
        @RpcFieldTag(id = 2)
        public Model_Common.Video videoInfo;
    }
    
    /**
     * Parent-side calendar extras. recommendDay is a list of boxed Long values with no unit
     * defined here.
     */
    @RpcKeep
    public static final class CalendarBizParentExtra implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public String description;
        /**
         * 家长视频
         */
        @RpcFieldTag(id = 2)
        public Model_Common.Video videoInfo;
        /**
         * 推荐日期
         */
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public java.util.List<Long> recommendDay;
    }
    
    /**
     * 若日历业务类型，则以下字段有效
     */
    @RpcKeep
    public static final class CalendarBizExtra implements Serializable {
        /**
         * Keeps the parent and student halves of calendar data apart, plus an icon string; either
         * half may be null.
         */
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public CalendarBizParentExtra parentExtra;
        @RpcFieldTag(id = 2)
        public CalendarBizStudentExtra studentExtra;
        /**
         * 展示图标
         */
        @RpcFieldTag(id = 3)
        public String icon;
    }
    
    /**
     * 若小目标业务类型，则以下字段有效
     */
    @RpcKeep
    public static final class GoalBizExtra implements Serializable {
        /**
         * participantRule and participantStep are string lists that keep their elements in the
         * order received.
         */
        private static final long serialVersionUID = 0L;
        /**
         * 适合目标简述
         */
        @RpcFieldTag(id = 1)
        public String recommend;
        /**
         * 适合目标
         */
        @RpcFieldTag(id = 2)
        public String fitTarget;
        /**
         * 参与规则
         */
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public java.util.List<String> participantRule;
        /**
         * 如何参与
         */
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public java.util.List<String> participantStep;
    }
    
    /**
     * publishType holds a raw PublishType number, for example 1 for DATE_TYPE and 2 for
     * UNLOCK_TYPE. sumCost is a plain int that nothing in this file computes from the
     * arrangements.
     */
    @RpcKeep
    public static final class ScheduleTemplate implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public int sumCost;
        /**
         * 发布方式 {@link Model_Program.PublishType}
         */
        @RpcFieldTag(id = 2)
        public int publishType;
        /**
         * 编排安排列表
         */
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public java.util.List<Arrangement> arrangements;
    }
    
    /**
     * One step of a schedule template. taskTemplateId is the key that ProgramTask.taskTemplateId
     * and ProgramTaskInstance.templateId refer back to, and materials embeds whole Material
     * objects.
     */
    @RpcKeep
    public static final class Arrangement implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public long arrangementId;
        @RpcFieldTag(id = 2)
        public int cost;
        @RpcFieldTag(id = 3)
        public int total;
        @RpcFieldTag(id = 4)
        public long duration;
        @RpcFieldTag(id = 5)
        public long taskTemplateId;
        /**
         * 物料
         */
        @RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
        public java.util.List<Material> materials;
    }
    
    /**
     * Points to one arrangement's task and a single material by ids, unlike Arrangement, which
     * embeds whole Material objects. materialType uses the same coding as Material.materialType.
     */
    @RpcKeep
    public static final class ProgramTask implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public long arrangementId;
        @RpcFieldTag(id = 2)
        public long taskTemplateId;
        @RpcFieldTag(id = 3)
        public long materialId;
        /**
         * 物料类型 {@link Model_Homework.MaterialType}
         */
        @RpcFieldTag(id = 4)
        public int materialType;
    }
    
    /**
     * Lists of guide media. resourceType is a raw int with no enum in this file, and each list may
     * be null or empty.
     */
    @RpcKeep
    public static final class MediaResource implements Serializable {
        private static final long serialVersionUID = 0L;
        /**
         * 视频列表
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public java.util.List<Model_Common.Video> videoList;
        /**
         * 图片列表
         */
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public java.util.List<Model_Common.Image> imageList;
        /**
         * 音频列表
         */
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public java.util.List<Model_Common.Audio> audioList;
        /**
         * 资源类型
         */
        @RpcFieldTag(id = 4)
        public int resourceType;
    }
    
    /**
     * 参与者类型
     */
    @RpcKeep
    public enum ParticipantType {
        /**
         * 预留
         */
        @SerializedName("0")
        RESERVED_PARTICIPANT(0),
        /**
         * 个人
         */
        @SerializedName("1")
        PERSONAL(1),
        /**
         * group
         */
        @SerializedName("2")
        TEAM(2),
        /**
         * 班群
         */
        @SerializedName("3")
        CLASS(3),
        UNRECOGNIZED(-1),
        ;
        /**
         * Compile-time copies of the constants' numbers, usable as switch case labels where
         * getValue() cannot be; each must equal the matching constructor argument.
         */
        public static final int CLASS_VALUE = 3;
        public static final int PERSONAL_VALUE = 1;
        public static final int RESERVED_PARTICIPANT_VALUE = 0;
        public static final int TEAM_VALUE = 2;
        private final int value;
    
        /**
         * Returns the stored number, but throws IllegalArgumentException for UNRECOGNIZED instead
         * of handing out its -1.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }
    
        /**
         * Maps a number back to a constant: findByValue(2) returns TEAM, while 4 or -1 return null
         * rather than UNRECOGNIZED, so callers must handle null.
         */
        public static ParticipantType findByValue(int value) {
            switch (value) {
                case 0: return RESERVED_PARTICIPANT;
                case 1: return PERSONAL;
                case 2: return TEAM;
                case 3: return CLASS;
                default: return null;
            }
        }
    
        /**
         * Each constant stores its number only here, so a new constant needs a matching case in
         * findByValue and a matching _VALUE field.
         */
        ParticipantType(int value) {
            this.value = value;
        }
    }
    
    @RpcKeep
    public enum ProgramStatus {
        /**
         * 预留
         */
        @SerializedName("0")
        ProgramStatus_NOT_USED(0),
        /**
         * 上线启用
         */
        @SerializedName("1")
        ProgramStatus_ONLINE_ENABLE(1),
        /**
         * 上线不可用
         */
        @SerializedName("2")
        ProgramStatus_ONLINE_DISABLE(2),
        /**
         * 已下线
         */
        @SerializedName("3")
        ProgramStatus_OFFLINE(3),
        /**
         * 草稿
         */
        @SerializedName("4")
        ProgramStatus_DRAFT(4),
        /**
         * As in ParticipantType, UNRECOGNIZED carries -1 but has no JSON name, and findByValue
         * never returns it.
         */
        UNRECOGNIZED(-1),
        ;
        public static final int ProgramStatus_DRAFT_VALUE = 4;
        public static final int ProgramStatus_NOT_USED_VALUE = 0;
        public static final int ProgramStatus_OFFLINE_VALUE = 3;
        public static final int ProgramStatus_ONLINE_DISABLE_VALUE = 2;
        public static final int ProgramStatus_ONLINE_ENABLE_VALUE = 1;
        private final int value;
    
        /**
         * Throws for UNRECOGNIZED; for ProgramStatus_DRAFT it returns 4.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }
    
        /**
         * findByValue(3) returns ProgramStatus_OFFLINE; any number outside 0 to 4 returns null.
         */
        public static ProgramStatus findByValue(int value) {
            switch (value) {
                case 0: return ProgramStatus_NOT_USED;
                case 1: return ProgramStatus_ONLINE_ENABLE;
                case 2: return ProgramStatus_ONLINE_DISABLE;
                case 3: return ProgramStatus_OFFLINE;
                case 4: return ProgramStatus_DRAFT;
                default: return null;
            }
        }
    
        ProgramStatus(int value) {
            this.value = value;
        }
    }
    
    @RpcKeep
    public enum ProgramBizType {
        /**
         * 预留
         */
        @SerializedName("0")
        RESERVED_BIZ(0),
        /**
         * 小目标
         */
        @SerializedName("1")
        LITTLE_GOAL(1),
        /**
         * 日历任务
         */
        @SerializedName("2")
        CALENDAR_TASK(2),
        /**
         * 战队任务
         */
        @SerializedName("3")
        TEAM_TASK(3),
        UNRECOGNIZED(-1),
        ;
        /**
         * These are the codes that ProgramBasicInfo.bizType and ProgramTaskInstance.bizType hold;
         * for example, CALENDAR_TASK_VALUE is 2.
         */
        public static final int CALENDAR_TASK_VALUE = 2;
        public static final int LITTLE_GOAL_VALUE = 1;
        public static final int RESERVED_BIZ_VALUE = 0;
        public static final int TEAM_TASK_VALUE = 3;
        private final int value;
    
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }
    
        /**
         * findByValue(1) gives LITTLE_GOAL; unknown numbers give null, not UNRECOGNIZED.
         */
        public static ProgramBizType findByValue(int value) {
            switch (value) {
                case 0: return RESERVED_BIZ;
                case 1: return LITTLE_GOAL;
                case 2: return CALENDAR_TASK;
                case 3: return TEAM_TASK;
                default: return null;
            }
        }
    
        ProgramBizType(int value) {
            this.value = value;
        }
    }
    
    @RpcKeep
    public enum ProgramMode {
        /**
         * 预留
         */
        @SerializedName("0")
        RESERVED_MODE(0),
        /**
         * 相对时间
         */
        @SerializedName("1")
        RELATIVE_MODE(1),
        /**
         * 绝对时间, 为课程属性时，论期理论上是绝对时间
         */
        @SerializedName("2")
        SCHEDULED_MODE(2),
        /**
         * 用户时间
         */
        @SerializedName("3")
        USER_SCHEDULED_MODE(3),
        /**
         * UNRECOGNIZED(-1) is reached only by naming it directly or by Gson reading its constant
         * name, because findByValue does not map -1.
         */
        UNRECOGNIZED(-1),
        ;
        public static final int RELATIVE_MODE_VALUE = 1;
        public static final int RESERVED_MODE_VALUE = 0;
        public static final int SCHEDULED_MODE_VALUE = 2;
        public static final int USER_SCHEDULED_MODE_VALUE = 3;
        private final int value;
    
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }
    
        /**
         * findByValue(3) returns USER_SCHEDULED_MODE, and 0 gives RESERVED_MODE rather than null,
         * so a zero default in ProgramBasicInfo.mode decodes to the reserved constant.
         */
        public static ProgramMode findByValue(int value) {
            switch (value) {
                case 0: return RESERVED_MODE;
                case 1: return RELATIVE_MODE;
                case 2: return SCHEDULED_MODE;
                case 3: return USER_SCHEDULED_MODE;
                default: return null;
            }
        }
    
        ProgramMode(int value) {
            this.value = value;
        }
    }
    
    /**
     * Decodes ProgramTaskInstance.state over the range 0 to 2, so findByValue(3) returns null.
     */
    @RpcKeep
    public enum InstanceState {
        /**
         * 预留
         */
        @SerializedName("0")
        INSTANCE_STATE_NOT_USED(0),
        /**
         * 初始化
         */
        @SerializedName("1")
        INSTANCE_STATE_CREATED(1),
        /**
         * 完成
         */
        @SerializedName("2")
        INSTANCE_STATE_FINISHED(2),
        UNRECOGNIZED(-1),
        ;
        public static final int INSTANCE_STATE_CREATED_VALUE = 1;
        public static final int INSTANCE_STATE_FINISHED_VALUE = 2;
        public static final int INSTANCE_STATE_NOT_USED_VALUE = 0;
        private final int value;
    
        /**
         * Throws for UNRECOGNIZED; INSTANCE_STATE_FINISHED returns 2.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }
    
        /**
         * A state left at its primitive default of 0 decodes to INSTANCE_STATE_NOT_USED, not null.
         */
        public static InstanceState findByValue(int value) {
            switch (value) {
                case 0: return INSTANCE_STATE_NOT_USED;
                case 1: return INSTANCE_STATE_CREATED;
                case 2: return INSTANCE_STATE_FINISHED;
                default: return null;
            }
        }
    
        InstanceState(int value) {
            this.value = value;
        }
    }
    
    /**
     * Decodes ScheduleTemplate.publishType over the numbers 0 to 2.
     */
    @RpcKeep
    public enum PublishType {
        /**
         * 预留
         */
        @SerializedName("0")
        RESERVED_PUBLISH(0),
        /**
         * 定期
         */
        @SerializedName("1")
        DATE_TYPE(1),
        /**
         * 解锁
         */
        @SerializedName("2")
        UNLOCK_TYPE(2),
        UNRECOGNIZED(-1),
        ;
        public static final int DATE_TYPE_VALUE = 1;
        public static final int RESERVED_PUBLISH_VALUE = 0;
        public static final int UNLOCK_TYPE_VALUE = 2;
        private final int value;
    
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }
    
        /**
         * findByValue(2) returns UNLOCK_TYPE; any number outside 0 to 2, including -1, returns
         * null.
         */
        public static PublishType findByValue(int value) {
            switch (value) {
                case 0: return RESERVED_PUBLISH;
                case 1: return DATE_TYPE;
                case 2: return UNLOCK_TYPE;
                default: return null;
            }
        }
    
        PublishType(int value) {
            this.value = value;
        }
    }
    
}
