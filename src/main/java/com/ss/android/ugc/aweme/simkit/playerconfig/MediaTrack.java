/*
 * Exposes a track id, raw Gson track objects, and a PlayAuth returned through getCodec.
 */
package com.ss.android.ugc.aweme.simkit.playerconfig;

import com.ss.android.ugc.playerkit.data.model.PlayAuth;

import java.util.List;

public interface MediaTrack {
	List<com.google.gson.JsonObject> getTracks();
	String getTrackId();
	PlayAuth getCodec();
}
