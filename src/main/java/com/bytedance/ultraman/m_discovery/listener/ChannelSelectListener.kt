/*
 * Callback that receives a non-null Channel once a channel is selected.
 */
package com.bytedance.ultraman.m_discovery.listener

import com.bytedance.ultraman.m_discovery.model.Channel

interface ChannelSelectListener {
    fun onChannelSelected(channel: Channel)
}
