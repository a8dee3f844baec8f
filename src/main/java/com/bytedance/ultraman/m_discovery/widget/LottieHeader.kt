/*
 * Pull-to-refresh header that inflates a layout with a LottieAnimationView. It plays the held
 * animation view, if set, when the refresh animation begins and cancels it on finish; the
 * remaining refresh callbacks do nothing.
 */
package com.bytedance.ultraman.m_discovery.widget

import android.content.Context
import android.view.LayoutInflater
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.ultraman.m_discovery.DiscoveryResources
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle

class LottieHeader(private val mContext: Context) : BaseHeader(mContext) {

    private var animationView: LottieAnimationView? = null

    /**
     * Translate moves the header together with the content while it is being pulled.
     */
    override fun getSpinnerStyle(): SpinnerStyle {
        return SpinnerStyle.Translate
    }

    // Runs from the base constructor, so the view's own context is used here
    override fun initView() {
        // Because this header is passed as the root, inflate attaches the layout to it and returns
        // it, so findViewById searches the newly added children.
        animationView = LayoutInflater.from(context)
            .inflate(DiscoveryResources.Layout.ky_refresh_header, this)
            .findViewById(DiscoveryResources.Id.header_loading)
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, extendHeight: Int) {
        animationView?.playAnimation()
    }

    /**
     * The returned 0 is the extra delay, in milliseconds, that the layout waits before closing the
     * header.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        animationView?.cancelAnimation()
        return 0
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, extendHeight: Int) {
    }
}
