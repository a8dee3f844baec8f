/*
 * Hosts the subscribe list screen. After the layout is set, it wires the title bar's back button
 * and sets its icon, then places a SubscribeUserListFragment in the container. The status bar gets
 * dark text through ImmersionBar, which applyImmersiveBar sets up and onDestroy releases.
 */
package com.bytedance.ultraman.m_profile.subscribe.list

import android.os.Build
import android.os.Bundle
import android.view.View

import com.bytedance.ies.dmt.ui.titlebar.TextTitleBar
import com.bytedance.ies.dmt.ui.titlebar.listener.OnTitleBarClickListener
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.ultraman.m_profile.ProfileResources
import com.bytedance.ultraman.uikits.base.KyBaseActivity
import com.gyf.barlibrary.ImmersionBar

class SubscribeUserListActivity : KyBaseActivity() {

    companion object {
        private const val FRAGMENT_TAG = "SubscribeListFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ProfileResources.layout.teen_profile_activity_subscribe_list)
        // The title bar and fragment container are looked up in the inflated layout, so
        // setContentView has to run first.
        handleSchemaFinish()
        initFragment()
        readIntentExtras()
    }

    override fun applyImmersiveBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
    }

    override fun onDestroy() {
        super.onDestroy()
        ImmersionBar.with(this).destroy()
    }

    private fun handleSchemaFinish() {
        findViewById<TextTitleBar>(ProfileResources.id.titleBar)?.setOnTitleBarClickListener(object :
            OnTitleBarClickListener {
            override fun onBackClick(view: View?) {
                onBackPressed()
            }

            override fun onEndBtnClick(view: View?) {

            }
        })
        findViewById<TextTitleBar>(ProfileResources.id.titleBar)?.backBtn?.setImageResource(ProfileResources.drawable.ky_uikits_ic_back_black)
    }

    private fun initFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG)
        // After a recreation the fragment manager already holds the tagged fragment, so a new one
        // is added only when none is found. The transaction is committed either way.
        if (fragment !is SubscribeUserListFragment) {
            transaction.replace(
                ProfileResources.id.fragment_container,
                SubscribeUserListFragment(),
                FRAGMENT_TAG
            )
        }
        transaction.commit()
    }

    private fun readIntentExtras() {
        intent?.also {
            it.getStringExtra("enter_from")
            it.getStringExtra("enter_method")
        }
    }

    override fun onStop() {
        super.onStop()
        // While EnterTransitionCrashOptimizer holds a context, a pre-draw pass is dispatched on
        // the window's view tree on Lollipop and later. Any exception it throws is dropped.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                try {
                    window.decorView.viewTreeObserver.dispatchOnPreDraw()
                } catch (e: Throwable) {
                    // ignore
                }
            }
        }
    }
}
