package com.bytedance.push.alive;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.bytedance.common.thread.BackgroundExecutor;
import com.bytedance.common.utility.collection.WeakHandler;
import com.ss.android.message.MessageExecutor;

import java.lang.reflect.Method;

/**
 * Bridges to the optional keeper implementation, which is loaded by reflection.
 */
public class KeepAliveHelper {
    private static volatile KeepAliveHelper instance;
    private final Context appContext;
    private final WeakHandler handler;

    public static KeepAliveHelper getInstance(Context context) {
        if (instance == null) {
            // Double-checked locking; the volatile field makes the new instance fully visible to
            // other threads.
            synchronized (KeepAliveHelper.class) {
                if (instance == null) {
                    instance = new KeepAliveHelper(context);
                }
            }
        }
        return instance;
    }

    private KeepAliveHelper(Context context) {
        this.appContext = context.getApplicationContext();
        this.handler = MessageExecutor.getInstance().getHandler();
    }

    /**
     * Asks the keeper whether the package is alive; true when no keeper is available.
     */
    public boolean isPackageAlive(String packageName) throws PackageManager.NameNotFoundException {
        // Looks the keeper up again on every call; nothing is cached.
        AliveKeeper aAliveKeeper = getKeeper();
        if (aAliveKeeper != null) {
            return aAliveKeeper.isPackageAlive(appContext, packageName);
        }
        // Without a keeper every package is reported as alive.
        return true;
    }

    /**
     * Starts the keeper, off the main thread.
     */
    public void startKeepAlive() {
        Runnable keepAliveEntry = new Runnable() {
            @Override
            public void run() {
                AliveKeeper keeper = getKeeper();
                if (keeper != null) {
                    // Without a keeper this does nothing.
                    keeper.start(appContext, handler);
                }
            }
        };

        // Same threading rule as KeepAliveManager: background work when on the main thread,
        // otherwise inline.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            BackgroundExecutor.execute(keepAliveEntry);
        } else {
            keepAliveEntry.run();
        }
    }

    /**
     * Stops the keeper.
     */
    public void stopKeepAlive() {
        AliveKeeper keeper = getKeeper();
        if (keeper != null) {
            keeper.stop(appContext);
        }
    }

    /**
     * Loads the keeper implementation by reflection; null if it is not present.
     */
    private synchronized AliveKeeper getKeeper() {
        try {
            Class<?> aClass = Class.forName("com.a.b.AKeeperImpl");
            Method method = aClass.getMethod("inst");
            // invoke gets the class object as its receiver; for a static method that argument is
            // ignored.
            return (AliveKeeper) method.invoke(aClass);
        } catch (Throwable ex) {
            return null;
        }
    }

    /**
     * Whether the keeper is enabled; true when no keeper is available.
     */
    public boolean isKeepAliveEnabled() {
        AliveKeeper keeper = getKeeper();
        if (keeper != null) {
            return keeper.isEnabled();
        }
        // Without a keeper, keep-alive is reported as enabled.
        return true;
    }
}
