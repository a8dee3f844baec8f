/*
 * Sends container events and errors to Android's log under a single tag.
 */
package com.bytedance.ies.bullet.report

import android.util.Log
import com.bytedance.ies.bullet.service.base.EventReporter
import com.bytedance.ies.bullet.service.base.container.ContainerType

/** Reports a bullet's container events to the log (only with readyState on) and its errors. */
class EventReporterImpl(private val settings: ReadyStateSettings) : EventReporter {

    override fun onEvent(event: String, type: ContainerType) {
        // With readyState off, events are dropped and only errors are logged.
        if (settings.readyState) {
            Log.d(TAG, "$type: $event")
        }
    }

    override fun onError(error: Throwable, type: String) {
        // The type string becomes the log message, followed by the throwable's stack trace.
        Log.e(TAG, type, error)
    }

    companion object {
        private const val TAG = "BulletReporter"
    }
}
