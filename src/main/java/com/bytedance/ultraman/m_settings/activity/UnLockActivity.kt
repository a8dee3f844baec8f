/*
 * Opens a parent arithmetic check as soon as the screen is created and closes the screen whatever
 * the outcome. Cancelling just finishes. If the intent's enter_from extra is "setting", confirming
 * calls h.a with the time-limit settings route and finishes without touching the unlock flag. Any
 * other confirm sets TimeLimitLiveData.unlockVerify() to true and finishes. onStop goes through
 * ActivityHelper the same way as the time lock screen.
 */
package com.bytedance.ultraman.m_settings.activity

import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.util.Log
import com.bytedance.router.h
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.ultraman.i_settings.state.TimeLimitLiveData
import com.bytedance.ultraman.m_settings.R
import com.bytedance.ultraman.m_settings.dialog.DialogStyler
import com.bytedance.ultraman.m_settings.support.EyeProtectionManager
import com.bytedance.ultraman.m_settings.widget.ArithmeticDialog
import com.bytedance.ultraman.uikits.base.KyBaseActivity
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 解锁Activity
 */
class UnLockActivity : KyBaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.time_limit_caculator_layout)
        handleSchemaFinish()
    }

    private fun handleSchemaFinish() {
        ArithmeticDialog(this, resources.getString(com.bytedance.ultraman.m_settings.R.string.please_verify_are_parent),

            { dialog, _ ->
                finish()
                dialog.dismiss()
            },
            { dialog ->
                intent?.getStringExtra("enter_from")?.let {
                    if(it.equals("setting")){
                        h.a(this,"//settings/time_limit").a()
                        finish()
                        dialog.dismiss()
                        // Returns from the confirm lambda only, so the unlock flag below is never
                        // set on this path.
                        return@ArithmeticDialog
                    }
                }
                Log.d("iiik","打印：confirmBtn被点击:")

                TimeLimitLiveData.unlockVerify().value = true

                finish()
                dialog.dismiss()
            }

        ).also { dialog ->
            ActivityHelper.showStyledDialog(dialog)
        }
    }

    fun callSuperOnStop() {
        super.onStop()
    }

    /**
     * The superclass onStop runs inside stopAndPredraw through callSuperOnStop.
     */
    override fun onStop() {
        ActivityHelper.stopAndPredraw(this)
    }

    internal object ActivityHelper {

        /**
         * 调用父类onStop后，派发一次PreDraw
         */
        fun stopAndPredraw(activity: UnLockActivity) {
            activity.callSuperOnStop()
            // The pre-draw needs both a context from EnterTransitionCrashOptimizer and API 21 or
            // above, and any Throwable from it is swallowed.
            if (EnterTransitionCrashOptimizer.getContext() != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    try {
                        activity.window.decorView.viewTreeObserver.dispatchOnPreDraw()
                    } catch (e: Throwable) {
                    }
                }
            }
        }

        /**
         * 处理弹窗样式
         */
        fun showStyledDialog(dialog: Dialog) {
            // The dialog is styled after it is shown; a BottomSheetDialog gets BOTTOM_SHEET and
            // any other dialog gets null.
            dialog.show()

            when (dialog) {
                is BottomSheetDialog -> DialogStyler.applyStyle(dialog, EyeProtectionManager.MaskPosition.BOTTOM_SHEET)
                else -> DialogStyler.applyStyle(dialog, null)
            }
        }
    }
}
