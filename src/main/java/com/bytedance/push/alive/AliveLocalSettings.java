/*
 * Accessors for one locally stored keep-alive setting, the native daemon's socket name, plus
 * listeners that are told when a stored key changes. NativeAliveWay reads it through
 * SettingsManager.obtain.
 */
package com.bytedance.push.alive;

import android.content.Context;

import com.bytedance.push.settings.ValueChangedListener;

/**
 * The keep-alive settings kept on the device (its storage form is AliveLocalSettings$$SettingImpl):
 * the socket name of the native keep-alive daemon.
 */
public interface AliveLocalSettings {
    String getNativeSocket();

    void setNativeSocket(String str);

    void registerValChanged(Context context, String key, String type, ValueChangedListener listener);

    void unregisterValChanged(ValueChangedListener listener);
}
