package com.ss.android.ugc.aweme.poi.nearby.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * The base of the nearby grid's decorations: adds no space of its own, the card decoration
 * (CardStaggeredGridItemDecoration) sets the offsets per column.
 */
open class StaggeredGridItemDecoration : RecyclerView.ItemDecoration()
