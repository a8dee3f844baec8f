package com.bytedance.ultraman.i_feed.event

/**
 * Posted when the user follows/unfollows or blocks/unblocks an author. A null field means that
 * status did not change.
 */
data class FeedEvent(
    val uid: String,
    val subscribed: Boolean?,
    val blocked: Boolean?
)
