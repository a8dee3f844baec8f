/*
 * Process-wide singleton that records a wall-clock start time when markStart is called.
 */
package com.bytedance.lego.init.timing

import java.util.concurrent.CopyOnWriteArrayList

object StartupTimer {
    private val records = CopyOnWriteArrayList<Pair<String, Long>>()
    private var startTime = 0L

    fun markStart() {
        startTime = System.currentTimeMillis()
    }

}
