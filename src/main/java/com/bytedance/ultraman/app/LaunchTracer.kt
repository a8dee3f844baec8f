/*
 * Wraps InitScheduler.trace in one shared instance, tracer. The private constructor keeps callers
 * on that instance, and trace only forwards the period.
 */
package com.bytedance.ultraman.app

import com.bytedance.lego.init.InitScheduler
import com.bytedance.lego.init.model.LaunchPeriod

/** Marks the launch periods as the app passes them; each mark runs that period's start-up tasks. */
class LaunchTracer private constructor() {
    fun trace(period: LaunchPeriod) {
        InitScheduler.trace(period)
    }

    companion object {
        @JvmField
        val tracer = LaunchTracer()
    }
}
