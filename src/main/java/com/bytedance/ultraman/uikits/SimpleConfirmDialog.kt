/*
 * Shows a bottom-sheet confirmation with a title, scrollable content, an optional second tip,
 * cancel and confirm buttons and an optional close icon. Builder gathers settings through public
 * vars or fluent setters, and build() copies them into a new dialog: some go into its private
 * fields, others into base-class setters. getLayoutRes and onCreate read those fields only when
 * the dialog is created, so they must all be set before then, which build() ensures. Each button
 * click runs its listener, then its callback, then dismisses.
 */
package com.bytedance.ultraman.uikits

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt

import com.bytedance.ultraman.uikits.shape.ShapeButton
import com.bytedance.ultraman.utils.makeVisible
import com.ss.android.ugc.aweme.base.ui.MaxHeightScrollView

class SimpleConfirmDialog(context: Context): BaseBottomSheetDialog(context) {

    private var title: String = ""
    /**
     * Fallback text used when content is null.
     */
    private var defaultContent: String = ""

    /**
     * CharSequence so it can carry spans; when non-null it replaces defaultContent and enables
     * link clicks.
     */
    private var content: CharSequence? = null
    private var secondTip: CharSequence? = null
    private var confirmText: String = ""
    private var cancelText: String = ""

    /**
     * For all four colours, null means the button keeps the style from the layout.
     */
    @ColorInt
    private var confirmTextColor: Int? = null
    @ColorInt
    private var cancelTextColor: Int? = null
    @ColorInt
    private var confirmBackgroundColor: Int? = null
    @ColorInt
    private var cancelBackgroundColor: Int? = null

    /**
     * Chooses the layout variant in getLayoutRes, so it must be set before the layout is inflated.
     */
    private var vertical: Boolean = false

    private var confirmListener: ConfirmListener? = null
    private var cancelListener: CancelListener? = null

    /**
     * Each callback receives the dialog as a BaseBottomSheetDialog and runs after the matching
     * listener.
     */
    private var confirmCallback: ((BaseBottomSheetDialog) -> Unit)? = null
    private var cancelCallback: ((BaseBottomSheetDialog) -> Unit)? = null
    /**
     * When non-null, onCreate also shows and wires the close icon.
     */
    private var closeCallback: ((BaseBottomSheetDialog) -> Unit)? = null

    /**
     * Mutable holder whose setters return the Builder through apply, so calls chain.
     * bottomSheetListener, interceptorBlock, cancelCallback and onShowCallback are private and can
     * only be set through their setters.
     */
    class Builder(private val context: Context) {
        var title: String = ""
        var defaultContent: String = ""
        var content: CharSequence? = null
        var confirmText: String = ""
        var cancelText: String = ""
        var cancelable = true
        var vertical: Boolean = false

        var canceledOnTouchOutside = true
        var confirmListener: ConfirmListener? = null
        var cancelListener: CancelListener? = null
        var interceptor: BottomSheetInterceptor? = null
        private var bottomSheetListener: BottomSheetListener? = null
        private var interceptorBlock: ((BaseBottomSheetDialog) -> Boolean)? = null

        var confirmCallback: ((BaseBottomSheetDialog) -> Unit)? = null
        private var cancelCallback: ((BaseBottomSheetDialog) -> Unit)? = null
        private var onShowCallback: ((BaseBottomSheetDialog) -> Unit)? = null
        var closeCallback: ((BaseBottomSheetDialog) -> Unit)? = null

        @ColorInt
        var confirmTextColor: Int? = null
        @ColorInt
        var cancelTextColor: Int? = null
        @ColorInt
        var confirmBackgroundColor: Int? = null
        @ColorInt
        var cancelBackgroundColor: Int? = null

        var secondTip: CharSequence? = null

        /**
         * Explicit accessor because the constructor keeps context as a private val.
         */
        fun getContext(): Context {
            return this.context
        }

