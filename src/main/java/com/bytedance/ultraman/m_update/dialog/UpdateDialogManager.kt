/*
 * Decides whether and when to show the update dialog after a check reports a new version.
 * scheduleUpdateDialog checks that the update config holds a live activity and that the current
 * version is out of date. It then posts checkPreDownloadAndShow to the main looper, with an
 * optional delay. That step loads the pre-download and hint records, may start a pre-download,
 * applies the local block and display rules, stores the hint, and builds and shows the dialog. The
 * dialogShowing flag, shared with UpdateDialog and UpdateStatusReceiver, keeps a second dialog
 * from appearing.
 */
package com.bytedance.ultraman.m_update.dialog

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.os.Message
import com.bytedance.common.utility.collection.WeakHandler
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.news.common.service.manager.d_2
import com.bytedance.ultraman.m_update.UpdateBigDialog
import com.ss.android.update.IUpdateConfig
import com.ss.android.update.UpdateService
import com.ss.android.update.EventLogger
import com.ss.android.update.SettingsPrefs
import com.ss.android.update.UpdateHelper
import com.ss.android.update.UpdateTaskState

object UpdateDialogManager : WeakHandler.IHandler {

    private val updateService = d_2.a(UpdateService::class.java)
    @Volatile
    private var dialogShowing: Boolean = false
    private var updateConfig: IUpdateConfig? = null
    /**
     * These fields mirror SettingsPrefs values and are reloaded on each checkPreDownloadAndShow
     * call before use.
     */
    private var preDownloadVersion = 0
    private var preDownloadDelayDays = 0
    /**
     * A value of -1 means no delay in seconds is set, so the delay in days applies instead.
     */
    private var preDownloadDelaySecond: Long = -1
    private var preDownloadStartTime: Long = 0
    private var lastHintVersion: Int = 0
    private var hintVersionDelayDays: Int = 0
    private var lastHintTime: Long = 0
    private var currentDialog: UpdateDialog? = null
    /**
     * Set by UpdateManager.checkUpdate; showUpdateDialog returns early while it is null.
     */
    private var dialogClass: Class<out UpdateDialog>? = null
    private val updateHelper = UpdateHelper.getInstance()
    /**
     * Bound to the main looper and used only for delayed posts; handleMsg ignores every message.
     */
    private val handler =
        WeakHandler(
            Looper.getMainLooper(),
            this
        )


    fun setDialogShowing(isShowing: Boolean) {
        this.dialogShowing = isShowing
    }

    fun isDialogShowing(): Boolean {
        return dialogShowing
    }

    fun getCurrentDialog(): UpdateDialog? {
        return this.currentDialog
    }

    fun setDialogClass(clazz: Class<out UpdateDialog>) {
        this.dialogClass = clazz
    }

    /**
     * 当前页面可用且版本过期时，延迟后尝试展示更新弹窗
     */
    fun scheduleUpdateDialog(isAutoCheck: Boolean) {
        // The config is fetched again on each call. A missing config, model, task state or
        // activity, or a finishing activity, ends the call without any effect.
        updateConfig =
            d_2.a(IUpdateConfig::class.java)
        if (updateConfig != null) {
            val model = updateConfig!!.getUpdateConfig()
            if (model != null) {
                val state = model!!.getTaskState()
                if (state != null) {
                    val activityReference = state!!.activityRef
                    if (activityReference != null) {
                        val activity = activityReference!!.get()
                        if (activity != null && !activity!!.isFinishing()) {
                            //当前版本是否过期
                            if (!updateService.isCurrentVersionOut()) {
                                return
                            }

                            var delay = 0
                            if (isAutoCheck) {
                                // 延迟弹窗
                                delay = updateService.getLatency()
                            }
                            handler.postDelayed(Runnable {
                                checkPreDownloadAndShow(
                                    activity!!,
                                    state!!,
                                    isAutoCheck
                                )
                            }, (delay * 1000).toLong())
                        }
                    }
                }
            }
        }
    }


