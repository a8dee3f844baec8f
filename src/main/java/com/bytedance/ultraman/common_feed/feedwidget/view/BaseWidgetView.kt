/*
 * Base for feed widget views that wire up their child views at construction, then receive per-item
 * data and a DataCenter. The constructor calls bindView at once; bindState later copies a
 * WidgetState into the protected fields, and attachDataCenter stores the DataCenter and passes it
 * to onDataCenterReady. Subclasses read the copied fields but cannot set them, since their setters
 * are private.
 */
package com.bytedance.ultraman.common_feed.feedwidget.view

import android.content.Context
import android.view.View
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.ultraman.common_feed.enter.params.FeedEnterParams
import com.bytedance.ultraman.common_feed.feedwidget.state.WidgetState
import com.bytedance.ultraman.common_feed.quick.player.VideoPlayer
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter
import com.ss.android.ugc.aweme.devtools.DevEnvironment

abstract class BaseWidgetView(view: View) {

    protected var dataCenter: DataCenter? = null
        private set

    protected var aweme: Aweme? = null
        private set

    protected var fragment: Fragment? = null
        private set

    protected var configName: String? = null
        private set

    protected var config: FeedEnterParams? = null
        private set

    protected var controller: VideoPlayer? = null
        private set

    protected val context: Context = view.context
    protected val rootView = view

    /**
     * bindView runs inside the base constructor, before any subclass property initializers have
     * run.
     */
    init {
        bindView(view)
    }

    abstract fun bindView(view: View)

    @CallSuper
    open fun bindState(state: WidgetState?) {
        copyState(state)
    }

    abstract fun onDetach()

    abstract fun onDataCenterReady(dataCenter: DataCenter?)

    open fun reset() {}

    /**
     * A null DataCenter throws in the local test environment and is otherwise ignored, so
     * onDataCenterReady is reached from here only with a non-null value.
     */
    fun attachDataCenter(dataCenter: DataCenter?) {
        if (dataCenter == null) {
            if (DevEnvironment.isLocalTestEnv()) {
                throw RuntimeException("DataCenter can not be null !!!")
            }
            return
        }
        this.dataCenter = dataCenter
        onDataCenterReady(dataCenter)
    }

    fun release() {

    }

    private fun copyState(state: WidgetState?) {
        // A null state leaves the previously copied values in place.
        state ?: return
        this.aweme = state.aweme
        this.fragment = state.fragment
        this.configName = state.configName
        this.config = state.config
        this.controller = state.controller
    }
}
