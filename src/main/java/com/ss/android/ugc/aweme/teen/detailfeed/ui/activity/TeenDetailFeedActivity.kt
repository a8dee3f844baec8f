/*
 * Hosts a swipeable detail feed built from launch intent extras. The page after the feed is a user
 * profile page, unless the screen was opened from "others_homepage". Pager swipes report their
 * scroll state to ScrollSwitchViewModel, and its page-index and aweme observers drive the pager
 * and the profile page in turn. When the user leaves the feed by a swipe or the back key, a
 * "slide" homepage entry is reported, but only if EventTracker.consumeSkip() returns true. onStop
 * skips the normal super call and runs through the companion helper, which stops the base class
 * and then forces a pre-draw dispatch.
 */
package com.ss.android.ugc.aweme.teen.detailfeed.ui.activity

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent

import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.ultraman.basemodel.Aweme
import com.bytedance.ultraman.common_feed.enter.params.DefaultFeedEnterParams
import com.bytedance.ultraman.common_feed.enter.params.FeedEnterParams
import com.bytedance.ultraman.common_feed.event.FlagEvent
import com.bytedance.ultraman.teen.R
import com.bytedance.ultraman.i_home.PageInfo
import com.bytedance.ultraman.i_home.viewmodel.ScrollSwitchViewModel
import com.bytedance.mivezo.i_profile.IProfileService
import com.bytedance.mivezo.i_profile.ProfileListener
import com.bytedance.mivezo.i_profile.tracker.OthersHomepageTracker
import com.bytedance.ultraman.uikits.base.KyBaseActivity
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import com.bytedance.mivezo.uikits.base.fragment.TeenBaseFragmentPagerAdapter
import com.bytedance.mivezo.utils.a.EventTracker
import com.ss.android.ugc.aweme.teen.detailfeed.params.DetailParams
import com.ss.android.ugc.aweme.teen.detailfeed.ui.fragment.TeenDetailFeedFragment
import com.ss.android.ugc.aweme.utils.EventBusUtils

import dmt.viewpager.DmtRtlViewPager

class TeenDetailFeedActivity : KyBaseActivity() {

    /**
     * useOutModel, aid and extraMob keep these defaults until handleSchemaFinish reads the intent.
     */
    private var useOutModel = false

    private var viewPager: DmtRtlViewPager? = null
    private var pagerAdapter: TeenBaseFragmentPagerAdapter? = null

    private var aid: String = ""

    private var extraMob: FeedEnterParams = DefaultFeedEnterParams.getDefault()

    /**
     * Index 0 is always the feed fragment and index 1, when present, is the profile page; the
     * aweme observer and back handling rely on that order.
     */
    private val fragments = ArrayList<KyBaseFragment>()

