/*
 * Gson-mapped, serializable record of one task reward: boost count, finish time, icon, result
 * text, schema and status, with the primitive fields left at 0 when the JSON omits them.
 */
package com.ss.ugc.aweme;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

public class TaskRewardInfo implements Serializable {
    @SerializedName("boost_count")
    public int boostCount;
    @SerializedName("finish_time")
    public long finishTime;
    @SerializedName("icon")
    public UrlModel icon;
    @SerializedName("result")
    public String result;
    @SerializedName("schema")
    public String schema;
    @SerializedName("status")
    public int status;
}
