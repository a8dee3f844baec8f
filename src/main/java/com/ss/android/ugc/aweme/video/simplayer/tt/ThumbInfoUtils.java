/*
 * Recovers a VideoThumbInfo by casting SourceInfo data, returning null for a null holder or null
 * data; data of another type throws ClassCastException.
 */
package com.ss.android.ugc.aweme.video.simplayer.tt;

import com.ss.android.ugc.aweme.video.simplayer.SourceInfo;
import com.ss.ttvideoengine.model.VideoThumbInfo;

public class ThumbInfoUtils {
    public static VideoThumbInfo getThumbInfo(SourceInfo sourceInfo) {
        VideoThumbInfo videoThumbInfo = null;
        if (!(sourceInfo == null || sourceInfo.getData() == null)) {
            videoThumbInfo = (VideoThumbInfo) sourceInfo.getData();
        }
        return videoThumbInfo;
    }
}
