/*
 * Tests how annotated AB switches pick their values. With no mock handler set, ThemeSwitch and
 * PicSizeSwitch give their default group values. Once a handler is set in AbMockRegistry, its
 * provider's values for the AB keys win. The handler here is backed by the mocks map and saves
 * nothing. tearDown clears the handler and DataCenter, since both are shared singletons. A key
 * blocked in DataCenter gives null through the typed read.
 */
package com.bytedance.ies.abmock

import com.bytedance.ies.abmock.datacenter.DataCenter
import com.bytedance.ies.abmock.datacenter.mock.MockDataProvider
import com.ss.android.ugc.aweme.nightmode.DayNightModeSwitch
import com.ss.android.ugc.aweme.nightmode.PicSizeSwitch
import com.ss.android.ugc.aweme.nightmode.ThemeSwitch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AbMockManagerTest {

    /**
     * The provider reads this map on every call, so filling it mid-test changes the very next
     * read.
     */
    private val mocks = HashMap<String, Any>()

    private val handler = object : MockHandler {
        override fun isReady() = false
        override fun isEnabled() = true
        override fun getMockProvider() = object : MockDataProvider {
            override fun isEnabled() = true
            override fun getMockValue(key: String) = mocks[key]
        }
        override fun save(key: String, value: Any?, type: String) {}
    }

    @After
    fun tearDown() {
        // The singletons are reset so a handler or a block does not leak into the next test.
        AbMockRegistry.getInstance().setMockHandler(null)
        DataCenter.getInstance().clear()
    }

    @Test
    fun nightModeAndPictureSizeSwitchesReadTheMockedGroupOverTheDefault() {
        // Nothing known: the @Group(isDefault = true) values.
        assertEquals(0, ThemeSwitch.themeSetting)
        assertTrue(PicSizeSwitch.isPicSizeSwitchEnabled)

        // A mock for the @ABKey wins once a mock handler is set.
        AbMockRegistry.getInstance().setMockHandler(handler)
        mocks["douyin_day_night_mode"] = 1
        // A day-night mock of 1 raises themeSetting from 0 to 1.
        assertEquals(1, ThemeSwitch.themeSetting)
        mocks["theme_switch_show"] = 2
        // Adding theme_switch_show at 2 brings themeSetting back to 0 while the day-night mock
        // stays at 1, so both keys feed the result.
        assertEquals(0, ThemeSwitch.themeSetting)
        mocks["douyin_pic_size_switch"] = 1
        // A pic-size mock of 1 turns the switch off.
        assertFalse(PicSizeSwitch.isPicSizeSwitchEnabled)
    }

    @Test
    fun blockedKeyGivesNoValue() {
        DataCenter.getInstance().block("douyin_day_night_mode")
        // getInt maps the missing value to 0; the typed read gives null.
        assertEquals(null, AbMockManager.getInstance().getAnnotatedValue<Int?>(DayNightModeSwitch::class.java))
    }
}
