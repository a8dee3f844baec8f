// Stand-in for the utility library's background task (the maker's common utility library, not
// served): a Runnable that start() runs once on a shared background thread pool.
package com.bytedance.common.utility.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BackgroundTask implements Runnable {
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "background-task");
        t.setDaemon(true);
        return t;
    });

    public void start() {
        POOL.execute(this);
    }
}
