/*
 * Holds a live room's current user count from total_user, 0 when absent.
 */
package com.ss.android.ugc.aweme.feed.model.live;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserTotal implements Serializable {
    /**
     * 当前直播间用户数量
     */
    @SerializedName("total_user")
    int totalUser;

}
