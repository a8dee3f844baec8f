/*
 * Maps theme labels to constants, falling back to AUTO for any unknown label instead of returning
 * null.
 */
package com.bytedance.ies.bullet.service.schema.param

enum class Theme(val label: String) {
    AUTO("auto"),
    LIGHT("light"),
    DARK("dark");

    companion object {
        fun fromValue(value: String): Theme {
            return values().find { value == it.label } ?: AUTO
        }
    }
}
