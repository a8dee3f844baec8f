/*
 * Carries the video item, host fragment, enter parameters and player that BaseWidgetView.bindState
 * copies into each widget.
 */
package com.bytedance.ultraman.common_feed.feedwidget.state

import androidx.fragment.app.Fragment
import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.ultraman.common_feed.enter.params.DefaultFeedEnterParams
import com.bytedance.ultraman.common_feed.enter.params.FeedEnterParams
import com.bytedance.ultraman.common_feed.quick.player.VideoPlayer

class WidgetState {

    var aweme: Aweme? = null

    var fragment: Fragment? = null

    /**
     * Computed on each read from config.enterFrom, so replacing config changes it too.
     */
    val configName: String
        get() = config.enterFrom

    var config: FeedEnterParams = DefaultFeedEnterParams.getDefault()

    var controller: VideoPlayer? = null
}
