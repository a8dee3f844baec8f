/*
 * Maps status bar modes to integer codes. fromValue accepts only numeric strings, so "3" gives
 * NORMAL, while "normal" or "7" give null.
 */
package com.bytedance.ies.bullet.service.schema.param

enum class StatusBarMode(val code: Int) {
    IMMERSIVE(1),
    GRADUAL_CHANGE(2),
    NORMAL(3);

    companion object {
        fun fromCode(code: Int): StatusBarMode? {
            return values().find { code == it.code }
        }

        fun fromValue(value: String): StatusBarMode? {
            return value.toIntOrNull()?.let {
                fromCode(it)
            }
        }
    }
}
