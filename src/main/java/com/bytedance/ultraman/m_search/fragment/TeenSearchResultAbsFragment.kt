/*
 * Base for search result pages. Subclasses give a layout and implement initViews, initData and
 * bindListeners, which onViewCreated calls in that order, with the status view for error and empty
 * states set up before the last three. Two session fields track requests: lastSession is the one
 * to show and currentSession the one the page last acted on. When the page becomes visible and
 * they differ, currentSession catches up and onRetry runs, so a hidden page reloads only when it
 * is shown. onRetry is also the retry action of the network error view and does nothing unless
 * overridden.
 */
package com.bytedance.ultraman.m_search.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.ultraman.search.RequestParamProxy
import com.bytedance.ultraman.m_search.SearchResourceIds
import com.bytedance.ultraman.uikits.StatusView
import com.bytedance.ultraman.uikits.StatusViewFactory
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import com.bytedance.mivezo.uikits.base.fragment.VisibilityListener

abstract class TeenSearchResultAbsFragment : KyBaseFragment() {

    var lastSession: RequestParamProxy? = null
    var currentSession: RequestParamProxy? = null

    /**
     * Assigned in initStatusView; reading it before onViewCreated reaches that call throws.
     */
    lateinit var mStatusView: DmtStatusView

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initViews(view: View, savedInstanceState: Bundle?)

    abstract fun initData()

    abstract fun bindListeners()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews always runs, but the steps below run only while a context is present.
        initViews(view, savedInstanceState)
        context?.apply {
            // The status view is set up first so initData and the listeners can use mStatusView.
            initStatusView(view, this)
            initData()
            bindListeners()
            observeSessionChange()
        }
    }

    private fun observeSessionChange() {
        addVisibilityListener(object : VisibilityListener {
            override fun onVisibilityChanged(visible: Boolean) {
                // The sessions are compared with equals, so a null lastSession against a non-null
                // currentSession also counts as a change and triggers onRetry.
                if (visible && currentSession != lastSession) {
                    currentSession = lastSession
                    onRetry()
                }
            }
        })
    }

    /**
     * 默认空页面提示文案为搜索结果为空
     */
    open fun initStatusView(
        view: View,
        context: Context,
        customEmptyView: View? = null
    ) {
        mStatusView = view.findViewById(SearchResourceIds.IdResources.teenStatusView)

        val errorView =
            StatusViewFactory.createNetworkErrorView(context, listener = {
                onRetry()
            })
        // A custom empty view wins; otherwise the empty view shows the teen_search_empty text.
        val emptyView = customEmptyView ?: StatusViewFactory.createEmptyViewRes(
            context, SearchResourceIds.StringResources.teen_search_empty
        )
        // createStatusView may give null, in which case setBuilder receives null.
        val builder = StatusView.createStatusView(context)?.apply {
            setErrorView(errorView).setEmptyView(emptyView)
        }
        mStatusView.setBuilder(builder)
        // reset is called only after the new builder is set.
        mStatusView.reset()
    }

    open fun onRetry() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
