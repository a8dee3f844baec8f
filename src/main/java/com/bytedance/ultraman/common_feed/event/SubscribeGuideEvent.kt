package com.bytedance.ultraman.common_feed.event

/** Asks the avatar widget of the video [aid] to show the follow guide. */
class SubscribeGuideEvent(val aid: String?)
