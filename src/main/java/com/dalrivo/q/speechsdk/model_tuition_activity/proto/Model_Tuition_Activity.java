/*
 * Defines the data shapes for an activity with rewards, tasks and star counts as plain
 * Serializable holders, plus four enums backed by ints. The holders expose public mutable fields,
 * and each field carries an RpcFieldTag id. TuitionActivity is the widest shape: it holds lists of
 * TuitionActivityReward and TuitionActivityTask, and each task embeds one reward of its own.
 * TuitionActivityInboxBody wraps a GrantStarEvent together with event metadata. No holder shares
 * state or needs a call order. Each enum pairs its constants with wire numbers: getValue maps a
 * constant to its number, and findByValue maps a number back.
 */
package com.dalrivo.q.speechsdk.model_tuition_activity.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.google.gson.annotations.SerializedName;
import com.dalrivo.q.speechsdk.model_comm.proto.Model_Common;

import java.io.Serializable;
import java.util.List;

/**
 * Only a namespace for the nested types; it declares no fields or methods of its own.
 */
public final class Model_Tuition_Activity {
    @RpcKeep
    public static final class TuitionActivitySimpleInfo implements Serializable {
        /**
         * A fixed serialVersionUID stops Java serialization from deriving one from the class
         * shape, so adding or removing fields does not by itself make older serialized streams
         * fail the UID check; every holder in both files uses the same 0L.
         */
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public boolean showCollectStarActivity;
        @RpcFieldTag(id = 2)
        public int availableStar;
        @RpcFieldTag(id = 3)
        public boolean qualifiedToSpin;

    }

