package com.bytedance.ultraman.m_album_feed.utils

import android.view.MotionEvent

interface ContainerTouchListener {
    /** A single tap on the container, outside a scroll. */
    fun onContainerClick()

    fun onScrollStart() {}
    /**
     * Both motion events are nullable, so implementations must handle either being absent.
     */
    fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent?,
        distanceX: Float,
        distanceY: Float
    )

    fun onScrollEnd()
}
