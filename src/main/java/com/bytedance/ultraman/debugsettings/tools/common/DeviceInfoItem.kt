/*
 * An action row that builds one text block of app and device facts and shows it in a dialog with a
 * copy button.
 */
package com.bytedance.ultraman.debugsettings.tools.common

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AlertDialog
import com.bytedance.applog.AppLog
import com.bytedance.ultraman.app.AppInfo
import com.bytedance.ultraman.debug.R
import com.bytedance.ultraman.debugsettings.kitsettings.annotation.DebugDescription
import com.bytedance.ultraman.debugsettings.kitsettings.items.ActionItem

/**
 * Shows the ids and versions a developer asks for in a bug report; "copy" puts them on the
 * clipboard.
 */
@DebugDescription("设备和应用信息")
class DeviceInfoItem : ActionItem() {

    override fun getTitle(): Int = R.string.debug_device_info

    override fun apply(context: Context) {
        // Built once, before the dialog, so the text shown and the text copied are the same.
        val info = deviceInfo()
        AlertDialog.Builder(context)
            .setTitle(R.string.debug_device_info)
            .setMessage(info)
            .setPositiveButton("copy") { _, _ ->
                val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The label describes the clip; the copied text is the whole block.
                clipboard.setPrimaryClip(ClipData.newPlainText("device info", info))
            }
            .show()
    }

    companion object {
        @JvmStatic
        fun deviceInfo(): String {
            val appInfo = AppInfo.getInstatnce()
            // One fact per line. A missing device id shows as an empty value. The Build fields
            // come from the system.
            return "aid: ${appInfo.aid}\n" +
                "device id: ${AppLog.getDid().orEmpty()}\n" +
                "version: ${appInfo.versionName} (${appInfo.versionCode})\n" +
                "channel: ${appInfo.channel}\n" +
                "model: ${Build.MANUFACTURER} ${Build.MODEL}\n" +
                "android: ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"
        }
    }
}