    companion object {
        /**
         * 触发 onPreDraw
         */
        @JvmStatic
        fun stopAndDispatchPreDraw(activity: TeenDetailFeedActivity) {
            // Runs KyBaseActivity.onStop, because the overridden onStop below delegates here
            // instead.
            activity.superOnStop()
            if (EnterTransitionCrashOptimizer.getContext() != null) {
                (activity as Activity).apply {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // Any exception thrown while dispatching pre-draw is swallowed.
                        runCatching {
                            this.window?.decorView?.viewTreeObserver?.dispatchOnPreDraw()
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.teen_feed_activity_detail)

        // Must run before setupViewPager, which builds DetailParams from the fields read here.
        handleSchemaFinish()

        //setup view pager
        setupViewPager()
    }

    private fun handleSchemaFinish() {
        intent?.apply {
            aid = getStringExtra("aid").orEmpty()
            useOutModel = getBooleanExtra("use_out_model", false)
            val enterFrom = getStringExtra("enter_from").orEmpty()
            // Uses extra_mob when it is a FeedEnterParams; otherwise it builds new params from
            // enter_from, which may be "".
            extraMob = getSerializableExtra("extra_mob") as? FeedEnterParams ?: FeedEnterParams(enterFrom)

            if (aid.isEmpty()) {
                // finish() does not return from onCreate, so setupViewPager still runs with an
                // empty aid.
                finish()
            }
        }
    }

    private fun setupViewPager() {
        viewPager = findViewById(R.id.teen_detail_viewpager)
        viewPager?.offscreenPageLimit = 2

        //setup fragment
        val mainBundle = Bundle()
        mainBundle.putSerializable("detail_params", DetailParams(aid, useOutModel, extraMob))
        val mainFragment = TeenDetailFeedFragment.newInstance(mainBundle)

        fragments.clear()
        fragments.add(mainFragment)

        // Entry from "others_homepage" leaves a single-page pager, so there is no profile page to
        // swipe to.
        if (extraMob.enterFrom != "others_homepage") {
            // If the service provides no profile fragment class, or instantiation yields null,
            // only the feed page is added.
            ServiceManager.getService(IProfileService::class.java)
                .provideUserProfileFragmentClass()
                ?.newInstance()?.apply {
                    fragments.add(this)
                }
        }
        pagerAdapter = TeenBaseFragmentPagerAdapter(supportFragmentManager, fragments)

        viewPager?.adapter = pagerAdapter
        pagerAdapter?.notifyDataSetChanged()

        viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Swiping onto the profile page reports a slide only when consumeSkip() allows it.
                if (position == 1 && EventTracker.consumeSkip()) {
                    reportSlide()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Forwards every drag, settle or idle transition so the view model can track swipe
                // state.
                ScrollSwitchViewModel.get(this@TeenDetailFeedActivity)
                    .onScrollStateChanged(state)
            }
        })

        ScrollSwitchViewModel.get(this).apply {
            //初始化活动状态
            setPages(
                listOf(
                    PageInfo(
                        TeenDetailFeedFragment::class.java,
                        "teen_page_feed", 0, 1.0f, null
                    ),
                    PageInfo(
                        TeenDetailFeedFragment::class.java,
                        "teen_page_profile", 2, 1.0f, null
                    )
                )
            )

            //监听fragment状态
            observeCurrentPageIndex(this@TeenDetailFeedActivity, Observer<Int> {
                // Page-index changes pushed by the view model move the pager with a smooth scroll.
                viewPager?.setCurrentItem(it, true)
            })

            observeAweme(
                this@TeenDetailFeedActivity,
                Observer<Any?> { changed ->
                    (changed as? Aweme)?.let { aweme ->
                        if (fragments.size > 1 && fragments[1].view != null) {
                            val profileFragment = fragments[1]
                            if (profileFragment is ProfileListener) {
                                profileFragment.onEnterAweme(aweme)
                            }
                        }
                    }
                })
        }
    }

    override fun onBackPressed() {
        // Back from the profile page returns to the feed instead of closing the activity.
        if (viewPager?.currentItem == 1) {
            viewPager?.setCurrentItem(0, true)
        } else {
            // When opened from "others_homepage", leaving by the back key counts as the slide into
            // that homepage.
            if (extraMob.enterFrom == "others_homepage" && EventTracker.consumeSkip()) {
                reportSlide()
            }
            super.onBackPressed()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Consumes both volume keys, so the system volume does not change, and posts a FlagEvent
        // that is true for up and false for down.
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            EventBusUtils.postEvent(FlagEvent(keyCode == KeyEvent.KEYCODE_VOLUME_UP))
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun reportSlide() {
        // The tracked aweme is null when the view model's current data is not an Aweme.
        val currentVisibleAweme = ScrollSwitchViewModel.get(this)
            .currentData() as? Aweme
        val enterFrom = extraMob.enterFrom
        // The search id is null when extraMob carries no extra map or has no "search_id" entry.
        val searchId = extraMob.extra?.get("search_id")
        OthersHomepageTracker.logEnterHomepage(
            enterFrom,
            "slide",
            currentVisibleAweme,
            searchId
        )
    }

    fun superOnStop() {
        super.onStop()
    }

    override fun onStop() {
        // Must not call super.onStop here as well, or the base class would be stopped twice.
        stopAndDispatchPreDraw(this)
    }
}
