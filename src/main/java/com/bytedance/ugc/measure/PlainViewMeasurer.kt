package com.bytedance.ugc.measure

import android.view.View
import com.bytedance.ugc.visibility.ExposureManager

/**
 * Measures views whose class is exactly View, always giving value 0.
 */
object PlainViewMeasurer : ExposureManager.TypedViewChecker<View>() {
    // 只处理类型恰好为 View 的实例，子类不在此处理
    override fun castView(view: View): View? {
        // Example: for a TextView, TextView is not a supertype of View, so the result is null.
        return if (view.javaClass.isAssignableFrom(View::class.java)) view else null
    }

    override fun valueOf(view: View) = 0
}
