/*
 * Gives the player layer a PlayerDelegate whose one real decision is which media to play.
 * selectMedia returns the config's high entry when isSourceReady finds its URLs valid and the
 * decoder type available, and otherwise returns the low entry. createTypes builds a fresh
 * PlayerTypes that carries the global SimContext config, and createSession returns a new session
 * on each call. Every other member returns a fixed null, false or 0 or does nothing, so callers
 * must cope with a missing data loader and listener and get no caching, preloading or event
 * reporting.
 */
package com.ss.android.ugc.aweme.simkit.defaults.config;

import android.content.Context;

import com.ss.android.ugc.aweme.player.sdk.model.SdkPlayerListener;
import com.ss.android.ugc.aweme.player.sdk.model.SdkPlayerSource;
import com.ss.android.ugc.aweme.player.sdk.session.SdkPlayerSession;
import com.ss.android.ugc.aweme.video.config.PlayerDelegate;
import com.ss.android.ugc.playerkit.PlayerUtils;
import com.ss.android.ugc.playerkit.model.PlayerTypes;
import com.ss.android.ugc.playerkit.model.PlayerMedia;
import com.ss.android.ugc.playerkit.runtime.model.RenderConfig;
import com.ss.android.ugc.playerkit.core.SimContext;
import com.ss.android.ugc.aweme.video.preload.VideoPreloader;

import org.json.JSONObject;

/**
 * Default {@link PlayerDelegate} with minimal behaviour.
 *
 * @see PlayerDelegate
 */
public class DefaultPlayerFactory implements PlayerDelegate {

    /**
     * @return true if both the preferred media and the decoder type pass the {@link PlayerUtils} checks
     */
    public boolean isSourceReady(RenderConfig config, PlayerTypes.DecoderType type) {
        // The order matters because && short-circuits, so the decoder check runs only after the
        // high entry's URLs validate. config must be non-null here, which selectMedia ensures
        // before calling.
        return PlayerUtils.validateUrls(config.getHighEntry())
                && PlayerUtils.isTtDecoderAvailable(type);
    }

    @Override
    public PlayerMedia selectMedia(RenderConfig config, PlayerTypes.DecoderType type) {
        if (config != null) {
            // Example: valid URLs and an available decoder give the high entry, but if either
            // check fails the low entry is returned without being checked itself.
            return isSourceReady(config, type) ? config.getHighEntry() : config.getLowEntry();
        } else {
            // A null config yields null media and skips isSourceReady, which would otherwise
            // dereference it.
            return null;
        }
    }

    @Override
    public PlayerTypes createTypes(PlayerTypes.DecoderType decoderType, boolean blockHardware, boolean forceSoftware) {
        PlayerTypes types = PlayerTypes.create();
        types.setConfig(SimContext.getConfig());
        return types;
    }

    @Override
    public boolean useCache(PlayerMedia sdkPlayerSource) {
        return false;
    }

    @Override
    public boolean usePreload(PlayerMedia sdkPlayerSource) {
        return false;
    }

    @Override
    public VideoPreloader getDataLoader() {
        return null;
    }

    @Override
    public SdkPlayerSession createSession(boolean isEnabled) {
        return new SdkPlayerSession();
    }

    @Override
    public SdkPlayerListener createListener(String filterType, SdkPlayerSource sdkPlayerSource) {
        return null;
    }

    @Override
    public void reportEvent(Context context, String eventName, JSONObject jsonObject) {

    }

    @Override
    public void reportPlayEvent(String fileId, long sessionId, String where, boolean fastStart, boolean canceled) {

    }

    @Override
    public void reportPlayEventEnd(String fileId, long sessionId, String where, boolean fastStart, boolean canceled) {

    }

    @Override
    public void reportInfo(String fileId, String extra1, String extra2, String extra3) {

    }

    @Override
    public int getLoadingStrategy() {
        return 0;
    }

    @Override
    public boolean isLowMemory() {
        return false;
    }

}
