// Stand-in for the APM SDK core's thread pools (maker's monitor SDK, not served): one daemon single-thread
// executor per kind.
package com.bytedance.apmcore.util.thread;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApmThreadPool {
    private static final Map<ThreadType, ExecutorService> EXECUTORS = new EnumMap<>(ThreadType.class);

    private ApmThreadPool() {
    }

    public static synchronized ExecutorService getExecutor(ThreadType type) {
        ExecutorService executor = EXECUTORS.get(type);
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "apm-" + type.name().toLowerCase());
                thread.setDaemon(true);
                return thread;
            });
            EXECUTORS.put(type, executor);
        }
        return executor;
    }
}
