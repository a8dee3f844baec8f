/*
 * Adds extra space before the first item and after the last item of a RecyclerView. A horizontal
 * LinearLayoutManager gets the space on the left and right; anything else gets it on the top and
 * bottom. All other items keep the default offsets.
 */
package com.ss.android.ugc.aweme.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EdgeSpaceItemDecoration(
    private val startSpace: Int = 0,
    private val endSpace: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        // Without an adapter, outRect is left as it was passed in.
        val adapter = parent.adapter ?: return

        // A GridLayoutManager counts as a LinearLayoutManager here. Any other manager is treated
        // as vertical.
        val isHorizontal = (parent.layoutManager as? LinearLayoutManager)?.orientation == LinearLayoutManager.HORIZONTAL
        val position = parent.getChildAdapterPosition(view)

        if (isHorizontal) {
            // A single-item list matches 0 first, so it gets startSpace but not endSpace.
            when (position) {
                0 -> {
                    outRect.set(startSpace, 0, 0, 0)
                }
                (adapter.itemCount - 1) -> {
                    outRect.set(0, 0, endSpace, 0)
                }
                else -> {
                    super.getItemOffsets(outRect, view, parent, state)
                }
            }
        } else {
            when (position) {
                0 -> {
                    outRect.set(0, startSpace, 0, 0)
                }
                (adapter.itemCount - 1) -> {
                    outRect.set(0, 0, 0, endSpace)
                }
                else -> {
                    super.getItemOffsets(outRect, view, parent, state)
                }
            }
        }
    }
}
