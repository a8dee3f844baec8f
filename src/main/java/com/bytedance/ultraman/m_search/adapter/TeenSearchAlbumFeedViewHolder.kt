/*
 * Holds one album card in the search album feed. bind(data, position, bindNow) always stores the
 * pair in mData and runs the full bind only when bindNow is true. The full bind stops early for a
 * pair with no album; otherwise it loads the cover, fills the title and subtitles, and reports
 * album_show with the position as rank. A debounced click hands the current mData, adapter
 * position and cover view to the listener, tagged as a recommended or plain search result.
 */
package com.bytedance.ultraman.m_search.adapter

import android.util.Log
import android.view.View
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.lighten.core.ImageLoader
import com.bytedance.mivezo.basemodel.TeenAlbumInfo
import com.bytedance.ultraman.m_search.SearchResourceIds
import com.bytedance.ultraman.m_search.listener.AlbumClickListener
import com.bytedance.ultraman.m_search.model.TeenSearchAlbumPair
import com.bytedance.mivezo.utils.a.EventParams
import com.bytedance.mivezo.utils.a.EventTracker
import com.ss.android.ugc.aweme.common.adapter.AnimatedViewHolder
import com.ss.android.ugc.aweme.format.NumberFormatUtils
import com.ss.android.ugc.aweme.utils.DebounceOnClickListener

class TeenSearchAlbumFeedViewHolder
(itemView: View, private val searchListener: AlbumClickListener?) :
    AnimatedViewHolder<TeenSearchAlbumPair>(itemView) {
    private val albumNameView: DmtTextView = itemView.findViewById(SearchResourceIds.IdResources.teenSearchAlbumName)
    private val albumSubtitle = itemView.findViewById<DmtTextView>(SearchResourceIds.IdResources.video_sub_title)
    private val albumSubtitleRight = itemView.findViewById<DmtTextView>(SearchResourceIds.IdResources.subTitleRight)
    private val hotIconContainer = itemView.findViewById<View>(SearchResourceIds.IdResources.ll_hot_icon)

    init {
        // mCoverView is inherited and is assigned here so that bindCover has a view to load into.
        mCoverView = itemView.findViewById(SearchResourceIds.IdResources.teenSearchAlbumCover)

        itemView.setOnClickListener(object: DebounceOnClickListener(1000) {
            override fun doClick(view: View?) {
                // The source is read from mData at click time, so it follows the most recent bind.
                val source = if (mData.isRecommend) "search_result_recommend" else "search_result"
                searchListener?.onAlbumClick(itemView.context, mData, adapterPosition, source, mCoverView)
            }
        })
    }

    fun bind(data: TeenSearchAlbumPair, position: Int, bindNow: Boolean) {
        mData = data
        if (bindNow) bind(data, position)
    }

    override fun bind(data: TeenSearchAlbumPair, position: Int) {
        // Returning here also skips super.bind, so a pair without an album updates no views and
        // reports no event, though the three-argument bind has already stored it in mData.
        val album = data.album ?: return

        super.bind(data, position)
        bindCover()
        bindAlbumInfo(album)
        val params = EventParams.create()
                .put("enter_from", "search_result")
                .put("album_id", album.albumId)
                .put("album_title", album.title)
                .put("rank", position)
                .getParams()
        EventTracker.report("album_show", params)
        Log.d("album_show", params.toString())
    }

    fun bindCover() {
        val coverUrlList = mData?.album?.coverUrlModel?.urlList
        // Only the first cover URL is used; when the album, cover model or list is missing, or the
        // list is empty, the fallback string is loaded instead.
        val url = coverUrlList?.firstOrNull() ?: ""
        ImageLoader.loadUrl(url).run {
            // Covers are always requested at a fixed 248 by 330 size.
            resize(intArrayOf(248, 330))
            into(mCoverView).callerId("AlbumFeedViewHolder").display()
        }

        // Only iconType 1 shows the hot icon; any other album hides it.
        hotIconContainer.visibility = if (mData?.album?.icon?.iconType == 1) View.VISIBLE else View.GONE
    }

    private fun bindAlbumInfo(info: TeenAlbumInfo) {
        val playTimes = info.status?.playTimes ?: 0L
        val subtitle = itemView.context.resources.getString(SearchResourceIds.StringResources.search_album_title, info.title)

        // The play-count text is cleared first and only filled when the album has a status
        albumSubtitleRight.text = ""
        val leftTxt = info.status?.let {
            // A missing totalEpisode is shown as 1 episode.
            val episodeTxt = "" + (itemView.context.resources.getString(SearchResourceIds.StringResources.search_album_episode_num_subtitle,
                    it.totalEpisode ?: 1))

            // Play times of 0 leave the right text blank; a positive value such as 12345 is passed
            // through formatLongCount before it fills the play-times string.
            albumSubtitleRight.text = if (playTimes > 0L)
                    itemView.context.resources.getString(SearchResourceIds.StringResources.search_album_play_times, NumberFormatUtils.formatLongCount(playTimes))
                 else ""
            episodeTxt
        } ?: ""

        // The title line wraps the album title in the search_album_title format, and the left
        // subtitle is the episode text, or blank when the album has no status.
        albumNameView.text = subtitle
        albumSubtitle.text = leftTxt
    }
}
