/*
 * Holds follow counts plus follow and push status as longs. Gson fills them from the matching
 * keys, and each stays 0 when its key is absent.
 */
package com.ss.android.ugc.aweme.feed.model.live;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FollowInfo implements Serializable {
    /**
     * 正在关注的数量
     */
    @SerializedName("following_count")
    long followingCount;

    /**
     * 粉丝数
     */
    @SerializedName("follower_count")
    long followerCount;
    /**
     * 关注状态
     */
    @SerializedName("follow_status")
    long followStatus;
    /**
     * 推送状态
     */
    @SerializedName("push_status")
    long pushStatus;

}
