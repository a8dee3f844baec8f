/*
 * Data class wrapping an optional Channel, so its equality follows Channel's reference equality.
 */
package com.bytedance.ultraman.m_discovery.mob

import com.bytedance.ultraman.m_discovery.model.Channel

data class MobParams(
    val channel: Channel?
)
