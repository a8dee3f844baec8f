/*
 * Clears the sheet container's background each time the dialog starts.
 */
package com.bytedance.ultraman.uikits.widgets

import android.content.Context
import android.graphics.Color
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom sheet whose sheet container draws nothing, so the content's own (rounded) background is
 * what shows; the window's dim stays as it is.
 */
open class NoBackgroundBottomSheetDialog @JvmOverloads constructor(
    context: Context,
    theme: Int = 0
) : BottomSheetDialog(context, theme) {

    override fun onStart() {
        // Runs after super.onStart, when the sheet container is in place to be found.
        super.onStart()
        findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.setBackgroundColor(Color.TRANSPARENT)
    }
}
