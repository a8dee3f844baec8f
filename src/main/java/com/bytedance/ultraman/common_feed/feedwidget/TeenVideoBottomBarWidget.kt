/*
 * Puts the bottom-bar layout under a TeenMiniSeekBarWidgetView and hands it listener, which may be
 * null. DataCenter wiring, state binding and teardown all come from AbsFeedWidget.
 */
package com.bytedance.ultraman.common_feed.feedwidget

import android.view.View
import com.bytedance.ultraman.common_feed.R
import com.bytedance.ultraman.common_feed.feedwidget.view.BaseWidgetView
import com.bytedance.ultraman.common_feed.feedwidget.view.TeenMiniSeekBarWidgetView

/**
 * The bar under a feed video: the draggable seek bar, the buffering line and the volume display
 * (TeenMiniSeekBarWidgetView); [listener] hears when the user starts and stops dragging.
 */
class TeenVideoBottomBarWidget(
    private val listener: TeenMiniSeekBarWidgetView.SeekStateListener?
) : AbsFeedWidget() {

    override fun getLayoutRes(): Int = R.layout.teen_feed_widget_bottom_bar

    override fun createView(view: View): BaseWidgetView = TeenMiniSeekBarWidgetView(view, listener)
}
