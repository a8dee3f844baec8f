package com.bytedance.ultraman.home.ui.fragment

import androidx.fragment.app.FragmentActivity

/**
 * Condition checked against a given Activity.
 */
fun interface ActivityCondition {
    fun canHandle(activity: FragmentActivity): Boolean
}
