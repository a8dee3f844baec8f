/*
 * Immutable value pairing a channel name with the version found installed and the directory
 * holding that version's files, all fixed at construction.
 */
package com.bytedance.geckox.model;

import java.io.File;

/** A channel's package as installed: its version and the directory it was unpacked in. */
public class LocalPackageModel {
    private final String channel;
    private final long latestVersion;
    private final File channelPath;

    public LocalPackageModel(String channel, long latestVersion, File channelPath) {
        this.channel = channel;
        this.latestVersion = latestVersion;
        this.channelPath = channelPath;
    }

    public String getChannel() {
        return channel;
    }

    public long getLatestVersion() {
        return latestVersion;
    }

    public File getChannelPath() {
        return channelPath;
    }
}
