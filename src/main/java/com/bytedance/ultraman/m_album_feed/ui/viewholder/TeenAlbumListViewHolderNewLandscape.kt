/*
 * A second row layout for album episodes, showing the same fields as the portrait-capable holder.
 * It keeps the row at 110dp in both cases and changes only the cover shape. bind does all the work
 * inline: it sizes the cover and stores the size, then loads the image at that size, then fills
 * the texts and sets the playing highlight. There are no margin or line-limit changes, and only
 * the like count goes through a helper.
 */
package com.bytedance.ultraman.m_album_feed.ui.viewholder

import android.animation.ValueAnimator
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.common.utility.DimensionUtils
import com.bytedance.lighten.core.Lighten
import com.bytedance.lighten.core.model.UrlListModel
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.ultraman.common_feed.utils2.isSourceTypeTwoAlbum
import com.bytedance.ultraman.common_feed.utils.DurationFormatter
import com.bytedance.ultraman.common_feed.utils.TakeDownHelper
import com.bytedance.ultraman.m_album_feed.R
import com.bytedance.mivezo.uikits.widgets.ImageLoaderUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.bytedance.ultraman.utils.ViewUtils
import com.bytedance.common.utility.UIUtils
import com.ss.android.ugc.aweme.format.NumberFormatUtils

class TeenAlbumListViewHolderNewLandscape(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val coverImage: SmartImageView = itemView.findViewById(R.id.episode_cover)
    private val titleView: TextView = itemView.findViewById(R.id.episode_title)
    private val descriptionView: TextView = itemView.findViewById(R.id.episode_description)
    private val durationView: TextView = itemView.findViewById(R.id.episode_duration)
    private val playingAnimIcon: LottieAnimationView = itemView.findViewById(R.id.playing_anim_icon)
    private val episodeContainer: LinearLayout = itemView.findViewById(R.id.episode_container)
    private val diggCountView: TextView = itemView.findViewById(R.id.episode_diggcount)
    private var aweme: Aweme? = null
    /**
     * The pixel size given to the image loaders. Init seeds it from the layout, and each bind with
     * an aweme rewrites it before loading.
     */
    private var coverWidth = -1
    private var coverHeight = -1

    init {
        coverWidth = coverImage.layoutParams.width
        coverHeight = coverImage.layoutParams.height
    }

    /**
     * A null aweme skips all content binding, but the playing state is still applied further down.
     */
    fun bind(aweme: Aweme?, isPlay: Boolean) {
        this.aweme = aweme
        aweme?.let {
            if (it.isSourceTypeTwoAlbum()) {
                // 横屏
                itemView.layoutParams.height = UIUtils.dpToPx(110.0)
                coverImage.layoutParams.width = UIUtils.dpToPx(130.0)
                coverImage.layoutParams.height = UIUtils.dpToPx(90.0)
                // The size is read back from the layout params so the Lighten resize uses the same
                // pixels the view will show.
                coverWidth = coverImage.layoutParams.width
                coverHeight = coverImage.layoutParams.height
                Lighten.load(
                    UrlListModel(it.video?.cover?.urlList)
                )
                    .resize(coverWidth, coverHeight)
                    .into(coverImage)
                    .callerId("TeenAlbumListItemViewHolder")
                    .display()
            } else {
                // 竖屏
                itemView.layoutParams.height = UIUtils.dpToPx(110.0)
                // The portrait cover keeps the 90dp height and narrows to 62dp, so both cover
                // shapes fit the same row.
                coverImage.layoutParams.height = UIUtils.dpToPx(90.0)
                coverImage.layoutParams.width = UIUtils.dpToPx(62.0)
                coverWidth = coverImage.layoutParams.width
                coverHeight = coverImage.layoutParams.height
                ImageLoaderUtils.loadImageWithSize(
                    (coverImage as SimpleDraweeView),
                    it.video.cover,
                    coverWidth,
                    coverHeight
                )
            }
            // The episode number comes from the album status, with 0 when the status is null.
            DimensionUtils.setText(
                titleView, ViewUtils.getAppContext().resources.getString(
                    R.string.teen_feed_album_episode_num, it.teenAlbumInfo.status?.currentEpisode ?: 0
                )
            )
            descriptionView.text = it.desc
            durationView.text = DurationFormatter.formatDuration(it.video.duration)
            diggCountView.text = formatDiggCount(it)
        }
        // The highlight and the looping Lottie icon are set on every bind; a row that is not
        // playing has its animation cancelled so a reused view does not keep animating.
        if (isPlay) {
            itemView.setBackgroundColor(0x0fffffff)
            playingAnimIcon.run {
                visibility = View.VISIBLE
                repeatCount = ValueAnimator.INFINITE
                setAnimation("teen_feed_album_panel_playing.json")
                playAnimation()
            }
        } else {
            itemView.setBackgroundColor(0x161823)
            playingAnimIcon.run {
                visibility = View.GONE
                cancelAnimation()
            }

        }
    }

    /**
     * 格式化点赞量
     */
    private fun formatDiggCount(aweme: Aweme): String {
        val diggCount = aweme.statistics?.diggCount ?: 0L
        // Order matters: a taken-down item shows "0" whatever its count. Otherwise a count of
        // 12000 is passed to getDisplayCount, while 0 or missing statistics give "0".
        return when {
            TakeDownHelper.isTakenDown(aweme) -> "0"
            diggCount > 0 -> NumberFormatUtils.getDisplayCount(diggCount)
            else -> "0"
        }
    }
}
