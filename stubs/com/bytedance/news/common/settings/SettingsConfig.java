// Stand-in for the remote-settings SDK's config (maker's SDK, not served by any registry): the
// context, callbacks, debug flag and version code the settings are kept for.
package com.bytedance.news.common.settings;

import android.content.Context;

import com.bytedance.news.common.settings.api.SettingsApiListener;
import com.bytedance.news.common.settings.api.SettingsCallback;

public final class SettingsConfig {
    public final Context context;
    public final SettingsCallback callback;
    public final SettingsApiListener apiListener;
    public final boolean debug;
    public final long updateVersionCode;

    private SettingsConfig(Builder b) {
        context = b.context;
        callback = b.callback;
        apiListener = b.apiListener;
        debug = b.debug;
        updateVersionCode = b.updateVersionCode;
    }

    public static final class Builder {
        private Context context;
        private SettingsCallback callback;
        private SettingsApiListener apiListener;
        private boolean debug;
        private long updateVersionCode;

        public Builder context(Context context) { this.context = context; return this; }
        public Builder callback(SettingsCallback callback) { this.callback = callback; return this; }
        public Builder apiListener(SettingsApiListener apiListener) { this.apiListener = apiListener; return this; }
        public Builder debug(boolean debug) { this.debug = debug; return this; }
        public Builder updateVersionCode(long updateVersionCode) { this.updateVersionCode = updateVersionCode; return this; }

        public SettingsConfig build() {
            if (context == null) {
                throw new IllegalArgumentException("SettingsConfig needs a context");
            }
            return new SettingsConfig(this);
        }
    }
}
