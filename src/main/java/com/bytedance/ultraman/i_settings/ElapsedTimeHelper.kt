/*
 * Converts milliseconds to whole seconds, truncating: 1999 ms gives 1.
 */
package com.bytedance.ultraman.i_settings

class ElapsedTimeHelper {
    companion object SecondsConverter {
        fun toSeconds(timeMills: Long) = (timeMills / 1000).toInt()
    }
}
