/*
 * Sets up the bottom tab host. createView inflates the layout and keeps its FragmentTabHost, which
 * setupTabs then binds to the fragment's child fragment manager. setupTabs also attaches the host
 * to the activity's TabChangeManager and registers two or three tabs. Tab changes reported by the
 * manager are forwarded to ScrollSwitchViewModel.selectTab. setupTabs depends on createView having
 * run first, because tabHost is assigned only there.
 */
package com.bytedance.ultraman.home.ui.proxy

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.ies.uikit.tabhost.FragmentTabHost
import com.bytedance.ultraman.home.R
import com.bytedance.ultraman.home.bottomview.TabChangeListener
import com.bytedance.ultraman.home.bottomview.TabChangeManager
import com.bytedance.ultraman.home.ui.fragment.TeenHomePageFragment
import com.bytedance.ultraman.i_descovery.DiscoveryServiceProxy
import com.bytedance.ultraman.i_home.viewmodel.ScrollSwitchViewModel
import com.bytedance.mivezo.i_profile.ProfileServiceProxy
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment

class TeenTabHostController {
    private var tabHost: FragmentTabHost? = null
    private var tabChangeManager: TabChangeManager? = null

    fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        val root = inflater.inflate(
                R.layout.teen_homepage_fragment_main_page,
                container,
                false)
        // This is the only place tabHost is assigned. If createView has not run or the id is
        // missing, setupTabs does nothing.
        tabHost = root.findViewById(R.id.main_tab_host)
        tabHost?.setHideWhenTabChanged(true)
        return root
    }

    fun setupTabs(fragment: KyBaseFragment, root: View?) {
        tabHost?.apply host@{
            this.setup(fragment.activity, fragment.childFragmentManager, R.id.tab_content)
            tabWidget?.visibility = View.GONE
            if (fragment is FragmentTabHost.OnTabSwitchListener) {
                setOnTabSwitchListener(fragment)
            }
            // Everything below needs the host activity. If the fragment has no activity, no
            // manager is attached and no tabs are added.
            fragment.activity?.apply {
                tabChangeManager = TabChangeManager.get(this)
                tabChangeManager?.attach(this@host, fragment.childFragmentManager)
                // This runs after attach and before any addTab, so the data-change listener is
                // registered before the tabs are.
                bindTabSwitch(fragment)
                if (fragment is TabChangeListener) {
                    tabChangeManager?.addListener(fragment as TabChangeListener)
                }
                // The home and discovery tabs are always added. The profile tab is added only when
                // the profile service supplies a class.
                tabChangeManager?.addTab(TeenHomePageFragment::class.java, "TEEN_TAB_HOME")
                tabChangeManager?.addTab(DiscoveryServiceProxy.provideDiscoverFragmentClass(), "TAB_NAME_TAB2")
                ProfileServiceProxy.provideMyProfileFragmentClass()?.let {
                    tabChangeManager?.addTab(it, "TEEN_TAB_PROFILE")
                }
            }
        }
    }


    /**
     * Each value the manager reports is passed unchanged to the model's selectTab. If the fragment
     * has no activity, no listener is set.
     */
    private fun bindTabSwitch(fragment: KyBaseFragment) {
        fragment.activity?.apply {
            val model = ScrollSwitchViewModel.get(this)
            tabChangeManager?.setDataChangeListener {
                model.selectTab(it)
            }
        }
    }
}
