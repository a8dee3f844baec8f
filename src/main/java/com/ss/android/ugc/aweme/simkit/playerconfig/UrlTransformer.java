/*
 * Maps a raw string to a transformed one; PlayerConfig.getUrlTransformer returns null unless
 * overridden.
 */
package com.ss.android.ugc.aweme.simkit.playerconfig;

public interface UrlTransformer {
	String transform(String raw);
}
