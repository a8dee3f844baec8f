/*
 * Maps the type name a page sends to a setting value type, matching without regard to case.
 * Example: "Bool" gives BOOL, while null, "double" and even "unsupported" all give UNSUPPORTED
 * through the fallback.
 */
package com.bytedance.ies.xbridge.base.runtime.data

/** The value type a page asks a setting in (x.getSettings). */
enum class SettingType(val value: String) {
    STRING("string"),
    INT("int"),
    FLOAT("float"),
    BOOL("bool"),
    OBJECT("object"),
    ARRAY("array"),
    UNSUPPORTED("unsupported");

    companion object {
        /** Any other name (or none) is UNSUPPORTED. */
        @JvmStatic
        fun fromString(name: String?): SettingType =
            values().firstOrNull { it != UNSUPPORTED && it.value.equals(name, ignoreCase = true) } ?: UNSUPPORTED
    }
}
