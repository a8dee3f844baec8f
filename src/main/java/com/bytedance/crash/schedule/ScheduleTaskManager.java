/*
 * Creates the background polling tasks and starts them on a given Handler. The device-ID task is
 * added only in the main process, while the config task is added in every process. Both start
 * immediately and retry every 15000 ms. execute posts each task once, and a failure to schedule
 * one task does not stop the rest.
 */
package com.bytedance.crash.schedule;

import android.content.Context;
import android.os.Handler;

import com.bytedance.crash.util.AppChecker;
import com.bytedance.crash.util.CrashLogger;

import java.util.ArrayList;
import java.util.List;

public final class ScheduleTaskManager {

    private List<ScheduledTask> tasks;

    private ScheduleTaskManager(Handler handler, Context context) {
        tasks = new ArrayList<>(3);

        if (AppChecker.isMainProcess(context)) {
            tasks.add(new DeviceIdTask(handler, 0, 15000));
        }

        tasks.add(new ConfigFetchTask(handler, 0, 15000, context));
    }

    public static ScheduleTaskManager create(Handler handler, Context context) {
        return new ScheduleTaskManager(handler, context);
    }

    public void execute() {
        CrashLogger.log("[ScheduleTaskManager] execute, task size=" + tasks.size());
        for (ScheduledTask task : tasks) {
            try {
                task.schedule();
            } catch (Throwable throwable) {
            }
        }
    }
}
