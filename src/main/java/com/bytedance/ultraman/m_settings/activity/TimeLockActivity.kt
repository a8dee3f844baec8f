/*
 * Shows a full-screen time-limit lock that plays a looping mask animation and stays up until the
 * arithmetic check in a dialog passes. The debounced unlock button opens an ArithmeticDialog. Its
 * confirm callback sets TimeLimitLiveData.unlockVerify() to true and finishes the activity. onStop
 * routes through ActivityHelper, which calls super.onStop before dispatching a pre-draw.
 */
package com.bytedance.ultraman.m_settings.activity

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.ultraman.i_settings.state.TimeLimitLiveData
import com.bytedance.ultraman.m_settings.R
import com.bytedance.ultraman.m_settings.dialog.DialogStyler
import com.bytedance.ultraman.m_settings.support.EyeProtectionManager
import com.bytedance.ultraman.m_settings.widget.ArithmeticDialog
import com.bytedance.ultraman.uikits.base.KyBaseActivity
import com.bytedance.ultraman.utils.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.android.synthetic.main.time_limit_mask_view.*

/**
 * Time Lock Activity
 */
class TimeLockActivity : KyBaseActivity() {

    // Holds the latest verify dialog so onDestroy can dismiss it; each unlock tap replaces it with
    // a new one.
    private var confirmDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.time_limit_mask_view)
        handleSchemaFinish()
        bindUnlockButton()
    }

    private fun handleSchemaFinish() {
        icMask.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            // The first play covers the whole animation; once it ends, the frame range is narrowed
            // and set to repeat forever.
            override fun onAnimationEnd(animation: Animator) {
                // 首次播放结束后，循环播放137到299帧
                icMask.setMinAndMaxFrame(137, 299)
                icMask.setRepeatCount(ValueAnimator.INFINITE)
                icMask.playAnimation()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        // The listener is added before this call so that the end of this first, unrestricted play
        // is observed.
        icMask.playAnimation()
    }

    private fun bindUnlockButton() {
        ViewUtils.setDebouncedClickListener(unlockBtn) { showVerifyDialog() }
    }

    private fun showVerifyDialog() {
        // Cancel only dismisses, so the lock stays up; confirm publishes the unlock flag, then
        // dismisses and finishes.
        confirmDialog = ArithmeticDialog(
            this,
            ViewUtils.getString(com.bytedance.ultraman.m_settings.R.string.please_verify_are_parent),
            { dialog, _ -> dialog.dismiss() },
            { dialog ->
                TimeLimitLiveData.unlockVerify().value = true
                dialog.dismiss()
                finish()
            }
        )

        confirmDialog?.let { dialog ->
            ActivityHelper.showStyledDialog(dialog)
        }
    }

    override fun onDestroy() {
        confirmDialog?.dismiss()
        super.onDestroy()
    }

    // Exposes super.onStop to ActivityHelper, which cannot call it directly from outside the
    // class.
    fun callSuperOnStop() {
        super.onStop()
    }

    // Left empty, so the back key cannot leave the lock screen.
    override fun onBackPressed() {
    }

    override fun onStop() {
        // The superclass onStop still runs, inside stopAndPredraw through callSuperOnStop.
        ActivityHelper.stopAndPredraw(this)
    }

    internal object ActivityHelper {

        /**
         * 调用父类onStop后，派发一次PreDraw
         */
        fun stopAndPredraw(activity: TimeLockActivity) {
            activity.callSuperOnStop()
            // The pre-draw is dispatched only when the optimizer has a context and on API 21 or
            // above; any Throwable from it is caught and ignored so onStop completes.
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
            // The dialog is shown before styling; a BottomSheetDialog gets the BOTTOM_SHEET mask
            // position and any other dialog gets null.
            dialog.show()

            when (dialog) {
                is BottomSheetDialog -> DialogStyler.applyStyle(dialog, EyeProtectionManager.MaskPosition.BOTTOM_SHEET)
                else -> DialogStyler.applyStyle(dialog, null)
            }
        }
    }
}
