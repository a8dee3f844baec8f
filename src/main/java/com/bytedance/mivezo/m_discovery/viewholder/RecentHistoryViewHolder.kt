/*
 * Draws one recently watched album card, made of a cover, a progress bar and a progress label, and
 * routes to the album page on click. bind stores the album and block, loads the cover and sets the
 * progress. The click handler reads the stored album when the click happens, so a later
 * onAlbumClick changes which album is opened. The click and impression events both use
 * adapterPosition as rank, while the route passes the album's index in the block.
 */
package com.bytedance.mivezo.m_discovery.viewholder

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import com.bytedance.common.utility.UIUtils
import com.bytedance.lighten.core.CircleOptions
import com.bytedance.lighten.core.Lighten
import com.bytedance.router.SmartRouter
import com.bytedance.mivezo.basemodel.TeenAlbumInfo
import com.bytedance.mivezo.basemodel.TeenBlockItem
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.bytedance.ultraman.m_discovery.DiscoveryResources
import com.bytedance.ultraman.m_discovery.listener.AlbumClickListener
import com.bytedance.ultraman.m_discovery.listener.FeedHost
import com.bytedance.ultraman.m_discovery.viewholder.BaseViewHolder
import com.bytedance.ultraman.m_discovery.config.DiscoveryConfig
import com.bytedance.mivezo.m_discovery.ui.test.SmartRoundImageView
import com.bytedance.ultraman.m_discovery.utils.ImageSizes
import com.bytedance.ultraman.utils.AvatarUrlMapper
import com.bytedance.mivezo.utils.a.EventParams
import com.bytedance.mivezo.utils.a.EventTracker
import java.io.Serializable

/**
 * Description: 最近看过
 */
