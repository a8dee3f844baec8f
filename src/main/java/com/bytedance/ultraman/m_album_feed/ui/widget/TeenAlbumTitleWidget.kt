/*
 * Provides the teen_feed_album_widget_title layout for the album title and wraps the view it
 * receives in a TeenAlbumTitleWidgetView, with no binding logic beyond what the base class
 * supplies.
 */
package com.bytedance.ultraman.m_album_feed.ui.widget

import android.view.View

import com.bytedance.ultraman.common_feed.feedwidget.AbsFeedWidget
import com.bytedance.ultraman.common_feed.feedwidget.view.BaseWidgetView
import com.bytedance.ultraman.m_album_feed.R as ResourceIds
import com.bytedance.ultraman.m_album_feed.ui.view.TeenAlbumTitleWidgetView

class TeenAlbumTitleWidget : AbsFeedWidget() {
  override fun getLayoutRes(): Int {
    return ResourceIds.layout.teen_feed_album_widget_title
  }

  override fun createView(view: View): BaseWidgetView {
    return TeenAlbumTitleWidgetView(view)
  }

}
