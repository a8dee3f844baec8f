/*
 * Base holder for cells that show an Aweme video cover. bindVideoCover shows a placeholder for an
 * illegal cover and otherwise calls loadImage. loadImage maps the URL through AvatarUrlMapper,
 * resizes to getCoverSize, displays into mCoverView, then writes the given URL and size back onto
 * the video model. Subclasses can override bindVideoCover and getCoverSize to change these steps.
 */
package com.bytedance.ultraman.m_search.adapter

import android.view.View
import com.bytedance.lighten.core.ImageLoader
import com.bytedance.ultraman.basemodel.Aweme
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.bytedance.mivezo.basemodel.VideoModel
import com.bytedance.ultraman.m_search.SearchResourceIds
import com.bytedance.ultraman.m_search.util.coverIsIllegal
import com.bytedance.ultraman.utils.AvatarUrlMapper

abstract class TeenAbsCellViewHolder(itemView: View) : AbsAwemeViewHolder(itemView) {
    open fun bindVideoCover() {
        // With no bound data nothing is loaded, and with no video the cover view is left as it is.
        if (this.mData == null) {
            return
        }
        val aweme = this.mData as Aweme
        val video = aweme.video
        if (video != null) {
            val illegal = video.coverIsIllegal()
            if (illegal) {
                this.mCoverView.setImageResource(SearchResourceIds.ThemeResources.BGPlaceholderDefault)
            } else {
                this.loadImage(video.getCoverUrl(), "TeenAbsCellViewHolder")
            }
        }
    }

    override fun loadImage(model: UrlModel?, callerId: String?) {
        val request = ImageLoader.load(AvatarUrlMapper.map(model))
        if (this.getCoverSize() != null) {
            request.resize(this.getCoverSize())
        }

        request.into(this.mCoverView).callerId(callerId).display()
        val aweme: Aweme?
        val video: VideoModel?
        if (this.mData != null) {
            aweme = this.mData as Aweme
            if (aweme != null) {
                video = aweme.video
                if (video != null) {
                    // Stores the model as it was passed in, before mapping, together with the size
                    // used for the request.
                    video.setCoverUrl(model)
                    video.setCoverSize(this.getCoverSize())
                }
            }
        }
    }

    protected override fun getCoverSize(): IntArray? {
        // A fixed 536 by 858 size is returned, so unless a subclass overrides this, the null check
        // in loadImage always applies the resize.
        return intArrayOf(536, 858)
    }
}
