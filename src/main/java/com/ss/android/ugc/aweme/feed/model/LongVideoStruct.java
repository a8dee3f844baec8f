/*
 * Describes a long video attached to an item: an int type code, the Video with its VideoControl,
 * and the trailer start time as a double, decodable from JSON or protobuf.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;

import java.io.Serializable;

public class LongVideoStruct implements Serializable {
    public static final ProtoAdapter<LongVideoStruct> ADAPTER = new ProtobufLongVideoStructV2Adapter();

    @SerializedName("long_video_type")
    int longVideoType;

    @SerializedName("video")
    Video video;

    @SerializedName("video_control")
    VideoControl videoControl;

    @SerializedName("trailer_start_time")
    double trailerStartTime;
}
