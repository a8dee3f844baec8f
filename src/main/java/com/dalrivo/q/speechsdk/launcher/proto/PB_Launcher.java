/*
 * Declares the data shapes for launcher calls: thirteen number-backed enums and a set of plain
 * public-field message classes, most of them grouped as a request and response pair. Each enum
 * maps a fixed int to a constant through its constructor, getValue and findByValue. Messages store
 * those enum numbers in int fields rather than enum fields, so readers convert with findByValue
 * and writers with getValue. Each BaseReq or BaseResp field carries RpcFieldTag id 255 and a Gson
 * name of "BaseReq" or "BaseResp". List fields are marked REPEATED, and ids are set per field
 * rather than by declaration order.
 */
package com.dalrivo.q.speechsdk.launcher.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base;
import com.dalrivo.q.speechsdk.model_book_knowledge.proto.Model_Book_Knowledge;
import com.dalrivo.q.speechsdk.model_comm.proto.Model_Common;
import com.dalrivo.q.speechsdk.model_ops.proto.Model_Ops;
import com.dalrivo.q.speechsdk.model_study_report.proto.Model_Study_Report;
import com.dalrivo.q.speechsdk.model_study_room.proto.Model_Study_Room;
import com.dalrivo.q.speechsdk.ugc.proto.PB_Ugc;

import java.io.Serializable;
import java.util.List;

/**
 * Acts only as a namespace: it has no fields or methods, and every type inside is a public nested
 * enum or static class. The "参见 PB_Launcher::X" notes on int fields point at the enums declared
 * here.
 */
public final class PB_Launcher {

    /**
     * Supplies the numbers stored in the int businessType fields of the list, cursor-list, detail
     * and has-read messages below. The five real constants run 0 through 4 with no gaps, and
     * UNRECOGNIZED (-1) sits outside that range.
     */
    @RpcKeep
    public enum BusinessContentType {
        /**
         * Gson reads and writes this constant as the string "0" instead of its Java name. The
         * string matches the constructor argument, so JSON text and getValue agree; if only one of
         * them is changed they drift apart.
         */
        @SerializedName("0")
        BusinessContentType_default(0),
        @SerializedName("1")
        BusinessContentType_trivia(1),
        @SerializedName("2")
        BusinessContentType_chinese(2),
        @SerializedName("3")
        BusinessContentType_teacher(3),
        @SerializedName("4")
        BusinessContentType_wiki(4),
        /**
         * Has no SerializedName, so Gson uses its Java name for it. findByValue never returns it,
         * even for -1, and getValue throws when called on it.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * Set once by the constructor and never changed, because an enum constant is shared by the
         * whole program.
         */
        private final int value;

        /**
         * Returns the number to store in an int field such as businessType; for example
         * BusinessContentType_chinese gives 2. It throws IllegalArgumentException for
         * UNRECOGNIZED, so that constant must be checked for before writing an enum back to a
         * message.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * Compile-time constants that can serve as switch case labels, which getValue() cannot.
         * Each one must equal its constant's constructor argument: wiki is built with 4 and
         * BusinessContentType_wiki_VALUE is 4.
         */
        public static final int BusinessContentType_default_VALUE = 0;
        public static final int BusinessContentType_trivia_VALUE = 1;
        public static final int BusinessContentType_chinese_VALUE = 2;
        public static final int BusinessContentType_teacher_VALUE = 3;
        public static final int BusinessContentType_wiki_VALUE = 4;


        /**
         * Turns a stored int back into a constant with a plain switch. For example 3 yields
         * BusinessContentType_teacher, while 5, -1 or any other unlisted number yields null rather
         * than UNRECOGNIZED, so a null check must follow when decoding a field.
         */
        public static BusinessContentType findByValue(int value) {
            switch (value) {
                case 0: return BusinessContentType_default;
                case 1: return BusinessContentType_trivia;
                case 2: return BusinessContentType_chinese;
                case 3: return BusinessContentType_teacher;
                case 4: return BusinessContentType_wiki;
                default: return null;
            }
        }

        /**
         * Enum constructors are implicitly private, so the constants listed above are the only
         * instances and each carries the number given in its declaration.
         */
        BusinessContentType(int value) {
            this.value = value;
        }
    }

    /**
     * Supplies the numbers kept in BusinessContentResource.resourceType. It has four real
     * constants, 0 through 3, and each constant's Gson string matches its number.
     */
    @RpcKeep
    public enum BusinessResourceType {
        @SerializedName("0")
        BusinessResourceType_normal(0),
        @SerializedName("1")
        BusinessResourceType_image(1),
        @SerializedName("2")
        BusinessResourceType_audio(2),
        @SerializedName("3")
        BusinessResourceType_video(3),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        /**
         * For example BusinessResourceType_video returns 3. As in every enum here, UNRECOGNIZED
         * throws instead of returning -1.
         */
        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static final int BusinessResourceType_normal_VALUE = 0;
        public static final int BusinessResourceType_image_VALUE = 1;
        public static final int BusinessResourceType_audio_VALUE = 2;
        public static final int BusinessResourceType_video_VALUE = 3;


        /**
         * The valid range differs from BusinessContentType: findByValue(4) gives null here, though
         * 4 is a valid content type. Decoding a field with the wrong enum therefore yields null or
         * an unrelated constant.
         */
        public static BusinessResourceType findByValue(int value) {
            switch (value) {
                case 0: return BusinessResourceType_normal;
                case 1: return BusinessResourceType_image;
                case 2: return BusinessResourceType_audio;
                case 3: return BusinessResourceType_video;
                default: return null;
            }
        }

        BusinessResourceType(int value) {
            this.value = value;
        }
    }

    /**
     * Supplies the numbers for BusinessContentResource.useType, with only two real values.
     */
    @RpcKeep
    public enum BusinessResourceUseType {
        @SerializedName("0")
        BusinessResourceUse_Default(0),
        @SerializedName("1")
        BusinessResourceUse_Anchor(1),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static final int BusinessResourceUse_Default_VALUE = 0;
        public static final int BusinessResourceUse_Anchor_VALUE = 1;


        /**
         * Any number other than 0 or 1 gives null. A BusinessContentResource built with new and
         * never assigned leaves useType at Java's default 0, which decodes to
         * BusinessResourceUse_Default.
         */
        public static BusinessResourceUseType findByValue(int value) {
            switch (value) {
                case 0: return BusinessResourceUse_Default;
                case 1: return BusinessResourceUse_Anchor;
                default: return null;
            }
        }

        BusinessResourceUseType(int value) {
            this.value = value;
        }
    }

