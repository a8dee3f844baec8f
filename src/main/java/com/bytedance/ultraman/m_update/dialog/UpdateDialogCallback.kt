/*
 * Callbacks that carry download progress and results to the update dialog.
 */
package com.bytedance.ultraman.m_update.dialog

interface UpdateDialogCallback {
    fun onDownloadResult(isSuccess: Boolean, pre: Boolean)

    fun onProgress(current: Int, total: Int)

    fun onFinished()
}
