/*
 * Waits for the device ID in the common params and copies it into user data. An empty ID or the
 * string "0" counts as missing and reposts the task after its interval. Once a real ID is found,
 * the task stops rescheduling itself.
 */
package com.bytedance.crash.schedule;

import android.os.Handler;
import android.text.TextUtils;

import com.bytedance.crash.CrashSdk;
import com.bytedance.crash.util.CrashLogger;

public class DeviceIdTask extends ScheduledTask {

    DeviceIdTask(Handler handler, long delay, long period) {
        super(handler, delay, period);
    }

    @Override
    public void run() {
        String did = CrashSdk.getCommonParams().getDeviceId();
        if (!TextUtils.isEmpty(did) && !"0".equals(did)) {
            CrashSdk.getUserData().setDeviceId(did);
            CrashLogger.log("[DeviceIdTask] did is " + did);
        } else {
            scheduleAfter(getInterval());
            CrashLogger.log("[DeviceIdTask] did is null, continue check.");
        }
    }
}
