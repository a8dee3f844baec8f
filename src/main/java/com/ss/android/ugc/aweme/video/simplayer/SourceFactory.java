/*
 * Static helpers for a DASH prepare: createMedia defers to SimModelFactory.toPlayerMedia,
 * getDefaultResolution is fixed at H_High, and createPreloadItem reads that resolution's urls from
 * an engine video model.
 */
package com.ss.android.ugc.aweme.video.simplayer;

import com.ss.android.ugc.aweme.player.sdk.model.SdkPlayerSource;
import com.ss.android.ugc.playerkit.model.PlayerMedia;
import com.ss.android.ugc.playerkit.runtime.model.RenderConfig;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the pieces a DASH prepare needs: the media of a render config, the default resolution and
 * the preload item of an engine source.
 */
public final class SourceFactory {
    private SourceFactory() {
    }

    public static PlayerMedia createMedia(RenderConfig renderConfig) {
        return SimModelFactory.toPlayerMedia(renderConfig);
    }

    public static Resolution getDefaultResolution() {
        return Resolution.H_High;
    }

    /** The media to preload for the item: the urls of the source's stream at the default resolution. */
    public static PlayerMedia createPreloadItem(SdkPlayerSource source, String aid) {
        Object data = source != null ? source.getDataSource() : null;
        // Only a VideoModel data source qualifies; a null source or any other data gives null. A
        // model with no info at the default resolution still yields media, with an empty url list.
        if (!(data instanceof VideoModel)) {
            return null;
        }
        VideoInfo info = ((VideoModel) data).getVideoInfo(getDefaultResolution());
        List<String> urls = info != null ? info.urls : new ArrayList<>();
        return new PlayerMedia(aid, urls, null);
    }
}
