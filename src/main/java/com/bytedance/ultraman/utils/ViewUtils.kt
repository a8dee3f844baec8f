/*
 * Every helper reaches the running Application through getAppContext, which resolves it by
 * reflection on each call. Resources and system services therefore come from the application
 * context rather than an activity. Many members are aliases forwarding to one implementation, so
 * changing that implementation changes every alias. Setters compare the current value first, so an
 * unchanged text, visibility or selection causes no redraw or layout. Null views are accepted
 * everywhere and ignored.
 */
package com.bytedance.ultraman.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelStoreOwner

/**
 * View and resource helpers shared by every screen: the application context, resources read
 * through it, visibility/text setters that only touch a view when something changes, layout
 * param edits, click listeners, and lazy holders.
 */
object ViewUtils {

    /**
     * currentApplication is a hidden framework method reached by reflection. A null result makes
     * the cast to Application throw, and any reflection failure propagates to the caller.
     */
    @SuppressLint("PrivateApi")
    @JvmStatic
    fun getAppContext(): Context {
        // The running Application, as the framework knows it.
        return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
    }

    @JvmStatic
    fun getContext(): Context = getAppContext()

    @JvmStatic
    fun appContext(): Context = getAppContext()

    @JvmStatic
    fun context(): Context = getAppContext()

    /** Resource 0 (no text, as callers pass for an absent label) gives "". */
    @JvmStatic
    fun getString(@StringRes resId: Int, vararg args: Any?): String =
            if (resId == 0) "" else if (args.isEmpty()) getAppContext().getString(resId) else getAppContext().getString(resId, *args)

    @JvmStatic
    fun getStringRes(@StringRes resId: Int): String = getString(resId)

    @JvmStatic
    fun getStringById(@StringRes resId: Int): String = getString(resId)

    @JvmStatic
    fun getColor(@ColorRes resId: Int): Int = ContextCompat.getColor(getAppContext(), resId)

    @JvmStatic
    fun getColorRes(@ColorRes resId: Int): Int = getColor(resId)

    @JvmStatic
    fun getDrawable(@DrawableRes resId: Int): Drawable? = ContextCompat.getDrawable(getAppContext(), resId)

    @JvmStatic
    fun getDimension(@DimenRes resId: Int): Int = getAppContext().resources.getDimensionPixelSize(resId)

    @JvmStatic
    fun getDimenPx(@DimenRes resId: Int): Int = getDimension(resId)

    @JvmStatic
    fun getScreenWidth(): Int = getAppContext().resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = getAppContext().resources.displayMetrics.heightPixels

