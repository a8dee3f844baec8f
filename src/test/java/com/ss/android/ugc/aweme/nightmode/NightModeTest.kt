/*
 * Checks two parts of night mode. ThemeSwitch reads two experiment values through an AbMock
 * handler that serves them from the mocks map. SunTimeChecker tests whether a time falls in a
 * window that crosses midnight. tearDown clears the handler so these values do not reach other
 * tests.
 */
package com.ss.android.ugc.aweme.nightmode

import com.bytedance.ies.abmock.AbMockRegistry
import com.bytedance.ies.abmock.MockHandler
import com.bytedance.ies.abmock.datacenter.mock.MockDataProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Night mode: the theme the experiment group asks for, and the day window the clock is held to. */
@RunWith(RobolectricTestRunner::class)
class NightModeTest {
    /**
     * The handler looks values up in this map on every call. Putting a key partway through the
     * test therefore changes what ThemeSwitch reads next, without registering the handler again.
     */
    private val mocks = HashMap<String, Any>()

    @After
    fun tearDown() = AbMockRegistry.getInstance().setMockHandler(null)

    @Test
    fun themeFollowsItsGroupAndTheLocationGroupWithoutPermissionFallsBackToTime() {
        AbMockRegistry.getInstance().setMockHandler(object : MockHandler {
            override fun isReady() = false
            override fun isEnabled() = true
            override fun getMockProvider() = object : MockDataProvider {
                override fun isEnabled() = true
                override fun getMockValue(key: String) = mocks[key]
            }
            override fun save(key: String, value: Any?, type: String) {}
        })
        // With theme_switch_show unset, the switch is off.
        assertFalse(ThemeSwitch.isThemeSwitchEnabled)
        mocks["douyin_day_night_mode"] = 1
        // With the switch off, the day/night experiment value 1 is returned unchanged as the
        // setting.
        assertEquals(1, ThemeSwitch.themeSetting)
        mocks["theme_switch_show"] = 2
        assertTrue(ThemeSwitch.isThemeSwitchEnabled)
        // Group 2 turns the switch on, and the setting becomes 0 even though the day/night value
        // is still 1.
        assertEquals(0, ThemeSwitch.themeSetting)
        mocks["theme_switch_show"] = 3
        // Group 3 gives -4. The test's name calls this the location group falling back to time.
        assertEquals(-4, ThemeSwitch.themeSetting)
    }

    @Test
    fun aWindowPastMidnightHoldsTheSmallHoursAndEndsBeforeItsEnd() {
        // Each call asks whether a time (2:30 here) lies in the window from 19:00 to 6:00, which
        // crosses midnight. 2:30 is inside because it follows midnight.
        assertTrue(SunTimeChecker.isWithinWindow(2, 30, 19, 0, 6, 0))
        // The start, 19:00, is included.
        assertTrue(SunTimeChecker.isWithinWindow(19, 0, 19, 0, 6, 0))
        // The end, 6:00, is excluded.
        assertFalse(SunTimeChecker.isWithinWindow(6, 0, 19, 0, 6, 0))
        // 18:59 is one minute before the start, so it is outside.
        assertFalse(SunTimeChecker.isWithinWindow(18, 59, 19, 0, 6, 0))
    }
}
