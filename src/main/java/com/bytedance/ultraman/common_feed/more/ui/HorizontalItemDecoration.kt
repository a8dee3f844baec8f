/*
 * Item decoration for a horizontal RecyclerView that puts a fixed dp gap between neighbouring
 * items and none at the outer edges.
 */
package com.bytedance.ultraman.common_feed.more.ui

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HorizontalItemDecoration(dp: Int, mContext: Context): RecyclerView.ItemDecoration() {

    private val spacing: Int = dpToPx(dp.toFloat(), mContext)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position: Int = parent.getChildAdapterPosition(view)
        val itemCount: Int = parent.adapter!!.getItemCount()
        // Each side gets half the gap, and the halves add up between neighbours: spacing 10 with
        // three items gives offsets 0/5, 5/5 and 5/0. A single item takes this branch.
        if (position == 0) {
            outRect.left = 0
            outRect.right = spacing / 2
        } else {
            if (position == itemCount - 1) {
                outRect.left = spacing / 2
                outRect.right = 0
            } else {
                outRect.left = spacing / 2
                outRect.right = spacing / 2
            }
        }
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 2.625 is 7.875,
     * which gives 8.
     */
    fun dpToPx(dp: Float, context: Context): Int {
        val resources = context.resources
        return (dp * resources.displayMetrics.density + 0.5f).toInt()
    }


}
