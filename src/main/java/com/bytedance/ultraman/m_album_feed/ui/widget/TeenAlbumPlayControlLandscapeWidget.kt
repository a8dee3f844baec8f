/*
 * Supplies the landscape play control layout and builds its view with the ScreenAdapter passed to
 * the constructor.
 */
package com.bytedance.ultraman.m_album_feed.ui.widget

import android.view.View

import com.bytedance.ultraman.common_feed.feedwidget.AbsFeedWidget
import com.bytedance.ultraman.common_feed.feedwidget.view.BaseWidgetView
import com.bytedance.ultraman.common_feed.utils.ScreenAdapter
import com.bytedance.ultraman.m_album_feed.R as ResourceIds
import com.bytedance.ultraman.m_album_feed.ui.view.TeenAlbumPlayControlLandscapeWidgetView

/**
 * The same ScreenAdapter instance goes to every view that createView builds.
 */
class TeenAlbumPlayControlLandscapeWidget(private val feedAdaptationHelper: ScreenAdapter) : AbsFeedWidget() {

  override fun getLayoutRes(): Int {
    return ResourceIds.layout.teen_feed_album_play_control_landscape
  }

  /**
   * The layout must match what TeenAlbumPlayControlLandscapeWidgetView expects.
   */
  override fun createView(view: View): BaseWidgetView {
    return TeenAlbumPlayControlLandscapeWidgetView(view, feedAdaptationHelper)
  }


}
