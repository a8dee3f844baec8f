/*
 * Host-side contract that a player calls into instead of reaching app code itself. It supplies
 * media for a render config and decoder type, builds player types, and decides per media whether
 * cache and preload apply. It also provides the data loader, session and listener. The remaining
 * methods take the player's events and info and report the loading strategy and memory state.
 * Every method is abstract, so an implementation must cover all of them.
 */
package com.ss.android.ugc.aweme.video.config;

import android.content.Context;

import com.ss.android.ugc.aweme.player.sdk.model.SdkPlayerListener;
import com.ss.android.ugc.aweme.player.sdk.model.SdkPlayerSource;
import com.ss.android.ugc.aweme.player.sdk.session.SdkPlayerSession;
import com.ss.android.ugc.aweme.video.preload.VideoPreloader;
import com.ss.android.ugc.playerkit.model.PlayerMedia;
import com.ss.android.ugc.playerkit.model.PlayerTypes;
import com.ss.android.ugc.playerkit.runtime.model.RenderConfig;

import org.json.JSONObject;

/**
 * What a host gives a player: the media it plays from a render config, the player types it is
 * created with, whether a media is cached and preloaded, its data loader, session and listener,
 * where its events go, its loading strategy and whether memory is low.
 */
public interface PlayerDelegate {
    PlayerMedia selectMedia(RenderConfig config, PlayerTypes.DecoderType type);

    PlayerTypes createTypes(PlayerTypes.DecoderType decoderType, boolean blockHardware, boolean forceSoftware);

    boolean useCache(PlayerMedia sdkPlayerSource);

    boolean usePreload(PlayerMedia sdkPlayerSource);

    VideoPreloader getDataLoader();

    SdkPlayerSession createSession(boolean isEnabled);

    SdkPlayerListener createListener(String filterType, SdkPlayerSource sdkPlayerSource);

    void reportEvent(Context context, String eventName, JSONObject jsonObject);

    /**
     * reportPlayEvent and reportPlayEventEnd take the same arguments, so a start and its end can
     * carry the same file id and session id.
     */
    void reportPlayEvent(String fileId, long sessionId, String where, boolean fastStart, boolean canceled);

    void reportPlayEventEnd(String fileId, long sessionId, String where, boolean fastStart, boolean canceled);

    void reportInfo(String fileId, String extra1, String extra2, String extra3);

    int getLoadingStrategy();

    boolean isLowMemory();
}
