// Stand-in for the APM SDK's config registry (maker's monitor SDK, not served): holds the latest
// pending and privacy configs.
package com.bytedance.apm.registry;

import com.bytedance.common.privacy.PrivacyConfig;

public final class ConfigRegistry {
    private static volatile PendingConfig pendingConfig;
    private static volatile PrivacyConfig privacyConfig;

    private ConfigRegistry() {
    }

    public static void setPendingConfig(PendingConfig config) {
        pendingConfig = config;
    }

    public static PendingConfig getPendingConfig() {
        return pendingConfig;
    }

    public static void setPrivacyConfig(PrivacyConfig config) {
        privacyConfig = config;
    }

    public static PrivacyConfig getPrivacyConfig() {
        return privacyConfig;
    }
}
