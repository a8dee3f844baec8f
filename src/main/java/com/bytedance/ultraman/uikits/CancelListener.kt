/*
 * SimpleConfirmDialog calls this with itself when the cancel button is clicked, before dismissing.
 */
package com.bytedance.ultraman.uikits

fun interface CancelListener {
    fun onCancel(dialog: SimpleConfirmDialog)
}
