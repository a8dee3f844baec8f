/*
 * Both flags have getters but no setter or constructor, so they always read false.
 */
package com.ss.android.ugc.aweme.simkit.defaults.config;

public class FeatureFlags {

	private boolean hdrEnabled;
	private boolean debugEnabled;

	public boolean isHdrEnabled() {
		return hdrEnabled;
	}

	public boolean isDebugEnabled() {
		return debugEnabled;
	}
}
