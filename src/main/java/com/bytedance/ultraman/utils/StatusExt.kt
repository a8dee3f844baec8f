package com.bytedance.ultraman.utils

/** A follow/block flag as the server's status field: 1 for true, 0 for false. */
fun Boolean.toIntStatus(): Int = if (this) 1 else 0
