// Stand-in for the remote-settings SDK's entry (maker's SDK, not served by any registry): takes
// the app's config provider at start-up and builds the config from it. No remote fetch: the app's
// settings keep their local values.
package com.bytedance.news.common.settings;

public final class SettingsManager {
    private static volatile SettingsConfigProvider sProvider;
    private static volatile SettingsConfig sConfig;

    private SettingsManager() {
    }

    public static synchronized void init(SettingsConfigProvider provider) {
        sProvider = provider;
        sConfig = provider.getConfig();
    }

    public static SettingsConfig getConfig() {
        return sConfig;
    }

    public static SettingsLazyConfig getLazyConfig() {
        SettingsConfigProvider provider = sProvider;
        return provider != null ? provider.getLazyConfig() : null;
    }
}
