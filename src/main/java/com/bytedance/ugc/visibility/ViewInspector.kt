/*
 * Turns a view's visibility and background into the grid values the exposure checkers combine, so
 * a caller can drop hidden views and classify each background by kind.
 */
package com.bytedance.ugc.visibility

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * What the exposure checkers read from a view. Grid values: 1 is visible content (a hit), 0 is
 * nothing (the cells below stay as they are), [COVER] is an opaque plain fill that hides what is
 * below without being content itself.
 */
internal object ViewInspector {

    const val COVER = 2

    /** A view that is not shown or fully transparent adds nothing to the grid. */
    fun isSkipped(view: View): Boolean = view.visibility != View.VISIBLE || view.alpha <= 0f

    fun backgroundColor(drawable: Drawable?): Int {
        if (drawable == null || !drawable.isVisible) return 0
        // Only the drawable's class and alpha decide: a ColorDrawable whose colour has alpha 128
        // still gives COVER, a bitmap at alpha 255 gives 1, and any kind at alpha 0 gives 0.
        return when (drawable) {
            is ColorDrawable -> if (Color.alpha(drawable.color) == 0 || drawable.alpha == 0) 0 else COVER
            is GradientDrawable -> if (drawable.alpha == 0) 0 else COVER
            // Bitmaps, vectors, layers: pictures count as content.
            else -> if (drawable.alpha == 0) 0 else 1
        }
    }
}
