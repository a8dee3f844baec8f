/*
 * Describes one playback error: the source id, codec and DASH flags, the error code with its extra
 * value, an opaque info object and the play URL. The constructor leaves isDash false and playUrl
 * null until they are assigned directly. toString prints every field.
 */
package com.ss.android.ugc.playerkit.model;

public class MediaError {
    public String sourceId;
    public boolean byteVc1;
    public boolean isDash;
    public int errorCode;
    public int errorExtra;
    public Object extraInfo;
    public String playUrl;
    public MediaError(String sourceId, boolean byteVc1, int errorCode, int errorExtra, Object extraInfo) {
        this.sourceId = sourceId;
        this.byteVc1 = byteVc1;
        this.errorCode = errorCode;
        this.errorExtra = errorExtra;
        this.extraInfo = extraInfo;
    }

    @Override
    public String toString() {
        return "MediaError{" +
                "sourceId='" + sourceId + '\'' +
                ", bytevc1=" + byteVc1 +
                ", isDash=" + isDash +
                ", errorCode=" + errorCode +
                ", errorExtra=" + errorExtra +
                ", extraInfo=" + extraInfo +
                ", playUrl='" + playUrl + '\'' +
                '}';
    }
}
