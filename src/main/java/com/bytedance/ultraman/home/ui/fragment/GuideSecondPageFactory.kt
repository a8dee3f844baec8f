/*
 * Makes the second guide page, a NoviceGuideFragment with page index 1, for the pager adapter.
 */
package com.bytedance.ultraman.home.ui.fragment

import androidx.fragment.app.Fragment
import com.bytedance.ultraman.home.ui.adapter.FragmentFactory

internal class GuideSecondPageFactory: FragmentFactory{
    override fun createFragment(): Fragment {
        return NoviceGuideFragment(1)
    }
}
