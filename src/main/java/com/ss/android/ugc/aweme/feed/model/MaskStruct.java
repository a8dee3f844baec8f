/*
 * Holds a mask's show flag, status, type, title, content and cancel label, read from JSON or
 * through ADAPTER.
 */
package com.ss.android.ugc.aweme.feed.model;

import com.google.gson.annotations.SerializedName;
import com.squareup.wire.ProtoAdapter;

import java.io.Serializable;

public class MaskStruct implements Serializable {
    public static final ProtoAdapter<MaskStruct> ADAPTER = new ProtobufMaskStructV2Adapter();

    /**
     * showMask, status and maskType are boxed, so each is null when its key is missing, and
     * unboxing one without a check throws NullPointerException.
     */
    @SerializedName("show_mask")
    Boolean showMask;
    @SerializedName("status")
    Integer status;
    @SerializedName("mask_type")
    Integer maskType;
    @SerializedName("title")
    String title;
    @SerializedName("content")
    String content;
    @SerializedName("cancel_mask_label")
    String cancelMaskLabel;
}
