package com.bytedance.ultraman.m_discovery.widget

import android.content.Context
import android.view.LayoutInflater
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.ultraman.m_discovery.DiscoveryResources
import com.scwang.smartrefresh.layout.a.i
import com.scwang.smartrefresh.layout.b.b_2
import com.scwang.smartrefresh.layout.b.c_2

class LottieHeader(private val mContext: Context) : BaseHeader(mContext) {

    private var animationView: LottieAnimationView? = null

    override fun getSpinnerStyle(): c_2 {
        return c_2.a
    }

    // Runs from the base constructor, so the view's own context is used here
    override fun initView() {
        // Inflating with this as root attaches the layout to the header directly.
        animationView = LayoutInflater.from(context)
            .inflate(DiscoveryResources.Layout.ky_refresh_header, this)
            .findViewById(DiscoveryResources.Id.header_loading)
    }

    override fun a(refreshLayout: i, oldState: b_2, newState: b_2) {
    }

    /**
     * Starts the Lottie animation each time the refresh begins.
     */
    override fun b(refreshLayout: i, height: Int, extendHeight: Int) {
        animationView?.c()
    }

    /**
     * Stops the animation; returning 0 ends the header with no extra delay.
     */
    override fun a(refreshLayout: i, success: Boolean): Int {
        animationView?.h()
        return 0
    }

    override fun a(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    override fun a(refreshLayout: i, height: Int, extendHeight: Int) {
    }
}
