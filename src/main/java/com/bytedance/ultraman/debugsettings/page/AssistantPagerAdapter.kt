/*
 * Gives the debug pager one page per entry in DebugPageLauncher.pages and uses the paired string
 * as that page's tab title.
 */
package com.bytedance.ultraman.debugsettings.page

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class AssistantPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    private val mFragments = DebugPageLauncher.pages

    override fun getItem(position: Int): Fragment {
        // Each page is created by reflection from its class, which needs a public no-argument
        // constructor.
        return mFragments[position].first.newInstance()
    }

    override fun getCount(): Int {
        return mFragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mFragments[position].second
    }
}
