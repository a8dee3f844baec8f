/*
 * Service that, on creation, starts a NotifyManager on the message executor's handler and may move
 * itself to the foreground. Whether the foreground step happens depends on the push setting, the
 * API level and the ROM checks. Its restart policy comes from the online setting isServiceSticky.
 * The NotifyManager created in onCreate is stopped again in onDestroy.
 */
package com.bytedance.push.alive;

import android.app.Notification;
import android.content.Intent;
import android.os.Build;

import com.bytedance.push.settings.AliveOnlineSettings;
import com.bytedance.push.settings.SettingsManager;
import com.bytedance.push.utils.Logger;
import com.bytedance.push.utils.RomUtils;
import com.ss.android.message.AppProvider;
import com.ss.android.message.MessageExecutor;
import com.ss.android.message.NotifyIntentService;
import com.ss.android.pushmanager.setting.PushSetting;

public class ForegroundService extends AlvService {

    private NotifyManager notifyManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // The setup is posted to MessageExecutor instead of running inline, and any exception it
        // throws is printed and swallowed, so onCreate always completes.
        MessageExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                try {
                    startNotifyService();
                } catch(Exception exp) {
                    exp.printStackTrace();
                }
            }
        });
    }

    private void startNotifyService() {
        // notifyManager is assigned only when the posted task runs; the catch in onDestroy covers
        // a stop call that fails for any reason, including a manager that is still null.
        notifyManager = new NotifyManager(this, MessageExecutor.getInstance().getHandler());
        notifyManager.start(getApplicationContext());
        startForegroundCompat();
        if (Logger.isDebug()) {
            Logger.d("PushService NotifyService", "onCreate");
        }
    }

    /**
     * Moves the service to the foreground when enabled; below API 18 an empty notification is used.
     */
    private void startForegroundCompat() {
        try {
            PushSetting pushSetting = PushSetting.getInstance();
            if (!pushSetting.isForegroundEnabled()) {
                return;
            }
            if (Build.VERSION.SDK_INT < 18) {
                // Below API 18, a bare Notification is used with id -2048, and none of the ROM or
                // newer-API checks apply.
                startForeground(-2048, new Notification());
                return;
            }

            try {
                // No foreground notification on API 24+ or on the matching ROMs
                if (Build.VERSION.SDK_INT >= 24 ||
                        (RomUtils.isSpecialRom() && RomUtils.isSpecialRomVersion())) {
                    return;
                }

                Notification notification = new Notification.Builder(getApplicationContext())
                        .setSmallIcon(R.drawable.status_icon).build();

                // NotifyIntentService is started just before this service is promoted with id 1;
                // any failure in this block is silently ignored.
                startService(new Intent(this, NotifyIntentService.class));
                startForeground(1, notification);
            } catch (Throwable exp) {
                //no op
            }
        } catch (Throwable exp) {
            exp.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        if (Logger.isDebug()) {
            Logger.d("PushService NotifyService", "onStartCommand");
        }
        // START_STICKY asks the system to recreate the service after it is killed;
        // START_NOT_STICKY does not.
        if (SettingsManager.obtain(AppProvider.getApp(), AliveOnlineSettings.class).isServiceSticky())
            return START_STICKY;
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            notifyManager.stop(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
