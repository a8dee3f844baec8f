package com.bytedance.ultraman.hybrid.xbridge.media

/**
 * What a page asks to pick: the media types ("image", "video") and where from ("album" or
 * "camera"), and how many items at most.
 */
class MediaParams(val mediaTypes: List<String>, val source: String, val selectCount: Int = 1)