    /**
     * Supplies the numbers for homeworkType in ChildrenHomework, MarkChildrenHomeworkReadReq and
     * RemoveChildrenHomeworkReq, so a value read from one can be sent back unchanged in the
     * others.
     */
    @RpcKeep
    public enum HomeworkType {
        @SerializedName("0")
        HOMEWORK_TYPE_NOT_USED(0),
        @SerializedName("1")
        HOMEWORK_TYPE_DAILY_WORD(1),
        @SerializedName("2")
        HOMEWORK_TYPE_ASSIGNMENT(2),
        @SerializedName("3")
        HOMEWORK_TYPE_SIMPLE(3),
        @SerializedName("4")
        HOMEWORK_TYPE_PREVIEW(4),
        @SerializedName("5")
        HOMEWORK_TYPE_GUIDE_REPORT(5),
        @SerializedName("6")
        HOMEWORK_TYPE_QINGBEI(6),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static final int HOMEWORK_TYPE_NOT_USED_VALUE = 0;
        public static final int HOMEWORK_TYPE_DAILY_WORD_VALUE = 1;
        public static final int HOMEWORK_TYPE_ASSIGNMENT_VALUE = 2;
        public static final int HOMEWORK_TYPE_SIMPLE_VALUE = 3;
        public static final int HOMEWORK_TYPE_PREVIEW_VALUE = 4;
        public static final int HOMEWORK_TYPE_GUIDE_REPORT_VALUE = 5;
        public static final int HOMEWORK_TYPE_QINGBEI_VALUE = 6;


        /**
         * For example 6 yields HOMEWORK_TYPE_QINGBEI and 7 yields null. Adding a constant means
         * extending this switch, the _VALUE list and the SerializedName together.
         */
        public static HomeworkType findByValue(int value) {
            switch (value) {
                case 0: return HOMEWORK_TYPE_NOT_USED;
                case 1: return HOMEWORK_TYPE_DAILY_WORD;
                case 2: return HOMEWORK_TYPE_ASSIGNMENT;
                case 3: return HOMEWORK_TYPE_SIMPLE;
                case 4: return HOMEWORK_TYPE_PREVIEW;
                case 5: return HOMEWORK_TYPE_GUIDE_REPORT;
                case 6: return HOMEWORK_TYPE_QINGBEI;
                default: return null;
            }
        }

        HomeworkType(int value) {
            this.value = value;
        }
    }

    /**
     * Supplies the numbers for resourceType in ChildrenHomework and in the mark-read and remove
     * requests. Its numbering differs from BusinessResourceType: video is 1 here but 3 there, so
     * decoding with the wrong enum picks the wrong medium.
     */
    @RpcKeep
    public enum HomeworkResourceType {
        @SerializedName("0")
        HOMEWORK_RESOURCE_TYPE_NOT_USED(0),
        @SerializedName("1")
        HOMEWORK_RESOURCE_TYPE_VIDEO(1),
        @SerializedName("2")
        HOMEWORK_RESOURCE_TYPE_AUDIO(2),
        @SerializedName("3")
        HOMEWORK_RESOURCE_TYPE_CONTENT(3),
        @SerializedName("4")
        HOMEWORK_RESOURCE_TYPE_H5(4),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static final int HOMEWORK_RESOURCE_TYPE_NOT_USED_VALUE = 0;
        public static final int HOMEWORK_RESOURCE_TYPE_VIDEO_VALUE = 1;
        public static final int HOMEWORK_RESOURCE_TYPE_AUDIO_VALUE = 2;
        public static final int HOMEWORK_RESOURCE_TYPE_CONTENT_VALUE = 3;
        public static final int HOMEWORK_RESOURCE_TYPE_H5_VALUE = 4;


        /**
         * For example 4 yields HOMEWORK_RESOURCE_TYPE_H5 and 5 yields null.
         */
        public static HomeworkResourceType findByValue(int value) {
            switch (value) {
                case 0: return HOMEWORK_RESOURCE_TYPE_NOT_USED;
                case 1: return HOMEWORK_RESOURCE_TYPE_VIDEO;
                case 2: return HOMEWORK_RESOURCE_TYPE_AUDIO;
                case 3: return HOMEWORK_RESOURCE_TYPE_CONTENT;
                case 4: return HOMEWORK_RESOURCE_TYPE_H5;
                default: return null;
            }
        }

        HomeworkResourceType(int value) {
            this.value = value;
        }
    }

    /**
     * Supplies the numbers for ChildrenHomework.status, with seven real constants numbered 0
     * through 6.
     */
    @RpcKeep
    public enum HomeworkStatus {
        @SerializedName("0")
        HOMEWORK_STATUS_NOT_USED(0),
        @SerializedName("1")
        HOMEWORK_STATUS_NOT_UNREAD(1),
        @SerializedName("2")
        HOMEWORK_STATUS_NOT_READ(2),
        @SerializedName("3")
        HOMEWORK_STATUS_CORRECTION_ING(3),
        @SerializedName("4")
        HOMEWORK_STATUS_CORRECTION_FINISHED(4),
        @SerializedName("5")
        HOMEWORK_STATUS_MEDIA_REVIEWING(5),
        @SerializedName("6")
        HOMEWORK_STATUS_MEDIA_REVIEW_FAILED(6),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static final int HOMEWORK_STATUS_NOT_USED_VALUE = 0;
        public static final int HOMEWORK_STATUS_NOT_UNREAD_VALUE = 1;
        public static final int HOMEWORK_STATUS_NOT_READ_VALUE = 2;
        public static final int HOMEWORK_STATUS_CORRECTION_ING_VALUE = 3;
        public static final int HOMEWORK_STATUS_CORRECTION_FINISHED_VALUE = 4;
        public static final int HOMEWORK_STATUS_MEDIA_REVIEWING_VALUE = 5;
        public static final int HOMEWORK_STATUS_MEDIA_REVIEW_FAILED_VALUE = 6;


        /**
         * For example 4 yields HOMEWORK_STATUS_CORRECTION_FINISHED. An unassigned status of 0
         * decodes to HOMEWORK_STATUS_NOT_USED rather than null.
         */
        public static HomeworkStatus findByValue(int value) {
            switch (value) {
                case 0: return HOMEWORK_STATUS_NOT_USED;
                case 1: return HOMEWORK_STATUS_NOT_UNREAD;
                case 2: return HOMEWORK_STATUS_NOT_READ;
                case 3: return HOMEWORK_STATUS_CORRECTION_ING;
                case 4: return HOMEWORK_STATUS_CORRECTION_FINISHED;
                case 5: return HOMEWORK_STATUS_MEDIA_REVIEWING;
                case 6: return HOMEWORK_STATUS_MEDIA_REVIEW_FAILED;
                default: return null;
            }
        }

        HomeworkStatus(int value) {
            this.value = value;
        }
    }

    /**
     * Named by comment as the source of launcherUserType in GetChildrenHomeworkReq and
     * GetChildrenOutputReq. It has two real values, 0 and 1.
     */
    @RpcKeep
    public enum LauncherUserType {
        @SerializedName("0")
        LauncherUserType_Not_Used(0),
        @SerializedName("1")
        LauncherUserType_QingBei(1),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static final int LauncherUserType_Not_Used_VALUE = 0;
        public static final int LauncherUserType_QingBei_VALUE = 1;


