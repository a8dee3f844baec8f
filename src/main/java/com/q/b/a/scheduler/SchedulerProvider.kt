/*
 * Wraps InitThread's looper in one Rx scheduler, built on the first getScheduler call, which also
 * starts that thread if nothing has yet.
 */
package com.q.b.a.scheduler

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/** Rx scheduler of the SDK's RPC calls: they are made and answered on InitThread. */
object SchedulerProvider {
    private val looperScheduler: Scheduler by lazy { AndroidSchedulers.from(InitThread.looper) }

    @JvmStatic
    fun getScheduler(): Scheduler = looperScheduler
}
