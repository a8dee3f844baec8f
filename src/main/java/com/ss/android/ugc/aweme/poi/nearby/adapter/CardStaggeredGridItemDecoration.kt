/*
 * Spaces cards in a two-column staggered grid. Outer edges get a full spacing and the inner gap is
 * built from two halves, so the gap between columns equals one spacing. Footer views get no extra
 * offsets here.
 */
package com.ss.android.ugc.aweme.poi.nearby.adapter

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bytedance.ultraman.utils.DensityUtils

class CardStaggeredGridItemDecoration(private val spacing: Int) : StaggeredGridItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (view is FooterView) {
            return
        }
        // This cast needs a StaggeredGridLayoutManager; any other layout manager makes it throw.
        val lp = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
        // An even span index is the left column. With spacing 8 it gets 8dp left and 4dp right,
        // and the right column gets 4dp left and 8dp right, which gives an 8dp middle gap.
        if (lp.spanIndex % 2 == 0) {
            outRect.left = DensityUtils.dpToPx(spacing)
            outRect.right = DensityUtils.dpToPx(spacing.toDouble() / 2)
        } else {
            outRect.left = DensityUtils.dpToPx(spacing.toDouble() / 2)
            outRect.right = DensityUtils.dpToPx(spacing)
        }

        outRect.top = DensityUtils.dpToPx(spacing)
    }
}
