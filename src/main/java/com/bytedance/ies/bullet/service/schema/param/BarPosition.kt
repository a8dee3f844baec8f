/*
 * Maps each bar position to a text label and an integer code, and resolves either form back to a
 * constant.
 */
package com.bytedance.ies.bullet.service.schema.param

enum class BarPosition(val label: String, val code: Int) {
    AUTO("auto", 0),
    BOTTOM("bottom", 1),
    RIGHT("right", 2);

    companion object {
        fun fromCode(code: Int): BarPosition? {
            return values().find { code == it.code }
        }

        fun fromValue(value: String): BarPosition? {
            // A label match wins; otherwise a numeric string is looked up by code, so "2" and
            // "right" both give RIGHT, while "x" or "5" give null.
            return values().find { value == it.label } ?: value.toIntOrNull()?.let {
                fromCode(it)
            }
        }
    }
}
