package com.q.c.message

import com.q.b.a.scheduler.ThreadPoolScheduler

internal object SpeechSchedulerHolder {
    @JvmStatic
    fun getEngine() = ThreadPoolScheduler
}
