/*
 * Hands every worker request to one Rx scheduler over a fixed pool of two threads, so at most two
 * RPC tasks run at once while the rest wait in the pool's queue.
 */
package com.q.b.a.scheduler

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Rx scheduler of the speech engines' RPC calls (query config, NLP queries): a small pool of
 * daemon threads, so network answers never run on the message or init threads.
 */
object ThreadPoolScheduler : Scheduler() {
    private val count = AtomicInteger()
    private val delegate: Scheduler = Schedulers.from(Executors.newFixedThreadPool(2, ThreadFactory { r ->
        Thread(r, "qsdk-rpc-${count.incrementAndGet()}").apply { isDaemon = true }
    }))

    override fun createWorker(): Worker = delegate.createWorker()
}
