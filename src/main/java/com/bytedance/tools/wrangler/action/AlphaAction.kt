/*
 * Sets a view's alpha from the action content parsed as a float.
 */
package com.bytedance.tools.wrangler.action

import android.view.View

class AlphaAction() : ViewAction() {

  override fun getCode(): String {
    return "A"
  }

  override fun apply(view: View, actionContent: String) {
    view.alpha = actionContent.toFloat()
  }

}
