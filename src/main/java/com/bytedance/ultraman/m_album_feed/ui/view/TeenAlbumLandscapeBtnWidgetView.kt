/*
 * Shows a switch-to-landscape button only when the bound video is wider than it is tall. bindView
 * finds the button container once. bindState then sets the container's visibility and installs a
 * click handler that raises the activity view model's loading flag and reports the click to
 * AlbumTracker. The view model is looked up lazily from the hosting fragment's activity, and the
 * lookup happens on first use, inside a click. Both data-center hooks are empty, and onDetach
 * removes this widget as a data-center observer.
 */
package com.bytedance.ultraman.m_album_feed.ui.view

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.bytedance.common.utility.Logger
import com.bytedance.ultraman.common_feed.feedwidget.state.WidgetState
import com.bytedance.ultraman.common_feed.feedwidget.view.BaseWidgetView
import com.bytedance.ultraman.m_album_feed.R
import com.bytedance.ultraman.m_album_feed.track.AlbumTracker
import com.bytedance.ultraman.m_album_feed.ui.viewmodel.TeenAlbumActivityVM
import com.bytedance.ultraman.m_album_feed.util.TeenAlbumUtils
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter
import com.ss.android.ugc.aweme.arch.widgets.base.DataEvent

class TeenAlbumLandscapeBtnWidgetView(rootView: View) : BaseWidgetView(rootView), Observer<DataEvent> {
    /**
     * The lazy value is not synchronised, and its result is cached even when it is null. If the
     * fragment or activity is missing on first access, viewModel stays null for the life of this
     * widget.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
        fragment?.activity?.let { activity -> TeenAlbumActivityVM.obtain(activity) }
    }

    private val viewModel: TeenAlbumActivityVM?
        get() = viewModelLazy.value

    private var changeOrientationView: View? = null

    override fun bindView(rootView: View) {
        Logger.e("jdoe","initView ${aweme?.teenAlbumInfo?.let { TeenAlbumUtils.getCurrentEpisode(it) }}")
        // If rootView is not a FrameLayout, changeOrientationView stays null, and every ?. call on
        // it in bindState does nothing.
        if (rootView is FrameLayout) {
            changeOrientationView = rootView.findViewById(
                R.id.teenAlbumChangeOrientationContainer
            )
        }
    }

    override fun bindState(state: WidgetState?) {
        super.bindState(state)

        Logger.e("jdoe","bind ${aweme?.teenAlbumInfo?.let { TeenAlbumUtils.getCurrentEpisode(it) }}")

        // If aweme or its video is null, the visibility set by the previous bind is left
        // unchanged.
        aweme?.video?.let {
            // Only wide videos offer the switch to landscape
            if (it.width > it.height) {
                changeOrientationView?.visibility = View.VISIBLE
                // Each bind replaces the listener. The listener reads aweme and viewModel when the
                // click happens, not at bind time.
                changeOrientationView?.setOnClickListener {
                    viewModel?.showLoading?.value = true
                    aweme?.let { v ->
                        AlbumTracker.reportLandscapeClick(viewModel?.albumSource, v, state?.config)
                    }
                }
            } else {
                // Tall videos such as 720x1280 land here, and so do square ones, because equal
                // width and height fails the strict comparison.
                changeOrientationView?.visibility = View.GONE
            }
        }
    }

    fun handleDataEvent(event: DataEvent?) {

    }

    override fun onDataCenterReady(dataCenter: DataCenter?) {

    }

    /**
     * Observer callback that forwards each event to handleDataEvent, whose body is empty, so
     * events cause no change.
     */
    override fun onChanged(t: DataEvent?) {
        handleDataEvent(t)
    }

    override fun onDetach() {
        // Removing this observer on detach means it receives no data-center events once detached.
        dataCenter?.removeObserver(this)
    }
}
