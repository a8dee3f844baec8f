/*
 * Being an IService lets DiscoveryServiceProxy fetch its implementation through ServiceManager.
 */
package com.bytedance.ultraman.i_descovery

import androidx.fragment.app.Fragment
import com.bytedance.news.common.service.manager.IService

/**
 * The Discover tab as the home screen sees it: the fragment class it adds as a tab.
 */
interface IDiscoveryService : IService {
    fun provideDiscoverFragmentClass(): Class<out Fragment>
}
