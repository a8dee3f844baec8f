/*
 * Guards the keep-alive start and stop with a started flag under the instance lock, so repeated
 * starts or repeated stops do nothing. Both methods look up the singletons from the application
 * context they are passed. The constructor's context appears only in the log line.
 */
package com.bytedance.push.alive;

import android.content.Context;
import android.os.Handler;

import com.bytedance.push.utils.Logger;

/**
 * Runs the push's notify side inside ForegroundService: on start it starts the supported keep-alive
 * ways (through KeepAliveManager) and the optional keeper (KeepAliveHelper); on stop it stops the
 * keeper.
 */
public class NotifyManager {
    private final Context context;
    private final Handler handler;
    private boolean started;

    public NotifyManager(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public synchronized void start(Context appContext) {
        if (started) {
            return;
        }
        started = true;
        KeepAliveManager.getInstance(appContext).keepAlive();
        // The keeper starts only when it is enabled, yet stop calls stopKeepAlive regardless of
        // this check once started is true.
        if (KeepAliveHelper.getInstance(appContext).isKeepAliveEnabled()) {
            KeepAliveHelper.getInstance(appContext).startKeepAlive();
        }
        Logger.d("PushService NotifyManager", "start in " + context);
    }

    public synchronized void stop(Context appContext) {
        if (!started) {
            return;
        }
        started = false;
        KeepAliveHelper.getInstance(appContext).stopKeepAlive();
    }
}
