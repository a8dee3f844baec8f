package com.ss.android.ugc.aweme.simkit.playerconfig;

import com.ss.android.ugc.playerkit.config.model.Codec;

import java.util.List;

public interface MediaTrack {
	/**
	 * Element type is the Gson class as named.
	 */
	List<com.google.gson.j> getTracks();
	String getTrackId();
	Codec getCodec();
}
