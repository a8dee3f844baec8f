/*
 * Lays a tinted overlay on activity and dialog windows while eye protection is on, with one shared
 * instance from getInstance and an on/off flag kept in a Keva repo. Show and apply calls go
 * through showMaskView, which finds the overlay by its resource id or builds it and places it by
 * MaskPosition. Hide calls go through hideMaskView, which removes it at once or after a fade. The
 * fadeOutCancelled flag links the two paths: a show during a running fade-out sets it, so the
 * fade's end handler leaves the overlay in place.
 */
package com.bytedance.ultraman.m_settings.support

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bytedance.common.utility.DimensionUtils
import com.bytedance.ies.dmt.ui.bezier.AccelerateBezierInterpolator
import android.app.AlertDialog
import com.bytedance.keva.Keva
import com.bytedance.ultraman.m_settings.R

class EyeProtectionManager private constructor() {

    private var fadeOutCancelled = false

    private var maskReady = true

    enum class MaskPosition {
        /** bottom sheet dialog. */
        BOTTOM_SHEET,
        /** alerter dialog. */
        INTERNAL_ALERT,
        /** dmt dialog. */
        DMT_DIALOG
    }

    /**
     * Read from the stored flag once, when the instance is built; later writes to isOpen do not
     * change this field.
     */
    var isEyeProtectionOpen: Boolean = isOpen

    fun applyToDialog(dialog: Dialog, position: MaskPosition?) {
        dialog.window?.apply {
            // This return leaves applyToDialog itself, because apply is inline, so a window whose
            // decor view has this tag gets no mask.
            if (decorView.tag == "ignore_eye_protection") return
            val alert = dialog is AlertDialog//alerter dialog
            if (alert) {
                showMaskView(this, MaskPosition.INTERNAL_ALERT, false)
            } else {
                showMaskView(this, position, false)
            }
            if (alert) {
                showMaskView(this, MaskPosition.INTERNAL_ALERT, false)
            }
        }
    }

    fun showMask(activity: Activity, animate: Boolean = false) {
        showMaskView(activity.window, null, animate)
    }

    fun hideMask(activity: Activity, animate: Boolean = false) {
        hideMaskView(activity.window, animate)
    }

    /**
     * Shows or hides based on the in-memory field, not on the stored flag.
     */
    fun refreshMask(activity: Activity) {
        if (!isEyeProtectionOpen) {
            hideMask(activity)
        } else {
            showMask(activity)
        }
    }

    private fun showMaskView(window: Window, position: MaskPosition?, animate: Boolean) {
        // Finding the mask by id keeps repeated calls from stacking a second overlay on the same
        // window.
        var maskView = window.findViewById<View>(R.id.teen_eye_protection_mask_view)
        if (maskView == null) {
            maskView = FrameLayout(window.context).also {
                it.id = R.id.teen_eye_protection_mask_view

                // The content root's background is passed along so that a rounded GradientDrawable
                // gives the mask the same corners.
                val rootView = window.findViewById<ViewGroup?>(android.R.id.content)?.getChildAt(0)
                setMaskBackground(it, rootView?.background)

                // The mask takes match-parent width and height inside whatever parent it is added
                // to.
                val wmLayoutParams =
                        WindowManager.LayoutParams().apply {
                            flags = WindowManager.LayoutParams.FLAG_FULLSCREEN or
                                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or
                                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            width = WindowManager.LayoutParams.MATCH_PARENT
                            height = WindowManager.LayoutParams.MATCH_PARENT
                        }
                // INTERNAL_ALERT gets a padded wrapper, BOTTOM_SHEET goes inside the sheet, and
                // null or DMT_DIALOG go straight onto the decor view, the only branch where
                // animate gives a fade-in.
                if (position == MaskPosition.INTERNAL_ALERT) {
                    addMaskWithPadding(window, it, wmLayoutParams)
                } else if (position == MaskPosition.BOTTOM_SHEET) {
                    addToBottomSheet(window, it, wmLayoutParams)
                } else {
                    (window.decorView as ViewGroup).addView(it, wmLayoutParams)
                    if (animate) {
                        val animation = AlphaAnimation(0f, 1f)
                        animation.duration = 300  //设置动画持续时间
                        it.startAnimation(animation)
                    }
                    if (maskReady) maskReady = false
                }
            }
        } else {
            if (maskView.animation != null) {
                // a running fade-out must not remove the mask when it ends
                fadeOutCancelled = true
                maskView.animation.cancel()
            }
        }
        // DMT_DIALOG gets the slide-and-fade even when the mask already existed.
        if (position == MaskPosition.DMT_DIALOG) {
            fadeInMask(maskView)
        }
    }

