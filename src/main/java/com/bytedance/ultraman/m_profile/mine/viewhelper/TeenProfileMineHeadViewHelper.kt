/*
 * Runs the header of a teen profile "mine" screen: it finds views in the fragment's layout, sets
 * up click handling and the tab strip, then redraws the header from view model data. initView must
 * run once the fragment's view exists, because every lookup dereferences that view with !!.
 * initViewModel subscribes to scroll progress, which fades the avatar, name and subscribe row, and
 * to the user, whose updates rewrite the name, like-tab label, avatar and subscribe count. Clicks
 * lead to profile editing, the avatar detail screen or the subscribe list.
 */
package com.bytedance.ultraman.m_profile.mine.viewhelper

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.StringRes
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.ultraman.uikits.widgets.tablayout.DmtTabLayout
import com.bytedance.lighten.core.CircleOptions
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.bytedance.ultraman.basemodel.User
import com.bytedance.ultraman.m_profile.R
import com.bytedance.mivezo.m_profile.avatardetail.TeenHeaderDetailActivity
import com.bytedance.ultraman.m_profile.editprofile.ProfileEditFragment
import com.bytedance.mivezo.m_profile.mine.TeenProfileMineViewModel
import com.bytedance.mivezo.m_profile.ui.TeenProfileTabView
import com.bytedance.ultraman.m_profile.util.ProfileUtils
import com.bytedance.mivezo.uikits.base.KyCommonActivity
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import com.bytedance.ultraman.uikits.ext.AvatarLoader
import com.bytedance.ultraman.uikits.shape.ShapeButton
import com.bytedance.ultraman.utils.DensityUtils
import com.bytedance.ultraman.utils.appContext
import com.bytedance.ultraman.utils.ViewUtils
import com.bytedance.ultraman.utils.defaultAvatarUrlModel
import com.bytedance.ultraman.utils.setClickListener
import com.bytedance.ultraman.utils.updateLayoutParams
import com.ss.android.ugc.aweme.format.NumberFormatUtils
import com.ss.android.ugc.aweme.utils.BundleBuilder
import com.ss.android.ugc.aweme.utils.ZoomAnimationUtils
import com.bytedance.ies.uikit.rtl.RtlViewPager

class TeenProfileMineHeadViewHelper : TeenProfileMineViewBaseHelper() {
    private var topMarginOffset: Int = 0
    /**
     * The list is built on first access and then cached, so if fragment is null at that moment the
     * cached value stays null and later fades do nothing.
     */
    private val headerViewsLazy = lazy {
        fragment?.run {
            listOf<View>(
                view!!.findViewById<SmartImageView>(R.id.teenMineHeadAvatar),
                view!!.findViewById<DmtTextView>(R.id.teenMineHeadNameTv),
                view!!.findViewById<LinearLayout>(R.id.teenProfileHeadSubscribeNumLl)
            )
        }
    }

    override fun initView(fragment: KyBaseFragment) {
        Log.d(TAG, "TeenProfileMineHeadViewHelper, Fragment.init")
        setupTopCover()
        setupTabLayout()
        bindClickListeners()
        // The avatar's listener here is set after the one in bindClickListeners and replaces it,
        // so a tap on the avatar opens its detail screen.
        bindAvatar()
        bindSubscribeClick()
    }

    /**
     * A null list is skipped without error.
     */
    private fun setViewsAlpha(views: List<View>?, value: Float) = views?.forEach { it.alpha = value }

    private fun bindAvatar() {
        // Without a fragment or activity no listener is set, and the activity is captured now
        // rather than at tap time.
        val avatarView = fragment?.run { view!!.findViewById<SmartImageView>(R.id.teenMineHeadAvatar) } ?: return
        val activity = fragment?.activity ?: return
        avatarView.setClickListener { clickedView ->
            if (!AvatarLoader.checkNetworkAvailable()) {
                return@setClickListener
            }
            // Until the view model holds a user, taps do nothing.
            viewModel?.user?.let { user ->
                val bundle = BundleBuilder.newBuilder()
                    .putStringArray("uri", ProfileUtils.getAvatarUrls(user))
                    .putParcelable("extra_zoom_info", ZoomAnimationUtils.getZoomInfo(clickedView))
                    .putSerializable("share_info", user)
                    .build()
                TeenHeaderDetailActivity.launch(activity, bundle)
            }
        }
    }

    private fun setupTopCover() {
        // The background's top margin is read as an offset, falling back to 0 when it has no
        // margin layout params.
        topMarginOffset = fragment?.run { view!!.findViewById<ShapeButton>(R.id.teenMineHeadBg) }?.let { it.layoutParams as? ViewGroup.MarginLayoutParams }?.topMargin ?: 0
        fragment?.run { view!!.findViewById<View>(R.id.teenMineHeadTopCover) }?.updateLayoutParams {
            // Example: a grid item width of 360 px and a top margin of 40 px give a cover height
            // of 320 px.
            height = ProfileUtils.getGridItemWidth() - topMarginOffset
        }
    }

