/*
 * Turns a ThreadPoolOptions into a new executor, choosing the kind of pool by type and naming its
 * daemon threads from options.name.
 */
package com.ss.android.ugc.aweme.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/** Makes executors from ThreadPoolOptions: SERIAL runs one task at a time, in order. */
public final class ThreadPoolHelper {

    private ThreadPoolHelper() {
    }

    public static ExecutorService createExecutor(ThreadPoolOptions options) {
        // There is one counter per created executor, so each pool numbers its threads from 1:
        // "pool-1", "pool-2" and so on.
        AtomicInteger count = new AtomicInteger();
        java.util.concurrent.ThreadFactory factory = r -> {
            Thread t = new Thread(r, options.name + "-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        };
        switch (options.type) {
            case SERIAL:
                return Executors.newSingleThreadExecutor(factory);
            case FIXED:
                // Uses one thread per processor the runtime reports, e.g. 8 threads on 8 cores.
                return Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors(), factory);
            case SCHEDULED:
                return Executors.newScheduledThreadPool(1, factory);
            default:
                // Any other type gets a cached pool with no fixed limit on its threads.
                return Executors.newCachedThreadPool(factory);
        }
    }
}
