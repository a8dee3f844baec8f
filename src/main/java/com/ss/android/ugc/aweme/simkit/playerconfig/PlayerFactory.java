package com.ss.android.ugc.aweme.simkit.playerconfig;

import com.ss.android.ugc.media.player.core.model.config.PlaybackConfig;
import com.ss.android.ugc.playerkit.config.model.PlayerMedia;

/**
 * Builds the playback config for a single media item.
 */
public interface PlayerFactory {
	/**
	 * Implementations decide whether the performance flag changes the config; the interface leaves
	 * the effect open.
	 */
	PlaybackConfig createConfig(PlayerMedia media, boolean performance);
}