class RecentHistoryViewHolder(view: View, fragmentContext: FeedHost) :
	BaseViewHolder(view, fragmentContext), AlbumClickListener {

	private val rootView = view
	private val coverImage =
		view.findViewById<SmartRoundImageView>(DiscoveryResources.Id.cover_video)
	/**
	 * Cover height in dp, converted to pixels in adjustCoverHeight and applied only when the
	 * config flag is 3.
	 */
	private val coverImageHeight = 146f
	private val progressBar = view.findViewById<View>(DiscoveryResources.Id.line_watch_progress_bar)
	private val progressText = view.findViewById<TextView>(DiscoveryResources.Id.progress_text)
	/**
	 * Full bar width in dp: a finished album gets 108 dp, and partial progress scales this width
	 * by the episode fraction.
	 */
	private val progressBarWidth = 110f

	private var album: TeenAlbumInfo? = null
	private var block: TeenBlockItem? = null


	init {
		// card style 3 needs a fixed cover height
		if (DiscoveryConfig.getFlag() == 3) {
			adjustCoverHeight()
		}
		coverImage.setRadius(8f)
		coverImage.setPlaceholderImage(DiscoveryResources.Drawable2.ky_discovery_image_default)
	}

	private fun adjustCoverHeight() {
		coverImage.layoutParams.height =
			UIUtils.dip2Px(fragmentContext.getActivity2(), coverImageHeight).toInt()
	}

	fun getRootView() = rootView

	override fun onAlbumClick(album: TeenAlbumInfo) {
		this.album = album
	}

	fun bind(albums: TeenAlbumInfo?, block: TeenBlockItem?) {
		this.album = albums
		this.block = block
		albums?.let {
			loadCover(it.coverUrlModel, "LastSaw")
		}

		updateProgress()

		// The listener is set again on every bind, so it always uses the latest bind's block for
		// getRank.
		rootView.setOnClickListener {

			val activityOptionsCompat =
				ActivityOptionsCompat.makeClipRevealAnimation(
					coverImage,
					0,
					0,
					rootView.width,
					rootView.height
				)

			// This reads the field at click time rather than the bind argument, so it reflects any
			// onAlbumClick call made after bind.
			val albumInfo = this@RecentHistoryViewHolder.album
			SmartRouter.buildRoute(
				fragmentContext.getActivity2(),
				"//teen/album"
			)
				.withParam(
					"album_info",
					albumInfo as Serializable?
				)
				.withParam(
					"enter_from",
					"last_viewed"
				)
				.withParam("rank", getRank().toString())
				.withParam(
					"channel_id",
					fragmentContext.getExtraParams()["channel_id"] as String?
				)
				.withParam(
					"channel_title",
					fragmentContext.getExtraParams()["channel_title"] as String?
				)
				.withParam("isFromAlbum", true)
				.open()

			EventParams
				.create()
				.put("enter_from", "last_viewed")
				.put("album_id", albums?.albumId)
				.put("album_title", albums?.title)
				.put("rank", adapterPosition)
				.getParams()
				.let { EventTracker.report("album_click", it) }
			//打点
		}
	}

	private fun loadCover(model: UrlModel?, name: String) {
		Lighten.load(AvatarUrlMapper.map(model))
			.apply {
				// When ImageSizes gives no size, the image loads without a resize.
				getCoverSize()?.let { resize(it) }
			}
			.into(coverImage)
			.circle(
				CircleOptions.newBuilder()
					.cornersRadius(
						UIUtils.dip2Px(
							itemView.context,
							4f
						)
					)
					.build()
			)
			.callerId(name)
			.display()
	}

	/**
	 * With no album or no status, the bar and label are left untouched and keep whatever an
	 * earlier bind set.
	 */
	private fun updateProgress() {
		val albumInfo = album
		if (albumInfo != null) {
			val status = albumInfo.status
			if (status != null) {
				// 看完了
				if (status.recordEpisode == 0 && status.recordProgress?.toInt() == 0) {
					progressBar.layoutParams.width =
						UIUtils.dip2Px(fragmentContext.getActivity2(), progressBarWidth - 2).toInt()
					progressText.text =
						rootView.context.getString(DiscoveryResources.String.ky_discovery_has_watch_complete)
					progressBar.background =
						ContextCompat.getDrawable(
							fragmentContext.getActivity2() as Activity,
							DiscoveryResources.Drawable2.ky_discovery_cover_progress_bar_complete
						)
					return
				}

				// 看过多少
				if (status.totalEpisode != null && status.recordEpisode != null) {
					progressText.text = String.format(
						rootView.context.getString(DiscoveryResources.String.ky_discovery_watch_to),
						status.recordEpisode,
						status.totalEpisode
					)
					progressBar.background =
						ContextCompat.getDrawable(
							fragmentContext.getActivity2() as Activity,
							DiscoveryResources.Drawable2.ky_discovery_cover_progress_bar
						)
					// A current episode counts as not yet watched, except the first. For example,
					// recordEpisode 5 of 10 gives newEpisode 4 and a width of 110 × 0.4 − 1 = 43
					// dp. recordEpisode 1 of 10 stays 1, giving 10 dp.
					val newEpisode = status.recordEpisode!!.let {
						if (status.recordEpisode == 1) {
							it
						} else {
							it - 1
						}
					}
					progressBar.layoutParams.width =
						UIUtils.dip2Px(
							fragmentContext.getActivity2(),
							progressBarWidth * (newEpisode.toFloat() / status.totalEpisode!!) - 1
						).toInt()
				}
			}
		}
	}

	/**
	 * Returns the first index in the block's albums whose id matches the current album. It returns
	 * -1 when there is no block or no match.
	 */
	private fun getRank(): Int {
		var rank = -1
		block?.let {
			for (i in 0 until it.albums.size) {
				if (it.albums[i].albumId == album?.albumId) {
					rank = i
					break
				}
			}
		}
		return rank
	}

	/**
	 * Reports an impression for the album stored by the last bind or onAlbumClick.
	 */
	override fun sendShowEvent() {
		EventParams
			.create()
			.put("enter_from", "last_viewed")
			.put("album_id", album?.albumId)
			.put("album_title", album?.title)
			.put("rank", adapterPosition)
			.getParams()
			.let { EventTracker.report("album_show", it) }
	}

	private fun getCoverSize(): IntArray? {
		return ImageSizes.getImageSize(201)
	}
}
