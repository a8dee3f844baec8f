/*
 * Public entry point for grid-based visibility checks. trackView hands a view to ExposureTracker,
 * which walks the view with ViewCheckers that record rectangles into an ExposureGrid. A
 * CheckListener receives the cell counts, and an ExposureReporter gets timings and views no
 * checker handled. The debug flag controls whether the grid overlay is shown.
 */
package com.bytedance.ugc.visibility

import android.graphics.drawable.Drawable
import android.view.View
import org.json.JSONObject

object ExposureManager {
    private var enabled = false

    /**
     * 是否开启可见性检测的Debug模式，开启后可以看到Grid
     */
    fun isEnabled() = enabled

    /**
     * 基于栅格检测View的可见性，值为1的栅格计为命中，其余栅格计为未命中
     * @param view 被检测的View
     * @param type 当前采集的类型，回调listener和reporter时透传
     * @param json 透传上来的json参数
     * @param checker 检测可见性的方法
     * @param listener 完成检测的监听，定义上报或展示
     * @param reporter 返回整个检测的性能
     */
    fun trackView(
        view: View,
        type: String,
        checker: ViewChecker? = null,
        json: JSONObject? = null,
        listener: CheckListener? = null,
        reporter: ExposureReporter? = null
    ) {
        // The checker, listener and reporter are optional here. ExposureTracker falls back to its
        // own listener and reporter, and the built-in checkers run after any passed checker
        // declines the view.
        ExposureTracker.track(view, type, checker, json, listener, reporter)
    }

    /**
     * 检测器
     */
    abstract class ViewChecker {

        /**
         * Return true when this checker took the view, which stops the search. Return false to let
         * the next checker try.
         */
        abstract fun check(
            mapInfo: ExposureGrid,
            view: View,
            widthOffset: Int,
            heightOffset: Int,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            checker: ViewChecker?
        ): Boolean

        companion object ViewHelper {
            fun shouldSkip(view: View) = ViewInspector.isSkipped(view)

            fun getBackgroundColor(drawable: Drawable?) = ViewInspector.backgroundColor(drawable)
        }
    }

    abstract class TypedViewChecker<T : View> : ViewChecker() {
        /**
         * Returns false for views that castView rejects. Skipped views get value 0, which addRect
         * drops. For example, valueOf returning 0 on a non-ignored view falls back to the
         * background colour's value. Any value other than 1, including that fallback, counts as
         * not matched.
         */
        override fun check(
            mapInfo: ExposureGrid,
            view: View,
            widthOffset: Int,
            heightOffset: Int,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            checker: ViewChecker?
        ): Boolean {
            val target = castView(view)
            if (target != null) {
                val value: Int = if (shouldSkip(view)) {
                    0
                } else {
                    val r = valueOf(target)
                    if (r == 0 && !isIgnored(target))
                        getBackgroundColor(view.background)
                    else
                        r
                }
                mapInfo.addRect(left, top, right, bottom, value)
                return true
            }
            return false
        }

        /**
         * 返回View对应的值，为0且未被忽略时改用背景颜色对应的值
         */
        abstract fun valueOf(view: T): Int

        abstract fun castView(view: View): T?

        /**
         * 为true时值为0也不取背景颜色，默认是false
         */
        open fun isIgnored(view: T) = false
    }

    /**
     * 如果实现了该接口，会直接返回对应的值
     */
    interface ValueSource {
        /**
         * 值，为1的区域计为命中，为0的区域会被忽略
         */
        val value: Int
    }

    /**
     * Every callback is a no-op by default, so subclasses override only what they need.
     */
    abstract class ExposureReporter {
        /**
         * 上报检测结果后触发
         */
        open fun onStart(type: String, duration: Long) {
            // Do nothing
        }

        /**
         * 执行完检测后触发
         */
        open fun onEnd(type: String, duration: Long) {
            // Do nothing
        }

        /**
         * 没有检测器处理该View时触发
         */
        open fun onView(view: View) {
            // Do nothing
        }
    }

    /**
     * total always equals match plus notMatch, because every cell is exactly one of the two.
     */
    abstract class CheckListener {

        /**
         * @param total 总栅格数
         * @param match 命中的栅格数
         * @param notMatch 未命中的栅格数
         */
        abstract fun onCheck(
            view: View,
            type: String,
            total: Int,
            match: Int,
            notMatch: Int,
            json: JSONObject?
        )
    }
}
