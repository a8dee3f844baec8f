package com.bytedance.ultraman.common_feed.event

/** Number of new videos from followed authors; the home tab shows its dot while it is above 0. */
class SubscribeDotEvent(val count: Int)
