/*
 * Adapter for the discovery feed. It holds a mixed list: an optional recent-watch block at index 0
 * (view type 3, spanning the full row), followed by album entries (view type 2). Attach and detach
 * callbacks keep attachedViewHolder in step with the holders on screen. Each callback then reruns
 * updateGifPlayback, which picks one album and starts its dynamic cover through playAlbumGif.
 * playAlbumGif stops the previous holder's cover and records the new album in currentHolder,
 * currentAlbumId and gifAlbumIds. Holders read gifAlbumIds back through isItemHaveRunGif.
 */
package com.bytedance.ultraman.m_discovery.adapter

import android.graphics.Color
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bytedance.common.utility.UIUtils
import com.bytedance.mivezo.basemodel.TeenAlbumInfo
import com.bytedance.mivezo.basemodel.TeenBlockItem
import com.bytedance.ultraman.m_discovery.R
import com.bytedance.ultraman.m_discovery.listener.AlbumClickListener
import com.bytedance.ultraman.m_discovery.listener.FeedHost
import com.bytedance.ultraman.m_discovery.listener.VisibilityListener
import com.bytedance.ultraman.m_discovery.mob.MobParams
import com.bytedance.ultraman.m_discovery.viewholder.AlbumViewHolder
import com.bytedance.ultraman.m_discovery.viewholder.BaseViewHolder
import com.bytedance.mivezo.m_discovery.viewholder.RecentHistoryListViewHolder
import com.ss.android.ugc.aweme.common.adapter.LoadMoreRecyclerViewAdapter

/**
 * fragmentContext supplies the activity resources for the footer text and the RecyclerView used
 * when the block changes, and it is passed into every holder.
 */
