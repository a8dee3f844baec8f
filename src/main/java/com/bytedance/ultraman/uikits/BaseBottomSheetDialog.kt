/*
 * Builds the app's bottom-sheet dialogs on top of the Material BottomSheetDialog. onCreate wires
 * three routes. Drags go through a sheet-state callback that reopens the sheet while cancels are
 * intercepted. Cancels go through the cancel() override, which asks isIntercepted. Show and
 * dismiss events go to the callbacks set through the setters. The setters may be called any time
 * before the events they serve, because each route reads its field when the event happens.
 */
package com.bytedance.ultraman.uikits

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Base of the app's bottom-sheet dialogs: inflates [getLayoutRes] into a sheet that opens fully
 * expanded on a transparent background. A cancel (back key, touch outside, dragging the sheet
 * down) first asks the interceptor and the interceptor block: when either answers true the cancel
 * is held back and the sheet stays. The bottom-sheet listener hears every dismissal, the show
 * callback every show.
 */
abstract class BaseBottomSheetDialog(context: Context) : BottomSheetDialog(context) {

    private var interceptor: BottomSheetInterceptor? = null
    private var interceptorBlock: ((BaseBottomSheetDialog) -> Boolean)? = null
    private var bottomSheetListener: BottomSheetListener? = null
    private var onShowCallback: ((BaseBottomSheetDialog) -> Unit)? = null

    /** The layout shown in the sheet. */
    abstract fun getLayoutRes(): Int

    private var interceptKeyEvent = false

    /** While true, key events (such as back) are held back from the sheet. */
    fun setInterceptKeyEvent(intercept: Boolean) {
        interceptKeyEvent = intercept
    }

    /**
     * Answering true marks a key event as consumed, so while intercepting, back and every other
     * key stop here.
     */
    override fun dispatchKeyEvent(event: android.view.KeyEvent): Boolean =
        interceptKeyEvent || super.dispatchKeyEvent(event)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set after super.onCreate, so the sheet container exists and can be found
        // on the next line.
        setContentView(getLayoutRes())
        findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            ?.setBackgroundColor(Color.TRANSPARENT)
        // Skipping the collapsed state means a drag down goes straight from expanded to hidden.
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // A drag that hid the sheet while cancels are intercepted is undone.
                if (newState == BottomSheetBehavior.STATE_HIDDEN && isIntercepted()) {
                    // Snapping back to expanded keeps the sheet on screen.
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        // These take the dialog's single show and dismiss listener slots. Callers use
        // setOnShowCallback and setBottomSheetListener; a later setOnDismissListener would replace
        // this one.
        setOnShowListener { onShowCallback?.invoke(this) }
        setOnDismissListener { bottomSheetListener?.onAction(this) }
    }

    /** True when the interceptor or the interceptor block holds back cancels of this dialog. */
    fun isIntercepted(): Boolean =
        interceptor?.intercept(this) == true || interceptorBlock?.invoke(this) == true

    /**
     * Only cancel() is held back. Code that calls dismiss() still closes the dialog.
     */
    override fun cancel() {
        if (isIntercepted()) {
            return
        }
        super.cancel()
    }

    fun setDialogCancelable(cancelable: Boolean) {
        setCancelable(cancelable)
    }

    fun setDialogCanceledOnTouchOutside(canceledOnTouchOutside: Boolean) {
        setCanceledOnTouchOutside(canceledOnTouchOutside)
    }

    fun setInterceptor(interceptor: BottomSheetInterceptor?) {
        this.interceptor = interceptor
    }

    fun setInterceptorBlock(block: ((BaseBottomSheetDialog) -> Boolean)?) {
        interceptorBlock = block
    }

    fun setBottomSheetListener(listener: BottomSheetListener?) {
        bottomSheetListener = listener
    }

    fun setOnShowCallback(callback: ((BaseBottomSheetDialog) -> Unit)?) {
        onShowCallback = callback
    }
}
