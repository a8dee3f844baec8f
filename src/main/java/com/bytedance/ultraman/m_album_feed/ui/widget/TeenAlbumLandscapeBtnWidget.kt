/*
 * Gives the feed widget framework the teen_feed_album_left_control layout and wraps the view it is
 * handed in a TeenAlbumLandscapeBtnWidgetView.
 */
package com.bytedance.ultraman.m_album_feed.ui.widget

import android.view.View

import com.bytedance.ultraman.common_feed.feedwidget.AbsFeedWidget
import com.bytedance.ultraman.common_feed.feedwidget.view.BaseWidgetView
import com.bytedance.ultraman.m_album_feed.R as ResourceIds
import com.bytedance.ultraman.m_album_feed.ui.view.TeenAlbumLandscapeBtnWidgetView

class TeenAlbumLandscapeBtnWidget: AbsFeedWidget() {
  override fun getLayoutRes(): Int {
    return ResourceIds.layout.teen_feed_album_left_control
  }

  /**
   * A new view wrapper is built for each view this receives.
   */
  override fun createView(view: View): BaseWidgetView {
    return TeenAlbumLandscapeBtnWidgetView(view)
  }
}
