/*
 * Adapter for the album feed in search results, holding TeenSearchAlbumPair items in the
 * CommonAdapter list. Each row gets a TeenSearchAlbumFeedViewHolder inflated from the feed album
 * layout, and every holder shares the one AlbumClickListener. onBindItem binds each row at once
 * and passes its position, which becomes the reported rank. getItem guards every lookup, so an
 * out-of-range position yields null and skips binding. Two dp helpers give a fixed item offset and
 * a fixed bottom padding for callers to apply.
 */
package com.bytedance.ultraman.m_search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.DimensionUtils
import com.bytedance.ultraman.m_search.SearchResourceIds
import com.bytedance.ultraman.m_search.listener.AlbumClickListener
import com.bytedance.ultraman.m_search.model.TeenSearchAlbumPair
import com.bytedance.ultraman.m_search.viewmodel.TeenSearchViewModel
import com.bytedance.ultraman.uikits.common.CommonAdapter

class TeenSearchAlbumFeedAdapter(private val listener: AlbumClickListener?, private val teenSearchViewModel: TeenSearchViewModel) : CommonAdapter<TeenSearchAlbumPair>() {
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TeenSearchAlbumFeedViewHolder(
            LayoutInflater.from(parent.context).inflate(SearchResourceIds.LayoutIds.teen_search_item_feed_album, parent, false),
            listener
        )
    }


    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val albumPair = getItem(holder.adapterPosition)
        if (albumPair != null) {
            if (!albumPair.isRecommend) {
            } else {
            }
        }
    }

    override fun onBindItem(holder: RecyclerView.ViewHolder?, position: Int) {
        val item = getItem(position)

        if (item != null) {
            (holder as? TeenSearchAlbumFeedViewHolder)?.bind(item, position, true)
        }
    }

    /**
     * Returns null for a missing list, for a negative position such as RecyclerView.NO_POSITION,
     * or for a position at or past the basic item count.
     */
    private fun getItem(position: Int): TeenSearchAlbumPair? =
            if (mItems == null || position < 0 || position >= getBasicItemCount()) null else mItems[position]

    fun getItemOffset(view: View?): Int {
        return if (view == null) 0 else DimensionUtils.dpToPx(view.context, 95f).toInt()
    }

    fun applyBottomPadding(view: View?) {
        if (view != null) {
            // Sets left, top and right padding to 0 along with the bottom, replacing any padding
            // the view had.
            view.setPadding(0, 0, 0, DimensionUtils.dpToPx(view.context, 40.5f).toInt())
        }
    }
}
