/*
 * Connects the profile's ViewPager to a fragment adapter built from lists kept in the view model,
 * so later initView calls reuse the same fragment instances instead of creating new ones. initView
 * needs the fragment's view to exist already, because requireView throws otherwise. User changes
 * from initViewModel reach the adapter only after initView has set it.
 */
package com.bytedance.mivezo.m_profile.mine.viewhelper

import androidx.viewpager.widget.ViewPager
import com.bytedance.mivezo.m_profile.R
import com.bytedance.mivezo.m_profile.mine.TeenProfileMineFragmentAdapter
import com.bytedance.mivezo.m_profile.mine.TeenProfileMineViewModel
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import com.bytedance.ultraman.basemodel.User
import com.bytedance.ultraman.m_profile.awemelist.favorite.TeenLikeAwemeListFragment
import com.bytedance.ultraman.m_profile.awemelist.work.TeenWorkAwemeListFragment
import com.bytedance.ultraman.m_profile.mine.viewhelper.TeenProfileMineViewBaseHelper

/**
 * The pager under the profile header: the works tab (type 1) and the likes tab (type 2). It fills
 * the view model's fragment lists once, keeps the current tab index there, and hands each new
 * user to the adapter and the works list.
 */
class TeenProfileMineViewPaperViewHelper : TeenProfileMineViewBaseHelper() {

    private var adapter: TeenProfileMineFragmentAdapter? = null

    override fun initView(fragment: KyBaseFragment) {
        // Without a view model there are no lists to page through, so the pager gets no adapter
        // and adapter stays null.
        val viewModel = viewModel ?: return
        // The lists are filled only when empty, so a second initView does not add a duplicate
        // pair. fragments and fragmentTypes stay index-aligned: index 0 is works (type 1) and
        // index 1 is likes (type 2).
        if (viewModel.fragments.isEmpty()) {
            viewModel.fragments.add(TeenWorkAwemeListFragment())
            viewModel.fragmentTypes.add(TYPE_WORK)
            viewModel.fragments.add(TeenLikeAwemeListFragment())
            viewModel.fragmentTypes.add(TYPE_LIKE)
        }
        val pagerAdapter = TeenProfileMineFragmentAdapter(
            fragment.childFragmentManager,
            viewModel.fragments,
            viewModel.fragmentTypes
        )
        adapter = pagerAdapter
        fragment.requireView().findViewById<ViewPager>(R.id.teenProfileMineViewPager)?.apply {
            adapter = pagerAdapter
            // The listener is added before currentItem is set, so selecting the restored page
            // writes the same index back. Afterwards every swipe is stored, and a currentTabIndex
            // of 1 reopens the likes tab.
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    viewModel.currentTabIndex = position
                }
            })
            currentItem = viewModel.currentTabIndex
        }
    }

    override fun initViewModel(viewModel: TeenProfileMineViewModel) {
        observeLiveData(viewModel.userLiveData, ::onUserChanged)
    }

    /**
     * This runs for each value of userLiveData. Among the fragments, only works fragments get
     * updateUser; the likes fragment gets no direct call here.
     */
    private fun onUserChanged(user: User) {
        adapter?.setUser(user)
        viewModel?.fragments?.forEach {
            (it as? TeenWorkAwemeListFragment)?.updateUser(user)
        }
    }

    companion object {
        const val TYPE_WORK = 1
        const val TYPE_LIKE = 2
    }
}
