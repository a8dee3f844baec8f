/*
 * Dialog base class that forces a title-less, transparent window whose system bars follow the
 * owner activity. Every setContentView overload requests FEATURE_NO_TITLE before installing
 * content, then runs applyWindowFlags so the window setup happens once content exists. show()
 * applies the shared DialogStyler style and copies the owner's system UI visibility again, with
 * focus disabled around super.show().
 */
package com.bytedance.ies.bullet.service.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import com.bytedance.ultraman.m_settings.dialog.DialogStyler
import com.bytedance.ultraman.m_settings.support.EyeProtectionManager
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 统一Dialog入口，不要直接设置view或者window
 */
open class BulletPopUpDialog constructor(context: Context, themeId: Int = R.style.Dialog_Immersive_NoAnim) : AppCompatDialog(context, themeId) {

  override fun setContentView(view: View) {
    // The no-title feature is requested before super.setContentView because window features must
    // be set before content is installed.
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    super.setContentView(view)
    // Only this overload clears fitsSystemWindows on the view; the layout-ID and params overloads
    // leave that setting as it is.
    view.fitsSystemWindows = false
    applyWindowFlags()
  }

  override fun setContentView(layoutResID: Int) {
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    super.setContentView(layoutResID)
    applyWindowFlags()
  }

  override fun setContentView(view: View, params: ViewGroup.LayoutParams) {
    supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    super.setContentView(view, params)
    applyWindowFlags()
  }

  private fun applyWindowFlags() {
    window?.let { window ->
      // 清除标志
      window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
      window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
      window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

      applyStatusBar(getWindow(), Color.TRANSPARENT)

      window.decorView.setPadding(0, 0, 0, 0)
      // Copies the owner activity's system UI visibility and navigation bar color so the dialog's
      // bars match it; with no owner activity nothing is copied.
      ownerActivity?.window?.decorView?.let {
        window.decorView.systemUiVisibility = it.systemUiVisibility
      }
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        ownerActivity?.let {
          window.navigationBarColor = it.window.navigationBarColor
        }
      }
    }
  }

  /**
   * On API 23 and up the translucent flag is cleared and bar backgrounds are enabled so
   * statusBarColor takes effect; API 21 and 22 only set the color; older versions change nothing.
   */
  private fun applyStatusBar(window: Window?, statusBarColor: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
      window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
      window?.statusBarColor = statusBarColor
      window?.findViewById<View>(android.R.id.content)?.foreground = null
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      window?.statusBarColor = statusBarColor
    }
  }

  override fun show() {
    // The window stays non-focusable while it is shown and the owner's system UI visibility is
    // copied, and becomes focusable again at the end.
    window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    super.show()
    applyDialogStyle(this)
    ownerActivity?.window?.decorView?.let {
      val systemUiVisibility = it.systemUiVisibility
      window?.decorView?.systemUiVisibility = systemUiVisibility
    }
    window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
  }

  companion object {
    /**
     * Bottom sheets get the BOTTOM_SHEET mask position; any other dialog is styled with a null
     * position.
     */
    fun applyDialogStyle(dialog: AppCompatDialog) {
      when (dialog) {
        is BottomSheetDialog -> {
          DialogStyler.applyStyle(dialog, EyeProtectionManager.MaskPosition.BOTTOM_SHEET)
        }
        else -> {
          DialogStyler.applyStyle(dialog, null)
        }
      }
    }
  }
}
