/*
 * Reads Settings.Secure.ANDROID_ID through the context's content resolver. A null context or a
 * null setting becomes an empty string, so callers never get null.
 */
package com.bytedance.bdinstall.props;

import android.content.Context;
import android.provider.Settings;

/** The device's own id (ANDROID_ID), empty when it can't be read. */
public final class UdidUtils {
    private UdidUtils() {
    }

    public static String getUdid(Context context) {
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }
}
