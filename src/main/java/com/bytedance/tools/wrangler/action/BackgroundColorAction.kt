/*
 * Sets a view's background color from the content parsed as a decimal integer.
 */
package com.bytedance.tools.wrangler.action

import android.view.View

class BackgroundColorAction : ViewAction() {

  override fun getCode(): String {
    return "B"
  }

  override fun apply(view: View, actionContent: String) {
    view.setBackgroundColor(actionContent.toInt())
  }

}
