/*
 * Forwards the Discover fragment class request to the IDiscoveryService implementation that
 * ServiceManager returns.
 */
package com.bytedance.ultraman.i_descovery

import androidx.fragment.app.Fragment
import com.bytedance.news.common.service.manager.ServiceManager

object DiscoveryServiceProxy : IDiscoveryService {

    /**
     * Resolved once, on first use: the implementation declared for IDiscoveryService.
     */
    private val delegate: IDiscoveryService = ServiceManager.getService(IDiscoveryService::class.java)

    /**
     * Asks the delegate on every call; the class isn't cached here.
     */
    override fun provideDiscoverFragmentClass(): Class<out Fragment> = delegate.provideDiscoverFragmentClass()
}
