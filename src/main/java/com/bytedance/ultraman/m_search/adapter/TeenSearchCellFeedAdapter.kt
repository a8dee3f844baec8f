/*
 * Shows search-result Aweme cells. createItemViewHolder inflates a cell and hands it the click
 * listener. Both bind paths look items up through getItem, which yields null for bad positions so
 * nothing is bound. A full bind calls the holder's bind with rebind true, while any non-empty
 * payload only rewrites the like count; refreshAwemeItem starts that partial path by finding the
 * item by aid and notifying with payload true.
 */
package com.bytedance.ultraman.m_search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.DimensionUtils
import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.ultraman.common_feed.event.AwemeEvent
import com.bytedance.ultraman.m_search.R
import com.bytedance.ultraman.m_search.listener.AwemeClickListener
import com.bytedance.ultraman.m_search.viewmodel.TeenSearchViewModel
import com.bytedance.mivezo.uikits.common.AnimatedAdapter

class TeenSearchCellFeedAdapter(
    private val listener: AwemeClickListener?,
    private val teenSearchViewModel: TeenSearchViewModel
) : AnimatedAdapter() {

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.teen_search_item_feed_cell, parent, false)
        return TeenSearchCellFeedViewHolder(view, listener)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        item?.let {
            (holder as? TeenSearchCellFeedViewHolder)?.bind(it, position, true)
        }
    }

    override fun onBindViewHolder(
        vh: RecyclerView.ViewHolder,
        pos: Int,
        payloads: MutableList<Any>
    ) {
        val item = getItem(pos)
        item?.also {
            if (payloads.isNotEmpty()) {
                // 有 payload 时只刷新点赞数
                (vh as? TeenSearchCellFeedViewHolder)?.updateLikeCount(it)
            } else {
                onBindItemViewHolder(vh, pos)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        getItem(holder.adapterPosition)?.also {
        }
    }

    private fun getItem(position: Int): Aweme? {
        // mItems and getBasicItemCount come from AnimatedAdapter; the count bounds the index, so a
        // negative position or one past the basic items gives null.
        return if (mItems != null && position >= 0 && position < getBasicItemCount()) mItems[position] else null
    }

    fun getItemWidth(itemView: View?): Int {
        if (itemView == null) return 0
        // 95 dp is converted to pixels and truncated, so at a density of 3 this is 285. A null
        // view gives 0.
        return DimensionUtils.dip2Px(itemView.context, 95f).toInt()
    }


    fun applyItemPadding(itemView: View?) {
        if (itemView == null) return
        itemView.setPadding(0, 0, 0, DimensionUtils.dip2Px(itemView.context, 40.5f).toInt())
    }

    fun refreshAwemeItem(event: AwemeEvent) {
        var index = -1
        // The loop does not stop at a match, so if several items share the aid, the last matching
        // index is the one notified.
        mItems.forEachIndexed { i, aweme ->
            if (aweme.aid == event.aweme.aid) {
                index = i
            }
        }
        notifyItemChanged(index, true)
    }

}
