/*
 * Watches network responses for feed requests and reads their activity_now header. From it, the
 * server date and the seconds left until midnight go to TimeLimitServiceProxy to start the time
 * limit ticker. Nothing is sent while TimeLimitManager reports the next day countdown as running.
 * Any failure while reading the headers is ignored, and the response is always returned as
 * received.
 */
package com.bytedance.ultraman.m_settings.servertime

import android.os.SystemClock
import android.util.Log
import com.bytedance.retrofit2.c.a_2
import com.bytedance.retrofit2.SsResponse
import com.bytedance.ultraman.i_settings.services.TimeLimitServiceProxy
import com.bytedance.ultraman.m_settings.support.DateUtils
import com.bytedance.ultraman.m_settings.support.TimeLimitManager

/**
 * Reads the server time from feed response headers and starts the time limit ticker.
 */
class ServerTimeInterceptor : a_2 {

    companion object {
        private const val KEY_ACTIVITY_NOW = "activity_now"
    }

    override fun intercept(chain: a_2.a_3?): SsResponse<*> {
        val request = chain!!.a()
        // Taken before the chained call; it is only written to the debug log and is not used to
        // adjust the server time.
        val startTime = SystemClock.elapsedRealtime()
        val response = chain.a(request)
        if (request.path.contains("/ky/app/v1/feed/")) {
            logServerTime(response, startTime, request.path)
        }
        return response
    }


    private fun logServerTime(response: SsResponse<*>, requestTime: Long, path: String) {
        try {
            response.headers().forEach {
                if (it != null && it.name != null && it.value != null) {
                    // Header names are matched ignoring case, so Activity_Now also matches.
                    if (KEY_ACTIVITY_NOW.equals(it.name, true)) {
                        if (!TimeLimitManager.nextDayCountdownRunning) {
                            val serverTime = DateUtils.formatTimestamp(it.value)
                            // The text before the first space is passed as the date, and the text
                            // after it goes to secondsUntilMidnight. If there is no space,
                            // dateTime[1] throws and the catch below skips starting the ticker.
                            val dateTime = serverTime.split(" ")
                            val secondsUntilMidnight: Int =
                                DateUtils.secondsUntilMidnight(dateTime[1])
                            TimeLimitServiceProxy.setServerTimeAndStartTicker(
                                dateTime[0],
                                secondsUntilMidnight
                            )
                            Log.d(
                                "iiik", "serverTime: $serverTime, requestTime: $requestTime, path: $path  $secondsUntilMidnight"
                            )
                        }
                    }
                }
            }
        } catch (t: Throwable) {
        }
    }

}
