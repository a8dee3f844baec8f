/*
 * Adds page titles to the base pager adapter, taken by index from titles; positions past the end
 * of the list get a null title.
 */
package com.bytedance.mivezo.uikits.base.fragment

import androidx.fragment.app.FragmentManager

class TeenDefaultFragmentPagerAdapter(
    private val titles: List<String>,
    fm: FragmentManager,
    mFragments: List<KyBaseFragment>
) :
    TeenBaseFragmentPagerAdapter(fm, mFragments) {
    override fun getPageTitle(position: Int): CharSequence? {
        return if (titles.size > position) {
            titles[position]
        } else null
    }
}
