/*
 * Landscape notice widget view that adds nothing to TeenAlbumNoticeWidgetView.
 */
package com.bytedance.ultraman.m_album_feed.ui.view

import android.view.View

class TeenAlbumNoticeLandscapeWidgetView(view: View) : TeenAlbumNoticeWidgetView(view) {
}
