package com.ss.android.ugc.aweme.simkit.playerconfig;

import com.ss.android.ugc.playerkit.model.PlayerMedia;

/**
 * Per-media checks; both return false unless overridden.
 */
public interface PlaybackGate {
	/**
	 * Returning false by default means every media item is refused for preload until an
	 * implementation opts in.
	 */
	default boolean canPreload(PlayerMedia media) {
		return false;
	}

	/**
	 * Defaults to false, so an implementation that overrides only canPreload still blocks
	 * playback.
	 */
	default boolean canPlay(PlayerMedia media) {
		return false;
	}
}