class DiscoverAdapter(
    activity: FragmentActivity?,
    private val fragmentContext: FeedHost,
    mobParams: MobParams
) : LoadMoreRecyclerViewAdapter() {
    /**
     * Whenever recentBlock is non-null it sits at index 0 and every other entry is a
     * TeenAlbumInfo, so adapter positions index this list directly.
     */
    private val items: MutableList<Any> = mutableListOf()

    /**
     * 最近观看书架条目
     */
    private var recentBlock: TeenBlockItem? = null
    /**
     * Holder whose cover playAlbumGif last started; its cover is stopped before another holder's
     * cover starts.
     */
    private var currentHolder: RecyclerView.ViewHolder? = null
    /**
     * Holds BaseViewHolders that are currently attached to the window, each at most once; indexes
     * into this list, not adapter positions, drive the cover selection.
     */
    private val attachedViewHolder: ArrayList<BaseViewHolder> = ArrayList()

    private var gifEnabled = false
    /**
     * Album ids whose cover has been started. This class adds ids and never removes them, and the
     * same id can be added again after another album has played.
     */
    private var gifAlbumIds: MutableList<String?> = mutableListOf()
    /**
     * Album whose cover is current; a null album id is stored as the empty string.
     */
    private var currentAlbumId: String = ""
    private val mobParams = mobParams

    /**
     * Sets the footer text for the load-more error, no-more and loading states once, at
     * construction.
     */
    init {
        val errorText = buildErrorFooter()
        setLoadMoreErrorText(errorText)
        setNoMoreTextRes(R.string.ky_common_feed_load_more_no_more)
        setLoadingLayoutRes(R.layout.ky_adapter_footer_loading)
    }

    /**
     * Splits the network-error string on the full-width comma, leaves the first piece as it is,
     * colours every later piece black, and rejoins the pieces with the same comma. For example,
     * "A，B，C" gives plain A followed by black B and C. If the string lookup returns null, the
     * builder stays empty.
     */
    private fun buildErrorFooter(): SpannableStringBuilder {
        val error = fragmentContext.getActivity2().resources?.getString(
            R.string.ky_adapter_footer_neterror
        )
        val builder = SpannableStringBuilder()
        if (error != null) {
            var errorStr = error.split("，")
            for ((index, item) in errorStr.withIndex()) {
                val spanItem = SpannableString(item)
                if (index > 0) {
                    spanItem.setSpan(
                        ForegroundColorSpan(Color.BLACK),
                        0,
                        item.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                builder.append(spanItem)
                // No comma is added after the last piece, so the joined text matches the resource
                // string.
                if (index!=errorStr.size-1) {
                    builder.append("，")
                }
            }
        }
        return builder
    }

    /**
     * Replaces all albums but keeps the current recent block at index 0, then redraws every row.
     */
    fun setItems(data: List<TeenAlbumInfo>) {
        items.clear()
        recentBlock?.let {
            items.add(it)
        }
        items.addAll(data)
        this.notifyDataSetChanged()
    }

    /**
     * The first block is inserted at index 0 and the list scrolls to the top. Later blocks replace
     * index 0 in place, so the album positions never shift.
     */
    fun updateRecentBlock(recentData: TeenBlockItem) {
        val oldBlock = recentBlock
        recentBlock = recentData
        if (oldBlock == null) {
            items.add(0, recentData)
            notifyItemInserted(0)
            fragmentContext.getRecyclerView()?.scrollToPosition(0)
        } else {
            items.removeAt(0)
            items.add(0, recentData)
            fragmentContext.getRecyclerView()?.setHasFixedSize(true)
            notifyItemChanged(0)
        }
    }

    /**
     * Type 3 marks the recent block and type 2 an album; any other object also falls back to type
     * 2.
     */
    override fun getBasicItemViewType(i: Int): Int {
        return when (items[i]) {
            is TeenAlbumInfo -> {
                2
            }
            is TeenBlockItem -> {
                3
            }
            else -> {
                2
            }
        }
    }

    override fun getBasicItemCount(): Int {
        return items.size
    }

    /**
     * Every type other than 2 builds the recent-history holder. Album holders get isItemHaveRunGif
     * so they can ask whether their album's cover has already played.
     */
    override fun onCreateBasicViewHolder(parent: ViewGroup?, i: Int): RecyclerView.ViewHolder {
        return when (i) {
            2 -> {
                AlbumViewHolder(
                    LayoutInflater.from(parent?.context).inflate(
                        R.layout.ky_discovery_item_container_b, null, false
                    ),
                    this::isItemHaveRunGif,
                    fragmentContext, mobParams
                )
            }
            else -> {
                RecentHistoryListViewHolder(
                    LayoutInflater.from(parent?.context).inflate(
                        R.layout.ky_recent_watch_history, null, false
                    ),
                    fragmentContext
                )
            }
        }
    }

    private fun isItemHaveRunGif(albumId: String): Boolean {
        return gifAlbumIds.contains(albumId)
    }

    override fun onBindBasicViewHolder(holder: RecyclerView.ViewHolder?, i: Int) {
        when (holder) {
            is AlbumViewHolder -> {
                // Album index without the block; for example, with a block present, adapter
                // position 1 binds as album 0.
                val position =
                    if (recentBlock != null) {
                        i - 1
                    } else {
                        i
                    }
                holder.bind(items[i] as TeenAlbumInfo, position)
            }

            is RecentHistoryListViewHolder -> {
                recentBlock?.let {
                    holder.bind(it)
                }
            }
            else -> {}
        }
    }

    /**
     * Finds the last item whose albumId matches. If an attached holder sits at that position and
     * implements AlbumClickListener, the album is handed to its onAlbumClick; albums that are not
     * found or have no attached holder are ignored.
     */
    fun updateAlbum(albumInfo: TeenAlbumInfo) {
        var position = -1
        items.forEachIndexed { index, item ->
            if (item is TeenAlbumInfo) {
                if (item.albumId == albumInfo.albumId) {
                    position = index
                }
            }
        }
        if (position >= 0 && position < items.size) {
            attachedViewHolder.forEach {
                if (it.adapterPosition == position && it is AlbumClickListener) {
                    it.onAlbumClick(albumInfo)
                }
            }
        }
    }

    /**
     * Records the holder once, tells it that it is shown, gives the block the full row, then
     * reselects the playing cover.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is BaseViewHolder && !attachedViewHolder.contains(holder)) {
            attachedViewHolder.add(holder)
        }
        if (holder is VisibilityListener) {
            holder.onPageShow()
        }
        // In a StaggeredGridLayoutManager, full span makes the recent block take the whole row
        // instead of one column.
        if (holder.itemViewType == 3) {
            val layoutParams = holder.itemView.layoutParams
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                layoutParams.isFullSpan = true
            }
        }
        updateGifPlayback()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is BaseViewHolder && attachedViewHolder.contains(holder)) {
            attachedViewHolder.remove(holder)
        }
        if (holder is VisibilityListener) {
            holder.onPageHide()
        }
        updateGifPlayback()
    }

    /**
     * First pass: among attached holders that are still bound, mostly visible and show an album
     * with a dynamic cover, pick the one with the smallest top, breaking ties by the smallest
     * left. For example, tops 100, 100 and 40 pick the one at 40; two at top 100 with lefts 300
     * and 0 pick left 0. If none qualifies, the fallback is the holder with the largest visible
     * area.
     */
    fun updateGifPlayback(){
        // Stores indexes into attachedViewHolder.
        val completeShowGifItemList = ArrayList<Int>()
        attachedViewHolder.forEachIndexed { index, holder ->
            if (holder.adapterPosition>=0) {
                if (holder.itemView.isViewMostlyVisible() && hasDynamicCover(holder)) {
                    completeShowGifItemList.add(index)
                }
            }
        }
        if (completeShowGifItemList.size > 0) {
            var bestPosition = completeShowGifItemList[0]
            var top = Int.MAX_VALUE
            var left = Int.MAX_VALUE
            completeShowGifItemList.forEachIndexed { index, _ ->
                val viewHolder = attachedViewHolder[completeShowGifItemList[index]]
                if (viewHolder.itemView.top < top) {
                    top = viewHolder.itemView.top
                    left = viewHolder.itemView.left
                    bestPosition = completeShowGifItemList[index]
                } else if (viewHolder.itemView.top == top ) {
                    if (viewHolder.itemView.left < left) {
                        left = viewHolder.itemView.left
                        bestPosition = completeShowGifItemList[index]
                    }
                }
            }
            if (bestPosition > -1) {
                playAlbumGif(attachedViewHolder[bestPosition])
            }
        } else {
            val bestHolder = findBestHolder()
            if (bestHolder != null) {
                playAlbumGif(bestHolder)
            }
        }
    }
    /**
     * Returns the bound holder with a dynamic cover that shows the largest visible area. An area
     * of 0 never wins, so the result is null when no such holder shows any pixels.
     */
    private fun findBestHolder(): RecyclerView.ViewHolder? {
        var maxArea = 0
        var bestHolderIndex = -1
        attachedViewHolder.mapIndexed { index, value ->
            if (value.adapterPosition>=0 && hasDynamicCover(value))
            {
                val area = measureVisibleArea(value.itemView)
                if (area > maxArea) {
                    maxArea = area
                    bestHolderIndex = index
                }
            }
        }
        return if (bestHolderIndex != -1) {
            attachedViewHolder[bestHolderIndex]
        } else {
            null
        }
    }
    /**
     * For example, a view 300 px wide with only 120 px of its height on screen gives 36000.
     */
    private fun measureVisibleArea(view: View): Int {
        val rect = Rect()
        view.getGlobalVisibleRect(rect)
        return rect.width() * (rect.bottom - rect.top)
    }
    /**
     * Returns early when the chosen album is already current, so repeated scroll callbacks do not
     * restart it. Callers pass only holders that passed hasDynamicCover; that check holds only for
     * album items, which is what makes the casts here valid.
     */
    private fun playAlbumGif(holder: RecyclerView.ViewHolder) {
        val position = holder.adapterPosition
        val albumId: String? =
            (items[position] as TeenAlbumInfo).albumId
        if (albumId == currentAlbumId) {
            return
        } else {
            stopHolderGif(currentHolder)
            (holder as AlbumViewHolder).releaseDynamicCover()
            gifAlbumIds.add(albumId)
            currentHolder = holder
            currentAlbumId = albumId?:""
        }
    }

    /**
     * A null holder or one that is not an album holder is ignored.
     */
    fun stopHolderGif(holder: RecyclerView.ViewHolder?) {
        val albumHolder = holder as? AlbumViewHolder
        if (albumHolder != null) {
            albumHolder.stopDynamicCover()
        }
    }

    /**
     * True when the view is on screen and at most 4dp of its height is clipped; for example, at
     * density 2 a 400 px view needs at least 392 px visible.
     */
    private fun View?.isViewMostlyVisible(): Boolean {
        if (this == null) return false
        val rect = Rect()
        return this.getGlobalVisibleRect(rect) && (rect.height() >= this.height - UIUtils.dip2Px(this.context, 4f))
    }

    /**
     * True only for album items whose dynamicCover has a uri, so the recent block always yields
     * false. Needs a valid adapterPosition, which both callers check first.
     */
    private fun hasDynamicCover(holder:RecyclerView.ViewHolder): Boolean {
        val albumId: String? =
            (items[holder.adapterPosition] as? TeenAlbumInfo)?.dynamicCover?.uri
        return albumId != null
    }

    /**
     * Acts only when the value changes, then passes the new value to every attached holder.
     */
    fun setGifEnabled(visible:Boolean) {
        if (gifEnabled == visible) {
            return
        }
        gifEnabled = visible
        attachedViewHolder.forEach {
            it.onVisibilityChanged(visible)
        }
    }

}
