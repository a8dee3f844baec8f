/*
 * Backs x-swiper with an androidx ViewPager, built in createView from the Android context LynxUI
 * supplies.
 */
package com.bytedance.ies.xelement.banner

import android.content.Context
import androidx.viewpager.widget.ViewPager
import com.lynx.tasm.behavior.LynxContext
import com.lynx.tasm.behavior.ui.LynxUI

/** x-swiper: pages of items the user swipes through. */
class LynxSwiperView(context: LynxContext) : LynxUI<ViewPager>(context) {
    override fun createView(context: Context): ViewPager = ViewPager(context)
}
