// Stand-in for the remote-settings SDK's lazily built config (maker's SDK, not served by any
// registry).
package com.bytedance.news.common.settings;

public final class SettingsLazyConfig {
    public final long updateVersionCode;

    private SettingsLazyConfig(long updateVersionCode) {
        this.updateVersionCode = updateVersionCode;
    }

    public static final class Builder {
        private long updateVersionCode;

        public Builder updateVersionCode(long updateVersionCode) { this.updateVersionCode = updateVersionCode; return this; }

        public SettingsLazyConfig build() {
            return new SettingsLazyConfig(updateVersionCode);
        }
    }
}
