/*
 * Binds one album card in the discovery feed. It sizes and loads the cover, shows or hides a hot
 * badge, fills the title and subtitle texts, and wires a click that routes to the album page and
 * reports an album_click event. bind stores the album and rank in fields that sendShowEvent reads
 * later, when BaseViewHolder decides the card was shown. Cover requests are kept in fields, so
 * loadDynamicCover, stopDynamicCover and releaseDynamicCover can display the same request again
 * with animation toggled. onPageShow and onPageHide also pass attach and visibility state on to
 * the cover view.
 */
package com.bytedance.ultraman.m_discovery.viewholder

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import com.bytedance.common.utility.UIUtils
import com.bytedance.lighten.core.CircleOptions
import com.bytedance.lighten.core.Lighten
import com.bytedance.lighten.core.LightenImageRequestBuilder
import com.bytedance.router.h
import com.bytedance.mivezo.basemodel.TeenAlbumInfo
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.bytedance.ultraman.m_discovery.R
import com.bytedance.ultraman.m_discovery.config.DiscoveryConfig
import com.bytedance.ultraman.m_discovery.listener.AlbumClickListener
import com.bytedance.ultraman.m_discovery.listener.FeedHost
import com.bytedance.ultraman.m_discovery.mob.MobParams
import com.bytedance.mivezo.m_discovery.ui.test.SmartTopRoundImageView
import com.bytedance.ultraman.m_discovery.utils.ImageSizes
import com.bytedance.ultraman.m_discovery.utils.ScreenUtils
import com.bytedance.ultraman.utils.AvatarUrlMapper
import com.bytedance.mivezo.utils.a.EventParams
import com.bytedance.mivezo.utils.a.EventTracker
import com.ss.android.ugc.aweme.format.NumberFormatUtils

