package com.bytedance.geckox.model;

/** One channel's package the server offers: which channel, which version, where to fetch it. */
public class UpdatePackage {
    private final String accessKey;
    private final String channel;
    private final long version;
    private final String url;

    public UpdatePackage(String accessKey, String channel, long version, String url) {
        this.accessKey = accessKey;
        this.channel = channel;
        this.version = version;
        this.url = url;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public String getChannel() {
        return channel;
    }

    public long getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "UpdatePackage{channel=" + channel + ", version=" + version + "}";
    }
}
