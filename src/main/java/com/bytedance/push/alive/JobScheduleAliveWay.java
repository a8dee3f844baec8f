/*
 * Keeps a PushJobService job scheduled or cancelled so that it matches the online setting
 * allow_push_job_service. start() applies the current value immediately, then listens for later
 * changes to that setting. Each change is handled on the supplied handler and is ignored while
 * push is disabled. jobScheduled holds the last applied value.
 */
package com.bytedance.push.alive;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.bytedance.push.settings.AliveOnlineSettings;
import com.bytedance.push.settings.SettingsManager;
import com.bytedance.push.settings.ValueChangedListener;
import com.bytedance.push.utils.Logger;
import com.ss.android.common.utils.JobScheduleSupport;
import com.ss.android.message.AppProvider;
import com.ss.android.message.PushJobService;
import com.ss.android.pushmanager.setting.PushSetting;

/**
 * Keep-alive way based on JobScheduler (API 21+).
 */
public class JobScheduleAliveWay implements AliveWay{
    private boolean jobScheduled;
    private final Handler handler;
    private ValueChangedListener settingListener;

    JobScheduleAliveWay(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void start(final Context context) {
        // The listener captures the Context passed to start, and later updates use that same
        // context.
        settingListener = new ValueChangedListener() {
            @Override
            public void onChanged() {
                // Change callbacks are reposted to the handler, so schedule updates run on that
                // handler's thread rather than on the notifier's thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (Logger.isDebug()) Logger.d("PushService", "BUNDLE_ALLOW_PUSH_JOB_SERVICE");
                        if (!PushSetting.getInstance().isPushEnabled()) {
                            return;
                        }
                        updateJobSchedule(context);
                    }
                });
            }
        };
        SettingsManager.obtain(context, AliveOnlineSettings.class).registerValChanged(context, "allow_push_job_service", "boolean", settingListener);
        // This first update runs without the isPushEnabled check that later changes go through.
        updateJobSchedule(context);
    }

    @Override
    public boolean isSupported(Context context) {
        // Support requires API 21 or higher and a positive check from JobScheduleSupport.
        return Build.VERSION.SDK_INT >= 21 &&
                JobScheduleSupport.isAvailable(context);
    }

    private void updateJobSchedule(Context context) {
        boolean enableJobScheduler = SettingsManager.obtain(AppProvider.getApp(), AliveOnlineSettings.class).isAllowPushJobService();
        // The condition only skips an assignment of an equal value, so after this line
        // jobScheduled always equals the setting.
        if (enableJobScheduler != jobScheduled) { //config changed listener
            jobScheduled = enableJobScheduler;
        }
        // The job is scheduled or cancelled on every call, not just when the value changes. For
        // example, two calls with the setting true both call PushJobService.schedule.
        if (jobScheduled) {
            if (Build.VERSION.SDK_INT >= 21) {
                PushJobService.schedule(context);
                Logger.d("PushAlive", "register JobSchedule success");
            }
        } else {
            if (Build.VERSION.SDK_INT >= 21) {
                PushJobService.cancel(context);
                Logger.d("PushAlive", "unregister JobSchedule success");
            }
        }
    }

    @Override
    public String toString() {
        return "JobSchedule";
    }
}
