/*
 * Mutable pair of a plain url and an engine source; either may be null, and SimModel prefers a
 * non-empty url here over its own url list.
 */
package com.ss.android.ugc.playerkit.model;

import com.ss.android.ugc.aweme.player.sdk.model.SdkPlayerSource;

/**
 * Where a prepared model plays from: a plain url, or an engine source (a parsed video model).
 */
public class VideoSource {
    public String url;
    public SdkPlayerSource playerSource;

    public VideoSource(String url, SdkPlayerSource playerSource) {
        this.url = url;
        this.playerSource = playerSource;
    }
}
