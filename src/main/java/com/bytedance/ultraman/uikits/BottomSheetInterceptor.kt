/*
 * Single-method hook that inspects a BaseBottomSheetDialog and returns a Boolean verdict.
 */
package com.bytedance.ultraman.uikits

interface BottomSheetInterceptor {
    fun intercept(dialog: BaseBottomSheetDialog): Boolean
}