    @JvmStatic
    fun getStatusBarHeight(): Int {
        val res = getAppContext().resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        // When the platform dimension is missing this falls back to 24dp, truncated rather than
        // rounded: at density 3 that is 72px.
        return if (id > 0) res.getDimensionPixelSize(id) else (24 * res.displayMetrics.density).toInt()
    }

    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        // A missing service gives null and reads as offline. An exception from the query, such as
        // a SecurityException without the network-state permission, also reads as offline.
        val cm = getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        return try {
            cm?.activeNetworkInfo?.isConnected == true
        } catch (e: Exception) {
            false
        }
    }

    /** The Activity a (possibly wrapped) context belongs to, or null. */
    @JvmStatic
    fun findActivity(context: Context?): Activity? {
        var c = context
        // Unwraps ContextWrapper layers until an Activity appears. A ContextThemeWrapper around an
        // activity yields that activity, while the Application's chain ends at a base that is not
        // a wrapper and gives null.
        while (c != null) {
            if (c is Activity) return c
            c = (c as? ContextWrapper)?.baseContext
        }
        return null
    }

    @JvmStatic
    fun getActivity(context: Context?): Activity? = findActivity(context)

    @JvmStatic
    fun getActivity(view: View?): Activity? = findActivity(view?.context)

    /**
     * Null unless the found activity itself implements ViewModelStoreOwner, as androidx
     * ComponentActivity does.
     */
    @JvmStatic
    fun findViewModelStoreOwner(context: Context?): ViewModelStoreOwner? = findActivity(context) as? ViewModelStoreOwner

    /** Sets the text only when it differs from the shown one. */
    @JvmStatic
    fun setText(view: TextView?, text: CharSequence?) {
        // TextUtils.equals compares content, so setting an equal text again skips the TextView's
        // relayout.
        if (view != null && !TextUtils.equals(view.text, text)) {
            view.text = text
        }
    }

    /**
     * Null becomes an empty string, so the view is cleared rather than given null.
     */
    @JvmStatic
    fun setTextSafe(view: TextView?, text: CharSequence?) = setText(view, text ?: "")

    /** Sets the text and shows the view, or hides it for an empty text. */
    @JvmStatic
    fun applyText(view: TextView?, text: CharSequence?) {
        view ?: return
        // An empty text uses GONE rather than INVISIBLE, so it frees its space in the layout; the
        // old text stays in the hidden view.
        if (text.isNullOrEmpty()) {
            setVisibilityIfChanged(view, View.GONE)
        } else {
            setText(view, text)
            setVisibilityIfChanged(view, View.VISIBLE)
        }
    }

    @JvmStatic
    fun setVisibilityIfChanged(view: View?, visibility: Int) {
        if (view != null && view.visibility != visibility) {
            view.visibility = visibility
        }
    }

    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) = setVisibilityIfChanged(view, if (visible) View.VISIBLE else View.GONE)

    @JvmStatic
    fun visible(view: View?, visible: Boolean) = setVisible(view, visible)

    @JvmStatic
    fun setViewsVisible(visible: Boolean, vararg views: View?) = views.forEach { setVisible(it, visible) }

    @JvmStatic
    fun show(view: View?) = setVisible(view, true)

    @JvmStatic
    fun hide(view: View?) = setVisible(view, false)

    @JvmStatic
    fun isVisible(view: View?): Boolean = view?.visibility == View.VISIBLE

    /**
     * View.isShown also needs every ancestor visible and the view attached to a window, whereas
     * isVisible checks only the view's own flag.
     */
    @JvmStatic
    fun isVisibleView(view: View?): Boolean = view != null && view.isShown

    @JvmStatic
    fun setSelectedState(view: View?, selected: Boolean) {
        if (view != null && view.isSelected != selected) view.isSelected = selected
    }

    /** Edits the view's layout params in place and sets them back. */
    @JvmStatic
    fun <T : ViewGroup.LayoutParams> updateLayoutParams(view: View?, block: (T) -> Unit) {
        view ?: return
        // T is erased here, so the cast checks only for non-null params. A wrong subclass reaches
        // block and fails there with a ClassCastException, which is why the margin helpers test
        // the type first. Null params skip the edit.
        @Suppress("UNCHECKED_CAST")
        val params = view.layoutParams as? T ?: return
        block(params)
        view.layoutParams = params
    }

    @JvmStatic
    fun updateMarginParams(view: View?, block: (ViewGroup.MarginLayoutParams) -> Unit) {
        if (view?.layoutParams is ViewGroup.MarginLayoutParams) updateLayoutParams(view, block)
    }

    @JvmStatic
    fun updateMarginLayoutParams(view: View?, block: (ViewGroup.MarginLayoutParams) -> Unit) {
        if (view?.layoutParams is ViewGroup.MarginLayoutParams) updateLayoutParams(view, block)
    }

    /** Sets the given margins; a null one is kept. */
    @JvmStatic
    fun setMargins(view: View?, left: Int?, top: Int?, right: Int?, bottom: Int?) {
        updateMarginParams(view) {
            // A null side keeps the current margin: setMargins(view, null, 8, null, null) changes
            // only the top.
            it.setMargins(left ?: it.leftMargin, top ?: it.topMargin, right ?: it.rightMargin, bottom ?: it.bottomMargin)
        }
    }

    @JvmStatic
    fun setOnClick(view: View?, listener: (View) -> Unit) {
        view?.setOnClickListener { listener(it) }
    }

    @JvmStatic
    fun setClickListener(view: View?, listener: (View) -> Unit) = setOnClick(view, listener)

    @JvmStatic
    fun setClick(view: View?, listener: (View) -> Unit) = setOnClick(view, listener)

    /** A click listener that drops clicks coming within [interval] ms of the last one taken. */
    @JvmStatic
    @JvmOverloads
    fun setDebouncedClickListener(view: View?, interval: Long = 500L, listener: (View) -> Unit) {
        // Each call installs a new listener with its own timing, so the debounce state isn't
        // shared across views or calls.
        view?.setOnClickListener(DebounceClickListener(interval, listener))
    }

    /**
     * Locks, so concurrent first reads run initializer only once; lazy below is the same.
     */
    @JvmStatic
    fun <T> createLazy(initializer: () -> T): Lazy<T> = kotlin.lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)

    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)

    /**
     * No locking: concurrent first reads may each run initializer.
     */
    @JvmStatic
    fun <T> unsafeLazy(initializer: () -> T): Lazy<T> = kotlin.lazy(LazyThreadSafetyMode.NONE, initializer)

    /**
     * Uses the system resources' density and returns an unrounded Float. Number.dp uses the app's
     * density and rounds half up, so 1.3dp at density 2.625 is 3.4125 here and 3 there.
     */
    @JvmStatic
    fun dp2px(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    class DebounceClickListener(private val interval: Long, private val listener: (View) -> Unit) : View.OnClickListener {
        /**
         * 0 means no click yet, so the first click always passes.
         */
        private var last = 0L
        override fun onClick(v: View) {
            val now = android.os.SystemClock.elapsedRealtime()
            // elapsedRealtime is monotonic, so wall-clock changes don't affect the window, and a
            // dropped click doesn't move last. With interval 500, clicks at 1000, 1300 and 1600 ms
            // run, drop and run (1600 - 1000 = 600).
            if (last != 0L && now - last < interval) return
            last = now
            listener(v)
        }
    }
}
