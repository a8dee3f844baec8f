/*
 * Command keyed A whose run does nothing and always returns false, so it never handles a command.
 */
package com.bytedance.tools.wrangler.command

import android.app.Activity

internal class NoopCommandA : ActivityCommand() {

    override fun getKey(): String {
        return "A"
    }

    override fun run(activity: Activity, command: String): Boolean {
        return false
    }
}
