/*
 * Context checker that accepts every context, null included, by always returning true.
 */
package com.bytedance.ultraman.init.tasks

import android.content.Context
import com.ss.android.account.check.ContextChecker

class EnabledCheckStub : ContextChecker {
    override fun check(context: Context?): Boolean {
        return true
    }
}
