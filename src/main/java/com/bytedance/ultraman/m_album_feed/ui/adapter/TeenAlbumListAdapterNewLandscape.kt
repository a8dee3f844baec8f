/*
 * Shows album episodes as a landscape list on top of the header/footer adapter and tracks one
 * selected episode by its data index, not its adapter position. A click reports the tapped data
 * index together with the current selection. setSelectedPosition redraws the old and new rows, and
 * addItems moves the selection forward by the number of rows inserted in front of it.
 * getFeedPosition depends on setAlbumFeedVM having been called and returns -1 until then.
 */
package com.bytedance.ultraman.m_album_feed.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.mivezo.basemodel.TeenAlbumInfo
import com.bytedance.ultraman.common_feed.quick.viewmodel.TeenBaseFeedFragmentVM
import com.bytedance.ultraman.m_album_feed.R
import com.bytedance.ultraman.m_album_feed.ui.viewholder.TeenAlbumListViewHolderNewLandscape

class TeenAlbumListAdapterNewLandscape(
    private val albumInfo: TeenAlbumInfo?,
    private val onItemClick: ((Int, Int) -> Unit)?
) : TeenRecyclerHeaderAdapter<Aweme>() {

    /**
     * Stays null until setAlbumFeedVM is called; getFeedPosition reads hasBefore from it.
     */
    private var albumFeedVM: TeenBaseFeedFragmentVM? = null

    /**
     * Data index compared against the index passed to bindItemViewHolder; -1 matches no row.
     */
    private var selectedPosition = -1

    override fun createItemViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.teen_feed_album_item_view_new_landscape,
            parent,
            false
        )
        val viewHolder = TeenAlbumListViewHolderNewLandscape(view)

        viewHolder.itemView.setOnClickListener {
            // The holder can stop mapping to an item, for example while it is being removed; the
            // click is then dropped.
            val adapterPosition = viewHolder.adapterPosition
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return@setOnClickListener
            }
            // Converts the adapter position to a data index: with the header shown, adapter
            // position 4 becomes index 3.
            onItemClick?.invoke(adapterPosition - getHeaderCount(), selectedPosition)
        }
        return viewHolder
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions outside the data range give null, so the holder is left unbound.
        getItem(position)?.let { item ->
            (holder as? TeenAlbumListViewHolderNewLandscape)?.bind(item, selectedPosition == position)
        }
    }

    override fun addItems(data: MutableList<Aweme>): Int {
        return super.addItems(data).also {
            // Rows added by the base class go in front of the existing ones, so the selected
            // episode moves down: a selection of 2 with 5 new rows becomes 7.
            selectedPosition += it
        }
    }

    fun getItem(position: Int): Aweme? {
        return if (position in 0 until getDataSize()) getItems()[position] else null
    }

    fun setSelectedPosition(position: Int) {
        val oldPosition = selectedPosition
        if (oldPosition == position) return
        selectedPosition = position
        // Adding the header count turns data indexes into adapter positions; both rows are redrawn
        // so only the new one shows as selected.
        notifyItemChanged(oldPosition + getHeaderCount())
        notifyItemChanged(position + getHeaderCount())
    }

    // Selected index in the feed: one lower when the feed has nothing before it, -1 while unknown.
    fun getFeedPosition(): Int {
        if(albumFeedVM?.hasBefore()?.value == null){
            return -1
        }
        return if (albumFeedVM?.hasBefore()?.value!!) selectedPosition else selectedPosition - 1
    }

    fun setAlbumFeedVM(vm: TeenBaseFeedFragmentVM) {
        this.albumFeedVM = vm
    }
}
