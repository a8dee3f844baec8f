/*
 * Image view holding a forward and a reverse animated vector drawable. Each is built from a
 * resource id when its id property is set, and only the forward one is shown when it is assigned.
 */
package com.ss.android.ugc.aweme.views

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat

class MorphVectorView : AppCompatImageView {
    protected var animationDrawable: AnimatedVectorDrawableCompat? = null
    protected var reverseAnimationDrawable: AnimatedVectorDrawableCompat? = null
    var currentState: Boolean = false

    var animatorId: Int = 0
        set(value) {
            field = value
            animationDrawable = AnimatedVectorDrawableCompat.create(context, value)
            this.setImageDrawable(animationDrawable)
        }
    var reverseAnimatorId: Int = 0
        set(value) {
            field = value
            // Only stored here. Unlike animatorId, setting this does not change the displayed
            // image.
            reverseAnimationDrawable = AnimatedVectorDrawableCompat.create(context, value)
        }

    protected constructor(context: Context) : super(context)
}
