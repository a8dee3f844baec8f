/*
 * The framework's view callback is split so that subclasses override initData and the one-argument
 * onViewCreated rather than the two-argument one, while navigate, navigateToPage and finishFlow
 * all forward to the host.
 */
package com.bytedance.ultraman.account.business.common

import android.os.Bundle
import android.view.View
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment

/**
 * A page of the login flow hosted by [BaseLoginActivity]. Pages read their data in [initData]
 * and bind their views in [onViewCreated] (both once the view exists, in that order), and move
 * the flow on with [navigate]: the bundle's "next_page_need_to_jump" names the next [LoginStep].
 */
abstract class BaseAccountFlowFragment : KyBaseFragment() {

    /**
     * Defaults to the concrete class name.
     */
    open fun getPageName(): String = javaClass.simpleName

    open fun getPageId(): String = ""

    open fun initData(savedInstanceState: Bundle?) = Unit

    open fun onViewCreated(view: View) = Unit

    /**
     * A subclass that overrides this without calling super skips both initData and the
     * one-argument onViewCreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData(savedInstanceState)
        onViewCreated(view)
    }

    /** Whether the system back key may leave this page. */
    open fun isBackEnabled(): Boolean = true

    /** True when the page dealt with back itself. */
    open fun handleBackPressed(): Boolean = false

    /**
     * The as? cast makes this do nothing when the page is detached or hosted by another activity,
     * and finishFlow behaves the same way.
     */
    fun navigate(arguments: Bundle) {
        (activity as? BaseLoginActivity)?.navigate(arguments)
    }

    fun navigateToPage(arguments: Bundle) = navigate(arguments)

    /** Ends the flow: the host hands the result to the caller of the login and closes. */
    fun finishFlow(success: Boolean) {
        (activity as? BaseLoginActivity)?.finishFlow(success)
    }

    companion object {
        const val KEY_NEXT_PAGE = "next_page_need_to_jump"
    }
}
