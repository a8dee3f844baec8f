/*
 * Turns "yyyy-MM-dd" strings, Date values and epoch-millisecond strings into day-of-week checks,
 * formatted text, the following calendar day and the seconds left before midnight. Each call
 * builds its own SimpleDateFormat or Calendar, so no state is shared between calls. All of them
 * use the device's default time zone and locale.
 */
package com.bytedance.ultraman.m_settings.support

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DateUtils {


    /**
     * With a null or empty argument, the current day is formatted and parsed back, so today is
     * checked. A parse failure is caught and the method returns false.
     */
    fun isWeekday(date: String? = null): Boolean {
        try {
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val settingDate =
                sdf.parse(if (date == null || date.isEmpty()) sdf.format(Date()) else date)
            val cd = Calendar.getInstance()
            cd.time = settingDate
            val weekDay = cd.get(Calendar.DAY_OF_WEEK)
            // Monday to Friday are weekdays. A date that cannot be parsed counts as a weekend day.
            return weekDay == Calendar.MONDAY || weekDay == Calendar.TUESDAY || weekDay == Calendar.WEDNESDAY ||
                weekDay == Calendar.THURSDAY || weekDay == Calendar.FRIDAY
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return false

    }

    fun formatDate(date: Date): String {
        var dateFormat = SimpleDateFormat("yyyy-MM-dd")
        return dateFormat.format(date)

    }

    /**
     * stamp must hold epoch milliseconds as digits, or toLong throws NumberFormatException. The
     * Long is then formatted as milliseconds.
     */
    fun formatTimestamp(stamp: String): String {
        var dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return dateFormat.format(stamp.toLong())
    }

    private fun addOneDay(calendar: Calendar): Calendar {
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // The default lenient Calendar rolls an out-of-range day forward, so day 31 of a 31-day
        // month becomes day 1 of the following month, and likewise across a year end.
        calendar.set(Calendar.DAY_OF_MONTH, day + 1)
        return calendar
    }

    private fun formatDayAfter(calendar: Calendar): String {
        val nextCalendar = addOneDay(calendar)
        return formatDate(nextCalendar.time)
    }

    private fun createCalendar(year: Int, month: Int, day: Int): Calendar {
        val calendar = Calendar.getInstance()
        // Calendar months start at 0, so month 3 from the string becomes 2. The time of day keeps
        // the current clock time.
        calendar.set(year, month - 1, day)
        return calendar
    }

    fun getNextDay(date: String):String {
        val (year, month, day) = date.split("-")
        val calendar = createCalendar(year.toInt(), month.toInt(), day.toInt())
        return formatDayAfter(calendar)
    }

    /**
     * "23:59:59" gives 0 + 0 + 1 = 1, and "00:00:00" gives 82800 + 3540 + 60 = 86400, the full
     * day.
     */
    fun secondsUntilMidnight(now: String): Int {
        val (h, m, s) = now.split(":")
        val hourSeconds = (23 - h.toInt()) * 60 * 60
        val minuteSeconds = (59 - m.toInt()) * 60
        val reserveSeconds = 60 - s.toInt()
        return hourSeconds + minuteSeconds + reserveSeconds
    }


}
