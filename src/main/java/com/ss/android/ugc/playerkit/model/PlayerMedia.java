package com.ss.android.ugc.playerkit.model;

import java.util.Collections;
import java.util.List;

/**
 * One playable media as the player and the preloader see it: the video id (also the cache key),
 * its play urls in preference order, and the DASH manifest when the video has one. Two medias with
 * the same key are the same media.
 */
public class PlayerMedia {
    private final String videoId;
    private final List<String> urlList;
    private final String dashSource;

    public PlayerMedia(String videoId, List<String> urlList, String dashSource) {
        this.videoId = videoId;
        this.urlList = urlList == null ? Collections.<String>emptyList() : urlList;
        this.dashSource = dashSource;
    }

    public String videoId() {
        return videoId;
    }

    /** Null or empty for a plain (non-DASH) video. */
    public String dashSource() {
        return dashSource;
    }

    public String getKey() {
        return videoId;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PlayerMedia && String.valueOf(videoId).equals(String.valueOf(((PlayerMedia) o).videoId));
    }

    @Override
    public int hashCode() {
        return String.valueOf(videoId).hashCode();
    }

    @Override
    public String toString() {
        return "PlayerMedia{" + videoId + "}";
    }
}
