/*
 * Resolves the device id a report names, preferring CrashSdk's common params and falling back to
 * the device_id kept in CrashSdk's user data.
 */
package com.bytedance.crash.device;

import android.content.Context;

import com.bytedance.crash.CrashSdk;

/** The device id a report names: the host's, else the one user data learned. */
public final class DeviceIdUtil {
    private DeviceIdUtil() {
    }

    public static String getDeviceId(Context context) {
        String did = CrashSdk.getCommonParams().getDeviceId();
        if (did != null && !did.isEmpty()) return did;
        Object known = CrashSdk.getUserData().getValues().get("device_id");
        // Null when neither source has one; a non-string user value is turned into text with
        // String.valueOf.
        return known == null ? null : String.valueOf(known);
    }
}
