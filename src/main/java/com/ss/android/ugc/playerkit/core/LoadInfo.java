/*
 * Immutable record of how many bytes of one keyed file are loaded against its total size; toString
 * prints all three, e.g. {key:k, loaded:512, total:2048}.
 */
package com.ss.android.ugc.playerkit.core;

/** How much of one file of a media the loader holds, as the stop event lists them. */
public class LoadInfo {
    public final String key;
    public final long loadedBytes;
    public final long totalBytes;

    public LoadInfo(String key, long loadedBytes, long totalBytes) {
        this.key = key;
        this.loadedBytes = loadedBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public String toString() {
        return "{key:" + key + ", loaded:" + loadedBytes + ", total:" + totalBytes + "}";
    }
}
