/*
 * Bottom-anchored update dialog showing release notes, a download button and a close icon. For
 * forced updates it also tracks download progress. onCreate inflates the layout before sizing the
 * window, filling the text and wiring the buttons, because those steps look views up in it.
 * onProgress and onDownloadResult switch view states, and failures reach the views through the
 * WeakHandler. A forced-update dialog blocks Back and kills the process a second after dismissal.
 */
package com.bytedance.ultraman.m_update

import android.content.Context
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import bolts.Task
import com.bytedance.common.utility.DimensionUtils
import com.bytedance.common.utility.collection.WeakHandler
import com.bytedance.ultraman.m_update.dialog.UpdateDialog
import com.bytedance.ultraman.m_update.dialog.UpdateStatusReceiver
import com.ss.android.update.UpdateDescriptionView
import com.ss.android.update.UpdateHelper

class UpdateBigDialog(context: Context, isForceUpdate: Boolean) : UpdateDialog(context, isForceUpdate), WeakHandler.IHandler {

    /**
     * Backed by the base class's forceUpdate; the constructor argument is only passed on to
     * UpdateDialog.
     */
    private val isForceUpdate: Boolean
        get() = forceUpdate

    /**
     * Set on the download click; progress and result handling change views only after that, and
     * nothing here clears it.
     */
    private var mDownloading = false
    private var mHandler: WeakHandler? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.update_big_dialog)
        // Failure messages from onDownloadResult reach handleMsg only through this handler, so it
        // must exist before a download starts.
        mHandler = WeakHandler(this)
        initWindow()
        getPopupType()
        bindButton()
    }

    private fun initWindow() {
        window?.apply {
            val wl = this.attributes
            setGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
            wl.y = DimensionUtils.dip2Px(this.context, 33f).toInt()
            DimensionUtils.getScreenWidth(this.context)
            // Leaves a 12dp margin per side: a 1080px screen at density 3 gives 1080 - 36*2 =
            // 1008px.
            wl.width = DimensionUtils.getScreenWidth(this.context) - DimensionUtils.dip2Px(this.context, 12f).toInt() * 2
            attributes = wl
            setBackgroundDrawableResource(R.drawable.update_dialog_background)
        }
    }

    override fun startDownload() {
        // A forced update downloads here, with its progress in this dialog; an optional one
        // downloads in the background once confirmed.
        if (isForceUpdate) UpdateHelper.getInstance().startDownload(false)
    }

    override fun dismiss() {
        super.dismiss()
        // For a forced update, every dismissal schedules ProcessKillAction after 1000 ms, so
        // closing the dialog ends the app.
        if (isForceUpdate) Task.delay(1000).continueWith(ProcessKillAction)
    }

    override fun onProgress(currentSize: Int, totalSize: Int) {
        Log.d("bigdialog", "currentsize $currentSize totalsize $totalSize")
        if (mDownloading) {
            // Zero totals and over-range sizes are skipped; 512 of 2048 gives (0.25*100).toInt() =
            // 25, shown as "25%".
            if (totalSize != 0 && currentSize <= totalSize && isForceUpdate) {
                val progress = (currentSize.toFloat() / totalSize.toFloat() * 100).toInt()
                (findViewById<View>(R.id.update_progressBar) as ProgressBar?)?.visibility = View.VISIBLE
                (findViewById<View>(R.id.update_text) as TextView?)?.visibility = View.VISIBLE
                (findViewById<View>(R.id.update_dialog_button_down) as Button?)?.visibility = View.GONE
                (findViewById<View>(R.id.update_progressBar) as ProgressBar?)?.setProgress(progress)
                (findViewById<View>(R.id.update_text) as TextView?)?.setText("$progress%")
            }
        }
    }

    override fun onDownloadResult(success: Boolean, installed: Boolean) {
        // A download reported both successful and installed hides the progress views and brings
        // the button back with the success text.
        if (installed && mDownloading && success && isForceUpdate) {
            (findViewById<View>(R.id.update_progressBar) as ProgressBar?)?.visibility = View.INVISIBLE
            (findViewById<View>(R.id.update_text) as TextView?)?.visibility = View.INVISIBLE
            (findViewById<View>(R.id.update_dialog_button_down) as Button?)?.visibility = View.VISIBLE
            (findViewById<View>(R.id.update_dialog_button_down) as Button?)?.text = context.getString(R.string.download_success)
        } else {
            if (mDownloading && isForceUpdate && success) {
                // A successful forced download that is not installed closes the dialog, which
                // through dismiss also schedules the process kill.
                if (!installed) {
                    dismiss()
                }
            }
            // Any failure, forced or optional and even before the button is pressed, posts message
            // 1 so handleMsg shows the failure text.
            if (!success) {
                val msg = mHandler?.obtainMessage()
                msg?.what = 1
                mHandler?.sendEmptyMessage(1)
            }
        }
    }

    override fun onFinished() {
        if (isForceUpdate) {
            (findViewById<View>(R.id.update_dialog_button_cancel) as ImageView?)?.visibility = View.GONE
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is consumed for a forced update so the dialog stays open; every other case uses the
        // default handling.
        return if (isForceUpdate && keyCode == KeyEvent.KEYCODE_BACK) true else super.onKeyDown(keyCode, event)
    }

    private fun getPopupType() {
        // Each non-empty line becomes its own UpdateDescriptionView, so "a\n\nb" yields two
        // entries.
        if (!TextUtils.isEmpty(getWhatsNew())) {
            val contents = getWhatsNew().split("\n").toTypedArray()
            for (e in contents) {
                if (TextUtils.isEmpty(e)) {
                    continue
                }
                val descriptionView = UpdateDescriptionView(context)
                descriptionView.setDescription(e)
                (findViewById<View>(R.id.update_dialog_content) as LinearLayout?)?.addView(descriptionView)
            }
        }
        if (TextUtils.isEmpty(getUpdateButtonText()))
            (findViewById<View>(R.id.update_dialog_button_down) as Button?)?.setText(R.string.update_button)
        else
            (findViewById<View>(R.id.update_dialog_button_down) as Button?)?.text = getUpdateButtonText()
        (findViewById<View>(R.id.update_dialog_title) as TextView?)?.text = "${getTitle()} ${getVersionText()}"
        (findViewById<View>(R.id.update_progressBar) as ProgressBar?)?.visibility = View.INVISIBLE
        (findViewById<View>(R.id.update_text) as TextView?)?.visibility = View.INVISIBLE
    }

    private fun bindButton() {
        (findViewById<View>(R.id.update_dialog_button_down) as Button?)?.setOnClickListener {
            if (canUpdate() && UpdateStatusReceiver.isDownloading() && !isForceUpdate) {
                resetUpdateState()
            }
            onConfirm()
            mDownloading = true
            // A forced update keeps the dialog open so onProgress can show progress; an optional
            // one toasts and closes.
            if (isForceUpdate) return@setOnClickListener
            Toast.makeText(context, "正在下载", Toast.LENGTH_SHORT).show()
            dismiss()
        }
        (findViewById<View>(R.id.update_dialog_button_cancel) as ImageView?)?.setOnClickListener {
            // Dismissing here also triggers the delayed process kill when the update is forced.
            onInstallRequested()
            dismiss()
        }
    }

    override fun handleMsg(msg: Message?) {
        // Message 1 is the only one handled.
        if (msg?.what == 1) {
            (findViewById<View>(R.id.update_progressBar) as ProgressBar?)?.visibility = View.INVISIBLE
            (findViewById<View>(R.id.update_text) as TextView?)?.visibility = View.INVISIBLE
            (findViewById<View>(R.id.update_dialog_button_down) as Button?)?.visibility = View.VISIBLE
            (findViewById<View>(R.id.update_dialog_button_down) as Button?)?.text =
                context.getString(R.string.download_failure)
        }
    }

    companion object UpdateBigDialogCompanion {
    }
}
