/*
 * Turns a millisecond duration into clock text. toSeconds truncates to whole seconds and clamps
 * non-positive input to 0. formatTime then renders mm:ss, or adds an hours field through one
 * recursive step once an hour is reached.
 */
package com.bytedance.ultraman.common_feed.utils

object DurationFormatter {

    fun formatDuration(durationInMs: Int): String? {
        val durationInSecond = toSeconds(durationInMs)
        return formatTime(durationInSecond)
    }

    fun toSeconds(ms: Int): Int {
        return if (ms <= 0) {
            0
        } else {
            ms / 1000
        }
    }

    fun formatTime(durationInSecond: Int, needHour: Boolean = false): String {
        if (durationInSecond < 3600) {
            return if (needHour) {
                "00:" + padTwo(durationInSecond / 60) + ":" + padTwo(durationInSecond % 60)
            } else {
                padTwo(durationInSecond / 60) + ":" + padTwo(durationInSecond % 60)
            }
        }
        // For 3725 s this is padTwo(1) + ":" + formatTime(125), which gives 01:02:05. needHour is
        // not passed to the recursive call.
        return padTwo(durationInSecond / 3600) + ":" + formatTime(durationInSecond % 3600)
    }

    private fun padTwo(number: Int): String {
        return if (number < 10) "0$number" else "$number"
    }
}
