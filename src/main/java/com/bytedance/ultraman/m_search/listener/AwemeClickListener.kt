/*
 * Callback for a tap on a video result, with its view and search id.
 */
package com.bytedance.ultraman.m_search.listener

import android.view.View
import com.bytedance.ultraman.basemodel.Aweme

interface AwemeClickListener {
    fun onAwemeClick(view: View, aweme: Aweme, searchId: String)
}
