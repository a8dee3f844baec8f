// Stand-in for the push SDK's server-side keep-alive settings (maker's SDK, not served by any
// registry), answered by SettingsManager from the settings storage (unset: false).
package com.bytedance.push.settings;

import android.content.Context;

public interface AliveOnlineSettings {
    boolean isServiceSticky();

    boolean isAllowPushJobService();

    void registerValChanged(Context context, String key, String type, ValueChangedListener listener);

    void unregisterValChanged(ValueChangedListener listener);
}
