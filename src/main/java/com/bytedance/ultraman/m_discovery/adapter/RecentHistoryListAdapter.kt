/*
 * Adapter for the horizontal recent-history row. Position 0 is a header, and later positions are
 * albums, each bound together with the block item. Attach and detach callbacks keep a list of
 * on-screen holders and tell each one when it is shown or hidden. setGifEnabled passes a
 * visibility flag to all of them. Every holder must be a BaseViewHolder, because the overrides
 * cast without checking.
 */
package com.bytedance.ultraman.m_discovery.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.mivezo.basemodel.TeenAlbumInfo
import com.bytedance.mivezo.basemodel.TeenBlockItem
import com.bytedance.ultraman.m_discovery.R
import com.bytedance.ultraman.m_discovery.listener.FeedHost
import com.bytedance.ultraman.m_discovery.viewholder.BaseViewHolder
import com.bytedance.ultraman.m_discovery.viewholder.RecentHistoryHeaderViewHolder
import com.bytedance.mivezo.m_discovery.viewholder.RecentHistoryViewHolder

class RecentHistoryListAdapter(private val fragmentContext: FeedHost) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Index 0 holds a plain Any() that stands for the header row. setHistoryList rebuilds the list
     * this way, so the list is empty only before the first call.
     */
    private val recentHistoryList = mutableListOf<Any>()
    /**
     * Read at bind time, so a new block reaches only rows bound after it is set.
     */
    private var blockItem: TeenBlockItem? = null
    private val attachedHolders: ArrayList<BaseViewHolder> = ArrayList()

    private var gifEnabled = true

    companion object {
        private const val ITEM_TYPE_HEADER = 1
        private const val ITEM_TYPE_CONTENT = 2
    }

    private fun getHistoryItem(position: Int): Any {
        return recentHistoryList[position]
    }

    fun setBlockItem(blockItem: TeenBlockItem) {
        this.blockItem = blockItem
    }


    /**
     * Public, so callers can also register holders directly. It runs the base callback, stores the
     * holder once and fires onPageShow.
     */
    fun attachHolder(holder:BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (!attachedHolders.contains(holder)) {
            attachedHolders.add(holder)
        }
        holder.onPageShow()
    }

    /**
     * Mirrors attachHolder: the holder is removed if present and always receives onPageHide.
     */
    fun detachHolder(holder:BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (attachedHolders.contains(holder)) {
            attachedHolders.remove(holder)
        }
        holder.onPageHide()
    }

    fun createHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        return when {
            // Any type except ITEM_TYPE_CONTENT builds a header holder.
            viewType != ITEM_TYPE_CONTENT -> {
                RecentHistoryHeaderViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.ky_discovery_item_horizontal_header,
                            parent, false
                        ),
                    fragmentContext
                )
            }
            else -> {
                RecentHistoryViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.ky_discovery_item_horizontal,
                            parent, false
                        ),
                    fragmentContext
                )
            }
        }
    }

    /**
     * The header placeholder goes in first, so an empty history still yields one header row.
     */
    fun setHistoryList(historyList: List<TeenAlbumInfo>) {
        recentHistoryList.clear()
        recentHistoryList.add(Any())
        recentHistoryList.addAll(historyList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return recentHistoryList.size
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        attachHolder(holder as BaseViewHolder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        detachHolder(holder as BaseViewHolder)
    }

    override fun getItemViewType(position: Int): Int {
        // Only position 0 is the header, matching the placeholder that setHistoryList puts there.
        return if (position == 0) {
            ITEM_TYPE_HEADER
        } else {
            ITEM_TYPE_CONTENT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createHolder(parent, viewType)
    }

    /**
     * The header binds only its title; holders of other types are left unbound.
     */
    fun bindHolder(holder: BaseViewHolder, i: Int) {
        when (holder) {
            is RecentHistoryViewHolder -> {
                holder.bind(getHistoryItem(i) as TeenAlbumInfo, blockItem)
            }
            is RecentHistoryHeaderViewHolder -> {
                holder.bindTitle()
            }
            else -> {
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindHolder(holder as BaseViewHolder, position)
    }

    /**
     * Unlike DiscoverAdapter, it passes the flag to the holders even when the value has not
     * changed.
     */
    fun setGifEnabled(visible:Boolean) {
        gifEnabled = visible
        attachedHolders.forEach {
            it.onVisibilityChanged(visible)
        }
    }

}
