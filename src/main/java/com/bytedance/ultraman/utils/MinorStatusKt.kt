package com.bytedance.ultraman.utils

/**
 * A subscribe or block flag as the user's minor status field stores it (1 set, 0 not set; see
 * [hasSubscribed] and [hasBlocked]).
 */
fun Boolean.toMinorStatus(): Int = if (this) 1 else 0
