/*
 * Supplies a string config value by key, or null when unknown.
 */
package com.bytedance.ultraman.utils

interface ConfigProvider {
    fun getValue(key: String): String?
}
