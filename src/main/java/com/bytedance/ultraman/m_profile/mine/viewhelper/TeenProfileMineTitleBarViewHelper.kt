/*
 * Styles the page title bar from the scroll state that other helpers publish on the view model.
 * Progress values become the alpha of the title text and background, so the bar starts fully
 * transparent at attach. Each raw scroll offset re-applies the status bar setup through
 * ImmersionBar and resets the setting icon. The helper also shows the user's nickname in the title
 * and opens the settings route when the setting icon is tapped.
 */
package com.bytedance.ultraman.m_profile.mine.viewhelper

import android.view.View
import android.widget.ImageView
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.ss.android.ugc.aweme.utils.StatusBarUtils
import com.bytedance.router.SmartRouter
import com.bytedance.ultraman.m_profile.R
import com.bytedance.mivezo.m_profile.mine.TeenProfileMineViewModel
import com.bytedance.ultraman.m_profile.util.ProfileUtils
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import com.bytedance.ultraman.utils.ViewUtils
import com.gyf.barlibrary.ImmersionBar

class TeenProfileMineTitleBarViewHelper : TeenProfileMineViewBaseHelper() {

    /**
     * Example: a grid item width of 360 px and a status bar of 60 give 300, so offsets above 300
     * pass true to updateStatusBar.
     */
    private val scrollThreshold =
        ProfileUtils.getGridItemWidth() - StatusBarUtils.getStatusBarHeight()

    override fun initView(fragment: KyBaseFragment) {
        updateScrollPercent(0f)
        updateScroll(0)
        updateStatusBar()
        bindSettingIcon()
        // A no-op listener makes the background clickable, so it consumes taps instead of letting
        // them reach views behind the title bar.
        fragment.requireView().findViewById<View>(R.id.teenMineTitleBgView)
            ?.setOnClickListener(EmptyClickListener)
    }

    private fun bindSettingIcon() {
        fragment?.requireView()?.findViewById<ImageView>(R.id.teenMineTitleSettingIv)?.let {
            ViewUtils.setClickListener(it) {
                SmartRouter.buildRoute(context, "//settings").open()
            }
        }
    }

    override fun initViewModel(viewModel: TeenProfileMineViewModel) {
        observeLiveData(viewModel.progressLiveData, ::updateScrollPercent)
        observeLiveData(viewModel.tabLiveData, ::updateScroll)
        observeLiveData(viewModel.userLiveData) {
            fragment?.requireView()?.findViewById<DmtTextView>(R.id.teenMineTitleTv)?.text =
                it.nickname
        }
    }

    /**
     * The 0–1 progress from the scroll helper is used directly as opacity: 0 is invisible and 1 is
     * opaque.
     */
    private fun updateScrollPercent(alpha: Float) {
        fragment?.requireView()?.findViewById<DmtTextView>(R.id.teenMineTitleTv)?.alpha = alpha
        fragment?.requireView()?.findViewById<View>(R.id.teenMineTitleBgView)?.alpha = alpha
    }


    private fun updateScroll(scrollY: Int) {
        updateStatusBar(scrollY > scrollThreshold)
        setSettingIcon()
    }

    private fun updateStatusBar(setDark: Boolean = false) {
        fragment?.let { ImmersionBar.with(it).statusBarDarkFont(true).init() }
    }

    private fun setSettingIcon(setDark: Boolean = true) {
        val idRes = if (setDark) {
            R.drawable.ky_profile_ic_setting_black
        } else {
            R.drawable.ky_profile_ic_setting_white
        }
        fragment?.requireView()?.findViewById<ImageView>(R.id.teenMineTitleSettingIv)
            ?.setImageResource(idRes)
    }


    private object EmptyClickListener : View.OnClickListener {
        override fun onClick(p0: View?) = Unit
    }
}
