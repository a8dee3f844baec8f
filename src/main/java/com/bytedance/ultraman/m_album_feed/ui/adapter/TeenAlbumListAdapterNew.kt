/*
 * Header-aware Aweme list with one playing row. selectedPosition is a data index; it moves forward
 * on each addItems and is changed through setSelectedPosition, which refreshes both rows. Clicks
 * report the data index together with the current selection, and selectedRowPosition adjusts the
 * selection using the feed view model's hasBefore flag.
 */
package com.bytedance.ultraman.m_album_feed.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.mivezo.basemodel.TeenAlbumInfo
import com.bytedance.ultraman.common_feed.quick.viewmodel.TeenBaseFeedFragmentVM
import com.bytedance.ultraman.m_album_feed.R
import com.bytedance.ultraman.m_album_feed.ui.viewholder.TeenAlbumListViewHolderNew

class TeenAlbumListAdapterNew(
    private val albumInfo: TeenAlbumInfo?,
    private val onItemClickListener: ((Int, Int) -> Unit)?
) :
    TeenRecyclerHeaderAdapter<Aweme>() {

    /**
     * -1 means no row is selected; adding 5 items while it is -1 moves it to 4.
     */
    private var selectedPosition: Int = -1

    /**
     * Stays null until setAlbumFeedVM is called; until then selectedRowPosition returns -1.
     */
    private var albumFeedVM: TeenBaseFeedFragmentVM? = null

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.teen_feed_album_item_view_new, parent, false)
        return TeenAlbumListViewHolderNew(view).apply {
            itemView.setOnClickListener {
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                // The current selection is passed along with the clicked index, so the listener
                // can tell whether the playing row was tapped.
                onItemClickListener?.invoke(position - getHeaderCount(), selectedPosition)
            }
        }
    }


    //bindView
    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        getItem(position)?.let {
            (holder as? TeenAlbumListViewHolderNew)?.apply {
                // Only the row whose position equals selectedPosition is bound as playing; every
                // other row gets false.
                bind(it, isPlay = selectedPosition == position)
            }
        }
    }

    override fun addItems(data: MutableList<Aweme>): Int {
        val increasePosition = super.addItems(data)
        selectedPosition += increasePosition
        return increasePosition
    }

    fun getItem(position: Int): Aweme? {
        return if (position in 0 until getDataSize()) getItems()[position] else null
    }

    fun setSelectedPosition(position: Int) {
        // Setting the same value returns early, so no rows are refreshed.
        if (selectedPosition == position) return
        val pre = selectedPosition
        selectedPosition = position
        // Both the old and new rows are refreshed, with the header offset added; if the old value
        // is -1, that is position getHeaderCount()-1.
        notifyItemChanged(pre + getHeaderCount())
        notifyItemChanged(position + getHeaderCount())

    }

    fun setAlbumFeedVM(feedFragmentVM:TeenBaseFeedFragmentVM){
        this.albumFeedVM = feedFragmentVM
    }

    /**
     * Selected position, shifted by one when there are no earlier items; -1 while that is unknown.
     */
    fun selectedRowPosition() : Int{
        // A null value for hasBefore also gives -1; with selectedPosition 4 and hasBefore false,
        // the result is 3.
        val preList = albumFeedVM?.hasBefore()?.value ?: return -1
        return if(preList == true) selectedPosition else  selectedPosition-1
    }
}
