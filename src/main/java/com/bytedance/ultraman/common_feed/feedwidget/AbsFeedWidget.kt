/*
 * initView builds the view only when there is a root. onBindView then attaches the view to the
 * DataCenter and subscribes to the item state. onChanged passes each state on to the view, and
 * onDestroy unsubscribes before the view is detached and released.
 */
package com.bytedance.ultraman.common_feed.feedwidget

import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import com.bytedance.ultraman.common_feed.feedwidget.state.WidgetState
import com.bytedance.ultraman.common_feed.feedwidget.view.BaseWidgetView
import com.ss.android.ugc.aweme.arch.widgets.base.DataEvent
import com.ss.android.ugc.aweme.arch.widgets.base.Widget

/**
 * A part of a feed item (avatar, like button, seek bar, album entrance) loaded into the item by its
 * WidgetManager. On create it makes its view ([createView] over the content view, inflated from
 * [getLayoutRes] when there is one), hands it the item's DataCenter, and binds it again each time
 * the item publishes its state ("feed_item_params_data", a WidgetState).
 */
abstract class AbsFeedWidget : Widget(), Observer<DataEvent> {

    protected var widgetView: BaseWidgetView? = null
        private set

    @LayoutRes
    open fun getLayoutRes(): Int = 0

    abstract fun createView(view: View): BaseWidgetView

    override fun getLayoutId(): Int = getLayoutRes()

    override fun initView(root: View?) {
        super.initView(root)
        // A null root leaves widgetView null, and onChanged and onDestroy then do nothing to it.
        root ?: return
        onBindView(root)
    }

    /** Makes the widget's view over [root] and hands it the item's DataCenter. */
    open fun onBindView(root: View) {
        val view = createView(root)
        widgetView = view
        // Without a DataCenter the view is still made, but it is never attached or given any
        // state.
        dataCenter?.let {
            view.attachDataCenter(it)
            it.observe(KEY_ITEM_STATE, this, true)
        }
    }

    override fun onChanged(event: DataEvent?) {
        if (event?.key == KEY_ITEM_STATE) {
            // A value that is not a WidgetState still reaches the view, as null.
            widgetView?.bindState(event.getValue<Any?>() as? WidgetState)
        }
    }

    override fun onDestroy() {
        // State delivery stops first, so no bindState lands on a released view.
        dataCenter?.removeObserver(this)
        widgetView?.onDetach()
        widgetView?.release()
        super.onDestroy()
    }

    companion object {
        const val KEY_ITEM_STATE = "feed_item_params_data"
    }
}
