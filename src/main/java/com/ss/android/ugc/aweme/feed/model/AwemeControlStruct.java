/*
 * Holds per-item permission flags, read from JSON or through ADAPTER.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;

import java.io.Serializable;

public class AwemeControlStruct implements Serializable {
    public static final ProtoAdapter<AwemeControlStruct> ADAPTER = new ProtobufAwemeControlStructV2Adapter();

    /**
     * All four flags start as true, so an input that omits a key leaves that action allowed rather
     * than blocked.
     */
    @SerializedName("can_forward")
    boolean canForward = true;
    @SerializedName("can_share")
    boolean canShare = true;
    @SerializedName("can_comment")
    boolean canComment = true;
    @SerializedName("can_show_comment")
    boolean canShowComment = true;

    /**
     * canShowComment is the only flag with a getter; the other three are package-private.
     */
    public boolean getCanShowComment() {
        return this.canShowComment;
    }
}
