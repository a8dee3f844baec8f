/*
 * Abstract quick card that carries enter parameters, gets its videos through bind with an
 * AwemeProvider, and defines release.
 */
package com.bytedance.ultraman.common_feed.quick.playback

import com.bytedance.ultraman.common_feed.enter.params.DefaultFeedEnterParams
import com.bytedance.ultraman.common_feed.enter.params.FeedEnterParams

/**
 * 快速卡片基类
 */
abstract class QuickCardBase(var mobParams :FeedEnterParams = DefaultFeedEnterParams.getDefault()) {
	var mode = 2
	abstract fun bind(awemeProvider: AwemeProvider)
	abstract fun release()

	companion object
}
