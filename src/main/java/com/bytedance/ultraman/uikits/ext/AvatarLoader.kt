/*
 * Helpers for showing images in a SmartImageView with Lighten, and for showing toasts. loadAvatar
 * applies a mask overlay and a default-avatar placeholder, then hands loadImage a round-crop
 * configuration plus the caller's own settings. loadImage skips the request when offline or when
 * the view's tag already equals the URI; otherwise it records the URI in the tag and displays the
 * mapped URL.
 */
package com.bytedance.ultraman.uikits.ext

import androidx.annotation.StringRes
import com.bytedance.ies.dmt.ui.toast.DmtToast
import com.bytedance.lighten.core.CircleOptions
import com.bytedance.lighten.core.Lighten
import com.bytedance.lighten.core.LightenImageRequestBuilder
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.bytedance.ultraman.uikits.R
import com.bytedance.ultraman.utils.AvatarUrlMapper
import com.bytedance.ultraman.utils.ViewUtils

object AvatarLoader {
    /**
     * 检查网络
     */
    fun checkNetworkAvailable(): Boolean {
        if (!ViewUtils.isNetworkAvailable()) {
            showToastRes(R.string.ky_uikit_network_unavailable)
            return false
        }
        return true
    }

    fun loadAvatar(
        smartImageView: SmartImageView,
        model: UrlModel?,
        block: ((LightenImageRequestBuilder) -> Unit)? = null
    ) {
        smartImageView.hierarchy.setOverlayImage(ViewUtils.getDrawable(R.drawable.ky_uikits_bg_avatar_mask))

        // Set directly on the view, so the default avatar shows even when loadImage returns early
        // while offline.
        smartImageView.setPlaceholderImage(R.drawable.ky_uikit_ic_default_avatar)
        loadImage(smartImageView, model) {
            it.placeholder(R.drawable.ky_uikit_ic_default_avatar)
            it.error(R.drawable.ky_uikit_ic_default_avatar)
            it.circle(CircleOptions.newBuilder().roundAsCircle(true).build())

            // Runs after the defaults, so the caller's settings on the builder override the
            // placeholder, error image or circle.
            block?.invoke(it)
        }
    }

    /**
     * 将图片设置到view上
     */
    fun loadImage(
        smartImageView: SmartImageView,
        model: UrlModel?,
        block: ((LightenImageRequestBuilder) -> Unit)?
    ) {
        // Returns before touching the tag, so a later call with the same URI still loads once the
        // network is back.
        if (!ViewUtils.isNetworkAvailable()) {
            return //网络不可用不进行请求
        }

        // Example: with tag null, uri "a" stores "a" and loads; a second call with "a" returns
        // false and skips. A null uri on a fresh view also skips, since null == null.
        if (!setTagIfChanged(smartImageView, model?.uri)) {
            return
        }

        val requestConfig = Lighten.load(
            AvatarUrlMapper.map(model)
        ).callerId(smartImageView.id.toString()).resize(smartImageView.width, smartImageView.height)
            .into(smartImageView)
            .autoPlayAnimations(true)
        // The caller's block can still change the request before display() starts it.
        block?.invoke(requestConfig)
        requestConfig.display()
    }

    fun setTagIfChanged(view: SmartImageView, uri: String?): Boolean {
        val oldUri = view.tag
        if (oldUri == uri) {
            return false
        }
        view.tag = uri
        return true
    }

    /**
     * 显示toast
     * @param res 字符串res
     */
    fun showToastRes(@StringRes res: Int) {
        DmtToast.makeText(ViewUtils.context(), res).show()
    }

    /**
     * 显示toast
     * @param string 提示语
     */
    fun showToast(string: String) {
        DmtToast.makeText(ViewUtils.context(), string).show()
    }
}
