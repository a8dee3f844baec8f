/*
 * Callback reporting a switch between channels, where either side may be null.
 */
package com.bytedance.ultraman.m_discovery.listener

import com.bytedance.ultraman.m_discovery.model.Channel

interface ChannelChangeListener {
    fun onChannelChanged(oldChannel: Channel?, newChannel: Channel?)
}
