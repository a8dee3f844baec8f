/*
 * Lets a host plug its own parts into the preload set-up. Only isPreloadEnabled and
 * getConfigProvider have to be implemented. Every other member has a default: isEnabled and
 * canPreload follow isPreloadEnabled, getPreloadSettings follows getSettings, the flags are false
 * and the parts are null.
 */
package com.ss.android.ugc.aweme.video.preload;

import com.ss.android.ugc.aweme.player.sdk.api.RequestClient;
import com.ss.android.ugc.aweme.player.sdk.model.SdkPlayerListener;
import com.ss.android.ugc.aweme.player.sdk.model.SdkPlayerSource;
import com.ss.android.ugc.aweme.video.preload.api.PreloadConfigProvider;
import com.ss.android.ugc.aweme.video.preload.api.PreloadEventSender;
import com.ss.android.ugc.aweme.video.preload.api.PreloadGate;
import com.ss.android.ugc.aweme.video.preload.api.PreloadPlayerControl;
import com.ss.android.ugc.aweme.video.preload.api.PreloadPriorityMapper;
import com.ss.android.ugc.aweme.video.preload.api.PreloadReporter;
import com.ss.android.ugc.aweme.video.preload.api.PreloadSettings;
import com.ss.android.ugc.playerkit.model.VideoSource;

/**
 * What the kit's preload strategy asks of the preload set-up: whether preloading is on, and the
 * list of preload configs (how many next items, how far ahead, how many bytes). The other members
 * are the set-up's parts; a null answer means "none here" (FallbackPreloader then asks its
 * default provider).
 */
public interface PreloadDelegate {
    boolean isPreloadEnabled();

    PreloadConfigProvider getConfigProvider();

    /** Whether this set-up is in use; by default when preloading is on. */
    default boolean isEnabled() {
        return isPreloadEnabled();
    }

    /**
     * By default the source is ignored, so every source can be preloaded exactly when preloading
     * is on. DefaultPreloadProvider's version also requires a url or an engine source.
     */
    default boolean canPreload(VideoSource source) {
        return isPreloadEnabled();
    }

    default SdkPlayerListener createPlayerListener(String tag, SdkPlayerSource source) {
        return null;
    }

    default PreloadReporter getReporter() {
        return null;
    }

    /**
     * All three flags default to false whatever isPreloadEnabled says.
     * DefaultPreloadProvider.isCacheEnabled differs, because it follows the preloader.
     */
    default boolean isDashEnabled() {
        return false;
    }

    default boolean isCacheEnabled() {
        return false;
    }

    default boolean isIdleEnabled() {
        return false;
    }

    default PreloadSettings getSettings() {
        return null;
    }

    /**
     * Overriding getSettings alone changes both getters; override this one as well to return
     * different settings here.
     */
    default PreloadSettings getPreloadSettings() {
        return getSettings();
    }

    default PreloadPriorityMapper getPriorityMapper() {
        return null;
    }

    default PreloadGate getPreloadGate() {
        return null;
    }

    default PreloadEventSender getEventSender() {
        return null;
    }

    default PreloadPlayerControl getPlayerControl() {
        return null;
    }

    /** The preloader that loads the media heads into the cache. */
    default VideoPreloader getDataLoader() {
        return null;
    }

    default RequestClient getRequestClient() {
        return null;
    }
}
