/*
 * Splits a fixed spacing across grid columns so every single-span cell gets the same horizontal
 * total and adjacent cells sit one spacing apart. Wider cells and non-grid layouts get no offsets.
 */
package com.ss.android.ugc.aweme.profile.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class AmeDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val layoutManager = parent.layoutManager
        val gridLayoutManager = layoutManager as? GridLayoutManager
        if (gridLayoutManager != null) {
            val spanSizeLookup = gridLayoutManager.spanSizeLookup
            if (spanSizeLookup != null) {
                val position = parent.getChildAdapterPosition(view)
                val spanCount = gridLayoutManager.spanCount
                if (spanSizeLookup.getSpanSize(position) == 1) {
                    val spanIndex = spanSizeLookup.getSpanIndex(position, spanCount)
                    // With spacing 12 and three spans, indices 0, 1 and 2 get left 0, 4, 8 and
                    // right 8, 4, 0. Each cell gives up 8 and each inner gap is 12. Integer
                    // division can leave rounding slack when spacing is not a multiple of
                    // spanCount.
                    outRect.left = spanIndex * spacing / spanCount
                    outRect.right = spacing - (spanIndex + 1) * spacing / spanCount
                    outRect.top = spacing
                }
            }
        }
    }
}
