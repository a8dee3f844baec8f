// Stand-in for the maker's JobScheduler check (not served by any registry): whether the system has
// a JobScheduler.
package com.ss.android.common.utils;

import android.content.Context;

public final class JobScheduleSupport {
    private JobScheduleSupport() {
    }

    public static boolean isAvailable(Context context) {
        try {
            return context.getSystemService(Context.JOB_SCHEDULER_SERVICE) != null;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
