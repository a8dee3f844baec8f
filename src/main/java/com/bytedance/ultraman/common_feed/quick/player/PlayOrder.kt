/*
 * Numbers play requests with one atomic counter, so calls from any thread each get a distinct,
 * increasing value.
 */
package com.bytedance.ultraman.common_feed.quick.player

import java.util.concurrent.atomic.AtomicInteger

private val playOrder = AtomicInteger()

/** The order of a play request among all made in this process: 1, 2, 3, ... */
internal fun nextPlayOrder(): Int = playOrder.incrementAndGet()
