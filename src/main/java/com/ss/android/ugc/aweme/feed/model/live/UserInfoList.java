/*
 * Pairs a count with a list of User records from count and users_info. Nothing here ties count to
 * the list's size.
 */
package com.ss.android.ugc.aweme.feed.model.live;

import com.google.gson.annotations.SerializedName;
import com.bytedance.ultraman.basemodel.User;

import java.io.Serializable;
import java.util.List;

public class UserInfoList implements Serializable {
    /**
     * 数量
     */
    @SerializedName("count")
    int count;

    /**
     * 用户信息详情
     */
    @SerializedName("users_info")
    List<User> usersInfo;

}
