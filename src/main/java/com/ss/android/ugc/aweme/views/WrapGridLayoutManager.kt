package com.ss.android.ugc.aweme.views

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A GridLayoutManager that survives the adapter's data changing under a layout pass: the
 * inconsistency RecyclerView reports then is logged instead of crashing the list, and the next
 * layout catches up.
 */
class WrapGridLayoutManager(context: Context, spanCount: Int, orientation: Int, reverseLayout: Boolean) :
    GridLayoutManager(context, spanCount, orientation, reverseLayout) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.w("WrapGridLayoutManager", "layout while the data changed", e)
        }
    }
}
