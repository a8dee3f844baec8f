/*
 * Declares the contract of a keeper that can be started with a handler and stopped, reports
 * whether it is enabled, and checks whether a named package is alive.
 */
package com.bytedance.push.alive;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;

/**
 * Interface of the keep-alive core library.
 */
public interface AliveKeeper {

    void stop(Context context);

    void start(Context context, Handler handler);

    boolean isEnabled();

    boolean isPackageAlive(Context context, String str) throws PackageManager.NameNotFoundException;
}
