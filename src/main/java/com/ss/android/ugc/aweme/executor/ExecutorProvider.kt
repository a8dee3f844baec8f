/*
 * Hands out one shared cached pool, created on first use; its threads are all named app-executor
 * and, being daemons, don't keep the JVM alive.
 */
package com.ss.android.ugc.aweme.executor

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The app's shared pool for short background work (daemon threads, grows as needed). */
object ExecutorProvider {

    private val pool: ExecutorService by lazy {
        Executors.newCachedThreadPool { r -> Thread(r, "app-executor").apply { isDaemon = true } }
    }

    @JvmStatic
    fun getExecutor(): ExecutorService = pool
}
