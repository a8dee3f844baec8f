/*
 * Top-level Kotlin shorthands that forward to ViewUtils, so callers write view.setVisible(true) or
 * 16.dp instead of the static calls. Several names are aliases of one another.
 */
package com.bytedance.ultraman.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** Extension forms of [ViewUtils] that the screens import one by one. */

val appContext: Context
    get() = ViewUtils.getAppContext()

fun appContext(): Context = ViewUtils.getAppContext()

fun getString(@StringRes resId: Int, vararg args: Any?): String = ViewUtils.getString(resId, *args)

fun getColor(@ColorRes resId: Int): Int = ViewUtils.getColor(resId)

fun getDrawable(@DrawableRes resId: Int): Drawable? = ViewUtils.getDrawable(resId)

/** dp to px with the app's display density. */
val Number.dp: Int
    get() = (toFloat() * ViewUtils.getAppContext().resources.displayMetrics.density + 0.5f).toInt()

fun View.setVisible(visible: Boolean) = ViewUtils.setVisible(this, visible)

fun View.makeVisible() = ViewUtils.setVisible(this, true)

/**
 * On a non-null View the member isShown() wins over this extension, so this body only runs for a
 * View? receiver. There it checks just the view's own visibility, not its ancestors'.
 */
fun View?.isShown(): Boolean = this != null && this.visibility == View.VISIBLE

fun TextView.updateText(text: CharSequence?) = ViewUtils.setText(this, text)

fun View.onClick(listener: (View) -> Unit) = ViewUtils.setOnClick(this, listener)

fun View.click(listener: (View) -> Unit) = ViewUtils.setOnClick(this, listener)

fun View.setClickListener(listener: (View) -> Unit) = ViewUtils.setOnClick(this, listener)

fun View.clickDebounce(interval: Long = 500L, listener: (View) -> Unit) =
        ViewUtils.setDebouncedClickListener(this, interval, listener)

/**
 * Both updateLayoutParams functions erase to the same JVM signature, so each needs its own
 * JvmName.
 */
@JvmName("updateLayoutParamsPlain")
inline fun View.updateLayoutParams(block: ViewGroup.LayoutParams.() -> Unit) = updateLayoutParams<ViewGroup.LayoutParams>(block)

@JvmName("updateLayoutParamsTyped")
inline fun <reified T : ViewGroup.LayoutParams> View.updateLayoutParams(block: T.() -> Unit) {
    // With T reified this cast is checked: params of another type, or null params, throw here.
    // ViewUtils.updateLayoutParams returns instead.
    val params = layoutParams as T
    block(params)
    // Setting the params back is what makes the view request a new layout with the edited values.
    layoutParams = params
}

fun View.updateMarginLayoutParams(block: ViewGroup.MarginLayoutParams.() -> Unit) =
        updateLayoutParams<ViewGroup.MarginLayoutParams>(block)
