/*
 * Provides fixed app-level values, of which only the cache directory is real. It is read from the
 * given Context, which therefore must not be null. Device id, files directory, hosts and user
 * agent are null, channel and version name are empty strings, and app id is 0, so callers must
 * handle both null and empty values.
 */
package com.ss.android.ugc.aweme.simkit.defaults.listener;

import android.content.Context;

import com.ss.android.ugc.playerkit.config.AppConfig;

import java.util.List;

/**
 * Default implementation of {@link AppConfig} with minimal values.
 *
 * @see AppConfig
 */
public class DefaultPlayerConfig implements AppConfig {

    @Override
    public int getAppId() {
        return 0;
    }

    @Override
    public String getDeviceId() {
        return null;
    }

    @Override
    public String getFilesDirPath(Context context) {
        return null;
    }

    @Override
    public String getCacheDirPath(Context context) {
        // File.toString gives the directory's path string.
        return context.getCacheDir().toString();
    }

    @Override
    public String getChannel() {
        return "";
    }

    @Override
    public String getVersionName() {
        return "";
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public List<String> getHosts() {
        return null;
    }

    @Override
    public String getUserAgent() {
        return null;
    }
}
