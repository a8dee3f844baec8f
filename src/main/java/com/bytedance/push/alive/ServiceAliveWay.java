/*
 * Starts ForegroundService with a plain startService on every start call and reports support on
 * every device. A failed start is only logged, so callers never see the exception.
 */
package com.bytedance.push.alive;

import android.content.Context;
import android.content.Intent;

import com.bytedance.push.utils.Logger;

/**
 * Keep-alive way that keeps the push's foreground service started.
 */
public class ServiceAliveWay implements AliveWay {

    @Override
    public void start(Context context) {
        try {
            context.startService(new Intent(context, ForegroundService.class));
        } catch (Throwable t) {
            // A start from the background may be refused by the system.
            Logger.d("PushAlive", "start service failed: " + t);
        }
    }

    @Override
    public boolean isSupported(Context context) {
        return true;
    }

    @Override
    public String toString() {
        return "Service";
    }
}
