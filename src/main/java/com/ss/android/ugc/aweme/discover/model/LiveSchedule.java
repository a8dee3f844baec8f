/*
 * Holds a live schedule's start and end times and user id, all kept as strings with no parsing
 * here.
 */
package com.ss.android.ugc.aweme.discover.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LiveSchedule implements Serializable {
    @SerializedName("live_end_time")
    String liveEndTime;
    @SerializedName("live_start_time")
    String liveStartTime;
    @SerializedName("live_user_id")
    String liveUserId;
}
