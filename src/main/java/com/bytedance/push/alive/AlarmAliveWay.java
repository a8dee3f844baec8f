/*
 * Schedules ForegroundService to be started through AlarmManager about every half hour. The alarm
 * uses elapsed time since boot and does not wake the device.
 */
package com.bytedance.push.alive;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

/**
 * Keep-alive way that restarts the push's foreground service from an inexact repeating alarm.
 */
public class AlarmAliveWay implements AliveWay {
    private static final long INTERVAL_MS = AlarmManager.INTERVAL_HALF_HOUR;

    @Override
    public void start(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every start
        // call, so the new repeating alarm replaces the earlier one instead of adding a second
        // alarm.
        PendingIntent operation = PendingIntent.getService(context, 0,
                new Intent(context, ForegroundService.class), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // The first firing comes one interval from now, not immediately, and the system may batch
        // inexact alarms, so gaps can be longer than the interval.
        alarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + INTERVAL_MS, INTERVAL_MS, operation);
    }

    @Override
    public boolean isSupported(Context context) {
        return context.getSystemService(Context.ALARM_SERVICE) != null;
    }

    @Override
    public String toString() {
        return "Alarm";
    }
}