        /**
         * Only 0 and 1 decode; 2 or any negative number gives null.
         */
        public static LauncherUserType findByValue(int value) {
            switch (value) {
                case 0: return LauncherUserType_Not_Used;
                case 1: return LauncherUserType_QingBei;
                default: return null;
            }
        }

        LauncherUserType(int value) {
            this.value = value;
        }
    }

    /**
     * Supplies the numbers for LauncherAssignment.state, with seven real constants numbered 0
     * through 6.
     */
    @RpcKeep
    public enum LauncherAssignmentState {
        @SerializedName("0")
        LAUNCHER_ASSIGNMENT_STATE_NOT_USED(0),
        @SerializedName("1")
        LAUNCHER_ASSIGNMENT_STATE_UNARRANGED(1),
        @SerializedName("2")
        LAUNCHER_ASSIGNMENT_STATE_ARRANGED(2),
        @SerializedName("3")
        LAUNCHER_ASSIGNMENT_STATE_STARTED(3),
        @SerializedName("4")
        LAUNCHER_ASSIGNMENT_STATE_FINISHED(4),
        @SerializedName("5")
        LAUNCHER_ASSIGNMENT_STATE_PAUSED(5),
        @SerializedName("6")
        LAUNCHER_ASSIGNMENT_STATE_ALLFINISHED(6),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static final int LAUNCHER_ASSIGNMENT_STATE_NOT_USED_VALUE = 0;
        public static final int LAUNCHER_ASSIGNMENT_STATE_UNARRANGED_VALUE = 1;
        public static final int LAUNCHER_ASSIGNMENT_STATE_ARRANGED_VALUE = 2;
        public static final int LAUNCHER_ASSIGNMENT_STATE_STARTED_VALUE = 3;
        public static final int LAUNCHER_ASSIGNMENT_STATE_FINISHED_VALUE = 4;
        public static final int LAUNCHER_ASSIGNMENT_STATE_PAUSED_VALUE = 5;
        public static final int LAUNCHER_ASSIGNMENT_STATE_ALLFINISHED_VALUE = 6;


        /**
         * For example 5 yields LAUNCHER_ASSIGNMENT_STATE_PAUSED. The constants are looked up by
         * exact number only, so nothing here ranks one state above another.
         */
        public static LauncherAssignmentState findByValue(int value) {
            switch (value) {
                case 0: return LAUNCHER_ASSIGNMENT_STATE_NOT_USED;
                case 1: return LAUNCHER_ASSIGNMENT_STATE_UNARRANGED;
                case 2: return LAUNCHER_ASSIGNMENT_STATE_ARRANGED;
                case 3: return LAUNCHER_ASSIGNMENT_STATE_STARTED;
                case 4: return LAUNCHER_ASSIGNMENT_STATE_FINISHED;
                case 5: return LAUNCHER_ASSIGNMENT_STATE_PAUSED;
                case 6: return LAUNCHER_ASSIGNMENT_STATE_ALLFINISHED;
                default: return null;
            }
        }

        LauncherAssignmentState(int value) {
            this.value = value;
        }
    }

    /**
     * Supplies the numbers for RightLauncherGroup.style, which sets how each group in
     * GetRightLauncherContentResp is presented.
     */
    @RpcKeep
    public enum RightContentGroupStyle {
        @SerializedName("0")
        GROUP_STYLE_DEFAULT(0),
        @SerializedName("1")
        GROUP_STYLE_BUBBLE(1),
        @SerializedName("2")
        GROUP_STYLE_BUTTON(2),
        @SerializedName("3")
        GROUP_STYLE_BANNER(3),
        @SerializedName("4")
        GROUP_STYLE_LONG_BUTTON(4),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static final int GROUP_STYLE_DEFAULT_VALUE = 0;
        public static final int GROUP_STYLE_BUBBLE_VALUE = 1;
        public static final int GROUP_STYLE_BUTTON_VALUE = 2;
        public static final int GROUP_STYLE_BANNER_VALUE = 3;
        public static final int GROUP_STYLE_LONG_BUTTON_VALUE = 4;


        /**
         * For example 3 yields GROUP_STYLE_BANNER and 5 yields null.
         */
        public static RightContentGroupStyle findByValue(int value) {
            switch (value) {
                case 0: return GROUP_STYLE_DEFAULT;
                case 1: return GROUP_STYLE_BUBBLE;
                case 2: return GROUP_STYLE_BUTTON;
                case 3: return GROUP_STYLE_BANNER;
                case 4: return GROUP_STYLE_LONG_BUTTON;
                default: return null;
            }
        }

        RightContentGroupStyle(int value) {
            this.value = value;
        }
    }

    /**
     * Supplies the number sent in GetRightLauncherContentReq.contentVersion. The suffix in each
     * constant's name is one higher than its number: RIGHT_CONTENT_VERSION_V3 is 2 and V5 is 4, so
     * the number sent must come from getValue or a _VALUE constant and not from the name.
     */
    @RpcKeep
    public enum RightContentVersion {
        @SerializedName("0")
        RIGHT_CONTENT_VERSION_DEFAULT(0),
        @SerializedName("1")
        RIGHT_CONTENT_VERSION_V2(1),
        @SerializedName("2")
        RIGHT_CONTENT_VERSION_V3(2),
        @SerializedName("3")
        RIGHT_CONTENT_VERSION_V4(3),
        @SerializedName("4")
        RIGHT_CONTENT_VERSION_V5(4),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static final int RIGHT_CONTENT_VERSION_DEFAULT_VALUE = 0;
        public static final int RIGHT_CONTENT_VERSION_V2_VALUE = 1;
        public static final int RIGHT_CONTENT_VERSION_V3_VALUE = 2;
        public static final int RIGHT_CONTENT_VERSION_V4_VALUE = 3;
        public static final int RIGHT_CONTENT_VERSION_V5_VALUE = 4;


        /**
         * For example findByValue(3) yields RIGHT_CONTENT_VERSION_V4, not V3.
         */
        public static RightContentVersion findByValue(int value) {
            switch (value) {
                case 0: return RIGHT_CONTENT_VERSION_DEFAULT;
                case 1: return RIGHT_CONTENT_VERSION_V2;
                case 2: return RIGHT_CONTENT_VERSION_V3;
                case 3: return RIGHT_CONTENT_VERSION_V4;
                case 4: return RIGHT_CONTENT_VERSION_V5;
                default: return null;
            }
        }

        RightContentVersion(int value) {
            this.value = value;
        }
    }

    /**
     * Supplies the number for FinishBusinessContentReq.finishType, which tells the request whether
     * contentId names a daily word (1) or business content (2).
     */
    @RpcKeep
    public enum FinishBusinessContentType {
        @SerializedName("0")
        FinishBusinessContentType_Unused(0),
        @SerializedName("1")
        FinishBusinessContentType_DailyWord(1),
        @SerializedName("2")
        FinishBusinessContentType_BusinessContent(2),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static final int FinishBusinessContentType_Unused_VALUE = 0;
        public static final int FinishBusinessContentType_DailyWord_VALUE = 1;
        public static final int FinishBusinessContentType_BusinessContent_VALUE = 2;


