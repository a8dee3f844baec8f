/*
 * Hosts the teen profile's own page. It inflates the layout, sizes the status-bar mask, and then
 * hands the fragment to six view helpers that each take over one part of the page. The helpers are
 * attached only after the view exists, in the order of the helpers list. Permission results are
 * passed on to PermissionUtils so that requests raised from this page get their answers.
 */
package com.bytedance.mivezo.m_profile.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.utils.StatusBarUtils
import com.bytedance.mivezo.m_profile.R
import com.bytedance.mivezo.m_profile.mine.viewhelper.TeenProfileMineCoverHelper
import com.bytedance.ultraman.m_profile.mine.viewhelper.TeenProfileMineHeadViewHelper
import com.bytedance.ultraman.m_profile.mine.viewhelper.TeenProfileMineScrollViewHelper
import com.bytedance.ultraman.m_profile.mine.viewhelper.TeenProfileMineTitleBarViewHelper
import com.bytedance.ultraman.m_profile.mine.viewhelper.TeenProfileMineUserHelper
import com.bytedance.ultraman.m_profile.mine.viewhelper.TeenProfileMineViewBaseHelper
import com.bytedance.mivezo.m_profile.mine.viewhelper.TeenProfileMineViewPaperViewHelper
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import com.bytedance.ultraman.utils.updateLayoutParams
import com.ss.android.ugc.aweme.utils.permission.PermissionUtils

class TeenProfileMineFragment : KyBaseFragment() {
    private val coverHelper = TeenProfileMineCoverHelper()
    private val headViewHelper = TeenProfileMineHeadViewHelper()
    private val scrollViewHelper = TeenProfileMineScrollViewHelper()
    private val titleBarViewHelper = TeenProfileMineTitleBarViewHelper()
    private val viewPagerViewHelper = TeenProfileMineViewPaperViewHelper()
    private val userHelper = TeenProfileMineUserHelper()
    /**
     * This order is the attach order, with the head helper first and the user helper last. A
     * helper held in a field but left out of this list is never attached.
     */
    private val helpers: List<TeenProfileMineViewBaseHelper> = listOf(
        headViewHelper,
        coverHelper,
        scrollViewHelper,
        titleBarViewHelper,
        viewPagerViewHelper,
        userHelper
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.teen_profile_mine_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupViews() {
        // The mask is stretched to the status bar's height so the page content starts below it. If
        // the view or the mask is missing, nothing changes.
        view?.findViewById<View>(R.id.teenMineStatusBarMask)?.updateLayoutParams {
            height = StatusBarUtils.getStatusBarHeight()
        }
        // This runs from onViewCreated, after inflation, so each helper is handed a fragment whose
        // view already exists.
        helpers.forEach { it.attach(this) }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The result is forwarded before super so PermissionUtils sees it for the requests it
        // raised.
        PermissionUtils.onRequestPermissionsResult(activity, requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object
}
