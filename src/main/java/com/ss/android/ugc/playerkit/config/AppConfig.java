/*
 * Only accessors. The two folder getters take a Context, so the paths may depend on it, while the
 * rest take nothing.
 */
package com.ss.android.ugc.playerkit.config;

import android.content.Context;

import java.util.List;

/** What the player kit needs to know of the app: ids, folders, channel, version and hosts. */
public interface AppConfig {
    int getAppId();

    String getDeviceId();

    String getFilesDirPath(Context context);

    String getCacheDirPath(Context context);

    String getChannel();

    String getVersionName();

    boolean isDebug();

    List<String> getHosts();

    String getUserAgent();
}
