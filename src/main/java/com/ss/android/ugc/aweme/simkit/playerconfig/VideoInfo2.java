/*
 * Describes one rendition with URL, URL list, file id, bitrate, resolution and size. Codec type
 * defaults to 0 and codec to an empty string.
 */
package com.ss.android.ugc.aweme.simkit.playerconfig;

import java.util.List;

public interface VideoInfo2 {
	String getUrl();
	String getFileId();
	int getBitrate();
	int getResolution();
	List<String> getUrlList();
	long getSize();

	default int getCodecType() {
		return 0;
	}

	default String getCodec() {
		return "";
	}
}
