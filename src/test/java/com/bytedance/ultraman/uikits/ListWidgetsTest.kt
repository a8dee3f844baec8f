/*
 * Lays RecyclerViews out in a 400 by 800 pixel activity and checks a load-more adapter's footer, a
 * typed adapter, two scrollable layout managers and two item decorations, plus a number picker
 * built from an attribute set. The helpers measure and lay out synchronously, so child views and
 * decoration insets can be read straight after. Rows have fixed heights of 10 pixels, which is
 * what makes the expected positions after a scroll computable.
 */
package com.bytedance.ultraman.uikits

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.mivezo.uikits.widgets.picker.NonRecurrNumberPicker
import com.bytedance.ultraman.utils.DensityUtils
import com.ss.android.ugc.aweme.base.adapter.AdapterItem
import com.ss.android.ugc.aweme.base.widget.recyclerview.MultiTypeAdapter
import com.ss.android.ugc.aweme.base.widget.recyclerview.scrollable.ScrollableGridLayoutManager
import com.ss.android.ugc.aweme.base.widget.recyclerview.scrollable.ScrollableLinearLayoutManager
import com.ss.android.ugc.aweme.common.adapter.BaseAdapter
import com.ss.android.ugc.aweme.common.adapter.LoadMoreRecyclerViewAdapter
import com.ss.android.ugc.aweme.poi.nearby.adapter.CardStaggeredGridItemDecoration
import com.ss.android.ugc.aweme.profile.adapter.AmeDecoration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ListWidgetsTest {

    private class TextAdapter : BaseAdapter<String>() {
        override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int) =
            object : RecyclerView.ViewHolder(View(parent!!.context).apply {
                layoutParams = RecyclerView.LayoutParams(10, 10)
            }) {}
    }

    private fun footer(rv: RecyclerView): DmtStatusView {
        // measure(0, 0) passes UNSPECIFIED specs and layout then fixes the 400 by 800 bounds;
        // idling runs work the footer posted. The footer is the last child because it is the last
        // adapter row and every row fits on screen.
        rv.measure(0, 0); rv.layout(0, 0, 400, 800)
        ShadowLooper.idleMainLooper()
        return rv.getChildAt(rv.childCount - 1) as DmtStatusView
    }

    @Test
    fun loadMoreFooterAsksForNextPageAndShowsItsStates() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val rv = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(rv, FrameLayout.LayoutParams(400, 800))
        var asked = 0
        val adapter = TextAdapter()
        // Counts each request for the next page; the footer asks by calling this listener.
        adapter.setLoadMoreListener(LoadMoreRecyclerViewAdapter.ILoadMore { asked++ })
        adapter.setNoMoreText("no more")
        adapter.setData(listOf("a", "b"))
        rv.adapter = adapter

        // The idle footer in view asks for the next page; items plus footer are counted.
        assertEquals(DmtStatusView.STATUS_NONE, footer(rv).status)
        assertEquals(3, adapter.itemCount)
        assertEquals(1, asked)

        // Each state change is read back through a fresh layout pass, since footer() lays the list
        // out again before returning the footer.
        adapter.showLoadMoreEmpty()
        assertEquals(DmtStatusView.STATUS_EMPTY, footer(rv).status)

        // An error footer asks again on click and turns to loading.
        adapter.showLoadMoreError()
        val status = footer(rv)
        assertEquals(DmtStatusView.STATUS_ERROR, status.status)
        status.getStatusView(DmtStatusView.STATUS_ERROR).performClick()
        assertEquals(2, asked)
        assertEquals(LoadMoreRecyclerViewAdapter.STATE_LOADING, adapter.loadMoreState)

        // No footer: no extra row.
        adapter.setShowFooter(false)
        assertEquals(2, adapter.itemCount)
    }

    @Test
    fun numberPickerReadsItsRangeFromXmlAndClampsTheValue() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The range 10 to 20 and the starting value 13 come from the attribute set, as if inflated
        // from XML; values outside the range are then expected to clamp, 25 to 20 and 3 to 10.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(com.bytedance.mivezo.uikits.R.attr.startNumber, "10")
            .addAttribute(com.bytedance.mivezo.uikits.R.attr.endNumber, "20")
            .addAttribute(com.bytedance.mivezo.uikits.R.attr.currentNumber, "13")
            .build()
        val picker = NonRecurrNumberPicker(activity, attrs)
        assertEquals(13, picker.currentNumber)
        picker.setCurrentNumber(25)
        assertEquals(20, picker.currentNumber)
        picker.setCurrentNumber(3)
        assertEquals(10, picker.currentNumber)
    }

    /**
     * Rows span the width at 10 pixels high; there are three rows unless a count is given.
     */
    private class BoxAdapter(private val count: Int = 3) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = count
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(View(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10)
            }) {}
    }

    private fun laidOut(manager: RecyclerView.LayoutManager, decoration: RecyclerView.ItemDecoration? = null,
                        adapter: RecyclerView.Adapter<*> = BoxAdapter()): RecyclerView {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The decoration is added before the adapter is attached, so the first layout pass already
        // uses its insets; each call builds its own activity.
        val rv = RecyclerView(activity).apply { layoutManager = manager; decoration?.let { addItemDecoration(it) } }
        activity.setContentView(rv, FrameLayout.LayoutParams(400, 800))
        rv.adapter = adapter
        rv.measure(0, 0); rv.layout(0, 0, 400, 800)
        return rv
    }

    @Test
    fun typedAdapterWithNoItemsLaysOutEmpty() {
        val rv = laidOut(LinearLayoutManager(RuntimeEnvironment.getApplication()), adapter = MultiTypeAdapter<AdapterItem>())
        assertEquals(0, rv.childCount)
    }

    @Test
    fun scrollableListScrollsItsRows() {
        val rv = laidOut(ScrollableLinearLayoutManager(RuntimeEnvironment.getApplication(), null, 0, 0), adapter = BoxAdapter(200))
        rv.scrollBy(0, 100)
        // 200 rows of 10 pixels: scrolling 100 pixels pushes rows 0 to 9 off the top, leaving row
        // 10 first.
        assertEquals(10, rv.getChildAdapterPosition(rv.getChildAt(0)))
    }

    @Test
    fun scrollableGridScrollsItsRows() {
        val rv = laidOut(ScrollableGridLayoutManager(RuntimeEnvironment.getApplication(), null, 0, 0), adapter = BoxAdapter(200))
        rv.scrollBy(0, 100)
        // The same position 10 as in the list means each grid row holds one item here.
        assertEquals(10, rv.getChildAdapterPosition(rv.getChildAt(0)))
    }

    @Test
    fun cardGridDecorationPutsItsSpacingAroundTheCards() {
        val rv = laidOut(StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL), CardStaggeredGridItemDecoration(8))
        val lm = rv.layoutManager!!
        // Outer edges get the full gap, the two sides in the middle half of it each.
        val left = rv.getChildAt(0)
        val right = rv.getChildAt(1)
        // Children 0 and 1 are the first row's left and right cards. Insets are in pixels, so the
        // 8 and 4 dp values are converted with DensityUtils before comparing.
        assertEquals(listOf(DensityUtils.dpToPx(8), DensityUtils.dpToPx(4), DensityUtils.dpToPx(8)),
            listOf(lm.getLeftDecorationWidth(left), lm.getRightDecorationWidth(left), lm.getTopDecorationHeight(left)))
        assertEquals(listOf(DensityUtils.dpToPx(4), DensityUtils.dpToPx(8)),
            listOf(lm.getLeftDecorationWidth(right), lm.getRightDecorationWidth(right)))
    }

    @Test
    fun gridDecorationSpreadsItsSpacingOverTheColumns() {
        val rv = laidOut(GridLayoutManager(RuntimeEnvironment.getApplication(), 3), AmeDecoration(12))
        val lm = rv.layoutManager!!
        // Pairs are (left, right) for columns 0 to 2. Outer edges get 0, and each gap adds up to
        // 12: 8 + 4 between columns 0 and 1, and 4 + 8 between columns 1 and 2. Each column keeps
        // 8 in total. Unlike the card decoration, the 12 is compared as raw pixels.
        assertEquals(listOf(0, 8, 4, 4, 8, 0), (0 until 3).flatMap {
            listOf(lm.getLeftDecorationWidth(rv.getChildAt(it)), lm.getRightDecorationWidth(rv.getChildAt(it)))
        })
        assertEquals(12, lm.getTopDecorationHeight(rv.getChildAt(0)))
    }
}
