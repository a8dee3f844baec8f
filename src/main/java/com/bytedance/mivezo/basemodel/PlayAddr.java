package com.bytedance.mivezo.basemodel;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

/**
 * A play address: the urls of one encoding of a video, marked whether that encoding is
 * ByteVC1 (H.265).
 */
public class PlayAddr extends UrlModel {

    @SerializedName("is_bytevc1")
    public boolean isBytevc1;

    public boolean isBytevc1() {
        return isBytevc1;
    }

    public void setBytevc1(boolean bytevc1) {
        isBytevc1 = bytevc1;
    }
}
