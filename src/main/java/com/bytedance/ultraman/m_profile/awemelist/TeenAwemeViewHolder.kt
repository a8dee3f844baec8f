/*
 * Renders one video as a grid cell: its like count, its cover image with small rounded corners and
 * a ripple drawable, and a mask when it is the last selected video. The constructor sends cover
 * clicks to the caller's block, bind fills the views, updateSelected toggles the mask and
 * applyCornerRadius picks corner radii from a position flag. updateSelected reads the bound video,
 * so bind must run first.
 */
package com.bytedance.ultraman.m_profile.awemelist

import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.bytedance.lighten.core.CircleOptions
import com.bytedance.lighten.core.Lighten
import com.bytedance.ultraman.basemodel.Aweme
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.bytedance.ultraman.common_feed.utils.TakeDownHelper
import com.bytedance.ultraman.m_profile.R
import com.bytedance.ultraman.utils.AvatarUrlMapper
import com.bytedance.ultraman.utils.DensityUtils
import com.bytedance.ultraman.utils.ViewUtils
import com.ss.android.ugc.aweme.common.adapter.AnimatedViewHolder
import com.ss.android.ugc.aweme.format.NumberFormatUtils
import com.bytedance.mivezo.m_profile.awemelist.RoundFixedRatioFrameLayout

open class TeenAwemeViewHolder(itemView: View, clickBlock: (View, Aweme) -> Unit) :
        AnimatedViewHolder<Aweme>(itemView) {

    private val playCountView: TextView
    private val lastPlayMaskView: View


    private var bound = true

    companion object {}

    init {
        playCountView = itemView.findViewById(R.id.tv_play_count)
        lastPlayMaskView = itemView.findViewById(R.id.last_play_mask)
        mCoverView = itemView.findViewById(R.id.cover)
        // The listener reads the bound video at click time, so a click before any bind does
        // nothing, and after a rebind it reports the new video.
        ViewUtils.setClickListener(mCoverView) { view ->
            mData?.let { aweme ->
                clickBlock(view, aweme)
            }
        }
    }

    /**
     * Open so a subclass can load the cover from another source; if the bound item has no video,
     * nothing is loaded.
     */
    open fun loadCover() {
        mData?.video?.let {
            loadCoverImage(it.cover)
        }
    }
    fun bind(aweme: Aweme?) {
        // A null video leaves the views and bound data from the previous bind unchanged.
        aweme ?: return
        mData = aweme
        bound = true
        var diggCount = NumberFormatUtils.format(aweme.statistics?.diggCount ?: 0L)
        if (diggCount == null) {
            diggCount = "0"
        }
        // A taken-down video always shows 0, whatever its statistics say.
        if (TakeDownHelper.isTakenDown(aweme)) {
            diggCount = "0"
        }
        //FIXME 喜欢数空数据的兜底不应该在这里,应该放在数据层或者更前并做到全局兜底
        playCountView.text = diggCount
        loadCover()
        // From API 23 the ripple is set as the view's foreground; older versions add it to the
        // image hierarchy as an overlay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mCoverView.foreground = ViewUtils.getDrawable(R.drawable.teen_profile_author_aweme_item_bg_image_ripple)
        } else {
            mCoverView.hierarchy.setOverlayImage(ViewUtils.getDrawable(R.drawable.teen_profile_author_aweme_item_bg_image_ripple))
        }
    }

    fun updateSelected(lastAweme: Aweme?) {
        val curAweme: Aweme = mData
        val lastAid = lastAweme?.aid ?: ""
        // The mask shows only on the item whose aid equals that of the last selected video.
        val isSelected = TextUtils.equals(lastAid, curAweme.aid)
        ViewUtils.setVisible(lastPlayMaskView, isSelected)
    }

    private fun loadCoverImage(urlModel: UrlModel?) {
        Lighten.load(AvatarUrlMapper.map(urlModel))
                .into(mCoverView)
                .resize(mCoverView.layoutParams.width, mCoverView.layoutParams.height)
                .callerId("AwemeViewHolder")
                .circle(CircleOptions.newBuilder().cornersRadius(DensityUtils.dpToPx(2).toFloat()).build())
                .display()
    }

    fun applyCornerRadius(position: Int) {
        val container = itemView.findViewById<RoundFixedRatioFrameLayout>(R.id.awemeItemRootView) ?: return
        val bigRadius = DensityUtils.dpToPx(8).toFloat()
        val minRadius = DensityUtils.dpToPx(2).toFloat()
        // position 为角的位标记，其余位置四个角都用小圆角
        when (position) {
            1 -> container.setCorners(topLeft = bigRadius)
            2 -> container.setCorners(topRight = bigRadius)
            1 shl 2 -> container.setCorners(bottomRight = bigRadius)
            1 shl 3 -> container.setCorners(bottomLeft = bigRadius)
            else -> container.setCorners(topLeft = minRadius, topRight = minRadius, bottomRight = minRadius, bottomLeft = minRadius)
        }
    }
}
