package com.ss.android.ugc.aweme.poi.nearby.adapter

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The load-more footer at the end of the nearby grid; it spans the grid and gets no card
 * spacing (CardStaggeredGridItemDecoration skips it).
 */
class FooterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
