/*
 * A click listener that ignores every click, used for rows with no action.
 */
package com.bytedance.ultraman.m_settings.activity

import android.view.View

internal object EmptyClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
