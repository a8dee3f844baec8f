/*
 * Delegates to the given context and carries a LynxState that callers may replace.
 */
package com.bytedance.ies.lynx.lynx_adapter.wrapper

import android.content.Context
import android.content.ContextWrapper

open class LynxContext(
    context: Context
) : ContextWrapper(context) {
    var state = LynxState()
}
