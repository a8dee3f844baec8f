/*
 * Applies one encoded action string to a view. The string is passed to the first registered
 * ViewAction whose code, followed by a colon, begins the string. That action's applyPrefixed then
 * parses the whole string and writes any output to the builder. Strings that match no code are
 * ignored silently. IOException from the chosen action propagates to the caller.
 */
package com.bytedance.tools.wrangler.dispatch

import android.view.View
import com.bytedance.tools.wrangler.action.AlphaAction
import com.bytedance.tools.wrangler.action.BackgroundColorAction
import com.bytedance.tools.wrangler.action.SearchDown
import com.bytedance.tools.wrangler.action.SetLayoutSize
import com.bytedance.tools.wrangler.action.SetLineSpacing
import com.bytedance.tools.wrangler.action.SetMargin
import com.bytedance.tools.wrangler.action.SetMinHeight
import com.bytedance.tools.wrangler.action.SetMinWidth
import com.bytedance.tools.wrangler.action.SetPadding
import com.bytedance.tools.wrangler.action.SetScroll
import com.bytedance.tools.wrangler.action.SetText
import com.bytedance.tools.wrangler.action.SetTextColor
import com.bytedance.tools.wrangler.action.SetTextSize
import com.bytedance.tools.wrangler.action.SetTranslation
import com.bytedance.tools.wrangler.action.SetVisibility
import com.bytedance.tools.wrangler.action.ViewAction
import com.bytedance.tools.wrangler.action.ViewBoundsAction
import com.bytedance.tools.wrangler.action.ViewDataAction
import com.bytedance.tools.wrangler.action.ViewPropertyAction
import com.bytedance.tools.wrangler.action.ViewTagAction
import java.io.IOException

object ViewActionDispatcher {
  /**
   * setOf keeps insertion order, so iteration follows this listing and earlier entries win any
   * prefix clash.
   */
  private val handlers = setOf<ViewAction>(
    SetPadding(),
    SetMargin(),
    SetLayoutSize(),
    SetVisibility(),
    BackgroundColorAction(),
    SetText(),
    SetTextColor(),
    SetLineSpacing(),
    SetTextSize(),
    SetMinHeight(),
    SetMinWidth(),
    AlphaAction(),
    SetScroll(),
    SetTranslation(),
    ViewBoundsAction(),
    SearchDown(),
    ViewPropertyAction(),
    ViewTagAction(),
    ViewDataAction()
  )

  @JvmStatic
  @Throws(IOException::class)
  fun dispatch(view: View, actionStr: String, sb: StringBuilder) {
    handlers.forEach {
      // The colon is part of the prefix, so code "x" matches "x:..." but not "xy:...".
      if (actionStr.startsWith(it.getCode() + ":")) {
        it.applyPrefixed(view, actionStr, sb)
        return
      }
    }
  }
}
