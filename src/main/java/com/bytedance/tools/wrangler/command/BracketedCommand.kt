/*
 * Handles the V command by locating one view by address and running each action on it.
 */
package com.bytedance.tools.wrangler.command

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.bytedance.tools.wrangler.dispatch.ViewActionDispatcher
import com.bytedance.tools.wrangler.model.DumpUtils

/**
 * "V[ADDR;ACTION;ACTION...]": runs the view actions on the view of the Activity whose identity hex
 * (ViewNode's memAddr) is ADDR. Returns false when no such view is shown.
 */
internal class BracketedCommand : ActivityCommand() {

    override fun getKey(): String {
        return "V"
    }

    override fun run(activity: Activity, command: String): Boolean {
        // Only the found-or-not outcome is kept; the actions' text is discarded.
        return execute(activity, command, StringBuilder())
    }

    override fun execute(activity: Activity, prueCommand: String, sb: StringBuilder): Boolean {
        // "ADDR;GB;GT" splits into the address and two actions, which run in order and append to
        // one sb. Without a ';' there are no actions, and only the lookup and refresh happen.
        val parts = prueCommand.split(";")
        val view = findView(activity.window.decorView, parts[0]) ?: return false
        for (action in parts.drop(1)) {
            ViewActionDispatcher.dispatch(view, action, sb)
        }
        // The view is laid out and redrawn afterwards, so any changes the actions made appear on
        // screen.
        view.requestLayout()
        view.invalidate()
        return true
    }

    /**
     * Depth-first with the parent before its children; the first view whose hex matches is
     * returned.
     */
    private fun findView(view: View, addr: String): View? {
        if (DumpUtils.identityHexOf(view) == addr) {
            return view
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findView(view.getChildAt(i), addr)?.let { return it }
            }
        }
        return null
    }
}
