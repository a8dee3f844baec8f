/*
 * A FrameLayout whose touch interception can be decided from outside. When a listener is set,
 * onInterceptTouchEvent asks it first; a missing listener or a null answer leaves the decision to
 * the default FrameLayout behavior.
 */
package com.bytedance.ultraman.m_search.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

class InterceptTouchFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private var interceptListener: InterceptListener? = null

    /**
     * Passing null removes the listener and restores default interception.
     */
    fun setInterceptListener(listener: InterceptListener?) {
        interceptListener = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return interceptListener?.onIntercept(this, ev) ?: super.onInterceptTouchEvent(ev)
    }

    interface InterceptListener {
        // A null result falls back to the default interception
        fun onIntercept(v: View, ev: MotionEvent?): Boolean?
    }
}
