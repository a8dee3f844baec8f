/*
 * Listens to update service events. It tracks whether a download is running and forwards progress
 * and results to the current dialog, but only while UpdateDialogManager marks a dialog as showing.
 * Status 1 triggers scheduleUpdateDialog, and other statuses are ignored.
 */
package com.bytedance.ultraman.m_update.dialog

import android.util.Log
import com.ss.android.update.OnUpdateStatusChangedListener

object UpdateStatusReceiver : OnUpdateStatusChangedListener {

    @Volatile
    private var downloading: Boolean = false


    fun setDownloading(isDownloading: Boolean) {
        this.downloading = isDownloading
    }


    fun isDownloading(): Boolean {
        return downloading
    }

    override fun onDownloadProgress(i: Int, total: Int, pre: Boolean) {
        Log.d("update", "当前进度 $i  总进度 $total")
        if (UpdateDialogManager.isDialogShowing()) {
            val dialog = UpdateDialogManager.getCurrentDialog()
            if (dialog != null) {
                dialog!!.onProgress(i, total)
            }
        }
    }

    override fun onUpdateStatusChanged(status: Int) {
        when (status) {
            -2 -> {

            }
            -1 -> {

            }
            1 -> {
                Log.d("updatedialog", "尝试去展示弹窗")
                // Passes UpdateManager.manualCheck, which holds the isAutoCheck value of the last
                // check.
                UpdateDialogManager.scheduleUpdateDialog(UpdateManager.manualCheck)
            }
        }
    }

    override fun onDownloadStart(size: Int, etag: String?, preDownload: Boolean) {
        Log.d("update", "download info size $size etag $etag pre $preDownload")
        //开始下载
        downloading = true
    }

    override fun onDownloadResult(isSuccess: Boolean, preDownload: Boolean) {
        Log.d("update", "download result issuccess $isSuccess pre $preDownload")
        // 结束下载,无论成功失败，都应该使用程序设置的，下载标识
        downloading = false
        // The flag is cleared before the result is forwarded, so a dialog that reacts to the
        // result sees no running download.
        if (UpdateDialogManager.isDialogShowing()) {
            val dialog = UpdateDialogManager.getCurrentDialog()
            if (dialog != null) {
                dialog!!.onDownloadResult(isSuccess, preDownload)
            }
        }

    }

    override fun onPreDownloadStart(preDownload: Boolean) {
        Log.d("update", "pre $preDownload")
    }


}
