/*
 * Wraps a possibly null VideoThumbInfo as SourceInfo so generic player code can carry it;
 * ThumbInfoUtils.getThumbInfo casts getData back.
 */
package com.ss.android.ugc.aweme.video.simplayer.tt;

import com.ss.android.ugc.aweme.video.simplayer.SourceInfo;
import com.ss.ttvideoengine.model.VideoThumbInfo;

public class TTThumbnailInfoHolder implements SourceInfo {
    private VideoThumbInfo thumbInfo;

    public TTThumbnailInfoHolder(VideoThumbInfo videoThumbInfo) {
        this.thumbInfo = videoThumbInfo;
    }

    @Override
    public Object getData() {
        return this.thumbInfo;
    }
}
