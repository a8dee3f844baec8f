/*
 * Base Runnable type for the timeout tasks each state posts through the context.
 */
package com.bytedance.mivezo.m_album_feed.ui.playcontrol

abstract class DelayedTask : Runnable {
}
