/*
 * Provides lazily created shared execution contexts: one unbounded cached pool for network tasks,
 * another for IO tasks, and a single work looper on a dedicated handler thread. Each is built on
 * first use with double-checked locking on the class, and the volatile fields make the published
 * instance visible to other threads. applyOptions can inject caller-supplied executors or a
 * looper, but only while the matching field is still null, so it must run before the first post or
 * looper request to take effect. runOnWorkThread and the lazy handler both send work to that same
 * work looper.
 */
package com.bytedance.bdinstall;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.bytedance.bdinstall.util.Singleton;

import java.util.concurrent.Executor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadHelper {
    private static volatile Executor networkExecutor;

    private static volatile Executor ioExecutor;

    private static volatile Looper workLooper;

    @SuppressLint("CI_NotAllowInvokeExecutorsMethods")
    private static Executor getNetworkExecutor() {
        if (networkExecutor == null) {
            synchronized (ThreadHelper.class) {
                if (networkExecutor == null) {
                    // Zero core threads, no upper bound and a SynchronousQueue: each task is
                    // handed directly to an idle thread or a new thread is created, and idle
                    // threads end after 10 seconds, so an unused pool holds no threads.
                    networkExecutor = new ThreadPoolExecutor(
                            0, Integer.MAX_VALUE, 10, TimeUnit.SECONDS,
                            new SynchronousQueue<Runnable>());
                }
            }
        }
        return networkExecutor;
    }

    @SuppressLint("CI_NotAllowInvokeExecutorsMethods")
    private static Executor getIoExecutor() {
        if (ioExecutor == null) {
            synchronized (ThreadHelper.class) {
                if (ioExecutor == null) {
                    // Same shape as the network pool, but idle threads are kept for only 5
                    // seconds.
                    ioExecutor = new ThreadPoolExecutor(
                            0, Integer.MAX_VALUE, 5, TimeUnit.SECONDS,
                            new SynchronousQueue<Runnable>());
                }
            }
        }
        return ioExecutor;
    }

    public static Looper getWorkLooper() {
        if (workLooper == null) {
            synchronized (ThreadHelper.class) {
                if (workLooper == null) {
                    // If the handler thread cannot be started, the main looper becomes the work
                    // looper, so work-thread tasks then run on the UI thread.
                    try {
                        HandlerThread thd = new HandlerThread("bd_install");
                        thd.start();
                        workLooper = thd.getLooper();
                    } catch (Exception e) {
                        workLooper = Looper.getMainLooper();
                    }
                }
            }
        }
        return workLooper;
    }

    public static void postNetwork(Runnable runnable) {
        getNetworkExecutor().execute(runnable);
    }

    public static void postIo(Runnable runnable) {
        getIoExecutor().execute(runnable);
    }

    public static void runOnWorkThread(Runnable runnable) {
        // Runs the task inline when the caller is already on the work looper; otherwise posts it
        // to the work handler, where it executes after messages already queued there.
        if (Looper.myLooper() == getWorkLooper()) {
            runnable.run();
        } else {
            workHandler.get().post(runnable);
        }
    }

    static void applyOptions(ExecutorOptions options) {
        if (options == null) {
            return;
        }
        Executor newNetExec = options.networkExecutor;
        // Injected values never replace an executor or looper that is already set, and a null
        // option leaves the lazy default creation in place.
        if (ThreadHelper.networkExecutor == null && newNetExec != null) {
            ThreadHelper.networkExecutor = newNetExec;
        }
        Executor newIoExec = options.ioExecutor;
        if (ThreadHelper.ioExecutor == null && newIoExec != null) {
            ThreadHelper.ioExecutor = newIoExec;
        }
        Looper newLooper = options.workLooper;
        if (ThreadHelper.workLooper == null && newLooper != null) {
            ThreadHelper.workLooper = newLooper;
        }
    }

    /**
     * Handler bound to the work looper, created once through Singleton on the first get; because
     * it calls getWorkLooper at that moment, it uses any looper injected before then.
     */
    private static final Singleton<Handler> workHandler = new Singleton<Handler>() {
        @Override
        protected Handler create(Object... args) {
            return newHandler(args);
        }

        protected Handler newHandler(Object... args) {
            return new Handler(ThreadHelper.getWorkLooper());
        }
    };
    public static Handler getWorkHandler() {
        return workHandler.get();
    }
}
