package com.bytedance.lego.init.task

/** How to match  */
enum class MatchMode {
    /**
     * Only the constant names are defined here; how each mode matches lies in its users.
     */
    STRICT, ENDWITH, CONTAIN
}
