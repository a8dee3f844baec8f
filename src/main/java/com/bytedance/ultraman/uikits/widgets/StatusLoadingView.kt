/*
 * A frame layout that inflates a loading layout into itself and ties its animation to visibility.
 * Becoming VISIBLE starts the statusLoadingLv image animating, and any other visibility stops it.
 */
package com.bytedance.ultraman.uikits.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.bytedance.ultraman.uikits.R
import com.ss.android.ugc.aweme.base.ui.AnimationImageView

class StatusLoadingView : FrameLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        LayoutInflater.from(context).inflate(R.layout.ku_uikits_status_loading_layout, this)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == VISIBLE) {
            // With ?. the call is skipped when no view with this id is found in the layout.
            findViewById<AnimationImageView>(R.id.statusLoadingLv)?.startAnimating()
        } else {
            findViewById<AnimationImageView>(R.id.statusLoadingLv)?.stopAnimating()
        }
    }
}
