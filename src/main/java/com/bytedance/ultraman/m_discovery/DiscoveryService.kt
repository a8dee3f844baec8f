/*
 * Implements IDiscoveryService by returning the DiscoveryFragment class object rather than an
 * instance, so no fragment is created here.
 */
package com.bytedance.ultraman.m_discovery

import androidx.annotation.Keep
import androidx.fragment.app.Fragment

import com.bytedance.ultraman.i_descovery.IDiscoveryService
import com.bytedance.ultraman.m_discovery.ui.fragment.DiscoveryFragment

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
class DiscoveryService : IDiscoveryService {
    override fun provideDiscoverFragmentClass(): Class<out Fragment> {
        return DiscoveryFragment::class.java
    }
}
