/*
 * Gives Java callers static access to the shared ThreadPoolScheduler object.
 */
package com.q.c.message

import com.q.b.a.scheduler.ThreadPoolScheduler

object SpeechSchedulerHolder {
    @JvmStatic
    fun getEngine() = ThreadPoolScheduler
}
