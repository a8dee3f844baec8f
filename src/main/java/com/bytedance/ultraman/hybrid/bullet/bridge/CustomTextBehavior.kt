/*
 * Lynx behavior that, under the name handed to its base, builds a DemoLynxTextView on each
 * createUI call and writes one debug log line before returning it.
 */
package com.bytedance.ultraman.hybrid.bullet.bridge

import android.util.Log
import com.lynx.tasm.behavior.Behavior as LynxBehavior
import com.lynx.tasm.behavior.LynxContext as LynxBehaviorContext
import com.lynx.tasm.behavior.ui.LynxUI as LynxElementUI

class CustomTextBehavior(providerName: String?) : LynxBehavior(providerName) {
    override fun createUI(context: LynxBehaviorContext): LynxElementUI<*> {
      val customText = DemoLynxTextView(context)
      // Debug trace under the bulletdemo tag, written once for every view created.
      Log.d("bulletdemo", "default package settings createUI() called")
      return customText
    }
}
