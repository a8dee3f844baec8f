/*
 * Shows one album episode as a list row, with its cover, episode-number title, description,
 * duration and like count, and marks the episode that is playing. bind is the entry point. It
 * picks a landscape or portrait layout from isSourceTypeTwoAlbum, sets the row height, cover size,
 * margins and description line limit, then loads the cover, fills the texts and finally applies
 * the playing state. coverWidth and coverHeight are shared state: updateCoverSize writes them and
 * the image loaders read them, so sizing has to run before loading.
 */
package com.bytedance.ultraman.m_album_feed.ui.viewholder

import android.animation.ValueAnimator
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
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
import com.bytedance.ultraman.utils.DensityUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.bytedance.ultraman.utils.ViewUtils
import com.ss.android.ugc.aweme.format.NumberFormatUtils

class TeenAlbumListViewHolderNew(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val coverImage: SmartImageView = itemView.findViewById(R.id.episode_cover)
    private val titleView: TextView = itemView.findViewById(R.id.episode_title)
    private val descriptionView: TextView = itemView.findViewById(R.id.episode_description)
    private val durationView: TextView = itemView.findViewById(R.id.episode_duration)
    private val playingAnimIcon: LottieAnimationView = itemView.findViewById(R.id.playing_anim_icon)
    private val episodeContainer: LinearLayout = itemView.findViewById(R.id.episode_container)
    private val infoBarContainer: LinearLayout = itemView.findViewById(R.id.info_bar_container)
    private val diggCountView: TextView = itemView.findViewById(R.id.episode_diggcount)
    private var aweme: Aweme? = null
    /**
     * Pixel size passed to the image loaders. It starts at -1, is replaced in init by the inflated
     * layout's values, and is rewritten on every bind that has an aweme.
     */
    private var coverWidth = -1
    private var coverHeight = -1

    init {
        // These layout values only matter until the first bind, because both bind branches resize
        // the cover before loading into it.
        coverWidth = coverImage.layoutParams.width
        coverHeight = coverImage.layoutParams.height
    }

    /**
     * With a null aweme only the playing state changes, and the views keep whatever content the
     * holder last showed.
     */
    fun bind(aweme: Aweme?, isPlay: Boolean) {
        this.aweme = aweme
        aweme?.let {
            if (it.isSourceTypeTwoAlbum()) {
                // 横屏
                itemView.layoutParams.height = DensityUtils.dpToPx(110.0)
                updateCoverSize(true)
                updateLayoutMargins(true)
                descriptionView.maxLines = 1
                // The landscape cover is loaded through Lighten from the cover's URL list and
                // resized to the size updateCoverSize has just stored.
                Lighten.load(
                    UrlListModel(it.video?.cover?.urlList)
                )
                    .resize(coverWidth, coverHeight)
                    .into(coverImage)
                    .callerId("TeenAlbumListItemViewHolder")
                    .display()
            } else {
                // 竖屏
                itemView.layoutParams.height = DensityUtils.dpToPx(140.0)
                updateCoverSize(false)
                updateLayoutMargins(false)
                descriptionView.maxLines = 2
                // The portrait cover goes through ImageLoaderUtils at the portrait size stored
                // just above.
                ImageLoaderUtils.loadImageWithSize(
                    (coverImage as SimpleDraweeView),
                    it.video.cover,
                    coverWidth,
                    coverHeight
                )
            }
            // The title is built from a string resource with the current episode number, falling
            // back to 0 when the album status is null.
            DimensionUtils.setText(
                titleView, ViewUtils.getAppContext().resources.getString(
                    R.string.teen_feed_album_episode_num, it.teenAlbumInfo.status?.currentEpisode ?: 0
                )
            )
            descriptionView.text = it.desc
            durationView.text = DurationFormatter.formatDuration(it.video.duration)
            diggCountView.text = formatDiggCount(it)
        }
        // Runs even when aweme is null, so the highlight always follows isPlay.
        updatePlayingState(isPlay)
    }

    /**
     * 格式化点赞量
     */
    private fun formatDiggCount(aweme: Aweme): String {
        val diggCount = aweme.statistics?.diggCount ?: 0L
        // The takedown check comes first, so a taken-down item with 5000 likes shows "0". A
        // positive count goes through getDisplayCount, and a missing or zero count shows "0".
        return when {
            TakeDownHelper.isTakenDown(aweme) -> "0"
            diggCount > 0 -> NumberFormatUtils.getDisplayCount(diggCount)
            else -> "0"
        }
    }

    /**
     * 更新选中态
     */
    private fun updatePlayingState(isPlay: Boolean) {
        // While playing, the Lottie icon loops without end; otherwise it is hidden and cancelled,
        // so a recycled row stops animating.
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
     * 支持横竖屏，选集按情况采用不同的尺寸
     * 横屏，封面宽130，高90；竖屏，宽84，高120
     */
    private fun updateCoverSize(landscape: Boolean) {
        // After the layout params are set, the resulting pixel values are copied into coverWidth
        // and coverHeight, so the loader's resize matches the size shown.
        if (landscape) {
            coverImage.layoutParams.width = DensityUtils.dpToPx(130.0)
            coverImage.layoutParams.height = DensityUtils.dpToPx(90.0)
            coverWidth = coverImage.layoutParams.width
            coverHeight = coverImage.layoutParams.height
        } else {
            coverImage.layoutParams.height = DensityUtils.dpToPx(120.0)
            coverImage.layoutParams.width = DensityUtils.dpToPx(84.0)
            coverWidth = coverImage.layoutParams.width
            coverHeight = coverImage.layoutParams.height
        }
    }

    /**
     * 更新边距
     */
    private fun updateLayoutMargins(landscape: Boolean) {
        // The casts need all three views to sit directly in a RelativeLayout; any other parent
        // throws ClassCastException here.
        val p1 = episodeContainer.layoutParams as RelativeLayout.LayoutParams
        val p2 = infoBarContainer.layoutParams as RelativeLayout.LayoutParams
        val p3 = descriptionView.layoutParams as RelativeLayout.LayoutParams
        if (landscape) {
            p1.topMargin = DensityUtils.dpToPx(16.0)
            // Assigning the params back makes the container use the new margin.
            episodeContainer.layoutParams = p1
            p2.bottomMargin = DensityUtils.dpToPx(16.0)
            infoBarContainer.layoutParams = p2
            p3.topMargin = DensityUtils.dpToPx(46.0)
        } else {
            p1.topMargin = DensityUtils.dpToPx(16.0)
            episodeContainer.layoutParams = p1
            p2.bottomMargin = DensityUtils.dpToPx(16.0)
            infoBarContainer.layoutParams = p2
            p3.topMargin = DensityUtils.dpToPx(46.0)
        }
    }
}
