/*
 * Decides from the device's local clock whether the current time falls outside a stored
 * sunrise-to-sunset span. Sunrise and sunset come from the Keva repo named setting, defaulting to
 * 06:00 and 19:00, and are read once when the object initializes. isNightNow takes the hour and
 * minute from Calendar, isNightTime validates the stored bounds and tests the span, and
 * isWithinWindow does the midnight-aware comparison through ClockTime.
 */
package com.ss.android.ugc.aweme.nightmode

import com.bytedance.keva.Keva
import java.util.Calendar

object SunTimeChecker {
    private val keva: Keva by lazy { Keva.getRepo("setting") }

    private var sunrise = ClockTime(keva.getInt("sunrise_hour", 6),
        keva.getInt("sunrise_minute", 0))
    private var sunset = ClockTime(keva.getInt("sunset_hour", 19),
        keva.getInt("sunset_minute", 0))

    fun isNightNow(): Boolean {
        val calendar = Calendar.getInstance()
        // Negates isNightTime, so it returns true when now is outside [sunrise, sunset).
        return !isNightTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE))
    }

    private fun isNightTime(hour: Int, minute: Int): Boolean {
        // Out-of-range stored bounds throw IllegalArgumentException instead of giving an answer,
        // and these checks run on every call.
        if (sunset.hour !in 0..23) {
            throw IllegalArgumentException("sunset time ${sunset.hour} must be within 0~23 ")
        }
        if (sunrise.hour !in 0..23) {
            throw IllegalArgumentException("start time ${sunrise.hour} must be within 0~23")
        }
        if (sunrise.minute !in 0..59 || sunset.minute !in 0..59) {
            throw IllegalArgumentException("sunrise minute ${sunrise.minute} " +
                    "/ sunset minute ${sunset.minute} must be within 0~59")
        }
        // When sunrise equals sunset, every time except exactly that minute counts as inside, so
        // isNightNow is true only at that minute.
        if (sunrise.minutesSince(sunset) == 0) {
            return ClockTime(hour, minute).minutesSince(sunset) != 0
        }
        return isWithinWindow(hour, minute,
            sunrise.hour, sunrise.minute,
            sunset.hour, sunset.minute)
    }

    // Times whose hour lies before the start hour are treated as belonging to the next day.
    fun isWithinWindow(
        nowHour: Int, nowMinute: Int,
        startHour: Int, startMinute: Int,
        endHour: Int, endMinute: Int): Boolean {
        val now = ClockTime(nowHour, nowMinute)
        val start = ClockTime(startHour, startMinute)
        val end = ClockTime(endHour, endMinute)
        var realNow = now
        var realEnd = end
        // Only hours are compared here: 22:30 against a 22:45 start stays unshifted, and its -15
        // minute difference gives false.
        if (now.hour < start.hour) {
            realNow = now.nextDay()
        }
        if (end.hour < start.hour) {
            realEnd = end.nextDay()
        }

        // The start is inclusive and the end exclusive. For 22:00 to 06:00 at 01:30, now becomes
        // 25:30 and the end becomes 30:00; 210 >= 0 and 270 > 0, so the result is true.
        return (realNow.minutesSince(start) >= 0 && realEnd.minutesSince(realNow) > 0)
    }
}
