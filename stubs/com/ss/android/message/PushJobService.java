// Stand-in for the push SDK's keep-alive job (maker's SDK, not served by any registry): a periodic
// JobScheduler job that starts the push's foreground service again.
package com.ss.android.message;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.bytedance.push.alive.ForegroundService;

public class PushJobService extends JobService {
    private static final int JOB_ID = 0x7075;
    private static final long INTERVAL_MS = 15 * 60 * 1000L;

    public static void schedule(Context context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler == null) return;
        scheduler.schedule(new JobInfo.Builder(JOB_ID, new ComponentName(context, PushJobService.class))
                .setPeriodic(INTERVAL_MS).build());
    }

    public static void cancel(Context context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        if (scheduler != null) scheduler.cancel(JOB_ID);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        try {
            startService(new Intent(this, ForegroundService.class));
        } catch (RuntimeException ignored) {
            // a background start may be refused
        }
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