        /**
         * Only 0, 1 and 2 decode; anything else gives null.
         */
        public static FinishBusinessContentType findByValue(int value) {
            switch (value) {
                case 0: return FinishBusinessContentType_Unused;
                case 1: return FinishBusinessContentType_DailyWord;
                case 2: return FinishBusinessContentType_BusinessContent;
                default: return null;
            }
        }

        FinishBusinessContentType(int value) {
            this.value = value;
        }
    }

    /**
     * Named by comment as the source of GetLauncherExperimentResp.assignmentLocation. It has four
     * real constants, 0 through 3.
     */
    @RpcKeep
    public enum ModuleLocation {
        @SerializedName("0")
        ModuleLocation_Undefined(0),
        @SerializedName("1")
        ModuleLocation_Left(1),
        @SerializedName("2")
        ModuleLocation_Right(2),
        @SerializedName("3")
        ModuleLocation_Center(3),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static final int ModuleLocation_Undefined_VALUE = 0;
        public static final int ModuleLocation_Left_VALUE = 1;
        public static final int ModuleLocation_Right_VALUE = 2;
        public static final int ModuleLocation_Center_VALUE = 3;


        /**
         * For example 2 yields ModuleLocation_Right and 4 yields null.
         */
        public static ModuleLocation findByValue(int value) {
            switch (value) {
                case 0: return ModuleLocation_Undefined;
                case 1: return ModuleLocation_Left;
                case 2: return ModuleLocation_Right;
                case 3: return ModuleLocation_Center;
                default: return null;
            }
        }

        ModuleLocation(int value) {
            this.value = value;
        }
    }

    /**
     * Its numbers are not contiguous: the real constants are 0 and 101. It feeds the period field
     * of the activity detail, submit-detail and submit-address requests.
     */
    @RpcKeep
    public enum ChildrenActivityPeriod {
        @SerializedName("0")
        ChildrenActivityPeriod_Unknown(0),
        @SerializedName("101")
        ChildrenActivityPeriod_One(101),
        UNRECOGNIZED(-1),
        ;

        private final int value;

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        public static final int ChildrenActivityPeriod_Unknown_VALUE = 0;
        /**
         * Must stay equal to the constructor argument 101 and the SerializedName "101", because
         * findByValue and Gson match on those separately.
         */
        public static final int ChildrenActivityPeriod_One_VALUE = 101;


        /**
         * Only 0 and 101 decode; every number from 1 to 100 gives null, since the switch has no
         * range cases.
         */
        public static ChildrenActivityPeriod findByValue(int value) {
            switch (value) {
                case 0: return ChildrenActivityPeriod_Unknown;
                case 101: return ChildrenActivityPeriod_One;
                default: return null;
            }
        }

        ChildrenActivityPeriod(int value) {
            this.value = value;
        }
    }

    /**
     * One media item attached to business content. It appears as a REPEATED list in both
     * BusinessContentListInfo and BusinessContentDetailInfo, with its two ints holding
     * BusinessResourceType and BusinessResourceUseType numbers.
     */
    @RpcKeep
    public static final class BusinessContentResource implements Serializable {
        /**
         * Fixed at 0L in every class here. Because the value is explicit, Java serialization will
         * not detect field changes between builds on its own.
         */
        private static final long serialVersionUID = 0L;

        /**
         * 参见 PB_Launcher::BusinessResourceType
         */
        @RpcFieldTag(id = 1)
        public int resourceType;
        /**
         * 图片链接or音频链接or视频链接
         */
        @RpcFieldTag(id = 2)
        public String resource;
        /**
         * 内容描述
         */
        @RpcFieldTag(id = 3)
        public String desc;
        /**
         * 参见 PB_Launcher::BusinessResourceUseType
         */
        @RpcFieldTag(id = 4)
        public int useType;
    }

