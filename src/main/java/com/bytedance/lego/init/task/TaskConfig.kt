/*
 * Holds startup-task settings that are fixed once built: Builder collects values, applies defaults
 * and a lower bound on the timeout, then hands them to the private constructor. The only mutable
 * part is the pool behind executorService. That pool resolves in order: a pool cached by an
 * earlier read, else the supplied default pool, else a new fixed-size pool. A newly built pool
 * takes its threads from the supplied factory, or from InitThreadFactory when none is given.
 */
package com.bytedance.lego.init.task

import android.content.Context
import com.bytedance.lego.init.util.InitLogger
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Immutable configuration
 */
class TaskConfig private constructor(
    val enabled: Boolean,
    private val context: Context,
    val matchMode: MatchMode,
    private val defaultExecutor: ThreadPoolExecutor?,
    private val threadFactory: ThreadFactory?,
    private val poolSize: Int,
    val blocking: Boolean,
    val processName: String,
    /** Timeout  */
    val timeout: Int,
    val logging: Boolean
) {
    /**
     * Set only by the executorService getter after createExecutor runs, so it stays null whenever
     * a default pool was supplied.
     */
    private var executor: ThreadPoolExecutor? = null

    /**
     * With no pool supplied, the first read builds a pool and stores it in executor for later
     * reads.
     */
    val executorService: ThreadPoolExecutor
        get() = executor ?: defaultExecutor ?: createExecutor().also { executor = it }

    private fun createExecutor(): ThreadPoolExecutor {
        // Equal core and maximum sizes with an unbounded queue keep the thread count at poolSize;
        // extra tasks wait in the queue.
        return ThreadPoolExecutor(
            poolSize, poolSize, 0L, TimeUnit.MILLISECONDS,
            LinkedBlockingQueue<Runnable>(), resolveThreadFactory()
        )
    }

    private fun resolveThreadFactory(): ThreadFactory {
        return threadFactory ?: createDefaultThreadFactory()
    }

    private fun createDefaultThreadFactory(): ThreadFactory {
        return InitThreadFactory()
    }

    private class InitThreadFactory : ThreadFactory {
        /**
         * Starting at 1 names the first thread with #1, then #2; atomic increments give concurrent
         * calls distinct numbers.
         */
        private val counter = AtomicInteger(1)

        override fun newThread(r: Runnable): Thread {
            return Thread(r, "AA InitThread#" + counter.getAndIncrement())
        }
    }

    class Builder
    /**
     * Builder
     * @param base                 [android.content.Context]
     */
        (private val base: Context, private val blocking: Boolean, private val processName: String) {
        private var enabled = false
        private var matchMode = MatchMode.CONTAIN
        private var executor: ThreadPoolExecutor? = null
        private var threadFactory: ThreadFactory? = null
        // Follows the processor count the runtime reports, so an eight-core device gets a pool of
        // 8.
        private var poolSize = Runtime.getRuntime().availableProcessors()
        private var timeout = 8000//Default timeout is 8 seconds
        private var logging = false

        fun setEnabled(enabled: Boolean): Builder {
            this.enabled = enabled
            return this
        }

        fun setTimeout(timeout: Int): Builder {
            // For example, setTimeout(1000) logs a message and stores 3000, while setTimeout(5000)
            // keeps 5000.
            if (timeout < 3000) {
                InitLogger.log(msg = "TaskConfig.timeout must not be less than 3*1000")
                this.timeout = 3000
            } else {
                this.timeout = timeout
            }
            return this
        }

        fun build(): TaskConfig {
            // Each call makes a new TaskConfig, so setter calls after build do not change configs
            // already returned.
            return TaskConfig(
                enabled, base, matchMode, executor, threadFactory, poolSize,
                blocking, processName, timeout, logging
            )
        }
    }
}
