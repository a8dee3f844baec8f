/*
 * Base for view actions: applyPrefixed cuts the code plus one separator character from the raw
 * action, then calls applyTo, which by default calls apply.
 */
package com.bytedance.tools.wrangler.action

import android.view.View

import java.io.IOException

abstract class ViewAction {

    open fun apply(view: View, actionContent: String) {
    }

    @kotlin.jvm.Throws(IOException::class)
    open fun applyTo(view: View, actionContent: String, sb: StringBuilder) {
        apply(view, actionContent)
    }

    @kotlin.jvm.Throws(IOException::class)
    fun applyPrefixed(view: View, action: String, sb: StringBuilder) {
        // With code M, "M:1,2,3,4" yields "1,2,3,4".
        val actionContent = action.substring(getCode().length + 1)
        applyTo(view, actionContent, sb)
    }

    abstract fun getCode(): String
}