    /**
     * The list-level summary returned by GetBusinessContentListResp,
     * GetBusinessContentListByCursorResp and GetBusinessChineseListResp. All fields are public and
     * mutable, with no validation in this class.
     */
    @RpcKeep
    public static final class BusinessContentListInfo implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * Together with businessType, this is what GetBusinessContentDetailReq needs, so a detail
         * lookup can be built from a list entry alone.
         */
        @RpcFieldTag(id = 1)
        public long businessContentId;
        /**
         * 参见 PB_Launcher::BusinessContentType
         */
        @RpcFieldTag(id = 2)
        public int businessType;
        /**
         * 标题
         */
        @RpcFieldTag(id = 3)
        public String title;
        /**
         * 封面
         */
        @RpcFieldTag(id = 4)
        public String cover;
        /**
         * 内容简述
         */
        @RpcFieldTag(id = 5)
        public String summarize;
        /**
         * 是否已读
         */
        @RpcFieldTag(id = 6)
        public boolean hasRead;
        /**
         * 是否存在音频内容
         */
        @RpcFieldTag(id = 7)
        public boolean hasAudio;
        /**
         * 上线时间
         */
        @RpcFieldTag(id = 8)
        public long onlineTime;
        /**
         * 业务素材资源信息列表
         */
        @RpcFieldTag(id = 9, tag = RpcFieldTag.Tag.REPEATED)
        public List<BusinessContentResource> businessResources;
        /**
         * 兑换相关信息
         */
        @RpcFieldTag(id = 10)
        public Model_Book_Knowledge.CourseExchangeInfo exchangeInfo;
        /**
         * 付费状态
         */
        @RpcFieldTag(id = 11)
        public int payStatus;
    }

    /**
     * Page-number paging for one business type. GetBusinessContentListByCursorReq is the
     * cursor-based alternative over the same list entries.
     */
    @RpcKeep
    public static final class GetBusinessContentListReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 参见 PB_Launcher::BusinessContentType
         */
        @RpcFieldTag(id = 1)
        public int businessType;
        /**
         * 请求page
         */
        @RpcFieldTag(id = 2)
        public long page;
        /**
         * 请求pageSize
         */
        @RpcFieldTag(id = 3)
        public long pageSize;
        /**
         * 是否需要能量, 默认false
         */
        @RpcFieldTag(id = 4)
        public boolean needEnergy;

        /**
         * Gson uses the key "BaseReq" instead of the Java name baseReq, and id 255 is the same in
         * every message here. New fields must therefore avoid id 255.
         */
        @SerializedName("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Echoes page and pageSize and adds total. With total 45 and pageSize 20 the list spans 3
     * pages, since 45 divided by 20 rounds up to 3.
     */
    @RpcKeep
    public static final class GetBusinessContentListResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 业务内容列表
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<BusinessContentListInfo> contentList;
        /**
         * 返回page
         */
        @RpcFieldTag(id = 2)
        public long page;
        /**
         * 返回pageSize
         */
        @RpcFieldTag(id = 3)
        public long pageSize;
        /**
         * 返回total
         */
        @RpcFieldTag(id = 4)
        public long total;

        @SerializedName("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Cursor paging: count bounds how many entries come back, and the two filters bound them by
     * online time, which BusinessContentListInfo exposes as onlineTime.
     */
    @RpcKeep
    public static final class GetBusinessContentListByCursorReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 参见 PB_Launcher::BusinessContentType
         */
        @RpcFieldTag(id = 1)
        public int businessType;
        /**
         * 游标
         */
        @RpcFieldTag(id = 2)
        public long cursor;
        /**
         * 本次拉取几条
         */
        @RpcFieldTag(id = 3)
        public long count;
        /**
         * 根据上线时间筛选
         */
        @RpcFieldTag(id = 4)
        public long startTimeFilter;
        /**
         * 根据上线时间筛选
         */
        @RpcFieldTag(id = 5)
        public long endTimeFilter;


        @SerializedName("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;
    }

    /**
     * nextCursor is the value to put into the next request's cursor field, which makes this
     * request and response a loop rather than a single call.
     */
    @RpcKeep
    public static final class GetBusinessContentListByCursorResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 业务内容列表
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<BusinessContentListInfo> contentList;
        /**
         * 下次请求的游标
         */
        @RpcFieldTag(id = 2)
        public long nextCursor;

        @SerializedName("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Identifies one item by the pair businessContentId and businessType; the response wraps the
     * result in BusinessContentDetailInfo.
     */
    @RpcKeep
    public static final class GetBusinessContentDetailReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 各业务id
         */
        @RpcFieldTag(id = 1)
        public long businessContentId;
        /**
         * 参见 PB_Launcher::BusinessContentType
         */
        @RpcFieldTag(id = 2)
        public int businessType;
        /**
         * 是否需要能量, 默认false
         */
        @RpcFieldTag(id = 3)
        public boolean needEnergy;

        @SerializedName("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;
    }

    /**
     * One picture with an optional link, held in the images list of BusinessStructContent.
     */
    @RpcKeep
    public static final class BusinessImageContent implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 图片
         */
        @RpcFieldTag(id = 1)
        public Model_Common.Image img;
        /**
         * 链接
         */
        @RpcFieldTag(id = 2)
        public String link;
    }

    /**
     * Structured body for a detail item: a text field plus a REPEATED list of images. Its ids are
     * 1 and 3, and no field uses id 2.
     */
    @RpcKeep
    public static final class BusinessStructContent implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String word;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<BusinessImageContent> images;
    }

    /**
     * A fuller form of BusinessContentListInfo that adds audio, content, questionnaireId and
     * structContent and drops hasRead and hasAudio. Shared fields do not keep the same ids:
     * businessResources is 9 in the list form and 10 here, exchangeInfo moves from 10 to 12 and
     * payStatus from 11 to 13.
     */
    @RpcKeep
    public static final class BusinessContentDetailInfo implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 各业务id
         */
        @RpcFieldTag(id = 1)
        public long businessContentId;
        /**
         * 参见 PB_Launcher::BusinessContentType
         */
        @RpcFieldTag(id = 2)
        public int businessType;
        /**
         * 标题
         */
        @RpcFieldTag(id = 3)
        public String title;
        /**
         * 封面
         */
        @RpcFieldTag(id = 4)
        public String cover;
        /**
         * 内容简述
         */
        @RpcFieldTag(id = 5)
        public String summarize;
        /**
         * 内容播放链接
         */
        @RpcFieldTag(id = 6)
        public String audio;
        /**
         * 内容文本
         */
        @RpcFieldTag(id = 7)
        public String content;
        /**
         * 上线时间
         */
        @RpcFieldTag(id = 8)
        public long onlineTime;
        /**
         * 问卷ID
         */
        @RpcFieldTag(id = 9)
        public long questionnaireId;
        /**
         * 业务素材资源信息列表
         */
        @RpcFieldTag(id = 10, tag = RpcFieldTag.Tag.REPEATED)
        public List<BusinessContentResource> businessResources;
        /**
         * 业务内容结构化信息
         */
        @RpcFieldTag(id = 11)
        public BusinessStructContent structContent;
        /**
         * 兑换相关信息
         */
        @RpcFieldTag(id = 12)
        public Model_Book_Knowledge.CourseExchangeInfo exchangeInfo;
        /**
         * 付费状态
         */
        @RpcFieldTag(id = 13)
        public int payStatus;
    }

    /**
     * Carries one detail object rather than a list; a new response leaves detailInfo null until it
     * is set.
     */
    @RpcKeep
    public static final class GetBusinessContentDetailResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 业务内容详情
         */
        @RpcFieldTag(id = 1)
        public BusinessContentDetailInfo detailInfo;

        @SerializedName("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Declares id 2 before id 1, so field ids do not follow declaration order. A single
     * businessType covers the whole id list, so items of different types need separate requests.
     */
    @RpcKeep
    public static final class ReportBusinessContentHasRedReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 参见 PB_Launcher::BusinessContentType
         */
        @RpcFieldTag(id = 2)
        public int businessType;
        /**
         * 业务内容id列表
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Long> businessContentIds;

        @SerializedName("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Has no payload besides baseResp, so the outcome of the report can only be read from it.
     */
    @RpcKeep
    public static final class ReportBusinessContentHasRedResp implements Serializable {
        private static final long serialVersionUID = 0L;


        @SerializedName("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Sends nothing beyond the shared base request.
     */
    @RpcKeep
    public static final class GetChineseContentsReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @SerializedName("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;
    }

    /**
     * contents is one String rather than typed messages, so callers must parse it themselves.
     */
    @RpcKeep
    public static final class GetChineseContentsResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 内容列表JSON数据
         */
        @RpcFieldTag(id = 1)
        public String contents;

        @SerializedName("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Looks up specific items by a REPEATED list of long ids; the response returns them as
     * BusinessContentListInfo entries.
     */
    @RpcKeep
    public static final class GetBusinessChineseListReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 内容id列表
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Long> contentIds;

        @SerializedName("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;
    }

    @RpcKeep
    public static final class GetBusinessChineseListResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 内容列表
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<BusinessContentListInfo> contentList;

        @SerializedName("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Only the shared base request is sent.
     */
    @RpcKeep
    public static final class GetOpsQrCodeReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @SerializedName("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Returns an image URL and a separate tts string, both plain Strings with no enum behind them.
     */
    @RpcKeep
    public static final class GetOpsQrCodeResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 二维码图片链接
         */
        @RpcFieldTag(id = 1)
        public String codeImageUrl;
        @RpcFieldTag(id = 2)
        public String tts;

        @SerializedName("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * One launcher tile. redDot is a flag, while redBeget is a String rather than a number, so a
     * badge count has to be parsed or shown as text.
     */
    @RpcKeep
    public static final class LauncherEntrance implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 标题
         */
        @RpcFieldTag(id = 1)
        public String title;
        /**
         * 图片链接
         */
        @RpcFieldTag(id = 2)
        public String imageUrl;
        /**
         * 是否红点
         */
        @RpcFieldTag(id = 3)
        public boolean redDot;
        /**
         * 红点数字
         */
        @RpcFieldTag(id = 4)
        public String redBeget;
        /**
         * 跳转链接 schema
         */
        @RpcFieldTag(id = 5)
        public String schema;
    }

    /**
     * Returns a REPEATED list of LauncherEntrance tiles; it stays null on a new object until
     * filled.
     */
    @RpcKeep
    public static final class GetLauncherEntranceResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<LauncherEntrance> entrances;

        @SerializedName("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Sends the device uid as id 1, next to the shared field under the Gson key "BaseReq".
     */
    @RpcKeep
    public static final class GetLauncherEntranceReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 设备uid
         */
        @RpcFieldTag(id = 1)
        public long deviceUid;

        @SerializedName("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseReq;
    }

    /**
     * Carries only a device uid and the base field, with the same field layout as
     * GetLauncherEntranceReq.
     */
    @RpcKeep
    public static final class AckRtcRedDotReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 设备uid
         */
        @RpcFieldTag(id = 1)
        public long deviceUid;

        @SerializedName("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseReq;
    }

    /**
     * Has no payload besides baseResp.
     */
    @RpcKeep
    public static final class AckRtcRedDotResp implements Serializable {
        private static final long serialVersionUID = 0L;


        @SerializedName("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * One homework record, shared by GetChildrenHomeworkResp, GetRecommendedHomeworkResp and
     * GetChildrenOutputResp. Its id, homeworkType and resourceType are the three values that the
     * mark-read and remove requests also carry. status, homeworkType and resourceType decode
     * through HomeworkStatus, HomeworkType and HomeworkResourceType.
     */
    @RpcKeep
    public static final class ChildrenHomework implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 作业ID
         */
        @RpcFieldTag(id = 1)
        public long id;
        /**
         * 对应资源ID
         */
        @RpcFieldTag(id = 2)
        public long resourceId;
        /**
         * 作业封面图片
         */
        @RpcFieldTag(id = 3)
        public Model_Common.Image coverImage;
        /**
         * 作业状态, 参见 PB_Launcher::HomeworkStatus
         */
        @RpcFieldTag(id = 4)
        public int status;
        /**
         * 作业名称
         */
        @RpcFieldTag(id = 5)
        public String title;
        /**
         * 作业二级文案
         */
        @RpcFieldTag(id = 6)
        public String subTitle;
        /**
         * 作业类型, 参见 PB_Launcher::HomeworkType
         */
        @RpcFieldTag(id = 7)
        public int homeworkType;
        /**
         * 作业schema
         */
        @RpcFieldTag(id = 8)
        public String schema;
        /**
         * 作业创建时间
         */
        @RpcFieldTag(id = 9)
        public long createTime;
        /**
         * 作业对应资源类型, 参见 PB_Launcher::HomeworkResourceType
         */
        @RpcFieldTag(id = 10)
        public int resourceType;
        /**
         * 作业对应硬件类型
         */
        @RpcFieldTag(id = 11)
        public String homeworkDeviceType;
        /**
         * 题目封面图片二级文案
         */
        @RpcFieldTag(id = 12)
        public String imageSubTitle;
        /**
         * 是否是一键自检专项作业
         */
        @RpcFieldTag(id = 13)
        public boolean selfCheckHomework;
    }

    /**
     * Cursor paging of homework for one device user, narrowed by a query start and end time and by
     * a LauncherUserType number.
     */
    @RpcKeep
    public static final class GetChildrenHomeworkReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 游标
         */
        @RpcFieldTag(id = 1)
        public long cursor;
        /**
         * limit数量限制
         */
        @RpcFieldTag(id = 2)
        public long limit;
        /**
         * uid
         */
        @RpcFieldTag(id = 3)
        public long deviceUserId;
        /**
         * 检索时间范围开始时间
         */
        @RpcFieldTag(id = 4)
        public long queryStartTime;
        /**
         * 检索时间范围结束时间
         */
        @RpcFieldTag(id = 5)
        public long queryEndTime;
        /**
         * 学生用户标志类型, 参见 PB_Launcher::LauncherUserType
         */
        @RpcFieldTag(id = 6)
        public int launcherUserType;

        @SerializedName("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;
    }

    /**
     * hasMore and newCursor work together: the next request sets cursor to newCursor, and paging
     * stops when hasMore is false.
     */
    @RpcKeep
    public static final class GetChildrenHomeworkResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 作业列表
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<ChildrenHomework> homework;
        /**
         * 是否有更多数据
         */
        @RpcFieldTag(id = 2)
        public boolean hasMore;
        /**
         * 新的游标
         */
        @RpcFieldTag(id = 3)
        public long newCursor;

        @SerializedName("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Sends only the base request; the response has no cursor or hasMore, so there is no paging.
     */
    @RpcKeep
    public static final class GetRecommendedHomeworkReq implements Serializable {
        private static final long serialVersionUID = 0L;


        @SerializedName("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Returns the recommended items as the same ChildrenHomework records used by the paged list.
     */
    @RpcKeep
    public static final class GetRecommendedHomeworkResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 推荐作业
         */
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<ChildrenHomework> homework;

        @SerializedName("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Here id is field 1 and deviceUid is field 2, the reverse of RemoveChildrenHomeworkReq, so
     * ids must not be copied between the two classes.
     */
    @RpcKeep
    public static final class MarkChildrenHomeworkReadReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 作业id
         */
        @RpcFieldTag(id = 1)
        public long id;
        /**
         * 设备uid
         */
        @RpcFieldTag(id = 2)
        public long deviceUid;
        /**
         * 作业类型, 参见 PB_Launcher::HomeworkType
         */
        @RpcFieldTag(id = 3)
        public int homeworkType;
        /**
         * 作业对应资源类型, 参见 PB_Launcher::HomeworkResourceType
         */
        @RpcFieldTag(id = 4)
        public int resourceType;

        @SerializedName("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Has no payload besides baseResp.
     */
    @RpcKeep
    public static final class MarkChildrenHomeworkReadResp implements Serializable {
        private static final long serialVersionUID = 0L;


        @SerializedName("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Carries a device uid as id 1 together with the shared base field.
     */
    @RpcKeep
    public static final class GetReportReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 设备uid
         */
        @RpcFieldTag(id = 1)
        public long deviceUid;

        @SerializedName("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseReq;
    }

    /**
     * Holds three reports of two types: dailyReport is a TutorReport, while weeklyReport and
     * dailyStudyReport are both StudyReport.
     */
    @RpcKeep
    public static final class GetReportResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * Its type differs from dailyStudyReport even though both are daily, so the two cannot be
         * assigned to each other.
         */
        @RpcFieldTag(id = 1)
        public Model_Study_Room.TutorReport dailyReport;
        @RpcFieldTag(id = 2)
        public Model_Study_Report.StudyReport weeklyReport;
        @RpcFieldTag(id = 3)
        public Model_Study_Report.StudyReport dailyStudyReport;

        @SerializedName("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Here deviceUid is field 1 and id is field 2, the reverse of MarkChildrenHomeworkReadReq.
     * homeworkType and resourceType keep the same ids, 3 and 4, in both.
     */
    @RpcKeep
    public static final class RemoveChildrenHomeworkReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 设备uid
         */
        @RpcFieldTag(id = 1)
        public long deviceUid;
        /**
         * 想要移除的作业id
         */
        @RpcFieldTag(id = 2)
        public long id;
        /**
         * 作业类型, 参见 PB_Launcher::HomeworkType
         */
        @RpcFieldTag(id = 3)
        public int homeworkType;
        /**
         * 作业对应资源类型, 参见 PB_Launcher::HomeworkResourceType
         */
        @RpcFieldTag(id = 4)
        public int resourceType;

        @SerializedName("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Has no payload besides baseResp.
     */
    @RpcKeep
    public static final class RemoveChildrenHomeworkResp implements Serializable {
        private static final long serialVersionUID = 0L;


        @SerializedName("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * The schedule state for one user, with state holding a LauncherAssignmentState number.
     * Progress comes from finishTask over totalTask, so 3 of 5 finished is 60 percent. duration is
     * an int while the timestamps are longs.
     */
    @RpcKeep
    public static final class LauncherAssignment implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * userId
         */
        @RpcFieldTag(id = 1)
        public long userId;
        /**
         * 获取对应资料的时间
         */
        @RpcFieldTag(id = 2)
        public long assignmentTime;
        /**
         * 当天资料状态，参见 PB_Launcher::LauncherAssignmentState
         */
        @RpcFieldTag(id = 3)
        public int state;
        /**
         * 安排时间
         */
        @RpcFieldTag(id = 4)
        public long arrangeTime;
        /**
         * 任务开始时间
         */
        @RpcFieldTag(id = 5)
        public long startTime;
        /**
         * 任务结束时间
         */
        @RpcFieldTag(id = 6)
        public long finishTime;
        /**
         * 任务耗时
         */
        @RpcFieldTag(id = 7)
        public int duration;
        /**
         * 总任务数
         */
        @RpcFieldTag(id = 8)
        public int totalTask;
        /**
         * 完成任务总数
         */
        @RpcFieldTag(id = 9)
        public int finishTask;
        /**
         * 当前任务
         */
        @RpcFieldTag(id = 10)
        public String currentTaskTitle;
        /**
         * 任务序号
         */
        @RpcFieldTag(id = 11)
        public int workingTask;
        /**
         * 修改时间
         */
        @RpcFieldTag(id = 12)
        public long modifyTime;
    }

    /**
     * Uses ids 1, 2 and 6 with none in between; launcherUserType takes id 6, as it does in
     * GetChildrenHomeworkReq and GetChildrenOutputReq.
     */
    @RpcKeep
    public static final class GetLauncherAssignmentReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 用户ID
         */
        @RpcFieldTag(id = 1)
        public long userId;
        /**
         * 天
         */
        @RpcFieldTag(id = 2)
        public long day;
        /**
         * 用户类型
         */
        @RpcFieldTag(id = 6)
        public int launcherUserType;

        @SerializedName("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Returns a single assignment rather than a list, so one request covers one user and one day.
     */
    @RpcKeep
    public static final class GetLauncherAssignmentResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 课表信息
         */
        @RpcFieldTag(id = 1)
        public LauncherAssignment assignment;

        @SerializedName("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * One titled block of launcher content, used as an element of LauncherContent.template and
     * holding a REPEATED list of ContentItem. Its type field is a long, not one of the enums here.
     */
    @RpcKeep
    public static final class templateContent implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 该模块类型
         */
        @RpcFieldTag(id = 1)
        public long type;
        /**
         * 板块标题
         */
        @RpcFieldTag(id = 2)
        public String title;
        /**
         * 板块二级跳转文案
         */
        @RpcFieldTag(id = 3)
        public String linkTitle;
        /**
         * 板块二级跳转链接
         */
        @RpcFieldTag(id = 4)
        public String linkSchema;
        /**
         * 板块内文档内容列表
         */
        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        public List<ContentItem> items;
    }

    /**
     * One entry inside a template block; timestamp and isNew are independent fields, so newness is
     * not derived from time in this class.
     */
    @RpcKeep
    public static final class ContentItem implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 文章id
         */
        @RpcFieldTag(id = 1)
        public long contentId;
        /**
         * 是否是新内容
         */
        @RpcFieldTag(id = 2)
        public boolean isNew;
        /**
         * 主显内容图片链接
         */
        @RpcFieldTag(id = 3)
        public String imageUrl;
        /**
         * 文章标题
         */
        @RpcFieldTag(id = 4)
        public String title;
        /**
         * 跳转schema链接
         */
        @RpcFieldTag(id = 5)
        public String linkSchema;
        /**
         * 上线或发布时间
         */
        @RpcFieldTag(id = 6)
        public long timestamp;
        /**
         * 次显内容文本
         */
        @RpcFieldTag(id = 7)
        public String desc;
        /**
         * 标签
         */
        @RpcFieldTag(id = 8)
        public String tag;
    }

    /**
     * Bundles banners, template blocks and two course lists of the same element type.
     * hasMoreSelectedCourses refers only to selectedCourses. Ids run 1 to 7 and then 9, with no
     * field using 8.
     */
    @RpcKeep
    public static final class LauncherContent implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Ops.BannerAd> banners;
        /**
         * 模板内容列表
         */
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<templateContent> template;
        /**
         * 模板版本号
         */
        @RpcFieldTag(id = 3)
        public long templateVersion;
        /**
         * 推荐课程
         */
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Book_Knowledge.ComboCourse> selectedCourses;
        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        public List<Model_Book_Knowledge.ComboCourse> assignedCourses;
        /**
         * 是否有更多推荐课程
         */
        @RpcFieldTag(id = 6)
        public boolean hasMoreSelectedCourses;
        /**
         * 积分解锁课程
         */
        @RpcFieldTag(id = 7)
        public boolean pointsLockCourse;
        /**
         * Takes id 9, so the next field added here must avoid both 8 and 9 if 8 is kept unused.
         */
        @RpcFieldTag(id = 9)
        public boolean needChangeUserGuide;
    }

    /**
     * A single boolean option plus the base request.
     */
    @RpcKeep
    public static final class GetLauncherContentInfoReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 是否需要用户安装时间
         */
        @RpcFieldTag(id = 1)
        public boolean needUserInstallTime;

        @SerializedName("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Wraps one LauncherContent, which stays null on a new object until assigned.
     */
    @RpcKeep
    public static final class GetLauncherContentInfoResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public LauncherContent content;

        @SerializedName("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * One item in the right-hand area; every field is a String, including the two tts fields and
     * the toast text.
     */
    @RpcKeep
    public static final class RightLauncherItem implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public String schema;
        @RpcFieldTag(id = 2)
        public String title;
        @RpcFieldTag(id = 3)
        public String iconImage;
        @RpcFieldTag(id = 4)
        public String backgroundImage;
        @RpcFieldTag(id = 5)
        public String tts;
        @RpcFieldTag(id = 6)
        public String toast;
        @RpcFieldTag(id = 7)
        public String toastTts;
    }

    /**
     * Groups items under an id and a name; style holds a RightContentGroupStyle number.
     */
    @RpcKeep
    public static final class RightLauncherGroup implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long groupId;
        @RpcFieldTag(id = 2)
        public String groupName;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<RightLauncherItem> items;
        /**
         * 参见 PB_Launcher::RightContentGroupStyle
         */
        @RpcFieldTag(id = 4)
        public int style;
    }

    /**
     * contentVersion holds a RightContentVersion number, so RIGHT_CONTENT_VERSION_V2 is sent as 1.
     */
    @RpcKeep
    public static final class GetRightLauncherContentReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 参见 PB_Launcher::RightContentVersion
         */
        @RpcFieldTag(id = 1)
        public int contentVersion;

        @SerializedName("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Returns a REPEATED list of groups, each with its own items and style.
     */
    @RpcKeep
    public static final class GetRightLauncherContentResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<RightLauncherGroup> groups;

        @SerializedName("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Marks one piece of content as finished; finishType picks which kind contentId refers to.
     */
    @RpcKeep
    public static final class FinishBusinessContentReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long contentId;
        /**
         * 参见 PB_Launcher::FinishBusinessContentType
         */
        @RpcFieldTag(id = 2)
        public int finishType;

        @SerializedName("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Has no payload besides baseResp.
     */
    @RpcKeep
    public static final class FinishBusinessContentResp implements Serializable {
        private static final long serialVersionUID = 0L;


        @SerializedName("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * period is field 1 here, while the submit-detail request uses id 2 and the address request id
     * 3 for the same value.
     */
    @RpcKeep
    public static final class GetChildrenActivityDetailReq implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * 参见 PB_Launcher::ChildrenActivityPeriod
         */
        @RpcFieldTag(id = 1)
        public int period;
        @RpcFieldTag(id = 2)
        public boolean needAddressInfo;

        @SerializedName("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Reports finished task ids, remaining times, a course id and an addressId, the same long type
     * that SubmitChildrenActivityAddressReq sends. shipmentNumber is a String.
     */
    @RpcKeep
    public static final class GetChildrenActivityDetailResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Long> finishedTaskIds;
        @RpcFieldTag(id = 2)
        public long remainTimes;
        @RpcFieldTag(id = 3)
        public long courseId;
        @RpcFieldTag(id = 4)
        public long addressId;
        @RpcFieldTag(id = 5)
        public String shipmentNumber;

        @SerializedName("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Sends a finished-task id list of the same type the detail response returns, plus a separate
     * isAllFinished flag that this class does not derive from the list.
     */
    @RpcKeep
    public static final class SubmitChildrenActivityDetailReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<Long> finishedTaskIds;
        /**
         * 参见 PB_Launcher::ChildrenActivityPeriod
         */
        @RpcFieldTag(id = 2)
        public int period;
        @RpcFieldTag(id = 3)
        public boolean isAllFinished;

        @SerializedName("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;
    }

    @RpcKeep
    public static final class SubmitChildrenActivityDetailResp implements Serializable {
        private static final long serialVersionUID = 0L;


        @SerializedName("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Links an address id to a device user for one activity period, with period at id 3.
     */
    @RpcKeep
    public static final class SubmitChildrenActivityAddressReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long deviceUserId;
        @RpcFieldTag(id = 2)
        public long addressId;
        /**
         * 参见 PB_Launcher::ChildrenActivityPeriod
         */
        @RpcFieldTag(id = 3)
        public int period;

        @SerializedName("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;
    }

    @RpcKeep
    public static final class SubmitChildrenActivityAddressResp implements Serializable {
        private static final long serialVersionUID = 0L;


        @SerializedName("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Uses the same six field ids and types as GetChildrenHomeworkReq, so values can be copied
     * across field by field.
     */
    @RpcKeep
    public static final class GetChildrenOutputReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1)
        public long cursor;
        @RpcFieldTag(id = 2)
        public long limit;
        @RpcFieldTag(id = 3)
        public long deviceUserId;
        @RpcFieldTag(id = 4)
        public long queryStartTime;
        @RpcFieldTag(id = 5)
        public long queryEndTime;
        /**
         * 参见 PB_Launcher::LauncherUserType
         */
        @RpcFieldTag(id = 6)
        public int launcherUserType;

        @SerializedName("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Returns homework records plus UGC cells. Its paging ids differ from GetChildrenHomeworkResp:
     * hasMore is 3 instead of 2 and newCursor is 4 instead of 3.
     */
    @RpcKeep
    public static final class GetChildrenOutputResp implements Serializable {
        private static final long serialVersionUID = 0L;

        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<ChildrenHomework> homework;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_Ugc.UgcCell> cells;
        @RpcFieldTag(id = 3)
        public boolean hasMore;
        @RpcFieldTag(id = 4)
        public long newCursor;
        @RpcFieldTag(id = 5)
        public boolean isContentDisplayOpen;
        @RpcFieldTag(id = 6)
        public boolean isTeamOpen;

        @SerializedName("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;
    }

    /**
     * Only the shared base request is sent.
     */
    @RpcKeep
    public static final class GetLauncherExperimentReq implements Serializable {
        private static final long serialVersionUID = 0L;

        @SerializedName("BaseReq")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseReq baseReq;
    }

    /**
     * Returns one feature flag and three int locations; only assignmentLocation is documented as a
     * ModuleLocation number.
     */
    @RpcKeep
    public static final class GetLauncherExperimentResp implements Serializable {
        private static final long serialVersionUID = 0L;

        /**
         * A boolean, so a new response reads false until it is set.
         */
        @RpcFieldTag(id = 1)
        public boolean enableSelfLearning;
        /**
         * 参见 PB_Launcher::ModuleLocation
         */
        @RpcFieldTag(id = 2)
        public int assignmentLocation;
        @RpcFieldTag(id = 3)
        public int selfLearningLocation;
        @RpcFieldTag(id = 4)
        public int alarmLocation;

        @SerializedName("BaseResp")
        @RpcFieldTag(id = 255)
        public PB_Base.BaseResp baseResp;
    }
}
