/*
 * Formats a millisecond duration as a zero-padded clock string.
 */
package com.ss.android.ugc.aweme.utils

import java.util.Locale

object DateHelper {

    /**
     * A span of milliseconds as a clock: "mm:ss" below an hour, "HH:mm:ss" from an hour up;
     * negative spans count as 0.
     */
    @JvmStatic
    fun formatMillisOfDate(millis: Int): String {
        // For example, 3,725,000 ms is 3,725 s, which is 1 h, 2 min and 5 s, giving "01:02:05";
        // 59,999 ms truncates to 59 s, giving "00:59".
        val totalSeconds = if (millis <= 0) 0 else millis / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        return if (hours > 0) {
            String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, seconds)
        }
    }
}
