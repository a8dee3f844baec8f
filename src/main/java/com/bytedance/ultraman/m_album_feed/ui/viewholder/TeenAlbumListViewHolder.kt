/*
 * Binds one episode thumbnail in an album list. It loads the cover at the item's declared size
 * through one of two loaders, chosen by the album's source type, and writes the current episode
 * number. A selection icon shows a play or pause image.
 */
package com.bytedance.ultraman.m_album_feed.ui.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.lighten.core.ImageLoader
import com.bytedance.lighten.core.model.UrlListModel
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.ultraman.common_feed.utils2.isSourceTypeTwoAlbum
import com.bytedance.ultraman.m_album_feed.R
import com.bytedance.mivezo.uikits.widgets.ImageLoaderUtils
import com.facebook.drawee.view.SimpleDraweeView

class TeenAlbumListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val coverImage: SmartImageView = itemView.findViewById(R.id.teenAlbumListItemCover)
    private val episodeText: TextView = itemView.findViewById(R.id.teenAlbumListItemEpisode)
    private val selectedIcon: ImageView = itemView.findViewById(R.id.teenAlbumListItemSelected)

    private var aweme: Aweme? = null

    private var itemWidth = -1
    private var itemHeight = -1

    /**
     * The size is read from the item view's layout params at construction, so the view must
     * already have them, as it does when inflated with a parent.
     */
    init {
        val layoutParams = itemView.layoutParams
        itemWidth = layoutParams.width
        itemHeight = layoutParams.height
    }

    fun bind(aweme: Aweme?, selected: Boolean, playing: Boolean) {
        this.aweme = aweme
        aweme?.let {
            if (it.isSourceTypeTwoAlbum()) {
                ImageLoader.load(UrlListModel(it.video?.cover?.urlList))
                    .resize(itemWidth, itemHeight)
                    .into(coverImage)
                    .callerId("TeenAlbumListItemViewHolder")
                    .display()
            } else {
                // This path needs coverImage to be a SimpleDraweeView for the cast to succeed.
                ImageLoaderUtils.loadImageWithSize(
                    coverImage as SimpleDraweeView,
                    it.video.cover,
                    itemWidth,
                    itemHeight
                )
            }
            // A missing album info or status shows episode 0.
            episodeText.text = (it.teenAlbumInfo?.status?.currentEpisode ?: 0).toString()
        }

        // Applied even for a null item. The icon image is set while hidden too, so it is ready
        // when the item becomes selected.
        selectedIcon.visibility = if (selected) View.VISIBLE else View.GONE
        if (playing) {
            selectedIcon.setImageResource(R.drawable.teen_feed_ic_video_play)
        } else {
            selectedIcon.setImageResource(R.drawable.teen_feed_ic_video_pause)
        }
    }
}
