/*
 * Measures how much of a view is exposed by rasterising checked rectangles onto a grid of cells
 * about 5dp square. Checkers add rectangles with an integer value, and zero values are dropped.
 * reportCounts then paints each rectangle over the cells it touches, with later rectangles
 * overwriting earlier ones. It counts cells whose value is 1 and passes the totals to a listener.
 * In debug mode a faint overlay can be posted onto a ViewGroup, drawing each stored rectangle
 * green for value 1 and red otherwise.
 */
package com.bytedance.ugc.visibility

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import com.bytedance.ugc.glue.UGCTools
import com.bytedance.ugc.visibility.ExposureManager.CheckListener
import org.json.JSONObject
import kotlin.math.max
import kotlin.math.min

class ExposureGrid(private val width: Int, private val height: Int) {
    private val cellSize = UGCTools.getPxByDp(5F)
    /**
     * Each entry is [left, top, right, bottom, value] in the view's pixel coordinates.
     */
    private val rects = ArrayList<Array<Int>>()

    fun addRect(left: Int, top: Int, right: Int, bottom: Int, value: Int) {
        if (value == 0) return
        rects.add(arrayOf(left, top, right, bottom, value))
    }

    fun reportCounts(view: View, type: String, json: JSONObject?, onCheckListener: CheckListener) {
        // This is ceiling division. For example, a width of 23 with cellSize 10 gives (22/10)+1 =
        // 3 columns. A size of 0 still yields one row or column.
        val rowCount = (height - 1) / cellSize + 1
        val colCount = (width - 1) / cellSize + 1
        val grid = IntArray(rowCount * colCount)
        for (one in rects) {
            // The edges are inclusive. With cellSize 10, right=20 reaches column 2, so a rectangle
            // touching a cell's left border marks that cell. Indexes are clamped to the grid.
            val startCol = max(0, one[0] / cellSize)
            val startRow = max(0, one[1] / cellSize)
            val endCol = min(colCount - 1, one[2] / cellSize)
            val endRow = min(rowCount - 1, one[3] / cellSize)
            for (i in startRow..endRow) {
                for (j in startCol..endCol) {
                    grid[i * colCount + j] = one[4]
                }
            }
        }
        // Cells that no rectangle covers stay 0, so they count as not matched along with any value
        // other than 1.
        val exposed = grid.count { it == 1 }
        onCheckListener.onCheck(view, type, rowCount * colCount, exposed, rowCount * colCount - exposed, json)
    }

    fun attachOverlay(view: View) {
        if (view is ViewGroup) {
            // Views are added on the main handler, and views that are not groups get no overlay.
            UGCTools.mainHandler.post(OverlayAttachTask(this, view))
        }
    }

    private class OverlayAttachTask(
        private val mapInfo: ExposureGrid,
        private val viewGroup: ViewGroup
    ) : Runnable {

        override fun run() {
            // Only the first overlay found is removed before a new one is added.
            val childCount = viewGroup.childCount
            for (i in 0 until childCount) {
                val view = viewGroup.getChildAt(i)
                if (view is OverlayView) {
                    viewGroup.removeView(view)
                    break
                }
            }
            val view = OverlayView(mapInfo, viewGroup.context)
            viewGroup.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            view.alpha = 0.1F
        }
    }

    class OverlayView(
        private val mapInfo: ExposureGrid,
        context: Context
    ) : View(context) {
        private val paint = Paint()

        init {
            paint.style = Paint.Style.FILL_AND_STROKE
        }

        override fun draw(canvas: Canvas?) {
            super.draw(canvas)
            // Nothing extra is drawn while debug mode is off.
            if (!ExposureManager.isEnabled()) {
                return
            }
            canvas?.run {
                for (one in mapInfo.rects) {
                    paint.color = if (one[4] != 1) Color.RED else Color.GREEN
                    drawRect(
                        one[0].toFloat(),
                        one[1].toFloat(),
                        one[2].toFloat(),
                        one[3].toFloat(),
                        paint
                    )
                }
            }
        }
    }
}
