/*
 * Defines the panel settings a dialog reads and adapts a BottomSheetConfigure to them, one method
 * per setting.
 */
package com.ss.android.ugc.aweme.base.widget.bottomsheet.core

/**
 * What a panel dialog reads of its configuration: whether it may be cancelled and how a cancel
 * runs (sliding out first), whether the window behind is dimmed, the state it opens in (0:
 * expanded, otherwise collapsed at its peek height; 2 keeps that peek height once expanded),
 * whether the header shows a close button, and the share of the screen height it takes.
 */
interface BottomSheetPanelConfig {
    fun cancelable(): Boolean

    fun animateCancel(): Boolean

    fun showMask(): Boolean

    fun defaultState(): Int

    fun showCloseButton(): Boolean

    fun heightRatio(): Float
}

/** The panel settings a fragment was given, as the dialog reads them. */
fun BottomSheetConfigure.asPanelConfig(): BottomSheetPanelConfig {
    // The returned object reads the configure on every call instead of copying its values, so
    // later changes to the configure show through.
    val configure = this
    return object : BottomSheetPanelConfig {
        override fun cancelable() = configure.cancelable

        /**
         * Names do not match one to one: animateCancel reads dismissWithAction, showCloseButton
         * reads headerViewEnable, defaultState reads mode and heightRatio reads peekHeightRatio.
         */
        override fun animateCancel() = configure.dismissWithAction

        override fun showMask() = configure.isBackgroundDimEnable

        override fun defaultState() = configure.mode

        override fun showCloseButton() = configure.headerViewEnable

        override fun heightRatio() = configure.peekHeightRatio
    }
}
