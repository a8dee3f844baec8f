/*
 * Makes the third guide page, a NoviceGuideFragment with page index 2, for the pager adapter.
 */
package com.bytedance.ultraman.home.ui.fragment

import androidx.fragment.app.Fragment
import com.bytedance.ultraman.home.ui.adapter.FragmentFactory

internal class GuideThirdPageFactory: FragmentFactory {
    override fun createFragment(): Fragment {
        return NoviceGuideFragment(2)
    }
}
