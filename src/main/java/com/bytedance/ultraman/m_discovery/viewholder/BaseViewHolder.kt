/*
 * Base for discovery feed holders that decides when to send a show event. onPageShow marks the
 * holder attached and reports at once if the host is visible. onVisibilityChanged reports only
 * while attached, and onPageHide clears the flag.
 */
package com.bytedance.ultraman.m_discovery.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ultraman.m_discovery.listener.FeedHost
import com.bytedance.ultraman.m_discovery.listener.VisibilityListener

abstract class BaseViewHolder(view: View, val fragmentContext: FeedHost)
    : RecyclerView.ViewHolder(view),
    VisibilityListener {

    private var attached = false

    override fun onPageShow() {
        attached = true
        if (fragmentContext.isVisible2()) {
            sendShowEvent()
        }
    }

    override fun onPageHide() {
        attached = false
    }

    open fun onVisibilityChanged(visible: Boolean) {
        if (attached && visible) sendShowEvent()
    }

    abstract fun sendShowEvent()

}
