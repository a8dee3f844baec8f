/*
 * Supplies the item layout and turns each inflated view into a TeenFeedViewHolder, handing it the
 * fragment, entry params and screen adapter the adapter was built with.
 */
package com.bytedance.ultraman.common_feed.core

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.ultraman.common_feed.R
import com.bytedance.ultraman.common_feed.enter.params.FeedEnterParams
import com.bytedance.ultraman.common_feed.utils.ScreenAdapter

/**
 * Teen feed 列表 adapter，创建 TeenFeedViewHolder。
 */
class TeenFeedAdapter(
    context: Context,
    private val fragment: Fragment,
    private val mobParams: FeedEnterParams,
    private val feedAdaptationHelper: ScreenAdapter,
    private val spanCount: Int,
) : TeenBaseFeedAdapter(context, spanCount) {

    override fun getLayoutRes(): Int = R.layout.teen_feed_item_view

    override fun createHolder(view: View): FeedItemContract {
        return TeenFeedViewHolder(
            itemView = view,
            fragment = fragment,
            mobParams = mobParams,
            onItemTouchListener = null,
            feedAdaptationHelper = feedAdaptationHelper,
            feedType = spanCount,
        )
    }
}
