package com.ss.android.ugc.aweme.simkit.playerconfig;

/**
 * Optional hooks around playback; all are no-ops by default.
 */
public interface PlaybackHooks {
	default void onStart() {
	}

	/**
	 * Returns 1 by default; implementations that override it choose their own result code.
	 */
	default int onReport(String message, boolean flag, long durationMillis, int errorCode, String jsonPayload, float progress) {
		return 1;
	}

	default void onStop() {
	}
}