    private fun hideMaskView(window: Window, animate: Boolean) {
        (window.findViewById<View?>(R.id.teen_eye_protection_mask_view))?.also {
            // With animate the view is removed only after a fade and in a posted task; without it
            // the removal is immediate.
            if (animate) {
                val animation = AlphaAnimation(1f, 0f)
                animation.duration = 300  //设置动画持续时间
                animation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation?) {}

                    override fun onAnimationEnd(animation: Animation?) {
                        // fadeOutCancelled is set when showMaskView cancels this fade, meaning the
                        // mask must stay.
                        if (!fadeOutCancelled) {
                            // animation end for mask
                            window.decorView.post {
                                (it.parent as? ViewGroup)?.removeView(it)
                            }
                        }
                        // Reset on every end so that the next fade-out removes the mask as usual.
                        fadeOutCancelled = false
                    }

                    override fun onAnimationStart(animation: Animation?) {}
                })
                it.startAnimation(animation)
            } else {
                (it.parent as ViewGroup).removeView(it)
            }
            // Set as soon as hiding starts, even while a fade is still running.
            maskReady = true
        }

    }

    /**
     * Posting waits for layout so that view.height is known; the view starts 7.5% of its height
     * lower and slides up to zero as alpha goes from 0 to 1.
     */
    private fun fadeInMask(view: View?) {
        view?.post {
            val duration = 300L
            // For a height of 400 px the offset is 30, and at a fraction of 0.5 the listener sets
            // translationY to 15.
            val translationY = (view.height * 0.075f).toInt()
            ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).also {
                it.duration = duration
                it.addUpdateListener { animator ->
                    val animFraction = animator.animatedFraction
                    view.translationY = (translationY - translationY * (animFraction)).toInt().toFloat()
                }
                it.interpolator = AccelerateBezierInterpolator()
                it.start()
            }
        }
    }

    private fun setMaskBackground(view: View, background: Drawable?) {
        // Only a GradientDrawable is copied for its corner shape; any other background, or none,
        // gives a flat colour.
        if (background is GradientDrawable) {
            view.background = createMaskDrawable(background)
        } else {
            view.setBackgroundColor(Color.parseColor("#26FF9B0F"))
        }
    }

    private fun createMaskDrawable(background: GradientDrawable): Drawable {
        GradientDrawable().let {
            // Corners are copied only on API 24 and up; an exception from the per-corner radii is
            // printed and leaves the single radius that was already set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                it.cornerRadius = background.cornerRadius
                try {
                    it.cornerRadii = background.cornerRadii
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            it.setColor(Color.parseColor("#26FF9B0F"))
            return it
        }
    }

    /**
     * The mask goes into the sheet's first child when it is a FrameLayout, else onto the sheet
     * itself, and nothing is added when the window has no design_bottom_sheet view.
     */
    private fun addToBottomSheet(window: Window, maskView: View, lp: WindowManager.LayoutParams) {
        val designBottomSheet = window.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val sheetContentParent = designBottomSheet?.getChildAt(0) //container of bottom sheet content
        val background = sheetContentParent?.background // background of bottom sheet content

        setMaskBackground(maskView, background)
        if (sheetContentParent != null && sheetContentParent is FrameLayout) sheetContentParent.addView(maskView, lp)
        else designBottomSheet?.addView(maskView, lp)
    }

    /**
     * The wrapper insets the mask by 45 dp left and right and 5 dp top and bottom, and the same
     * layout params size both the mask and the wrapper.
     */
    private fun addMaskWithPadding(
        window: Window,
        it: FrameLayout,
        lp: WindowManager.LayoutParams
    ) {
        val paddingContainer = LinearLayout(window.context)
        val clP = DimensionUtils.dpToPx(window.context, 45f).toInt()
        val clT = DimensionUtils.dpToPx(window.context, 5f).toInt()
        paddingContainer.setPadding(clP, clT, clP, clT)
        it.layoutParams = lp
        paddingContainer.addView(it)
        (window.decorView as ViewGroup).addView(paddingContainer, lp)
    }

    companion object {

        /**
         * Kotlin's lazy builds the single instance on first use, synchronized by default.
         */
        fun getInstance() = lazyInstance.value

        /**
         * Every read and write goes to the Keva repo; false is returned when nothing has been
         * stored.
         */
        var isOpen: Boolean
            get() = Keva.getRepo("EyeProtectionRepo").getBoolean("is_eye_protection_open", false)
            set(value) {
                Keva.getRepo("EyeProtectionRepo").storeBoolean("is_eye_protection_open", value)
            }

        /**
         * True when the key has never been stored.
         */
        fun shouldShowDot(): Boolean {
            return Keva.getRepo("EyeProtectionRepo").getBoolean("should_show_eye_protection_dot", true)
        }

        private val lazyInstance = lazy { EyeProtectionManager() }
    }

}
