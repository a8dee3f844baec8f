/*
 * Process-wide singleton that holds four keep-alive ways and starts, once per process, each way
 * that reports itself supported. keepAlive may be called from any thread. On the main looper the
 * work moves to BackgroundExecutor; on any other thread it runs on the caller's thread. The
 * running flag ensures that only the first execution does anything.
 */
package com.bytedance.push.alive;

import android.content.Context;
import android.os.Looper;

import com.bytedance.common.thread.BackgroundExecutor;
import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.push.utils.Logger;
import com.ss.android.message.MessageExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Starts, once, every keep-alive way that the system supports.
 */
public class KeepAliveManager {
    private static volatile KeepAliveManager instance;
    private final Context appContext;
    /**
     * running is set by the first run and never cleared, so the ways cannot be restarted within
     * the same process.
     */
    private AtomicBoolean running = new AtomicBoolean(false);
    private List<AliveWay> aliveWays = new ArrayList<>();

    public static KeepAliveManager getInstance(Context context) {
        if (instance == null) {
            // The lock is KeepAliveHelper.class, which is the same monitor that KeepAliveHelper's
            // own singleton creation uses.
            synchronized (KeepAliveHelper.class) {
                if (instance == null) {
                    instance = new KeepAliveManager(context);
                }
            }
        }
        return instance;
    }

    private KeepAliveManager(Context context) {
        this.appContext = context.getApplicationContext();

        //Register the following four alive modes.
        WeakHandler weakHandler = MessageExecutor.getInstance().getHandler();
        // Support checks and starts follow this insertion order: job scheduler, service, native,
        // then alarm.
        aliveWays.add(new JobScheduleAliveWay(weakHandler));
        aliveWays.add(new ServiceAliveWay());
        aliveWays.add(new NativeAliveWay());
        aliveWays.add(new AlarmAliveWay());
    }

    public void keepAlive() {
        Runnable keepAliveEntry = new Runnable() {
            @Override
            public void run() {
                // compareAndSet admits exactly one caller, even when two runs race on different
                // threads; every other run returns here.
                if (!running.compareAndSet(false, true)) {
                    return;
                }
                Logger.d("PushAlive", "start keep alive");
                // All support checks finish before any start call, so the log line lists exactly
                // the ways that are then started.
                List<AliveWay> supportedAliveWays = new ArrayList<>();
                for (AliveWay aliveWay : aliveWays) {
                    if (aliveWay.isSupported(appContext)) {
                        supportedAliveWays.add(aliveWay);
                    }
                }

                Logger.d("PushAlive", "alive ways: " + supportedAliveWays);
                for (AliveWay aliveWay : supportedAliveWays) {
                    aliveWay.start(appContext);
                }

            }
        };

        if (Looper.getMainLooper() == Looper.myLooper()) {
            BackgroundExecutor.execute(keepAliveEntry);
        } else {
            keepAliveEntry.run();
        }
    }
}
