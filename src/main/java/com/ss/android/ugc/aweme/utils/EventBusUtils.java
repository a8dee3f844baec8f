/*
 * Thin static wrappers around the default EventBus instance for posting, sticky posting,
 * registering and unregistering. Registering and unregistering first ask isRegistered, so a second
 * call for the same object does nothing instead of reaching EventBus.
 */
package com.ss.android.ugc.aweme.utils;

import android.os.Handler;
import android.os.Looper;

import com.ss.android.ugc.aweme.devtools.DevEnvironment;
import com.ss.android.ugc.aweme.framework.logging.AppLogger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

public class EventBusUtils {
    public static void postEvent(Object obj) {
        EventBus.getDefault().post(obj);
    }

    public static void postStickyEvent(Object obj) {
        EventBus.getDefault().postSticky(obj);
    }

    /**
     * Register failures, such as a subscriber class with no subscriber methods, are caught here,
     * so the caller always keeps running.
     */
    public static void registerSafely(Object obj) {
        if (!EventBus.getDefault().isRegistered(obj)) {
            try {
                EventBus.getDefault().register(obj);
            } catch (EventBusException exception) {
                if (DevEnvironment.isLocalTestEnv()) {
                    // In the local test environment the failure is rethrown on the main thread; otherwise it is only logged
                    new Handler(Looper.getMainLooper()).post(() -> rethrow(exception));
                } else {
                    AppLogger.log(6, "EventBus", "register error:" + exception);
                }
            }
        }
    }

    /**
     * Runs inside the posted Runnable, so the exception surfaces on the main thread after this
     * method's caller has already returned.
     */
    private static void rethrow(EventBusException exception) {
        throw exception;
    }

    public static void unregisterSafely(Object obj) {
        if (EventBus.getDefault().isRegistered(obj)) {
            EventBus.getDefault().unregister(obj);
        }
    }
}
