/*
 * Spaces the items of a RecyclerView grid by splitting the horizontal gap across spanCount columns
 * and adding top or bottom space per row. When the adapter is a RecyclerHeaderViewAdapter with a
 * header, the header gets no offset and the other items are counted as if it were absent.
 */
package com.bytedance.ultraman.m_search.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mivezo.uikits.widgets.RecyclerHeaderViewAdapter

class TeenSearchItemDecoration(private val spanCount: Int, private val spacing: Int, private val topSpacing: Int, private val reversed: Boolean) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        var position = parent.getChildAdapterPosition(view)

        var isHeadVisible = 0

        val adapter = parent.adapter
        if (adapter is RecyclerHeaderViewAdapter<*>) {
            if (adapter.headerView != null) {
                if (position == 0) {
                    return
                }
                // Shift so the first item after the header counts as position 0 and lands in
                // column 0 of the first row.
                position -= 1
                isHeadVisible = 1
            }
        }

        val column = position % spanCount // item column
        if (reversed) {
            // Reversed example with spanCount 2 and spacing 10: column 0 gets left 10 and right 5,
            // and column 1 gets left 5 and right 10.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount

            if (position < spanCount) { // top edge
                if (isHeadVisible == 1) {
                    outRect.top = spacing
                } else {
                    outRect.top = topSpacing
                }
            }
            outRect.bottom = spacing // item bottom
        } else {
            // Example with spanCount 2 and spacing 10: column 0 gets left 0 and right 5, and
            // column 1 gets left 5 and right 0, so the two items share the 10 between them.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) {
                outRect.top = spacing // item top
            } else {
                if (isHeadVisible !=1) {
                    outRect.top = topSpacing
                }
            }
        }
    }
}
