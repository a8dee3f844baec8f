// Stand-in for the native speech engine's factory and its monitor set-up (the maker's engine
// library, served by no registry). getInstance() gives a fresh engine; initMonitor only records
// the app's identity: the stand-in sends no monitoring data anywhere.
package com.bytedance.speech.speechengine;

import android.content.Context;

public final class SpeechEngineGenerator {

    private static volatile String monitorDeviceId;

    private SpeechEngineGenerator() {
    }

    public static SpeechEngine getInstance() {
        return new SpeechEngine();
    }

    public static void initMonitor(Context context, String deviceId, String appId, String appVersion,
                                   String updateVersion, String settingsUrl, String collectUrl,
                                   String channel) {
        monitorDeviceId = deviceId;
    }

    public static String getMonitorDeviceId() {
        return monitorDeviceId;
    }
}
