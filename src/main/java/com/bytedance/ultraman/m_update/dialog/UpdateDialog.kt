/*
 * Base class for the in-app update dialog. Subclasses supply startDownload and the
 * UpdateDialogCallback methods. This class reads update state from UpdateHelper, shows and styles
 * itself, reports show and confirm events, and handles the confirm and close actions.
 * showUpdateDialog must run before onConfirm, because it sets preInstall and forceUpdate. Showing
 * sets the shared UpdateDialogManager flag to true, and dismiss clears it and detaches
 * UpdateStatusReceiver, so download callbacks reach the dialog only while it is visible.
 */
package com.bytedance.ultraman.m_update.dialog

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import com.bytedance.news.common.service.manager.d_2
import com.bytedance.ultraman.m_settings.dialog.DialogStyler
import com.bytedance.ultraman.m_settings.support.EyeProtectionManager.MaskPosition
import com.bytedance.mivezo.utils.a.EventParams
import com.bytedance.mivezo.utils.a.EventTracker
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ss.android.update.IUpdateConfig
import com.ss.android.update.UpdateDialogHost
import com.ss.android.update.UpdateHelper

abstract class UpdateDialog(context: Context, val fromHomepage: Boolean) : Dialog(context), UpdateDialogCallback,
    UpdateDialogHost {
    private val updateHelper: UpdateHelper = UpdateHelper.getInstance()
    var forceUpdate: Boolean = false
        private set
    /**
     * Stays null until loadUpdateState runs, and onConfirm unwraps it with !!, so onConfirm must
     * follow showUpdateDialog.
     */
    private var preInstall: Boolean? = null
    private val preferences: SharedPreferences? = context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE)

    abstract fun startDownload()

    private fun loadUpdateState() {
        // Force update applies only when the dialog is opened from the homepage; opened from
        // settings, it stays cancelable even if the helper reports a forced update.
        forceUpdate = updateHelper.isForceUpdate() && fromHomepage
        if (this.forceUpdate) {
            setCanceledOnTouchOutside(false)
        }
        preInstall = updateHelper.isPreDownloadReady()
    }

    override fun isUpdateDialogShowing(): Boolean {
        return isShowing()
    }

    override fun showUpdateDialog() {
        // The state is loaded before showing, so both the touch-outside rule and the popup type
        // reported just after match the current forced state.
        loadUpdateState()
        showDialog(this)
        reportShow(getPopupType())
        onFinished()
        if (preferences != null) {
            val editor = preferences.edit()
            editor.putLong(PREFERENCE_LAST_SHOW_TIMESTAMP, System.currentTimeMillis())
            editor.apply()
        }
        updateHelper.onDialogShown(fromHomepage)
        UpdateDialogManager.setDialogShowing(true)
    }

    private fun getPopupType(): String {
        // There are three cases: opened from settings gives setting_version_info whatever the
        // forced state, and opened from the homepage gives force or homepage_auto.
        return if (!fromHomepage) {
            "setting_version_info"
        } else if (forceUpdate) {
            "force"
        } else {
            "homepage_auto"
        }
    }

    private fun reportShow(popupType: String) {
        val eventParams = EventParams.create()
        eventParams.put("type", popupType)
        EventTracker.report("update_version_popup_show", eventParams.getParams())
    }

    private fun reportConfirm(popupType: String) {
        val eventParams = EventParams.create()
        eventParams.put("type", popupType)
        EventTracker.report("update_version_confirm", eventParams.getParams())
    }

    open fun onConfirm() {
        reportConfirm(getPopupType())
        // A pre-downloaded package is installed at once, and the method returns without dismissing
        // or calling onConfirmHandled.
        if (preInstall!!) {
            updateHelper.installReadyApk(context)
            return
        }
        if (!updateHelper.isCanUpdate()) {
            return
        }
        updateHelper.onConfirmClicked()
        val apk = updateHelper.getReadyApk()
        // If a finished package exists, the install starts and the dialog closes. Otherwise the
        // download is reset, unless UpdateStatusReceiver reports one in progress, and then the
        // subclass starts it.
        if (apk != null) {
            updateHelper.onInstallStarted()
            updateHelper.installApk(context, apk)
            dismiss()
        } else {
            if (!UpdateStatusReceiver.isDownloading()) {
                updateHelper.resetDownload()
            }
            startDownload()
        }
        updateHelper.onConfirmHandled(fromHomepage)
        // Non-forced updates also call the helper's startDownload with false.
        if (!this.forceUpdate) {
            updateHelper.startDownload(false)
        }
    }

    fun resetUpdateState() {
        updateHelper.cancelDownload()
        UpdateStatusReceiver.setDownloading(false)
    }

    open fun onInstallRequested() {
        // Forced updates hand over to the dialog of the configured update starter, while other
        // updates cancel the running download. Both paths then report the close and detach the
        // status listener.
        if (forceUpdate) {
            val service = d_2.a(IUpdateConfig::class.java)
            service?.getUpdateConfig()?.let { configModel ->
                configModel.getUpdateStarter()?.let { starter ->
                    starter.showDialog(context)
                }
            }
        } else {
            updateHelper.cancelDownload()
        }
        updateHelper.onDialogClosed(fromHomepage)
        UpdateManager.removeListener()
    }

    fun getTitle(): String {
        return updateHelper.getTitle()
    }

    fun getUpdateButtonText(): String {
        return updateHelper.getUpdateButtonText()
    }

    fun getWhatsNew(): String {
        return updateHelper.getWhatsNew()
    }

    fun getVersionText(): String {
        return updateHelper.getVersionName()
    }

    fun canUpdate(): Boolean {
        return updateHelper.isCanUpdate()
    }

    override fun dismiss() {
        super.dismiss()
        // Clearing the shared flag lets UpdateDialogManager show a new dialog and stops the status
        // receiver from forwarding progress.
        UpdateDialogManager.setDialogShowing(false)
        UpdateManager.removeListener()
    }

    companion object {
        private val PREFERENCES_FILE = "upgrade_dialog.prefs"
        private val PREFERENCE_LAST_SHOW_TIMESTAMP = "last_show_timestamp"

        // 展示弹窗后按弹窗类型设置样式
        @JvmStatic
        fun showDialog(dialog: UpdateDialog) {
            // Styling runs after show(). A BottomSheetDialog gets the bottom-sheet mask position,
            // and any other dialog gets null.
            val target: Dialog = dialog
            dialog.show()
            if (target is BottomSheetDialog) {
                DialogStyler.applyStyle(target, MaskPosition.BOTTOM_SHEET)
            } else {
                DialogStyler.applyStyle(target, null)
            }
        }
    }
}
