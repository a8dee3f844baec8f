/*
 * Handles verification queries of types 1, 2, 3 and 5 and keeps at most one VerifyDialog on screen
 * at a time. handle first checks the stored dialog: if it is still showing, the callback gets code
 * 998 at once and no request is made. Otherwise VerifyRequester.request runs, and its listener
 * builds, shows and styles a new dialog on the query activity's UI thread. The dialog field is
 * shared by handle and the dismiss listener, and handle returns true on both paths.
 */
package com.bytedance.bdturing.verify

import android.app.Dialog
import com.bytedance.bdturing.BackgroundNotifier
import com.bytedance.bdturing.Logger2
import com.bytedance.bdturing.ResultCallback
import com.bytedance.bdturing.VerifyDialog
import com.bytedance.bdturing.request.Request
import com.bytedance.bdturing.request.VerifyRequester
import com.bytedance.bdturing.verify.query.Query2
import com.bytedance.ultraman.m_settings.dialog.DialogStyler
import com.bytedance.ultraman.m_settings.support.EyeProtectionManager
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 验证弹窗拦截器
 */
class VerifyDialogInterceptor: VerifyInterceptor {
    /**
     * Set when a dialog is created and cleared by that dialog's own dismiss listener.
     */
    private var dialog: VerifyDialog? = null
    override fun supportsType(type: Int): Boolean {
        return type == 1 ||
        type == 2 ||
        type == 3 ||
        type == 5
    }

    override fun handle(query: Query2, callback: ResultCallback): Boolean {
        val d = dialog
        if (d != null) {
            if (d.isShowing) {
                Logger2.log("BdTuring", "verifyDialog still showing skip this request")
                callback.onSuccess(998, null)
                return true
            }
        }
        VerifyRequester.request(false, object : Request.Listener{
            override fun onResult(code: Int, message: String?, time: Long) {
                val act = query.activity
                // A finishing activity gets no dialog, and the callback is not called on this
                // path.
                if (act != null && act.isFinishing)
                    return

                query.activity?.runOnUiThread {
                    BackgroundNotifier.begin()
                    dialog = VerifyDialog(query, callback).apply {
                        setOnDismissListener {
                            // A newer dialog may already be stored when an older one is dismissed,
                            // so only the matching dialog clears the field.
                            if (dialog == it) {
                                dialog = null
                            }
                        }
                    }
                    dialog?.run {
                        // 先显示弹窗，再按弹窗类型设置遮罩位置
                        val shown: Dialog = this
                        show()
                        DialogStyler.applyStyle(shown, if (shown is BottomSheetDialog) {
                            EyeProtectionManager.MaskPosition.BOTTOM_SHEET
                        } else {
                            null
                        })
                    }
                    BackgroundNotifier.end()
                }
            }
        })
        return true
    }
}
