// Stand-in for the remote-settings SDK's config provider (maker's SDK, not served by any registry).
package com.bytedance.news.common.settings;

public interface SettingsConfigProvider {
    SettingsConfig getConfig();

    SettingsLazyConfig getLazyConfig();
}
