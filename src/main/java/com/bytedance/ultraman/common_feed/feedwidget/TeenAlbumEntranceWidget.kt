/*
 * EntranceView binds to each item state: with an album id it shows the album title and becomes
 * visible, otherwise it collapses. The click handler is set once in bindView but reads aweme at
 * tap time, so it follows rebinds to other items.
 */
package com.bytedance.ultraman.common_feed.feedwidget

import android.view.View
import android.widget.TextView
import com.bytedance.router.SmartRouter
import com.bytedance.ultraman.common_feed.R
import com.bytedance.ultraman.common_feed.feedwidget.state.WidgetState
import com.bytedance.ultraman.common_feed.feedwidget.view.BaseWidgetView
import com.bytedance.ultraman.common_feed.utils2.hasAlbumId
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter

/**
 * The entrance to the album a feed video belongs to, shown under the video only when the video has
 * an album: its title; a tap opens the album player (//teen/album) on that album.
 */
class TeenAlbumEntranceWidget : AbsFeedWidget() {

    override fun getLayoutRes(): Int = R.layout.teen_feed_widget_album_entrance

    override fun createView(view: View): BaseWidgetView = EntranceView(view)

    class EntranceView(view: View) : BaseWidgetView(view) {
        private var titleView: TextView? = null

        override fun bindView(view: View) {
            titleView = view.findViewById(R.id.teen_widget_album_title)
            view.setOnClickListener {
                // A tap is ignored when the current item carries no album info.
                val album = aweme?.teenAlbumInfo ?: return@setOnClickListener
                SmartRouter.buildRoute(view.context, "//teen/album")
                    .withParam("album_info", album)
                    .withParam("enter_from", config?.enterFrom ?: "")
                    .open()
            }
        }

        override fun bindState(state: WidgetState?) {
            super.bindState(state)
            val item = aweme
            // hasAlbumId is an extension on a nullable Aweme, so it is called here without a null
            // check.
            if (item.hasAlbumId()) {
                titleView?.text = item?.teenAlbumInfo?.title
                rootView.visibility = View.VISIBLE
            } else {
                rootView.visibility = View.GONE
            }
        }

        // Nothing to undo: this view holds no subscription or request.
        override fun onDetach() {}

        override fun onDataCenterReady(dataCenter: DataCenter?) {}
    }
}
