/*
 * Maps an enter-from string to the int tab type sent with stats reports; any unknown string gives
 * -1.
 */
package com.bytedance.ultraman.common_feed.utils

object EnterFromMapper {

    fun getEnterFromType(enterFrom: String): Int {
        return when (enterFrom) {
            "homepage_hot" -> 0
            "homepage_follow" -> 1
            "personal_homepage_like" -> 3
            "others_homepage" -> 4
            else -> {
                -1
            }
        }
    }
}
