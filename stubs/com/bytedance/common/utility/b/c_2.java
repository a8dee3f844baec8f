// Stand-in for the maker's common.utility thread helper (not served by any registry): runs a task
// on a shared background thread pool.
package com.bytedance.common.utility.b;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class c_2 {
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "utility-bg");
        t.setDaemon(true);
        return t;
    });

    private c_2() {
    }

    public static void a(Runnable runnable) {
        POOL.execute(runnable);
    }
}
