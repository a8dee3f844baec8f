/*
 * Opens the home recommend feed by updating two activity-scoped view models.
 */
package com.bytedance.ultraman.home.services

import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import com.bytedance.ultraman.i_home.services.IHomeService
import com.bytedance.ultraman.i_home.viewmodel.MainPageDataViewModel
import com.bytedance.ultraman.i_home.viewmodel.ScrollSwitchViewModel

@Keep
class HomeServiceImpl : IHomeService {

    override fun openHomeRecommendFeed(activity: FragmentActivity?) {
        // A null activity does nothing. Otherwise the back-page feed type is set first and then
        // the home tab is selected.
        activity?.let {
            MainPageDataViewModel.get(it).setBackPageFeedType("TEEN_TAB_HOME_RECOMMEND")
            ScrollSwitchViewModel.get(it).selectTab("TEEN_TAB_HOME")
        }
    }
}
