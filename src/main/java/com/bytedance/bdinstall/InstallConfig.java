/*
 * Immutable pair of app id and channel. The getters return the values exactly as given, including
 * null.
 */
package com.bytedance.bdinstall;

/** The app facts a device registration is made for (handed to event interceptors). */
public class InstallConfig {
    private final String aid;
    private final String channel;

    public InstallConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    public String getAid() {
        return aid;
    }

    public String getChannel() {
        return channel;
    }
}
