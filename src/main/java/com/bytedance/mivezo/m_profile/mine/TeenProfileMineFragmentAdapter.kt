/*
 * Feeds the page's ViewPager a fixed list of aweme-list fragments, with a parallel list of tab
 * types that also serve as item ids. The user given to setUser is pushed into a fragment as a sec
 * uid each time the pager asks for that page, so setUser should come before the pages are built.
 */
package com.bytedance.mivezo.m_profile.mine

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.bytedance.ultraman.basemodel.User
import com.bytedance.mivezo.m_profile.R
import com.bytedance.ultraman.m_profile.awemelist.TeenAwemeListFragment
import com.bytedance.ultraman.utils.getString

class TeenProfileMineFragmentAdapter(
    private val fragmentManager: FragmentManager,
    private val fragments: List<TeenAwemeListFragment>,
    private val fragmentTypes: List<Int>
) : FragmentPagerAdapter(fragmentManager) {

    private var user: User? = null

    override fun getItem(position: Int): Fragment {
        return getFragment(position)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // The item id is the tab type, and only type 2 gets a title. For example, types [1, 2]
        // give null for the first tab and the like-tab string for the second.
        return when (getItemId(position).toInt()) {
            // Type 2 is the like tab
            2 -> {
                getString(R.string.teen_profile_like_tab)
            }
            else -> {
                null
            }
        }
    }

    fun setUser(user: User?) {
        this.user = user
    }

    override fun getCount(): Int = fragments.size
    /**
     * FragmentPagerAdapter names its cached fragments by this id, so two tabs with the same type
     * would share one fragment.
     */
    override fun getItemId(position: Int): Long = fragmentTypes[position].toLong()
    override fun getItemPosition(obj: Any): Int {
        // A known fragment keeps its list index. Anything else returns POSITION_NONE, so the pager
        // drops that fragment on notifyDataSetChanged.
        if (fragments.contains(obj)) {
            return fragments.indexOf(obj)
        }
        return PagerAdapter.POSITION_NONE
    }

    fun getFragment(position: Int): TeenAwemeListFragment {
        fragments[position].let {
            // The sec uid passed is null when no user has been set.
            it.updateSecUserId(user?.secUid)
            return it
        }
    }
}
