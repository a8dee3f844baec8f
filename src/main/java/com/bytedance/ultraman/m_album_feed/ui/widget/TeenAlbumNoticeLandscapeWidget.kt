/*
 * Uses the same teen_feed_album_notice layout as TeenAlbumNoticeWidget. It differs only in
 * wrapping the view in the landscape view class, TeenAlbumNoticeLandscapeWidgetView.
 */
package com.bytedance.ultraman.m_album_feed.ui.widget

import android.view.View

import com.bytedance.ultraman.common_feed.feedwidget.AbsFeedWidget
import com.bytedance.ultraman.common_feed.feedwidget.view.BaseWidgetView
import com.bytedance.ultraman.m_album_feed.R as ResourceIds
import com.bytedance.ultraman.m_album_feed.ui.view.TeenAlbumNoticeLandscapeWidgetView

class TeenAlbumNoticeLandscapeWidget : AbsFeedWidget() {
  override fun getLayoutRes(): Int {
    return ResourceIds.layout.teen_feed_album_notice
  }

  /**
   * A new landscape wrapper is made for each view given.
   */
  override fun createView(view: View): BaseWidgetView {
    return TeenAlbumNoticeLandscapeWidgetView(view)
  }
}
