/*
 * Holds an activity's id, text content, primary button, show delay and schema url, read from JSON
 * or through the Wire adapter held in ADAPTER.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;
import com.ss.ugc.aweme.ActivityButtonStructV2;
import com.ss.ugc.aweme.TextContentStructV2;

import java.io.Serializable;

public class AwemeActivityStruct implements Serializable {
    public static final ProtoAdapter<AwemeActivityStruct> ADAPTER = new ProtobufAwemeActivityStructV2Adapter();

    @SerializedName("activity_id")
    String activityId;
    @SerializedName("content")
    public TextContentStructV2 content;
    @SerializedName("primary_btn")
    public ActivityButtonStructV2 primaryButton;
    /**
     * showDelayTime is a boxed Long with no default, so it is null when absent and must be checked
     * before unboxing.
     */
    @SerializedName("show_delay_time")
    Long showDelayTime;
    @SerializedName("schema_url")
    public String schemaUrl;
}
