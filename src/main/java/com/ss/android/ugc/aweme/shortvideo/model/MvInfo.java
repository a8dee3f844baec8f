/*
 * A Gson-filled id and name of a template, both strings left null when absent from the payload.
 */
package com.ss.android.ugc.aweme.shortvideo.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The photo-movie template a video was made with (ShortVideoInfo.mvInfo).
 */
public class MvInfo implements Serializable {

    @SerializedName("mv_id")
    public String mvId;
    @SerializedName("mv_name")
    public String mvName;
}
