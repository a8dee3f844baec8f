/*
 * Header-aware list of Aweme items. Clicks report data indexes, and a row is bound as selected
 * when its position equals the running total of items added.
 */
package com.bytedance.ultraman.m_album_feed.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.mivezo.basemodel.TeenAlbumInfo
import com.bytedance.ultraman.m_album_feed.R
import com.bytedance.ultraman.m_album_feed.ui.viewholder.TeenAlbumListViewHolder
import com.bytedance.ultraman.m_album_feed.utils.applyCardSize

class TeenAlbumListAdapter : TeenRecyclerHeaderAdapter<Aweme>() {

    /**
     * Sum of every addItems result, starting at 0; nothing here resets it.
     */
    private var itemCount = 0
    private var autoPlay = false
    private var albumInfo: TeenAlbumInfo? = null
    private var onItemClickListener: ((Int) -> Unit)? = null

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.teen_feed_album_list_item_view, parent, false)

        // Card size is applied once when the view is created, not on each bind.
        applyCardSize(view, albumInfo)

        return TeenAlbumListViewHolder(view).apply {
            itemView.setOnClickListener {
                // NO_POSITION means the holder is not bound to a current position, so the click is
                // dropped. Subtracting the header count gives a data index; with 1 header, adapter
                // position 3 reports 2.
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                onItemClickListener?.invoke(position - getHeaderCount())
            }
        }
    }

    //bindView
    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let {
            (holder as? TeenAlbumListViewHolder)?.apply {
                bind(it, selected = itemCount == position, playing = autoPlay)
            }
        }
    }

    override fun addItems(data: MutableList<Aweme>): Int {
        val increasePosition = super.addItems(data)
        itemCount += increasePosition
        return increasePosition
    }

    /**
     * Out-of-range positions return null, so bind leaves that holder untouched.
     */
    fun getItem(position: Int): Aweme? {
        return if (position in 0 until getDataSize()) getItems()[position] else null
    }
}
