// Stand-in for the APM SDK core's start-up task runner (maker's monitor SDK, not served): runs the tasks added
// before start() once, in order, on the calling thread; later additions run at once.
package com.bytedance.apmcore.init.impl.startup;

import java.util.ArrayList;
import java.util.List;

public final class StartupTaskRunner {
    private static final StartupTaskRunner INSTANCE = new StartupTaskRunner();
    private final List<Runnable> tasks = new ArrayList<>();
    private boolean started;

    public static StartupTaskRunner getInstance() {
        return INSTANCE;
    }

    public void addTask(Runnable task) {
        synchronized (this) {
            if (!started) {
                tasks.add(task);
                return;
            }
        }
        task.run();
    }

    public void start() {
        List<Runnable> pending;
        synchronized (this) {
            if (started) return;
            started = true;
            pending = new ArrayList<>(tasks);
            tasks.clear();
        }
        for (Runnable task : pending) task.run();
    }
}
