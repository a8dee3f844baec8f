/*
 * SimpleConfirmDialog calls this with itself when the confirm button is clicked, before
 * dismissing.
 */
package com.bytedance.ultraman.uikits

fun interface ConfirmListener {
    fun onConfirm(dialog: SimpleConfirmDialog)
}
