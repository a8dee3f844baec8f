/*
 * Hour-and-minute value whose hour may pass 23, so spans crossing midnight compare as plain minute
 * differences.
 */
package com.ss.android.ugc.aweme.nightmode

data class ClockTime(val hour: Int, val minute: Int) {
    /**
     * The result is signed, so 06:50 since 07:10 gives -20.
     */
    fun minutesSince(other: ClockTime)
            = (hour -  other.hour) * 60 + minute - other.minute

    fun nextDay(): ClockTime {
        return ClockTime(hour + 24, minute)
    }
}
