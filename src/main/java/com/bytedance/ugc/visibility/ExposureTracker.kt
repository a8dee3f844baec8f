/*
 * Runs a visibility check for a view. DispatchTask builds a grid sized to the view and walks it
 * through checkView on the calling thread. checkView tries, in order, the explicit checker, a
 * ValueSource value, pending checkers, then the built-in checkers. Counting and reporting are then
 * posted as a ReportTask to a handler, which defaults to the main one. The per-call reporter is
 * stored in shared state during the walk so that unhandled views reach it.
 */
package com.bytedance.ugc.visibility

import android.os.Handler
import android.view.View
import com.bytedance.ugc.glue.UGCTools
import com.bytedance.ugc.visibility.ExposureManager.CheckListener
import com.bytedance.ugc.visibility.ExposureManager.ExposureReporter
import com.bytedance.ugc.visibility.ExposureManager.ValueSource
import com.bytedance.ugc.visibility.ExposureManager.ViewChecker
import com.bytedance.ugc.measure.ImageViewMeasurer
import com.bytedance.ugc.measure.OpaqueViewCheck
import com.bytedance.ugc.measure.PlainViewMeasurer
import com.bytedance.ugc.measure.ProgressBarMeasurer
import com.bytedance.ugc.measure.TextViewMeasurer
import com.bytedance.ugc.measure.ViewGroupTraverser
import com.bytedance.ugc.measure.ViewStubMeasurer
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

internal object ExposureTracker {
    private var handler: Handler? = null
    private var reporter: ExposureReporter? = null
    private var checkListener: CheckListener? = null
    /**
     * Holds the reporter of the check in progress. It is restored afterwards, so nested or
     * repeated checks do not leak it.
     */
    private var activeReporter: ExposureReporter? = null
    private val checkers: List<ViewChecker> = mutableListOf(
        ViewGroupTraverser,
        TextViewMeasurer,
        ImageViewMeasurer,
        ProgressBarMeasurer,
        ViewStubMeasurer,
        PlainViewMeasurer,
        OpaqueViewCheck
    )
    /**
     * These are consulted before the built-in list, so they can take over views the built-in
     * checkers would otherwise handle.
     */
    private val pendingCheckers = CopyOnWriteArrayList<ViewChecker>()

    private fun resolveHandler(): Handler = handler ?: UGCTools.mainHandler

    fun track(
        view: View,
        type: String,
        checker: ViewChecker?,
        json: JSONObject?,
        listener: CheckListener?,
        reporter: ExposureReporter?
    ) {
        // This runs synchronously; it is not posted.
        DispatchTask(view, type, checker, json, listener, reporter).run()
    }

    fun checkView(
        mapInfo: ExposureGrid,
        view: View,
        widthOffset: Int,
        heightOffset: Int,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        checker: ViewChecker?
    ) {
        if (checker?.check(mapInfo, view, widthOffset, heightOffset, left, top, right, bottom, checker) == true) {
            return
        }
        // The view's own value is used as is, so a value of 0 leaves that area unrecorded.
        if (view is ValueSource) {
            mapInfo.addRect(left, top, right, bottom, view.value)
            return
        }
        for (one in pendingCheckers) {
            if (one.check(mapInfo, view, widthOffset, heightOffset, left, top, right, bottom, checker)) {
                return
            }
        }
        for (one in checkers) {
            if (one.check(mapInfo, view, widthOffset, heightOffset, left, top, right, bottom, checker)) {
                return
            }
        }
        (activeReporter ?: reporter)?.onView(view)
    }

    class ReportTask(
        private val mapInfo: ExposureGrid,
        private val view: View,
        private val type: String,
        private val json: JSONObject?,
        private val listener: CheckListener,
        private val reporter: ExposureReporter?
    ) : Runnable {

        override fun run() {
            val start = System.currentTimeMillis()
            mapInfo.reportCounts(view, type, json, listener)
            // The duration passed to onStart covers only the cell counting.
            reporter?.onStart(type, System.currentTimeMillis() - start)
            if (ExposureManager.isEnabled()) {
                mapInfo.attachOverlay(view)
            }
        }
    }

    class DispatchTask(
        private val view: View,
        private val type: String,
        private val checker: ViewChecker?,
        private val json: JSONObject?,
        private val listener: CheckListener?,
        private val reporter: ExposureReporter?
    ) : Runnable {

        override fun run() {
            val start = System.currentTimeMillis()
            // Without a per-call or global listener the whole check is skipped.
            val listener = listener ?: checkListener
            if (listener != null) {
                val reporter = reporter ?: ExposureTracker.reporter
                val grid = ExposureGrid(view.width, view.height)
                val previous = activeReporter
                activeReporter = reporter
                try {
                    // The walk starts at the view's full bounds with zero offsets.
                    checkView(grid, view, 0, 0, 0, 0, view.width, view.height, checker)
                } finally {
                    activeReporter = previous
                }
                resolveHandler().post(ReportTask(grid, view, type, json, listener, reporter))
                // onEnd's duration covers checking and posting, but not the counting, which runs
                // later from the handler's queue.
                reporter?.onEnd(type, System.currentTimeMillis() - start)
            }
        }
    }
}
