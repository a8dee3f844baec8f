/*
 * Supplies a page's fragment; GuidePagerAdapter calls createFragment from getItem.
 */
package com.bytedance.ultraman.home.ui.adapter

import androidx.fragment.app.Fragment

interface FragmentFactory {
    fun createFragment(): Fragment
}
