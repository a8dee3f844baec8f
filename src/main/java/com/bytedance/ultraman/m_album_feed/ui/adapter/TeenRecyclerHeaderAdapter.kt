/*
 * Generic RecyclerView adapter that lays out an optional header row, the data rows and a footer
 * row, shifting data indexes by headerCount. The header and footer share a loading layout whose
 * holder starts an animation and runs its stored action each time the row is attached to the
 * window, so scrolling to either end asks for more data. Subclasses create and bind only data rows
 * and receive data indexes. Data and header changes are ignored while the RecyclerView computes
 * layout or while the adapter is detached, and the footer hides a root-level gradient cover while
 * it is on screen.
 */
package com.bytedance.ultraman.m_album_feed.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.dmt.ui.widget.DoubleColorBallAnimationView
import com.bytedance.ultraman.m_album_feed.R

abstract class TeenRecyclerHeaderAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Data rows always use view type 0, so createItemViewHolder receives 0 as its position
         * argument.
         */
        private const val VIEW_TYPE_HEADER = 10001
        private const val VIEW_TYPE_FOOTER = 10002
    }

    /**
     * Set only while attached; isLayoutBusy treats null as busy.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Keeps the most recently created loading holder of each kind so the enable methods can stop
     * its animation.
     */
    private var bottomLoadingHolder: TeenAlbumListLoadingViewHolder? = null

    private var headerLoadingHolder: TeenAlbumListLoadingViewHolder? = null

    private var items: List<T> = ArrayList()

    protected fun getItems(): List<T> {
        return items
    }

    private var headerCount = 0

    protected fun getHeaderCount(): Int {
        return headerCount
    }

    /**
     * The footer starts enabled and the header disabled; nothing here sets footerCount to 0, and
     * disabling the footer switches its row to the load-more status instead.
     */
    private var footerCount = 1

    private var loadMoreAction: (() -> Unit)? = null

    private var headerLoadAction: (() -> Unit)? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    abstract fun createItemViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder

    abstract fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            VIEW_TYPE_HEADER -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.teen_feed_loading,
                    parent,
                    false
                )
                // The action is captured when the holder is created, so setHeaderLoadAction must
                // be called before the header row first appears.
                headerLoadingHolder = TeenAlbumListLoadingViewHolder(view, headerLoadAction)
                return headerLoadingHolder!!
            }
            VIEW_TYPE_FOOTER -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.teen_feed_loading,
                    parent,
                    false
                )
                bottomLoadingHolder = TeenAlbumListLoadingViewHolder(view, loadMoreAction)
                return bottomLoadingHolder!!
            }
            else -> {
                return createItemViewHolder(parent, viewType)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header and footer rows have nothing to bind.
        when (getItemViewType(position)) {
            VIEW_TYPE_HEADER -> {
            }

            VIEW_TYPE_FOOTER -> {
            }

            else -> {
                // With the header shown, adapter position 3 is bound as data index 2.
                bindItemViewHolder(holder, position - headerCount)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The cover is looked up in the root view; if it is missing the lookup gives null and its
        // visibility is left alone.
        val gradientCover = recyclerView?.rootView?.findViewById<FrameLayout>(R.id.gradient_cover)
        when (holder.itemViewType) {
            VIEW_TYPE_HEADER -> {
                (holder as? TeenAlbumListLoadingViewHolder)?.startLoading()
            }

            VIEW_TYPE_FOOTER -> {
                (holder as? TeenAlbumListLoadingViewHolder)?.startLoading()
                // The cover is hidden while the footer is on screen and shown again in
                // onViewDetachedFromWindow.
                gradientCover?.visibility = View.GONE
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        val gradientCover = recyclerView?.rootView?.findViewById<FrameLayout>(R.id.gradient_cover)
        if (holder.itemViewType == VIEW_TYPE_FOOTER) {
            gradientCover?.visibility = View.VISIBLE
        }

    }

    override fun getItemCount(): Int {
        return getDataSize() + headerCount + footerCount
    }

    override fun getItemViewType(position: Int): Int {
        if (headerCount == 1 && position == 0) {
            return VIEW_TYPE_HEADER
        }
        // With 5 items and a header, positions 0 to 5 are header and data, so position 6 is the
        // footer.
        if (footerCount == 1 && position >= getDataSize() + headerCount) {
            return VIEW_TYPE_FOOTER
        }
        return 0
    }

    private fun isLayoutBusy(): Boolean {
        // RecyclerView throws if notified during layout; a null view also counts as busy, so
        // changes made before attach are skipped.
        return recyclerView?.isComputingLayout ?: true
    }

    fun setLoadMoreAction(action: (() -> Unit)?) {
        this.loadMoreAction = action
    }

    fun setHeaderLoadAction(action: (() -> Unit)?) {
        this.headerLoadAction = action
    }

    fun setHeaderEnabled(enabled: Boolean) {
        // A notification is sent only when the count actually changes, so repeat calls do nothing.
        if (isLayoutBusy()) return
        val oldCount = headerCount
        if (enabled) {
            headerCount = 1
            if (oldCount != headerCount) {
                notifyItemInserted(0)
            }
        } else {
            headerCount = 0
            if (oldCount != headerCount) {
                headerLoadingHolder?.stopLoading()
                notifyItemRemoved(0)
            }
        }
    }

    fun setFooterEnabled(enabled: Boolean) {
        val oldCount = footerCount
        if (enabled) {
            footerCount = 1
            if (oldCount != footerCount) {
                if (isLayoutBusy()) return
                notifyItemInserted(getDataSize() + headerCount)
            }
        } else {
            bottomLoadingHolder?.stopLoading()
            bottomLoadingHolder?.showLoadMoreStatus()
        }
    }

    fun setItems(items: List<T>?) {
        if (items == null) return
        if (isLayoutBusy()) return
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * data is the full new list with the new items in front: an old size of 10 and a new size of
     * 15 insert 5 rows. The header is removed first, so the insert starts at adapter position 0.
     */
    open fun addItems(data: MutableList<T>): Int {
        if (isLayoutBusy()) return 0
        setHeaderEnabled(false)
        val newCount = data.size - this.items.size
        this.items = data
        notifyItemRangeInserted(0 + headerCount, newCount)
        return newCount
    }

    fun appendFooterItems(data: MutableList<T>) {
        if (isLayoutBusy()) return
        val newCount = data.size - this.items.size
        // Computed before items is replaced: 10 old items and no header give an insert starting at
        // position 10.
        val insertStart = getDataSize() + headerCount
        this.items = data
        notifyItemRangeInserted(insertStart, newCount)
    }

    fun getDataSize(): Int {
        return items.size
    }

    fun getHeaderOffset(): Int {
        return headerCount
    }

    class TeenAlbumListLoadingViewHolder(
        itemView: View,
        private val retryAction: (() -> Unit)?
    ) : RecyclerView.ViewHolder(itemView) {

        private val loadingView: DoubleColorBallAnimationView =
            itemView.findViewById(R.id.teenLoading)
        private val loadMoreStatus: FrameLayout =
            itemView.findViewById(R.id.loading_more_status)

        fun startLoading() {
            loadingView.startLoadingAnimation()
            // Attaching the row runs the action, so every time the header or footer scrolls into
            // view a load is requested.
            retryAction?.invoke()
        }

        fun stopLoading() {
            loadingView.stopLoadingAnimation()
        }

        fun showLoadMoreStatus() {
            loadMoreStatus.visibility = View.VISIBLE
        }
    }

}
