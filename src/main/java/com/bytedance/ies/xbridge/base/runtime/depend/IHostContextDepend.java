/*
 * Declares what the host reports about the app, device, channel and skin, and how it answers a
 * batch of typed setting keys with named values.
 */
package com.bytedance.ies.xbridge.base.runtime.depend;

import android.app.Application;
import android.content.Context;
import com.bytedance.ies.xbridge.base.runtime.data.NamedValue;
import com.bytedance.ies.xbridge.base.runtime.data.TypedKey;
import java.util.List;

/** The host app's identity and settings, read by x.getAppInfo and x.getSettings. */
public interface IHostContextDepend {
    int getAppId();
    String getAppName();
    /** By default the application's context. */
    default Context getApplicationContext() {
        // Implementers that keep this default must return a non-null Application, or this call
        // throws.
        return getApplication().getApplicationContext();
    }
    Application getApplication();
    String getBoeChannel();
    String getChannel();
    String getCurrentTelcomCarrier();
    String getDeviceId();
    String getLanguage();
    String getPPEChannel();
    String getPackageName();
    /**
     * Takes the keys with their wanted types and returns the values by name.
     */
    List<NamedValue> getSettings(List<TypedKey> settingKeys);
    String getSkinName();
    String getSkinType();
    String getUpdateVersion();
    long getVersionCode();
    String getVersionName();
    boolean isBoeEnable();
    boolean isDebuggable();
    boolean isPPEEnable();
    boolean isTeenMode();
}
