/*
 * Maps each share mode to a label and an integer code, and resolves either form back to a
 * constant.
 */
package com.bytedance.ies.bullet.service.schema.param

enum class ShareType(val label: String, val code: Int) {
    NONE("none", 0),
    REPORT("report", 1),
    SHARE("share", 2);

    companion object {
        fun fromCode(code: Int): ShareType? {
            return values().find { code == it.code }
        }

        fun fromValue(value: String): ShareType? {
            // Labels are tried first, then a numeric string by code, so "report" and "1" both give
            // REPORT, while "9" gives null.
            return values().find { value == it.label } ?: value.toIntOrNull()?.let {
                fromCode(it)
            }
        }
    }
}
