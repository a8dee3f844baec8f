package com.bytedance.ultraman.home

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.Fragment
import com.bytedance.mivezo.i_profile.IProfileService
import com.bytedance.mivezo.i_profile.listener.EditListener
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.ultraman.basemodel.BaseResponse
import com.bytedance.ultraman.basemodel.User
import com.bytedance.ultraman.i_descovery.IDiscoveryService
import com.bytedance.ultraman.i_feed.IFeedService
import com.bytedance.ultraman.uikits.privacy.PrivacyAgreementManager
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.bytedance.ultraman.home.bottomview.MainBottomTabView
import com.bytedance.ultraman.home.ui.MainActivity
import com.bytedance.ultraman.home.ui.TeenMainFragment
import com.bytedance.ultraman.home.ui.fragment.NoviceGuidePagerFragment
import com.bytedance.ultraman.home.uitls.NoviceGuideState
import com.bytedance.ultraman.ky.retrofit.KyRetrofit
import com.bytedance.ultraman.utils.PrivacyPrefs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/** The launcher Activity: privacy agreement first, then the guide or the main screen with its tabs. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer().start(0)
        KyRetrofit.setHost(server.baseUrl())
        standInForAbsentModules()
    }

    @After
    fun tearDown() {
        server.stop()
        // Both are cached in memory once true: back to a first launch for the next test.
        NoviceGuideState.isFinished = false
        PrivacyAgreementManager::class.java.getDeclaredField("agreed").apply { isAccessible = true }.setBoolean(PrivacyAgreementManager, false)
    }

    /** While the feed, profile and discover parts are out of the build, their pages are plain pages. */
    private fun standInForAbsentModules() {
        if (ServiceManager.getService(IFeedService::class.java) == null) {
            ServiceManager.registerService(IFeedService::class.java, object : IFeedService {
                override fun getSubscribeFeedFragment(): Class<out Fragment> = PlainPage::class.java
                override fun getRecommendFeedFragment(): Class<out Fragment> = PlainPage::class.java
            })
        }
        if (ServiceManager.getService(IDiscoveryService::class.java) == null) {
            ServiceManager.registerService(IDiscoveryService::class.java, object : IDiscoveryService {
                override fun provideDiscoverFragmentClass(): Class<out Fragment> = PlainPage::class.java
            })
        }
        if (ServiceManager.getService(IProfileService::class.java) == null) {
            ServiceManager.registerService(IProfileService::class.java, object : IProfileService {
                override fun provideUserProfileFragmentClass(): Class<out KyBaseFragment>? = null
                override fun provideMyProfileFragmentClass(): Class<out KyBaseFragment>? = null
                override fun tryPopupProfileEditGuidePage(activity: Activity) {}
                override fun getAge() = 0
                override fun getAgeAndGenderEditFragment(listener: EditListener): Fragment = Fragment()
                override fun queryUser(callback: ((User?) -> Unit)?) {}
                override fun requestUser(callback: ((User?) -> Unit)?) {}
                override fun subscribeUser(us: User?, status: Boolean, onNext: Consumer<BaseResponse>, onError: Consumer<Throwable>): Disposable? = null
            })
        }
    }

    /** The page that stands for a part's page while that part is out of the build. */
    class PlainPage : KyBaseFragment()

    private fun launch(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        return activity
    }

    private fun texts(view: View, out: MutableList<String> = mutableListOf()): List<String> {
        if (view is TextView && view.text.isNotBlank()) out.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    @Test
    fun firstLaunchAsksForTheAgreementBeforeAnyScreen() {
        val activity = launch()
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.main_content_frame))
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertTrue(dialog.isShowing)
        println("Agreement dialog: " + texts(dialog.window!!.decorView))
    }

    @Test
    fun agreedAndGuideFinishedOpensTheMainScreenWithItsTabs() {
        PrivacyPrefs.storeAgreed(true)
        NoviceGuideState.isFinished = true
        val activity = launch()
        val main = activity.supportFragmentManager.findFragmentById(R.id.main_content_frame)
        assertTrue(main is TeenMainFragment)
        val tabs = activity.findViewById<MainBottomTabView>(R.id.mainBottomTabView)
        assertNotNull(tabs)
        println("Main screen: " + texts(activity.window.decorView))
        assertNotNull(tabs.getTab("TEEN_TAB_HOME"))
    }

    @Test
    fun agreedWithoutFinishedGuideShowsTheGuide() {
        PrivacyPrefs.storeAgreed(true)
        val activity = launch()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_content_frame) is NoviceGuidePagerFragment)
    }
}
