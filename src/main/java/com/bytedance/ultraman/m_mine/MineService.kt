/*
 * Implements IMineService by returning the fragment class for callers to instantiate; @Keep stops
 * shrinkers from removing or renaming it.
 */
package com.bytedance.ultraman.m_mine

import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import com.bytedance.mivezo.i_mine.IMineService

@Keep
class MineService: IMineService {
    override fun getMineProfileFragmentClass(): Class<out Fragment> {
        return MineProfileFragment::class.java
    }
}
