/*
 * Kinds a bridge value can take, from Null through Map and Array.
 */
package com.bytedance.ies.xbridge

import android.annotation.SuppressLint

@SuppressLint("CI_ByteDanceKotlinRules_Enum_Fields_All_Uppercase")
enum class XValueType {
    Null, Boolean, Number, Int, String, Map, Array
}
