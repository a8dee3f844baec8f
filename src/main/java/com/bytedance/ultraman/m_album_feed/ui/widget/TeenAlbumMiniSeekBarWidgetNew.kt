/*
 * Supplies the layout for the album's bottom seek bar and wraps its view in a
 * TeenAlbumMiniSeekBarWidgetViewNew. On bind, it can show the progress bar at once.
 */
package com.bytedance.ultraman.m_album_feed.ui.widget

import android.view.View

import com.bytedance.ultraman.common_feed.feedwidget.AbsFeedWidget
import com.bytedance.ultraman.common_feed.feedwidget.view.BaseWidgetView
import com.bytedance.ultraman.m_album_feed.R as ResourceIds
import com.bytedance.ultraman.m_album_feed.ui.view.TeenAlbumMiniSeekBarWidgetViewNew

class TeenAlbumMiniSeekBarWidgetNew : AbsFeedWidget() {
  /**
   * This stays null unless a caller sets it, and then binding adds nothing.
   */
  var visibleChecker: (() -> Boolean)? = null

  override fun getLayoutRes(): Int {
    return ResourceIds.layout.teen_feed_album_widget_bottom_bar_new
  }

  override fun createView(view: View): BaseWidgetView {
    return TeenAlbumMiniSeekBarWidgetViewNew(view)
  }

  override fun onBindView(view: View) {
    super.onBindView(view)
    visibleChecker?.let {
      // The bar is shown only when the checker returns true and widgetView is that view class.
      // Otherwise whatever super.onBindView set up stays as it is.
      if (it()) {
        (widgetView as? TeenAlbumMiniSeekBarWidgetViewNew)?.showProgressBar()
      }
    }
  }
}
