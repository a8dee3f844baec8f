// Stand-in for the maker's background executor (not served by any registry): runs tasks on a
// shared background thread pool.
package com.bytedance.common.thread;

public final class BackgroundExecutor {
    private BackgroundExecutor() {
    }

    public static void execute(Runnable runnable) {
        com.bytedance.common.utility.b.c_2.a(runnable);
    }
}
