/*
 * Holds the album list for a recommendation grid on a load-more adapter that adds a closing "no
 * more" row. The list starts with sixteen empty albums, so rows appear before real data arrives.
 * replaceAlbums swaps the whole list and redraws it, and clicks report the row's adapter position.
 */
package com.bytedance.ultraman.m_album_feed.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mivezo.basemodel.TeenAlbumInfo
import com.bytedance.ultraman.m_album_feed.R
import com.bytedance.ultraman.m_album_feed.ui.viewholder.TeenAlbumBlockItemViewHolder
import com.bytedance.ultraman.utils.ViewUtils
import com.ss.android.ugc.aweme.common.adapter.LoadMoreRecyclerViewAdapter

class TeenAlbumRecommendAdapter(
    private val onItemClick: ((Int) -> Unit)? = null
) : LoadMoreRecyclerViewAdapter() {

    private var albums = ArrayList<TeenAlbumInfo>()

    init {
        setNoMoreText(
            ViewUtils.getAppContext().resources.getString(R.string.ky_common_feed_load_more_no_more)
        )
        // 0..15 is inclusive, so sixteen default TeenAlbumInfo entries are counted by
        // getBasicItemCount until replaceAlbums runs.
        for (i in 0..15) {
            albums.add(TeenAlbumInfo())
        }
    }

    override fun getBasicItemCount(): Int {
        return albums.size
    }

    override fun onCreateBasicViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(
            R.layout.teen_feed_album_block_item,
            parent,
            false
        )
        val viewHolder = TeenAlbumBlockItemViewHolder(view)
        view.setOnClickListener {
            // The position is read when the click happens, not when the holder is created, so it
            // follows the holder as it is recycled.
            onItemClick?.invoke(viewHolder.adapterPosition)
        }
        return viewHolder
    }

    override fun onBindBasicViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        (holder as? TeenAlbumBlockItemViewHolder)?.bind(getAlbum(position))
    }

    fun replaceAlbums(newList: List<TeenAlbumInfo>) {
        albums.clear()
        // toList makes a new list, so later changes to the caller's list do not alter what the
        // adapter shows.
        albums.addAll(newList.toList())
        // The whole list is redrawn because the old and new lists are not compared.
        notifyDataSetChanged()
    }

    fun getAlbum(position: Int): TeenAlbumInfo? {
        // Indexes outside the list give null, and bind receives that null.
        return if (position in 0 until getBasicItemCount()) {
            albums[position]
        } else {
            null
        }
    }
}