class AlbumViewHolder(
    view: View,
    private val isItemHaveRunGif: (String) -> Boolean,
    fragmentContext: FeedHost,
    private val mobParams: MobParams
) : BaseViewHolder(view, fragmentContext),
    AlbumClickListener {

    private val rootView = view
    private val coverVideoView: SmartTopRoundImageView =
        rootView.findViewById(R.id.cover_video) // 视频封面
    private val coverShadowView: SmartTopRoundImageView =
        rootView.findViewById(R.id.cover_shadow) // 封面阴影
    private val hotIconView: ImageView = rootView.findViewById(R.id.discovery_hot_icon) // 剧集类型：热播
    private val titleView: TextView = rootView.findViewById(R.id.title_video_new) // 剧集标题
    private val totalEpisodeView: TextView =
        rootView.findViewById(R.id.subtitle_total) // 剧集总数-副标题
    private val playTimesView: TextView =
        rootView.findViewById(R.id.subtitle_play_times) // 剧集播放数-副标题

    /**
     * Two columns with three 8dp gaps. On a 1080px-wide screen at density 3, 8dp is 24px, so the
     * width is (1080 - 72) / 2 = 504.
     */
    private var cardWidth: Int = ((ScreenUtils.getScreenWidth(view.context) -
            UIUtils.dip2Px(view.context, 8f) * 3) / 2).toInt()
    private var iconSize: Int = UIUtils.dip2Px(itemView.context, 85f).toInt()


    /**
     * With the 504px card above, this gives 504 - 24 = 480.
     */
    private var coverWidth: Int = (cardWidth - UIUtils.dip2Px(rootView.context, 8f)).toInt()
    /**
     * These bounds clamp the aspect-ratio height computed in bindCover, so very tall or very wide
     * covers keep the card between 132dp and 255dp high.
     */
    private val minCoverHeight: Float = UIUtils.dip2Px(rootView.context, 132f)
    private val maxCoverHeight: Float = UIUtils.dip2Px(rootView.context, 255f)
    /**
     * loadCover reuses this builder across calls unless isFirstBind is true.
     */
    private var autoGenCoverRequest: LightenImageRequestBuilder? = null
    private var dynamicCoverRequest: LightenImageRequestBuilder? = null
    /**
     * bind sets this to true each time, which makes loadCover build a fresh request for the new
     * album.
     */
    private var isFirstBind: Boolean = true

    private var albumInfo: TeenAlbumInfo? = null
    /**
     * Stays -1 until bind runs, so a show event sent earlier reports rank -1.
     */
    private var rank: Int = -1
    private var isHot: Boolean = false

    init {
        coverVideoView.setPlaceholderImage(R.drawable.ky_discovery_image_default)
    }

    fun bind(albumInfo: TeenAlbumInfo, rank: Int) {
        // bindHotIcon sets isHot before any click or show event can read it.
        isFirstBind = true
        this.albumInfo = albumInfo
        this.rank = rank
        bindCover(albumInfo)
        bindHotIcon(albumInfo)
        bindText(albumInfo)

        rootView.setOnClickListener {
            ActivityOptionsCompat.makeClipRevealAnimation(
                coverVideoView,
                0,
                0,
                rootView.width,
                rootView.height
            )
            // The router extra reads the field at click time, so an album set later through
            // onAlbumClick is what gets passed. The event below uses the album that was passed to
            // bind.
            h.a(fragmentContext.getActivity2(), "//teen/album")
                .a("album_info", this.albumInfo)
                .a("enter_from", "explore")
                .a("rank", rank)
                .a("channel_id", fragmentContext.getExtraParams()["channel_id"])
                .a("channel_title", fragmentContext.getExtraParams()["channel_title"])
                .a("isFromAlbum", true)
                .a()

            // album_label_type is "hot" only when bindHotIcon found icon type 1; otherwise it is
            // an empty string.
            EventTracker.report(
                "album_click",
                EventParams.create()
                    .put("enter_from", "explore")
                    .put("album_id", albumInfo.albumId)
                    .put("album_title", albumInfo.title)
                    .put("rank", rank)
                    .put("channel_id", mobParams.channel?.channelId)
                    .put("channel_title", mobParams.channel?.channelName)
                    .put("album_label_type", if (isHot) "hot" else "")
                    .getParams()
            )
        }
    }

    /**
     * Only the stored album changes; the card's views keep showing what bind drew.
     */
    override fun onAlbumClick(album: TeenAlbumInfo) {
        this.albumInfo = album
    }

    override fun onPageShow() {
        // The super call runs first so the base class marks the holder attached and may send the
        // show event before the cover view is told it is attached.
        super.onPageShow()
        (coverVideoView as SmartTopRoundImageView).setAttached(true)
        (coverVideoView as SmartTopRoundImageView).setUserVisibleHint(true)
    }

    override fun onPageHide() {
        super.onPageHide()
        (coverVideoView as SmartTopRoundImageView).setAttached(false)
        (coverVideoView as SmartTopRoundImageView).setUserVisibleHint(false)
    }

    /**
     * Before any bind, albumInfo is null, so album_id and album_title go out as null.
     */
    override fun sendShowEvent() {
        EventTracker.report(
            "album_show",
            EventParams.create()
                .put("enter_from", "explore")
                .put("album_id", albumInfo?.albumId)
                .put("album_title", albumInfo?.title)
                .put("rank", rank)
                .put("channel_id", mobParams.channel?.channelId)
                .put("channel_title", mobParams.channel?.channelName)
                .put("album_label_type", if (isHot) "hot" else "")
                .getParams()
        )
    }

    /**
     * Displays the existing dynamic request again with autoplay on, then calls onRecycle. It does
     * nothing to the image when no dynamic request was ever built.
     */
    fun releaseDynamicCover() {
        dynamicCoverRequest?.autoPlayAnimations(true)?.display()
        onRecycle()

    }

    /**
     * Always builds a new request from the dynamic cover, resized to [372, 496] (code 201 at
     * density 2) with a 2dp corner radius. Autoplay is set to true and then to false before
     * display(), so false is the value in effect when it displays.
     */
    fun loadDynamicCover() {
        dynamicCoverRequest = Lighten.load(AvatarUrlMapper.map(albumInfo?.dynamicCover))
        getImageSize()?.let {
            dynamicCoverRequest?.resize(it)
        }
        dynamicCoverRequest?.run {
            autoPlayAnimations(true)
            circle(
                CircleOptions.newBuilder()
                    .cornersRadius(UIUtils.dip2Px(itemView.context, 2f))
                    .build()
            )
            into(coverVideoView)
            autoPlayAnimations(false)
            callerId("Vertical")
            display()
        }

    }

    /**
     * Displays the current dynamic request again with autoplay turned off; it is a no-op before
     * loadDynamicCover.
     */
    fun stopDynamicCover() {
        dynamicCoverRequest?.autoPlayAnimations(false)?.display()
    }

    private fun onRecycle() {
    }

    private fun bindCover(albumInfo: TeenAlbumInfo) {
        val params = coverVideoView.layoutParams
        // 策略3：按封面原始宽高比计算高度
        if (DiscoveryConfig.getFlag() == 3) {
            // isValidImage requires a positive width, so the ratio below never divides by zero.
            if (albumInfo.dynamicCover != null && albumInfo.dynamicCover!!.isValidImage()) {
                val height =
                    (cardWidth * (albumInfo.dynamicCover!!.height.toFloat() / albumInfo.dynamicCover!!.width))
                val actualHeight =
                    if (height > maxCoverHeight) maxCoverHeight else if (height < minCoverHeight) minCoverHeight else height

                params.width = cardWidth
                params.height = actualHeight.toInt()
                coverVideoView.layoutParams = params

                loadDynamicCover()
            } else if (albumInfo.autoGenCover != null && albumInfo.autoGenCover!!.isValidImage()) {
                val height =
                    (cardWidth * (albumInfo.autoGenCover!!.height.toFloat() / albumInfo.autoGenCover!!.width))
                val actualHeight =
                    if (height > maxCoverHeight) maxCoverHeight else if (height < minCoverHeight) minCoverHeight else height

                params.width = cardWidth
                params.height = actualHeight.toInt()
                coverVideoView.layoutParams = params

                loadCover(albumInfo.autoGenCover, "Vertical")
            } else {
                params.width = cardWidth
                params.height = cardWidth
                coverVideoView.layoutParams = params

                loadCover(albumInfo.coverUrlModel, "Vertical")
            }
        } else {
            params.width = cardWidth
            params.height = cardWidth
            coverVideoView.layoutParams = params

            loadCover(albumInfo.coverUrlModel, "Vertical")
        }
        // The shadow gets the same params object, so it always matches the cover's final size.
        coverShadowView.layoutParams = params
    }

    /**
     * Both branches reset the visibility and isHot, so a recycled holder never keeps the previous
     * album's badge.
     */
    private fun bindHotIcon(albumInfo: TeenAlbumInfo) {
        if (albumInfo.icon == null) {
            hotIconView.visibility = View.GONE
            isHot = false
        } else {
            when (albumInfo.icon?.iconType) {
                1 -> {
                    hotIconView.visibility = View.VISIBLE
                    isHot = true
                }
                else -> {
                    hotIconView.visibility = View.GONE
                    isHot = false
                }
            }

        }
    }

    private fun bindText(albumInfo: TeenAlbumInfo) {
        val status = albumInfo.status
        // A missing status or play count counts as 0, which hides the play-count text.
        val playTimes = status?.playTimes ?: 0L

        run {
            val titleBuilder = SpannableStringBuilder()
            val title = rootView.context.resources.getString(
                R.string.ky_discovery_album_title, albumInfo.title
            )

            // With no status, the subtitle views are cleared.
            val newTitle = if (status == null) {
                // Clearing both subtitles keeps a recycled card from showing the previous album's
                // counts.
                totalEpisodeView.text = ""
                playTimesView.text = ""
                title
            } else {
                if (playTimes > 0) {
                    rootView.context.resources.getString(
                        R.string.ky_discovery_album_episode_num_and_play_times,
                        status.totalEpisode ?: 1,
                        NumberFormatUtils.getDisplayCount(playTimes)
                    )
                } else {
                    rootView.context.resources.getString(
                        R.string.ky_discovery_album_episode_num_subtitle,
                        status.totalEpisode ?: 1
                    )
                }

                // The total falls back to 1 episode when the status has no totalEpisode.
                rootView.context.resources.getString(
                    R.string.ky_discovery_album_episode_total,
                    status.totalEpisode ?: 1
                ).run {
                    totalEpisodeView.text = this
                }
                // The count is formatted by NumberFormatUtils only when it is above zero.
                // Otherwise the view is set to an empty string rather than left unchanged.
                if (playTimes > 0) {
                    rootView.context.resources.getString(
                        R.string.ky_discovery_album_play_times,
                        NumberFormatUtils.getDisplayCount(playTimes)
                    )
                } else {
                    ""
                }.run {
                    playTimesView.text = this
                }

                title

            }
            titleBuilder.append(newTitle)
            titleView.text = newTitle
        }
    }

    private fun loadCover(urlModel: UrlModel?, callerId: String) {
        // Since bind sets isFirstBind to true, every call made through bind creates a new request.
        // The stored builder is reused only when isFirstBind is false.
        autoGenCoverRequest = if (autoGenCoverRequest == null || isFirstBind) {
            Lighten.load(AvatarUrlMapper.map(urlModel))
        } else {
            autoGenCoverRequest
        }
        getImageSize()?.let {
            autoGenCoverRequest?.resize(it)
        }
        autoGenCoverRequest?.run {
            into(coverVideoView)
            callerId(callerId)
            display()
        }
    }


    /**
     * Always asks for code 201, which gives [372, 496] pixels for every cover this holder loads.
     */
    private fun getImageSize(): IntArray? {
        return ImageSizes.getImageSize(201)
    }


    /**
     * A URL model counts as valid only with a non-empty uri, at least one URL, and a positive
     * width and height.
     */
    private fun UrlModel.isValidImage(): Boolean {
        return this != null
                && !uri.isNullOrEmpty()
                && urlList.isNotEmpty()
                && width > 0
                && height > 0
    }
}
