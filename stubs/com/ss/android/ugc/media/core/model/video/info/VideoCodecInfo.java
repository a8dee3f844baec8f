// Stand-in for the media kit's codec description (com.ss.android.ugc.media.core), which no registry
// serves: whether a media entry is bytevc1.
package com.ss.android.ugc.media.core.model.video.info;

public class VideoCodecInfo {
    private final int bytevc1;

    public VideoCodecInfo(int bytevc1) {
        this.bytevc1 = bytevc1;
    }

    public int isBytevc1() {
        return bytevc1;
    }
}
