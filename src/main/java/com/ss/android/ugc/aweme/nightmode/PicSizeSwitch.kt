/*
 * Exposes the picture-size experiment as a flag that is read fresh from AbMockManager on each
 * access.
 */
package com.ss.android.ugc.aweme.nightmode

import com.bytedance.ies.abmock.AbMockManager
import com.bytedance.ies.abmock.annotation.ABKey
import com.bytedance.ies.abmock.annotation.Group

@ABKey("douyin_pic_size_switch")
object PicSizeSwitch {

    @Group(isDefault = true)
    private val controlGroup = 0

    @Group
    private const val experimentGroup = 1

    val isPicSizeSwitchEnabled: Boolean
        get() = AbMockManager.getInstance().getInt(PicSizeSwitch::class.java) == controlGroup
}
