/*
 * Plain Gson model of a room host's numeric id, nickname and avatar thumbnail, filled from the
 * JSON keys named on each field.
 */
package com.ss.android.ugc.aweme.feed.model.live.vs;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.feed.model.live.ImageModel;

import java.io.Serializable;

/**
 * The user who hosts a live room (LiveRoomStatus.liveUser).
 */
public class LiveUser implements Serializable {

    @SerializedName("id")
    public long id;
    @SerializedName("nickname")
    public String nickname;
    @SerializedName("avatar_thumb")
    public ImageModel avatarThumb;
}