    private fun setupTabLayout() {
        fragment?.run { view!!.findViewById<DmtTabLayout>(R.id.teenProfileHeadTabLayout) }?.run {
            setCustomTabViewResId(R.layout.teen_profile_mine_tab_item)
            // 20 dp is converted to pixels and used for both start and end tab padding.
            val paddingValue = 20.0
            setTabPaddingStart(DensityUtils.dpToPx(paddingValue))
            setTabPaddingEnd(DensityUtils.dpToPx(paddingValue))
            setTabMode(0)
            setAutoFillWhenScrollable(true)
            applyTabSettings()
            // Tabs follow the pager found in the same layout.
            setupWithViewPager(fragment?.run { view!!.findViewById<RtlViewPager>(R.id.teenProfileMineViewPager) })
        }
    }

    private fun bindClickListeners() {
        fragment?.run { view!!.findViewById<DmtTextView>(R.id.teenMineHeadNameTv) }?.setClickListener {
            openProfileEdit()
        }
        fragment?.run { view!!.findViewById<SmartImageView>(R.id.teenMineHeadAvatar) }?.setClickListener {
            openProfileEdit()
        }
    }

    private fun openProfileEdit() {
        // If the fragment has no activity, nothing is launched.
        fragment?.activity?.let {
            KyCommonActivity.launch(
                it,
                ProfileEditFragment::class.java.name,
                BundleBuilder.newBuilder()
                    .putString("enter_from", "personal_homepage")
                    .putString("enter_method", "click_button")
                    .build()
            )
        }
    }

    private fun bindSubscribeClick() {
        val ll = fragment?.run { view!!.findViewById<LinearLayout>(R.id.teenProfileHeadSubscribeNumLl) }
        ll?.setClickListener {
            SmartRouter.buildRoute(context, "//teen/profile/subscribe_list")
                .withParam("enter_from", "personal_homepage")
                .withParam("enter_method", "click_follow_count")
                .open()
        }
    }

    override fun initViewModel(viewModel: TeenProfileMineViewModel) = with(viewModel) {
        Log.d(TAG, "TeenProfileMineHeadViewHelper, Fragment.initViewModel")
        // Each stream is handled by a method of this helper, bound by reference.
        observeLiveData(progressLiveData, this@TeenProfileMineHeadViewHelper::updateScrollPercent)
        observeLiveData(userLiveData, this@TeenProfileMineHeadViewHelper::updateUser)
    }

    // Fades the header views out as the scroll percent grows
    private fun updateScrollPercent(progress: Float) {
        // Values outside 0..1 are dropped, leaving the last alpha; for example 0.25 gives alpha
        // 0.75, while 1.2 changes nothing.
        if (progress in 0.0f..1.0f) {
            setViewsAlpha(getHeaderViews(), 1 - progress)
        }
    }

    private fun updateUser(user: User) {
        Log.d(TAG, "updateUser TeenProfileMineHeadViewHelper user$user nickname:${user.nickname}")
        fragment?.run { view!!.findViewById<DmtTextView>(R.id.teenMineHeadNameTv) }?.text = user.nickname
        // The tab strip is set up again before updateLikeCount, which looks up a tab's custom view
        // in it.
        setupTabLayout()
        updateLikeCount(user.favoritingCount)
        loadAvatar(user.defaultAvatarUrlModel())
        updateSubscribeCount(user)
    }

    private fun updateLikeCount(favoritingCount: Int) {
        // A negative count leaves the current label unchanged.
        if (favoritingCount < 0) return
        // Nothing is written if the view model has no like-tab index or the tab has no such view.
        viewModel?.findLikeTabIndex()?.run(this::findTabView)?.setText(formatCountText(favoritingCount, R.string.teen_profile_mine_like_count))
    }

    /**
     * Negative counts are shown as 0 in the string resource.
     */
    private fun formatCountText(awemeCount: Int, @StringRes textId: Int) =
        appContext.getString(textId, if (awemeCount < 0) 0 else awemeCount)

    /**
     * The cast fails if a tab's custom view is of another type, and gives null when there is no
     * custom view.
     */
    private fun findTabView(index: Int): TeenProfileTabView? =
        fragment?.run { view!!.findViewById<DmtTabLayout>(R.id.teenProfileHeadTabLayout) }?.getTabAt(index)?.customView as TeenProfileTabView?


    private fun loadAvatar(model: UrlModel?) {
        val avatarView = fragment?.run { view!!.findViewById<SmartImageView>(R.id.teenMineHeadAvatar) } ?: return

        // A null model leaves whatever image the avatar already shows.
        model?.let {
            AvatarLoader.loadAvatar(avatarView, it) {
                // The avatar is cropped to a circle with a 4 dp border in the BGPrimary color.
                val request = CircleOptions.newBuilder()
                    .roundAsCircle(true)
                    .border(ViewUtils.getColor(R.color.BGPrimary), DensityUtils.dpToPx(4).toFloat())
                    .build()

                it.circle(request)
            }
        }
    }

    private fun updateSubscribeCount(user: User?) {
        // A null user or count is formatted as 0.
        val subscribeNum = NumberFormatUtils.format((user?.minorSubscribingCount ?: 0).toLong())
        fragment?.run { view!!.findViewById<DmtTextView>(R.id.teenProfileHeadSubscribeNumTv) }?.text = subscribeNum
    }

    private fun getHeaderViews(): List<View>? {
        return headerViewsLazy.value
    }

    companion object {
        private const val TAG = "TeenProfileMineFragment"
    }
}
