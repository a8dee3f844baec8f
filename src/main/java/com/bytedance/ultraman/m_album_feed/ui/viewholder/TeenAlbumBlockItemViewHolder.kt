/*
 * Shows one album entry in a recycler row: the title goes to the text view and the cover to the
 * image view. Every bind call also sends an "album_show" event, so binding the same row again
 * reports it again.
 */
package com.bytedance.ultraman.m_album_feed.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.mivezo.basemodel.TeenAlbumInfo
import com.bytedance.ultraman.m_album_feed.R
import com.bytedance.mivezo.uikits.widgets.ImageLoaderUtils
import com.bytedance.mivezo.utils.a.EventParams
import com.bytedance.mivezo.utils.a.EventTracker
import com.ss.android.ugc.aweme.base.ui.RemoteImageView

class TeenAlbumBlockItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val bindData: DmtTextView = itemView.findViewById(R.id.title)

    private val coverView: RemoteImageView = itemView.findViewById(R.id.cover)

    fun bind(info: TeenAlbumInfo?) {
        // A null info changes nothing: the row keeps its previous views and no event is sent.
        info?.let {
            bindData.text = it.title ?: ""
            ImageLoaderUtils.loadImage(coverView, it.coverUrlModel)

            val params = EventParams.create()
                .put("enter_from", "last_page")
                .put("album_id", it.albumId)
                .put("album_title", it.title)
                .put("rank", adapterPosition)
                .getParams()
            EventTracker.report("album_show", params)
        }
    }
}
