/*
 * Checks that the fling listener installed by RecyclerViewUtils.attachFlingListener calls the
 * FeedListener's onLoadMore only for a downward fling near the end of the list, and only while
 * hasMore is true. A Robolectric activity hosts the list at a fixed 200 x 400 pixels, and every
 * row is 100 pixels high, so the visible rows and the rows left below them are known at each step.
 */
package com.ss.android.ugc.aweme.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.feed.listener.FeedListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecyclerViewUtilsTest {

    /**
     * Adapter of count items, each a 100 x 100 view. Two items fill one 200-pixel grid row and
     * four rows fill the 400-pixel height. Binding does nothing because only positions matter
     * here.
     */
    private class Rows(val count: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = count
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(100, 100) }) {}
    }

    /** A downward fling asks for more once the rows left below the last visible one are within the threshold. */
    @Test
    fun aDownFlingNearTheEndLoadsMoreOthersDoNot() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val rv = RecyclerView(activity).apply { layoutManager = GridLayoutManager(activity, 2); adapter = Rows(20) }
        activity.setContentView(rv, FrameLayout.LayoutParams(200, 400))
        var asked = 0
        var hasMore = true
        RecyclerViewUtils.attachFlingListener(rv, object : FeedListener {
            override fun hasMore() = hasMore
            override fun onLoadMore() { asked++ }
        })
        // Measure and layout are run by hand, so the grid has laid out its visible rows before the
        // first fling is sent.
        rv.measure(0, 0); rv.layout(0, 0, 200, 400)

        rv.onFlingListener!!.onFling(0, 5000) // rows 0-3 shown, 6 rows left
        assertEquals(0, asked)

        rv.scrollBy(0, 300) // last visible 13: 3 rows left
        rv.onFlingListener!!.onFling(0, 5000)
        assertEquals(0, asked)

        rv.scrollBy(0, 100) // last visible 15: 2 rows left
        // A negative velocity is an upward fling, and it must not ask for more even this close to
        // the end.
        rv.onFlingListener!!.onFling(0, -5000)
        assertEquals(0, asked)
        rv.onFlingListener!!.onFling(0, 5000)
        // Only this downward fling with two rows left calls onLoadMore. The fling with three rows
        // left did not, so the trigger lies between three and two rows in this setup.
        assertEquals(1, asked)

        // hasMore() reads the captured var on every call, so from here on the same fling must not
        // call onLoadMore again.
        hasMore = false
        rv.onFlingListener!!.onFling(0, 5000)
        assertEquals(1, asked)
    }
}
