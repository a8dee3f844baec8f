/*
 * Feed adapter that inflates the album item layout and wraps each item view in a
 * TeenAlbumFeedViewHolder. Every holder gets the same fragment, entry params and ScreenAdapter,
 * with null as the fourth argument.
 */
package com.bytedance.ultraman.m_album_feed.ui.adapter

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.ultraman.common_feed.enter.params.FeedEnterParams
import com.bytedance.ultraman.common_feed.core.FeedItemContract
import com.bytedance.ultraman.common_feed.core.TeenBaseFeedAdapter
import com.bytedance.ultraman.common_feed.utils.ScreenAdapter
import com.bytedance.ultraman.m_album_feed.R
import com.bytedance.ultraman.m_album_feed.ui.viewholder.TeenAlbumFeedViewHolder

class TeenAlbumFeedAdapter(context: Context,
                           private val fragment: Fragment,
                           private val mobParams: FeedEnterParams,
                           private val feedAdaptationHelper: ScreenAdapter) : TeenBaseFeedAdapter(context, 2) {
    override fun getLayoutRes() = R.layout.teen_feed_album_item_view

    override fun createHolder(itemView: View): FeedItemContract {
        return TeenAlbumFeedViewHolder(itemView, fragment, mobParams, null, feedAdaptationHelper)
    }
}
