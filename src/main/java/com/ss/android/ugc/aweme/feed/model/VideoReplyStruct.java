/*
 * Holds the aweme id, comment id and alias comment id of a video reply as longs, read from JSON or
 * through ADAPTER. Each is 0 when its key is absent.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;

import java.io.Serializable;

public class VideoReplyStruct implements Serializable {
    public static final ProtoAdapter<VideoReplyStruct> ADAPTER = new ProtobufVideoReplyStructV2Adapter();

    @SerializedName("aweme_id")
    long awemeId;
    @SerializedName("comment_id")
    long commentId;
    @SerializedName("alias_comment_id")
    long aliasCommentId;
}
