/*
 * Holds process-wide window state that only onMultiWindowChanged can write; until the first call
 * it reads false, 0 and 0.
 */
package com.bytedance.ultraman.uikits.utils

/**
 * Keeps whether the app runs in multi-window mode and the window's size in dp, as the activities
 * report them on configuration changes.
 */
object MultiWindowHelper {
    @JvmStatic
    var isInMultiWindowMode: Boolean = false
        private set

    @JvmStatic
    var screenWidthDp: Int = 0
        private set

    @JvmStatic
    var screenHeightDp: Int = 0
        private set

    @JvmStatic
    fun onMultiWindowChanged(isInMultiMode: Boolean, widthDp: Int, heightDp: Int) {
        // All three values are replaced together on every call.
        isInMultiWindowMode = isInMultiMode
        screenWidthDp = widthDp
        screenHeightDp = heightDp
    }
}
