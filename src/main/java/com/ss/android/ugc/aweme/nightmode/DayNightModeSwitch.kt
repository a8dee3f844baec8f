/*
 * Declares the day/night mode experiment key with groups 0 and 1, marks group 0 as the default,
 * and returns the group AbMockManager reports for this class.
 */
package com.ss.android.ugc.aweme.nightmode

import com.bytedance.ies.abmock.AbMockManager
import com.bytedance.ies.abmock.annotation.ABKey
import com.bytedance.ies.abmock.annotation.Group

@ABKey("douyin_day_night_mode")
object DayNightModeSwitch {

    @Group(isDefault = true)
    val controlGroup = 0

    @Group
    private const val experimentGroup = 1

    fun getGroup(): Int = AbMockManager.getInstance().getInt(DayNightModeSwitch::class.java)
}
