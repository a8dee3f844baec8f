/*
 * Implements the intelligent service by handing callers the IntelligentFragment class, which they
 * instantiate themselves.
 */
package com.bytedance.ultraman.m_intelligent

import androidx.fragment.app.Fragment
import com.bytedance.mivezo.i_intelligent.IIntelligentService
import com.bytedance.ultraman.m_intelligent.fragment.IntelligentFragment

class IntelligentServiceImp : IIntelligentService {

    override fun provideIntelligentFragmentClass(): Class<out Fragment> {
        return IntelligentFragment::class.java
    }
}