    private fun showUpdateDialog(context: Context, isAutoCheck: Boolean) {
        if (!updateHelper.isCanUpdate()) return
        if (dialogClass == null) return
        // The isAutoCheck flag is passed as fromHomepage, so only dialogs from an auto check can
        // be forced.
        currentDialog = UpdateBigDialog(context, isAutoCheck)
        if (currentDialog == null) return
        if (currentDialog!!.isUpdateDialogShowing()) return
        // If another dialog is already marked as showing, this one is skipped and the skip is
        // logged.
        if (dialogShowing) {
            EventLogger.logDialogSkipped("reason_other_update_dialog_showing")
            return
        }
        currentDialog!!.showUpdateDialog()
        val url = updateService.getDownloadingUrl()
        val version = updateService.getVersionCode()
        EventLogger.logDialogEvent(
            "test_invitation_popup_show",
            url,
            version,
            if (isAutoCheck) "auto" else "trigger",
            -1
        )
    }

    override fun handleMsg(msg: Message?) = Unit


    private fun checkPreDownloadAndShow(
        activity: Activity,
        state: UpdateTaskState,
        isAutoCheck: Boolean
    ) {
        val context = activity as Context
        val prefs = SettingsPrefs.getInstance(context)
        val currentTime = System.currentTimeMillis()
        val version = updateService.getVersionCode()
        preDownloadVersion = prefs.getInt("pre_download_version", 0)
        preDownloadDelayDays = prefs.getInt("pre_download_delay_days", 0)
        preDownloadDelaySecond = prefs.getLong("pre_download_delay_second", -1L)
        preDownloadStartTime = prefs.getLong("pre_download_start_time", 0L)
        lastHintVersion = prefs.getInt("last_hint_version", 0)
        hintVersionDelayDays = prefs.getInt("hint_version_delay_days", 0)
        lastHintTime = prefs.getLong("last_hint_time", 0L)


        if (updateService.needPreDownload()) {
            // A new target version restarts the pre-download window: the delays come from the
            // service, the start time is set to now, and all four values are saved.
            if (version != preDownloadVersion) {
                preDownloadVersion = version
                preDownloadDelayDays = updateService.getPreDownloadDelayDays()
                preDownloadDelaySecond = updateService.getPreDownloadDelaySecond()
                preDownloadStartTime = currentTime
                prefs.putInt("pre_download_version", preDownloadVersion)
                prefs.putInt("pre_download_delay_days", preDownloadDelayDays)
                prefs.putLong("pre_download_delay_second", preDownloadDelaySecond)
                prefs.putLong("pre_download_start_time", preDownloadStartTime)
            }

            // 还没有下载好的安装包且网络可用时，开始预下载
            if (updateService.getUpdateReadyApk() == null && NetworkUtils.isNetworkAvailable(
                    context
                )
            ) {
                updateService.startPreDownload()
            }
        }

        // With the client strategy on, an open pre-download window blocks the dialog. The delay in
        // seconds wins when set: with 600 seconds, a check 300000 ms after the start is blocked.
        // Otherwise days apply: with 2 days, a check one day later gives 86400000 < 172800000, so
        // it is blocked.
        if (updateService.isClientStrategyEnable()) {
            if (preDownloadDelaySecond != -1L) {
                if (updateService.needPreDownload() && currentTime - preDownloadStartTime < preDownloadDelaySecond * 1000) {
                    EventLogger.logDialogSkipped("reason_local_block_dialog")
                    return
                }

            } else if (updateService.needPreDownload() && currentTime - preDownloadStartTime < preDownloadDelayDays * 24 * 3600 * 1000L) {
                EventLogger.logDialogSkipped("reason_local_block_dialog")
                return
            }

            // 强制更新
            if (!updateService.isForceUpdate()) {
                // 是否展示弹窗
                if (!updateService.isShowUpdateDialog() && isAutoCheck) {
                    return
                }
            }
        }
        // Reaching this point records this version and the current time as the last hint, and the
        // hint delay is written back as it was read.
        lastHintVersion = version
        lastHintTime = currentTime
        prefs.putInt("last_hint_version", lastHintVersion)
        prefs.putInt("hint_version_delay_days", hintVersionDelayDays)
        prefs.putLong("last_hint_time", lastHintTime)

        showUpdateDialog(context, isAutoCheck)

    }


}
