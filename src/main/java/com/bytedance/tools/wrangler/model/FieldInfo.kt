package com.bytedance.tools.wrangler.model

/** One readable field (or getter-backed property) of a view, with its value as text. */
data class FieldInfo(
    var name: String = "",
    var type: String = "",
    var value: String = "",
    var isFinal: Boolean = false,
    var isMethod: Boolean = false
)
