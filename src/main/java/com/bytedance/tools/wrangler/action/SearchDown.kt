package com.bytedance.tools.wrangler.action

import android.view.View

import com.bytedance.tools.wrangler.Wrangler

internal class SearchDown : ViewAction() {

    override fun applyTo(view: View, actionContent: String, sb: StringBuilder) {
        var parent: View? = view
        var self: View? = parent

        // Walk up the hierarchy until the search policy accepts a view; null if none does
        while (!Wrangler.sGlobalConfig.searchPolicy.isTarget(parent)) {
            val grandParent = parent?.parent
            if (grandParent !is View) {
                parent = null
                break
            }
            // self trails one step behind parent, ending as the child through which parent was
            // reached.
            self = parent
            parent = grandParent
        }

        Wrangler.sGlobalConfig.searchPolicy.applyTo(parent, self, actionContent)
    }

    override fun getCode() = "SD"
}
