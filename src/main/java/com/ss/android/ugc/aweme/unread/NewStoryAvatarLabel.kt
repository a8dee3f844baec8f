/*
 * Shows a label with a lightning icon and text, switching icon, text colour and background between
 * an unread and a read style. setMode stores the mode and restyles only when the value changes,
 * while setText replaces the text only when it is non-empty.
 */
package com.ss.android.ugc.aweme.unread

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bytedance.ies.ugc.ui.common.res.R

class NewStoryAvatarLabel protected constructor() : ConstraintLayout(null) {
    /**
     * Starts at 0, which equals MODE_UNREAD, so a first setMode(MODE_UNREAD) returns early without
     * applying the unread drawables or colour.
     */
    private var mode = 0
    private lateinit var textView: TextView
    private lateinit var iconView: ImageView

    companion object {
        private const val MODE_UNREAD = 0
        private const val MODE_READ = 1
    }

    fun setText(text: String?) {
        // Null or empty input keeps whatever text was shown before.
        if (!text.isNullOrEmpty())
            textView.text = text
    }

    fun setMode(MODE: Int) {
        if (mode == MODE) {
            return
        }

        mode = MODE
        // Values other than the two constants are still stored in mode but change nothing on
        // screen.
        when (MODE) {
            MODE_UNREAD -> {
                iconView.setImageResource(R.drawable.icon_lightning_unread)
                textView.setTextColor(
                    ContextCompat.getColor(context, R.color.ConstTextInverse)
                )
                setBackgroundResource(R.drawable.bg_new_story_avatar_label_unread)
            }
            MODE_READ -> {
                iconView.setImageResource(R.drawable.icon_lightning_read)
                textView.setTextColor(
                    ContextCompat.getColor(context, R.color.Primary2)
                )
                setBackgroundResource(R.drawable.bg_new_story_avatar_label_read)
            }
        }
    }
}
