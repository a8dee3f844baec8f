/*
 * Styles a window's navigation bar on Android O and later. setNavigationBarDark paints the bar
 * black and then calls setNavigationBarLight(false), which clears the light-navigation-bar bit so
 * the icons draw light. setNavigationBarLight edits the decor view's system UI visibility bits. In
 * the light case it also changes window flags so the bar background is drawn.
 */
package com.ss.android.ugc.aweme.utils

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorInt

object NavigationBarKt {

    @JvmStatic
    fun Activity.applyNavigationBarDark() = window?.setNavigationBarDark()

    /**
     * Set navigation bar color to black.
     */
    @JvmStatic
    fun Window.setNavigationBarDark() = setNavigationBarColor(Color.BLACK, false)

    /**
     * Let navigation bar icons dark (for light background) or light (for dark background).
     */
    @JvmStatic
    fun Window.setNavigationBarLight(light: Boolean) {
        // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR only works from API 26, so older releases are left
        // untouched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

        val decorView = decorView
        var oldVisibility = decorView.systemUiVisibility
        var newVisibility = oldVisibility
        if (light) {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            newVisibility = newVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        } else {
            // Only the light bit is cleared, and window flags added by an earlier light call stay
            // set.
            newVisibility = newVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
        }
        // Writes back only on change, so repeated calls with the same value leave the decor view
        // alone.
        if (newVisibility != oldVisibility) {
            decorView.systemUiVisibility = newVisibility
        }
    }

    private fun Window.setNavigationBarColor(@ColorInt color: Int, light: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

        navigationBarColor = color
        setNavigationBarLight(light)
    }
}
