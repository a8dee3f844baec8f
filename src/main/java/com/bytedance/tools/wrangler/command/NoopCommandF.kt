/*
 * Command keyed F whose run does nothing and always returns false, so it never handles a command.
 */
package com.bytedance.tools.wrangler.command

import android.app.Activity

internal class NoopCommandF : ActivityCommand() {

    override fun getKey(): String {
        return "F"
    }

    override fun run(activity: Activity, command: String): Boolean {
        return false
    }
}
