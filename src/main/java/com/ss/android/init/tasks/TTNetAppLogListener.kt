/*
 * Counts down the latch TTNetRequestCallback waits on whenever an app-log data event arrives.
 */
package com.ss.android.init.tasks

import com.bytedance.mivezo.applog.AppLogListener
import java.util.concurrent.CountDownLatch

class TTNetAppLogListener internal constructor(private val latch: CountDownLatch) :
    AppLogListener {

    override fun onEvent2(first: String?, second: String?) {
        latch.countDown()
    }
}
