/*
 * Contract a feed's owner implements to supply extra string parameters, its visibility, its
 * FragmentActivity and its RecyclerView.
 */
package com.bytedance.ultraman.m_discovery.listener

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

interface FeedHost {
    fun getExtraParams(): Map<String, String>
    fun isVisible2(): Boolean
    fun getActivity2(): FragmentActivity
    fun getRecyclerView(): RecyclerView
}
