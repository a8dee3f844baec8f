package com.bytedance.ultraman.common_feed.event

import com.bytedance.ultraman.basemodel.Aweme

/** The like state of [aweme] changed: [flag] is true when it is now liked. */
class AwemeEvent(val aweme: Aweme, val flag: Boolean)