    @RpcKeep
    public static final class TuitionActivityReward implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public long rewardId;
        @RpcFieldTag(id = 2)
        public int rewardType;
        @RpcFieldTag(id = 3)
        public Model_Common.Image coverImage;
        @RpcFieldTag(id = 4)
        public String rewardName;
        @RpcFieldTag(id = 5)
        public int rewardCount;
        @RpcFieldTag(id = 6)
        public String rewardDesc;

    }

    @RpcKeep
    public static final class TuitionActivityTask implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public int taskType;
        @RpcFieldTag(id = 2)
        public String taskName;
        @RpcFieldTag(id = 3)
        public boolean hasFinished;
        @RpcFieldTag(id = 4)
        public TuitionActivityReward reward;

    }

    @RpcKeep
    public static final class TuitionActivity implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public int activityType;
        @RpcFieldTag(id = 2)
        public String activityName;
        @RpcFieldTag(id = 3)
        public int winRewardStarCost;
        @RpcFieldTag(id = 4)
        public int userAvailableStar;
        /**
         * Both list fields are marked REPEATED and start out null rather than empty, so readers
         * must null-check before iterating.
         */
        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        public List<TuitionActivityReward> rewardList;
        @RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
        public List<TuitionActivityTask> tasks;

    }

    @RpcKeep
    public static final class GrantStarEvent implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public int grantStarCount;
        @RpcFieldTag(id = 2)
        public int taskType;

    }

    @RpcKeep
    public static final class TuitionActivityInboxBody implements Serializable {
        private static final long serialVersionUID = 0L;
        @RpcFieldTag(id = 1)
        public GrantStarEvent grantStar;
        /**
         * eventType is a bare int, and nothing checks that it agrees with whether grantStar is
         * set.
         */
        @RpcFieldTag(id = 100)
        public int eventType;
        @RpcFieldTag(id = 101)
        public long createdTimeMsec;
        @RpcFieldTag(id = 102)
        public String logId;

    }

    @RpcKeep
    public enum TuitionActivityInboxEventType {
        @SerializedName("0") TuitionActivityInboxEventType_NotUsed(0),
        @SerializedName("1") TuitionActivityInboxEventType_GrantStar(1),
        /**
         * UNRECOGNIZED stores -1, but getValue refuses to return it and findByValue does not map
         * -1 to it.
         */
        UNRECOGNIZED(-1);

        /**
         * These compile-time constants repeat the numbers given to the constants, so they can
         * serve as case labels where an enum constant cannot.
         */
        public final static int TuitionActivityInboxEventType_NotUsed_VALUE = 0;
        public final static int TuitionActivityInboxEventType_GrantStar_VALUE = 1;
        private final int value;

        TuitionActivityInboxEventType(int value) {
            this.value = value;
        }

        public final int getValue() {
            // Throwing here keeps the placeholder -1 from being sent as if it were a real wire
            // number.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static TuitionActivityInboxEventType findByValue(int value) {
            // For example, findByValue(1) returns TuitionActivityInboxEventType_GrantStar, while
            // findByValue(5) and findByValue(-1) both return null, so callers must handle null
            // rather than expect UNRECOGNIZED.
            switch (value) {
                case 0:
                    return TuitionActivityInboxEventType_NotUsed;
                case 1:
                    return TuitionActivityInboxEventType_GrantStar;
                default:
                    return null;
            }
        }
    }

    @RpcKeep
    public enum ActivityType {
        @SerializedName("0") ActivityType_NotUsed(0),
        @SerializedName("1") ActivityType_CollectStar(1),
        UNRECOGNIZED(-1);

        public final static int ActivityType_NotUsed_VALUE = 0;
        public final static int ActivityType_CollectStar_VALUE = 1;
        private final int value;

        ActivityType(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static ActivityType findByValue(int value) {
            // findByValue(1) gives ActivityType_CollectStar; any other number except 0 gives null.
            switch (value) {
                case 0:
                    return ActivityType_NotUsed;
                case 1:
                    return ActivityType_CollectStar;
                default:
                    return null;
            }
        }
    }

    @RpcKeep
    public enum ActivityTaskType {
        @SerializedName("0") ActivityTaskType_NotUsed(0),
        @SerializedName("1") ActivityTaskType_JoinStudyRoomOnTime(1),
        @SerializedName("2") ActivityTaskType_SubmitHomework(2),
        @SerializedName("3") ActivityTaskType_FinishAssignment(3),
        UNRECOGNIZED(-1);

        public final static int ActivityTaskType_NotUsed_VALUE = 0;
        public final static int ActivityTaskType_JoinStudyRoomOnTime_VALUE = 1;
        public final static int ActivityTaskType_SubmitHomework_VALUE = 2;
        public final static int ActivityTaskType_FinishAssignment_VALUE = 3;
        private final int value;

        ActivityTaskType(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static ActivityTaskType findByValue(int value) {
            // Tracing findByValue(3): case 3 returns ActivityTaskType_FinishAssignment;
            // findByValue(4) falls to default and returns null.
            switch (value) {
                case 0:
                    return ActivityTaskType_NotUsed;
                case 1:
                    return ActivityTaskType_JoinStudyRoomOnTime;
                case 2:
                    return ActivityTaskType_SubmitHomework;
                case 3:
                    return ActivityTaskType_FinishAssignment;
                default:
                    return null;
            }
        }
    }

    @RpcKeep
    public enum RewardType {
        @SerializedName("0") RewardType_NotUsed(0),
        @SerializedName("1") RewardType_Star(1),
        @SerializedName("2") RewardType_Goods(2),
        UNRECOGNIZED(-1);

        public final static int RewardType_NotUsed_VALUE = 0;
        public final static int RewardType_Star_VALUE = 1;
        public final static int RewardType_Goods_VALUE = 2;
        private final int value;

        RewardType(int value) {
            this.value = value;
        }

        public final int getValue() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static RewardType findByValue(int value) {
            // findByValue(2) returns RewardType_Goods, and RewardType_Goods.getValue() returns 2
            // again, so the pair round-trips for each listed number.
            switch (value) {
                case 0:
                    return RewardType_NotUsed;
                case 1:
                    return RewardType_Star;
                case 2:
                    return RewardType_Goods;
                default:
                    return null;
            }
        }
    }

}
