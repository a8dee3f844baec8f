/*
 * Header row for the recent-watch section. bindTitle sets its fixed title from resources, and the
 * empty sendShowEvent means the base class's show triggers report nothing for this row.
 */
package com.bytedance.ultraman.m_discovery.viewholder

import android.view.View
import android.widget.TextView
import com.bytedance.ultraman.m_discovery.R
import com.bytedance.ultraman.m_discovery.listener.FeedHost

class RecentHistoryHeaderViewHolder(view: View, fragmentContext: FeedHost) :
    BaseViewHolder(view, fragmentContext) {
    private val rootView = view
    private val titleView: TextView = rootView.findViewById(R.id.horizontal_header)

    fun bindTitle() {
        titleView.text = rootView.context.getString(R.string.ky_discovery_recent_watch)
    }

    override fun sendShowEvent() {
    }
}
