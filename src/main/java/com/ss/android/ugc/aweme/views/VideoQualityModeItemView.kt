/*
 * Row view for one video quality choice. It exposes the name, description, icon, selection icon
 * and bottom line, which must be assigned before they are read.
 */
package com.ss.android.ugc.aweme.views

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

class VideoQualityModeItemView: ConstraintLayout {
    lateinit var name: TextView
    lateinit var desc: TextView
    lateinit var icon: ImageView
    lateinit var selectIcon: ImageView
    lateinit var bottomLine: View

    protected constructor() : super(null)
}
