/*
 * Describes one video given to SimPlayer. Id, title, duration and renditions must be implemented,
 * while the other getters default to null, 0 or 0f.
 */
package com.ss.android.ugc.aweme.simkit.playerconfig;

import java.util.HashMap;
import java.util.List;

public interface VideoModel2 {
	default PlayerParams getParams() {
		return null;
	}

	long getDuration();
	String getVideoId();
	List<VideoInfo2> getVideoInfos();

	default List<VideoInfo2> getBackupInfos() {
		return null;
	}

	String getTitle();

	default MediaTrack getMediaTrack() {
		return null;
	}

	default HashMap<String, Object> getExtras() {
		return null;
	}

	default long getStartTime() {
		return 0L;
	}

	default float getSpeed() {
		return 0f;
	}
}
