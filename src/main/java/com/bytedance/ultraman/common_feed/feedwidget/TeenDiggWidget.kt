/*
 * DiggView changes the item at once through apply, then sends the request. The reply is handled on
 * the main thread and reverts through apply when status_code is non-zero or the request fails.
 * request holds at most one call: a new toggle disposes the previous one, so only the latest reply
 * can revert anything, and onDetach disposes it along with the DataCenter subscription.
 */
package com.bytedance.ultraman.common_feed.feedwidget

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.mivezo.basemodel.AwemeStatistics
import com.bytedance.ultraman.common_feed.R
import com.bytedance.ultraman.common_feed.actionapi.TeenAwemeActionApi
import com.bytedance.ultraman.common_feed.feedwidget.state.WidgetState
import com.bytedance.ultraman.common_feed.feedwidget.view.BaseWidgetView
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter
import com.ss.android.ugc.aweme.arch.widgets.base.DataEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The like button of a feed item with its count. A tap toggles the like; a double tap on the video
 * ("digg_aweme") only likes. The item is changed at once (user_digg, digg count) and the server is
 * told through /item/like/ (type 1 like, 0 unlike); a failed request puts the old state back.
 */
class TeenDiggWidget : AbsFeedWidget() {

    override fun getLayoutRes(): Int = R.layout.teen_feed_widget_digg

    override fun createView(view: View): BaseWidgetView = DiggView(view)

    class DiggView(view: View) : BaseWidgetView(view), androidx.lifecycle.Observer<DataEvent> {
        private var icon: ImageView? = null
        private var countView: TextView? = null
        private var request: Disposable? = null

        override fun bindView(view: View) {
            icon = view.findViewById(R.id.teen_widget_digg_icon)
            countView = view.findViewById(R.id.teen_widget_digg_count)
            view.setOnClickListener { toggle() }
        }

        override fun bindState(state: WidgetState?) {
            super.bindState(state)
            render()
        }

        override fun onDataCenterReady(dataCenter: DataCenter?) {
            // Subscribes to the double-tap key; onDetach removes it again.
            dataCenter?.observe(KEY_DIGG, this)
        }

        override fun onChanged(event: DataEvent?) {
            // With userDigg at 1 the item is already liked, so the event is ignored; any other
            // value toggles it to liked.
            if (event?.key == KEY_DIGG && aweme?.userDigg != 1) {
                toggle()
            }
        }

        override fun onDetach() {
            dataCenter?.removeObserver(this)
            request?.dispose()
            request = null
        }

        fun toggle() {
            val item = aweme ?: return
            // Any userDigg other than 1 counts as not liked, so the tap likes.
            val like = item.userDigg != 1
            apply(item, like)
            // Disposing the earlier call drops its callbacks, so after a quick like and unlike the
            // first reply cannot undo the second change.
            request?.dispose()
            request = TeenAwemeActionApi.diggAweme2(item.aid, if (like) 1 else 0, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.status_code != 0) apply(item, !like)
                }, {
                    // An error restores the old state. item is captured here, so the revert
                    // reaches the tapped item even if the view now shows another one.
                    apply(item, !like)
                })
        }

        private fun apply(item: com.bytedance.ultraman.basemodel.Aweme, like: Boolean) {
            // Nothing changes when the item is already in the wanted state, so a repeated call
            // cannot move the count twice.
            if ((item.userDigg == 1) != like) {
                item.userDigg = if (like) 1 else 0
                val stats = item.statistics ?: AwemeStatistics().also { item.statistics = it }
                // Clamped at 0: with a count of 5, a like gives 6 and a failed request brings back
                // 5, while unliking at 0 stays at 0.
                stats.diggCount = maxOf(0L, stats.diggCount + if (like) 1 else -1)
            }
            // The view redraws only if it still shows that item; a late reply for an item scrolled
            // away changes just the model.
            if (item === aweme) render()
        }

        private fun render() {
            val item = aweme
            val liked = item?.userDigg == 1
            icon?.isSelected = liked
            // With no item, the count shows 0.
            countView?.text = (item?.statistics?.diggCount ?: 0L).toString()
        }
    }

    companion object {
        const val KEY_DIGG = "digg_aweme"
    }
}
