/*
 * Handles a ViewStub placeholder itself, always measuring it as 0. castView returns null for any
 * view that is not a ViewStub.
 */
package com.bytedance.ugc.measure

import android.view.View
import android.view.ViewStub
import com.bytedance.ugc.visibility.ExposureManager

/**
 * 注意，view stub会被inflate后作为一个另外的view在view树中，这个checker是给stub view自己判断
 */
object ViewStubMeasurer : ExposureManager.TypedViewChecker<View>(){
    /**
     * Unchecked cast, so a non-ViewStub throws ClassCastException.
     */
    override fun valueOf(view: View) = measureStub(view as ViewStub)

    override fun castView(view: View) = asViewStub(view)

    fun asViewStub(view: View) = if (view is ViewStub) view else null

    /**
     * stub 本身不参与测量，固定返回 0
     */
    fun measureStub(view: ViewStub) = 0
}
