/*
 * Hosts one search fragment built from a serialized request parameter in the launching intent, and
 * closes itself when that parameter is missing. Creation and each new intent both go through
 * handleSchemaFinish, which replaces the fragment under one shared tag. Back presses and window
 * focus changes look the fragment up by that tag and forward to it. Configuration changes report
 * multi-window state, and onStop forces a pre-draw pass.
 */
package com.bytedance.ultraman.m_search.activity

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle

import com.bytedance.ies.uikit.base.ActivityTransitions
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.ultraman.search.RequestParamProxy
import com.bytedance.ultraman.m_search.SearchResourceIds
import com.bytedance.ultraman.m_search.fragment.TeenSearchFragment
import com.bytedance.ultraman.uikits.utils.MultiWindowHelper
import com.bytedance.ultraman.uikits.base.KyBaseActivity

class TeenSearchActivity : KyBaseActivity() {

    companion object {

        private const val FRAGMENT_TAG = "container"

        /**
         * Lives in the companion, so one value is shared by every instance of the activity; it is
         * overwritten on each configuration change.
         */
        private var isInMultiWindow = false

        //onStop 之后手动触发一次 PreDraw，配合 EnterTransitionCrashOptimizer 使用
        fun TeenSearchActivity.dispatchPreDraw() {
            // Dispatches only when the optimizer has a context and on Lollipop or later; any
            // Throwable from the dispatch is swallowed, so stopping the activity cannot fail here.
            if (EnterTransitionCrashOptimizer.getContext() != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                try {
                    this.window.decorView.viewTreeObserver.dispatchOnPreDraw()
                } catch (ignore: Throwable) {
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(SearchResourceIds.LayoutIds.teen_search_activity)
        handleSchemaFinish()
        // Android R and later get enter-animation argument 1, and older releases get 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ActivityTransitions.applyEnterAnimation(this, 1)
        } else {
            ActivityTransitions.applyEnterAnimation(this, 0)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent must run first so that handleSchemaFinish reads the new intent rather than the
        // one the activity was created with.
        setIntent(intent)
        handleSchemaFinish()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Before Android N there is no multi-window API, so false is reported.
        val isInMultiMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            this.isInMultiWindowMode
        } else {
            false
        }
        MultiWindowHelper.onMultiWindowChanged(isInMultiMode, newConfig.screenWidthDp, newConfig.screenHeightDp)
        isInMultiWindow = isInMultiMode
    }

    override fun onStop() {
        super.onStop()
        dispatchPreDraw()
    }

    private fun handleSchemaFinish() {
        if (intent != null) {
            // as? yields null both for a missing extra and for one of another type, and either
            // case finishes the activity.
            val requestParamProxy =
                intent?.getSerializableExtra("key_search_request_param") as? RequestParamProxy

            if (requestParamProxy == null) {
                finish()
            } else {
                val fragment = TeenSearchFragment.newInstance(requestParamProxy)
                // Replacing under the same tag means a later intent discards the previous
                // fragment; commitAllowingStateLoss lets this run even after state has been saved.
                supportFragmentManager.beginTransaction()
                    .replace(
                        SearchResourceIds.IdResources.fragment_container,
                        fragment,
                        FRAGMENT_TAG
                    ).commitAllowingStateLoss()
                fragment.userVisibleHint = true
            }
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
        // A true result from resetSearchInput means the fragment consumed the back press, so the
        // activity stays open.
        if (fragment is TeenSearchFragment && fragment.resetSearchInput()) {
            return
        }
        super.onBackPressed()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
        if (fragment is TeenSearchFragment) {
            fragment.onWindowFocusChanged(hasFocus)
        }
    }
}
