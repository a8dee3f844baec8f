package com.bytedance.ies.bullet.service.base

import android.view.View

/**
 * recycle is mandatory and covers the whole container, not just the view.
 */
interface RecyclableView {
    /** The view that is managed by this recyclable. */
    val view: View

    /** Mandatory recycle of the entire container, operations within the container, etc */
    fun recycle()
}
