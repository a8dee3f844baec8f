/*
 * isToday compares the year and the day of the year in the default calendar. A time of 23:59
 * yesterday gives false, and so does the same date a year earlier.
 */
package com.bytedance.applog.monitor;

import java.util.Calendar;

/** Day checks of the self-monitor (in the device's time zone). */
final class TimeUtils {
    private TimeUtils() {
    }

    static boolean isToday(long ts) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(ts);
        Calendar now = Calendar.getInstance();
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }
}