        fun setTitle(title: String) = apply { this.title = title }
        fun setDefaultContent(defaultContent: String) = apply { this.defaultContent = defaultContent }
        fun setContent(content: CharSequence?) = apply { this.content = content }
        fun setSecondTip(secondTip: CharSequence?) = apply { this.secondTip = secondTip }
        fun setConfirmText(confirmText: String) = apply { this.confirmText = confirmText }
        fun setCancelText(cancelText: String) = apply { this.cancelText = cancelText }
        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }
        fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean) =
            apply { this.canceledOnTouchOutside = canceledOnTouchOutside }
        fun setVertical(vertical: Boolean) = apply { this.vertical = vertical }
        fun setConfirmListener(listener: ConfirmListener?) = apply { confirmListener = listener }
        fun setCancelListener(listener: CancelListener?) = apply { cancelListener = listener }
        fun setInterceptor(interceptor: BottomSheetInterceptor?) = apply { this.interceptor = interceptor }
        fun setBottomSheetListener(listener: BottomSheetListener?) = apply { bottomSheetListener = listener }
        fun setInterceptorBlock(block: ((BaseBottomSheetDialog) -> Boolean)?) = apply { interceptorBlock = block }
        fun setConfirmCallback(callback: ((BaseBottomSheetDialog) -> Unit)?) = apply { confirmCallback = callback }
        fun setCancelCallback(callback: ((BaseBottomSheetDialog) -> Unit)?) = apply { cancelCallback = callback }
        fun setOnShowCallback(callback: ((BaseBottomSheetDialog) -> Unit)?) = apply { onShowCallback = callback }
        fun setCloseCallback(callback: ((BaseBottomSheetDialog) -> Unit)?) = apply { closeCallback = callback }
        fun setConfirmTextColor(@ColorInt color: Int?) = apply { confirmTextColor = color }
        fun setCancelTextColor(@ColorInt color: Int?) = apply { cancelTextColor = color }
        fun setConfirmBackgroundColor(@ColorInt color: Int?) = apply { confirmBackgroundColor = color }
        fun setCancelBackgroundColor(@ColorInt color: Int?) = apply { cancelBackgroundColor = color }

        /**
         * Creates a fresh dialog on each call and copies the values as they are at that moment, so
         * later changes to the Builder do not reach dialogs already built. Cancelable,
         * touch-outside, interceptor, bottom-sheet listener, interceptor block and on-show
         * callback go through base-class setters. Everything else is written straight into the
         * dialog's private fields, which the nested class can reach.
         */
        fun build(): SimpleConfirmDialog {
            return SimpleConfirmDialog(context).also { dialog ->
                dialog.title = title
                dialog.confirmText = confirmText
                dialog.cancelText = cancelText
                dialog.defaultContent = defaultContent
                dialog.content = content
                dialog.secondTip = secondTip
                dialog.setDialogCancelable(cancelable)
                dialog.vertical = vertical
                dialog.setDialogCanceledOnTouchOutside(canceledOnTouchOutside)
                dialog.confirmListener = confirmListener
                dialog.cancelListener = cancelListener
                dialog.setInterceptor(interceptor)
                dialog.setBottomSheetListener(bottomSheetListener)
                dialog.confirmTextColor = confirmTextColor
                dialog.cancelTextColor = cancelTextColor
                dialog.confirmBackgroundColor = confirmBackgroundColor
                dialog.cancelBackgroundColor = cancelBackgroundColor
                dialog.setInterceptorBlock(interceptorBlock)
                dialog.confirmCallback = confirmCallback
                dialog.cancelCallback = cancelCallback
                dialog.setOnShowCallback(onShowCallback)
                dialog.closeCallback = closeCallback
            }
        }
    }

    /**
     * vertical true selects simple_confirm_dialog_vertical_layout; the default false selects
     * simple_confirm_dialog_layout.
     */
    override fun getLayoutRes(): Int = if (vertical) {
        R.layout.simple_confirm_dialog_vertical_layout
    } else {
        R.layout.simple_confirm_dialog_layout
    }


    /**
     * Every lookup is null-safe, so a layout variant that lacks a view simply skips that step.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.titleTextView)?.let {
            it.text = title
        }
        findViewById<TextView>(R.id.contentTextView)?.let {
            // content wins over defaultContent; for example, content null and defaultContent
            // "Delete?" shows "Delete?".
            it.text = content ?: defaultContent
            // Only content can hold clickable spans, so link handling is turned on just for it.
            if (content != null) {
                it.movementMethod = LinkMovementMethod.getInstance();
            }
        }
        val scrollView: MaxHeightScrollView? = findViewById<MaxHeightScrollView>(R.id.scrollView2)
        // The content area appears only if the scroll view exists and there is text: a non-empty
        // defaultContent or any non-null content, even an empty one.
        if (scrollView != null && (!TextUtils.isEmpty(defaultContent) || content != null)) {
            findViewById<View>(R.id.contentLayout)?.let {
                it.visibility = View.VISIBLE
            }
            scrollView.visibility = View.VISIBLE
            // Waits until the view is measured so isOverMaxHeight sees the real height. The
            // listener removes itself first so it runs only once, and returning true lets that
            // draw go ahead.
            scrollView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    scrollView.viewTreeObserver.removeOnPreDrawListener(this)
                    if (scrollView.isOverMaxHeight()) {
                        // The bottom mask appears only when the content is taller than the scroll
                        // view's maximum height.
                        findViewById<View>(R.id.contentBottomMask)?.apply {
                            visibility = View.VISIBLE
                        }
                    }
                    return true
                }
            })
        }

        // The tip view keeps its layout visibility unless secondTip is non-null; then it gets the
        // text, link handling and becomes visible.
        findViewById<TextView>(R.id.secondTipTextView)?.let {
            secondTip?.let { tip ->
                it.movementMethod = LinkMovementMethod.getInstance()
                it.text = tip
                it.visibility = View.VISIBLE
            }

        }

        // The button text is always set; colours are applied only when provided.
        findViewById<ShapeButton>(R.id.cancelTextView)?.let {
            it.text = cancelText
            cancelBackgroundColor?.let { backgroundColor ->
                it.updateStyle(backgroundColor)
            }
            cancelTextColor?.let { textColor ->
                it.setTextColor(textColor)
            }
            // Inside these lambdas, this is the dialog. The listener and callback run before
            // dismiss(), so both see the dialog still showing.
            it.setOnClickListener {
                cancelListener?.onCancel(this)
                cancelCallback?.invoke(this)
                dismiss()
            }
        }

        findViewById<ShapeButton>(R.id.confirmTextView)?.let {
            it.text = confirmText
            confirmBackgroundColor?.let { backgroundColor ->
                it.updateStyle(backgroundColor)
            }
            confirmTextColor?.let { textColor ->
                it.setTextColor(textColor)
            }
            it.setOnClickListener {
                confirmListener?.onConfirm(this)
                confirmCallback?.invoke(this)
                dismiss()
            }
        }

        // Without a closeCallback, the icon keeps whatever visibility and behaviour the layout
        // gives it.
        if (closeCallback != null) {
            findViewById<ImageView>(R.id.dialogCloseIv)?.let {
                it.makeVisible()
            }
            findViewById<ImageView>(R.id.dialogCloseIv)?.let {
                it.setOnClickListener {
                    // Reads closeCallback again at click time and then dismisses.
                    closeCallback?.invoke(this)
                    dismiss()
                }
            }
        }
    }
}
