/*
 * Shows a horizontal list of recently watched albums for one feed block. bind keeps its own copy
 * of the block's albums, passes the albums and the block to RecentHistoryListAdapter, and scrolls
 * back to the first item only when the album ids differ from the previous bind. Visibility changes
 * switch GIF playback in the adapter on or off.
 */
package com.bytedance.mivezo.m_discovery.viewholder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mivezo.basemodel.TeenAlbumInfo
import com.bytedance.mivezo.basemodel.TeenBlockItem
import com.bytedance.ultraman.m_discovery.DiscoveryResources
import com.bytedance.ultraman.m_discovery.adapter.RecentHistoryListAdapter
import com.bytedance.ultraman.m_discovery.listener.FeedHost
import com.bytedance.ultraman.m_discovery.viewholder.BaseViewHolder

/**
 * Description: 最近观看列表
 */
class RecentHistoryListViewHolder(view: View, fragmentContext: FeedHost) :
	BaseViewHolder(view, fragmentContext) {

	private val rootView = view
	private val recyclerView =
		view.findViewById<RecyclerView>(DiscoveryResources.Id.recent_history_recycler_view)
	private val adapter = RecentHistoryListAdapter(fragmentContext)
	private val albums = ArrayList<TeenAlbumInfo>()

	init {
		recyclerView.adapter = adapter
		recyclerView.layoutManager =
			LinearLayoutManager(rootView.context, LinearLayoutManager.HORIZONTAL, false)
	}

	fun bind(blockInfo: TeenBlockItem) {
		// This must run before albums is overwritten below, because it compares the incoming list
		// with the previous bind; ids [1,2] then [1,2] keep the scroll offset, while [2,1] resets
		// it to 0.
		val isSameAlbums = isSameAlbums(blockInfo.albums)
		this.albums.clear()
		this.albums.addAll(blockInfo.albums)
		adapter.setHistoryList(blockInfo.albums)
		adapter.setBlockItem(blockInfo)
		if (!isSameAlbums) {
			recyclerView.scrollToPosition(0)
		}
	}

	/**
	 * Compares album ids position by position; lists of different sizes never match, and two empty
	 * lists count as the same.
	 */
	private fun isSameAlbums(new: List<TeenAlbumInfo>): Boolean {
		return if (this.albums.size != new.size)
			false
		else {
			var isSameAlbums = true
			for (index in 0 until albums.size) {
				if (albums[index].albumId != new[index].albumId) {
					isSameAlbums = false
					break
				}
			}
			isSameAlbums
		}
	}

	override fun sendShowEvent() {
	}

	override fun onVisibilityChanged(seen: Boolean) {
		super.onVisibilityChanged(seen)
		// GIFs play only while this row is reported as seen.
		adapter.setGifEnabled(seen)
	}

}
