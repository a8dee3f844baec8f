/*
 * Shares one single-thread executor, built when the class loads, so queued tasks run one at a time
 * in the order submitted.
 */
package com.bytedance.geckox.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** One background thread for Gecko's housekeeping (deleting old package directories). */
public class BackgroundExecutor {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "gecko-background");
        // Daemon so this thread never keeps the JVM alive; tasks still queued at exit may not run.
        thread.setDaemon(true);
        return thread;
    });

    public static ExecutorService get() {
        return EXECUTOR;
    }
}
