/*
 * Checks the pure rules under the daily time limit: whether a date counts as a weekday, the next
 * day's date, the seconds left until midnight, the limit choices the build offers with one label
 * for each, and the icon level chosen from the time left. The icon tests go through
 * TimeLimitManager2, which publishes the level on TimeLimitLiveData. Each assertion reads the
 * value set by the update just before it.
 */
package com.bytedance.ultraman.m_settings

import com.bytedance.ultraman.i_settings.intervals.TimeLimitValues
import com.bytedance.ultraman.i_settings.state.TimeLimitLiveData
import com.bytedance.ultraman.m_settings.support.DateUtils
import com.bytedance.ultraman.m_settings.support.TimeLimitManager2
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules the daily limit rests on: which limit a day takes, the day change, the icon levels. */
@RunWith(RobolectricTestRunner::class)
class TimeLimitRulesTest {

    @Test
    fun weekdaysAndWeekendsTakeTheirOwnLimit() {
        assertTrue(DateUtils.isWeekday("2024-01-05"))   // Friday
        assertFalse(DateUtils.isWeekday("2024-01-06"))  // Saturday
        assertFalse(DateUtils.isWeekday("2024-01-07"))  // Sunday
        // A string that is not a date is not a weekday either.
        assertFalse(DateUtils.isWeekday("not a date"))
    }

    @Test
    fun theDayRollsOverAtMidnightAcrossMonthAndYear() {
        // The next day carries over both the month end and the year end.
        assertEquals("2024-02-01", DateUtils.getNextDay("2024-01-31"))
        assertEquals("2025-01-01", DateUtils.getNextDay("2024-12-31"))
        assertEquals(30, DateUtils.secondsUntilMidnight("23:59:30"))
        // At midnight a whole day is left, 86400 seconds, not zero.
        assertEquals(86400, DateUtils.secondsUntilMidnight("00:00:00"))
    }

    @Test
    fun choicesMatchTheBuild() {
        // The test manifest is a local_test build: the short debug choice is offered too.
        val intervals = TimeLimitValues.getIntervals()
        assertArrayEquals(intArrayOf(900, 1800, 2400, 190), intervals)
        val labels = RuntimeEnvironment.getApplication().resources.getStringArray(R.array.time_limit_array_debug)
        // Each choice needs a label, so the debug label array must match the choices in length.
        assertEquals(intervals.size, labels.size)
    }

    @Test
    fun restTimeIconLevelsFollowTheMinutesLeft() {
        // Both updates write the one LiveData. As traced here, the remaining-time update gives
        // levels 0, 2 and 4 as the seconds fall from 150 to 90 to 30, and the animation update
        // gives 1 and 3 for 120 and 60.
        TimeLimitManager2.updateRemainingLevel(150)   // 2 whole minutes left
        assertEquals(0, TimeLimitLiveData.getRestTimeIconState().value)
        TimeLimitManager2.updateRemainingLevel(90)
        assertEquals(2, TimeLimitLiveData.getRestTimeIconState().value)
        TimeLimitManager2.updateRemainingLevel(30)
        assertEquals(4, TimeLimitLiveData.getRestTimeIconState().value)
        TimeLimitManager2.updateAnimationLevel(120)
        assertEquals(1, TimeLimitLiveData.getRestTimeIconState().value)
        TimeLimitManager2.updateAnimationLevel(60)
        assertEquals(3, TimeLimitLiveData.getRestTimeIconState().value)
    }
}
