/*
 * Keeps the checked flag itself and swaps the background drawable to match. Clicks, toggle and
 * setChecked all end in setChecked, the only place the listener is called.
 */
package com.bytedance.ultraman.account.business.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import com.bytedance.ultraman.account.R
import com.bytedance.ultraman.uikits.shape.ShapeButton

/**
 * A round tick box: tapping it toggles the checked state, which shows as the ticked or the empty
 * circle and is reported to the listener.
 */
class CheckableShapeButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ShapeButton(context, attrs, defStyleAttr), Checkable {

    private var checked = false
    private var listener: ((Boolean) -> Unit)? = null

    init {
        updateLook()
        // A later setOnClickListener from outside replaces this one and stops the toggling.
        setOnClickListener { toggle() }
    }

    fun setOnCheckedChangeListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    override fun setChecked(checked: Boolean) {
        // Setting the same state again changes nothing and does not notify the listener.
        if (this.checked == checked) return
        this.checked = checked
        updateLook()
        listener?.invoke(checked)
    }

    override fun isChecked(): Boolean = checked

    override fun toggle() {
        isChecked = !checked
    }

    private fun updateLook() {
        setBackgroundResource(if (checked) R.drawable.account_privacy_checked else R.drawable.account_privacy_unchecked)
    }
}
