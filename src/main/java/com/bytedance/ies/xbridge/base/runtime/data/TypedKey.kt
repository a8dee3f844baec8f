/*
 * Pairs a string key with a SettingType, both private and fixed at construction.
 */
package com.bytedance.ies.xbridge.base.runtime.data

class TypedKey(
    private val key: String,
    private val type: SettingType
)
