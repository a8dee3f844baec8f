package com.ss.android.ugc.aweme.simkit.playerconfig;

import com.ss.android.ugc.video.bitrate.select.core.model.BitrateConfig;
import com.ss.android.ugc.playerkit.model.PlayerMedia;

/**
 * Builds the playback config for a single media item.
 */
public interface PlayerFactory {
	/**
	 * Implementations decide whether the performance flag changes the config; the interface leaves
	 * the effect open.
	 */
	BitrateConfig createConfig(PlayerMedia media, boolean performance);
}
