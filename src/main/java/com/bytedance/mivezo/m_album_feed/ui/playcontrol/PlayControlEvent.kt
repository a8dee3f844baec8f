/*
 * Wraps one integer code passed from dispatchEvent to the current state's handleEvent.
 */
package com.bytedance.mivezo.m_album_feed.ui.playcontrol

class PlayControlEvent(val code: Int)
