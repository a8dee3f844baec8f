package com.bytedance.ultraman.home

import android.os.Looper
import android.widget.ImageView
import com.bytedance.ultraman.uikits.privacy.PrivacyAgreementManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import backend.TestBackend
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit
import testing.Finger
import testing.boundsInWindow

/** The launcher Activity: privacy agreement first, then the guide or the main screen with its tabs. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        // the shared server: the app's API objects keep the host they were first made with
        server = TestBackend.use()
    }

    @After
    fun tearDown() {
        // Both are cached in memory once true: back to a first launch for the next test.
        NoviceGuideState.isFinished = false
        PrivacyAgreementManager::class.java.getDeclaredField("agreed").apply { isAccessible = true }.setBoolean(PrivacyAgreementManager, false)
    }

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
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the tab strip as wide as its real text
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
        // the pages come from the feed, discover and profile parts through their services
        fun all(f: androidx.fragment.app.Fragment): List<String> =
            listOf(f.javaClass.simpleName) + f.childFragmentManager.fragments.flatMap { all(it) }
        val pages = activity.supportFragmentManager.fragments.flatMap { all(it) }
        println("Main pages: $pages")
        assertTrue(pages.contains("TeenRecommendFeedFragment") && pages.contains("TeenProfileAuthorFragment"))

        // The home tab's search icon shows, and a finger's tap on it opens the search page.
        val search = activity.findViewById<ImageView>(R.id.teenHomeSearch)
        assertNotNull(search.drawable)
        // The tab strip ends before the search icon, so no tab text runs under it.
        val strip = boundsInWindow(activity.findViewById<View>(R.id.teenHomeTabLayout))
        val at = boundsInWindow(search)
        assertTrue("strip ${strip.left}..${strip.right}, search at ${at.left}", strip.width() > 0 && strip.right <= at.left)
        Finger.tap(search)
        assertEquals("com.bytedance.ultraman.m_search.activity.TeenSearchActivity", shadowOf(activity).nextStartedActivity?.component?.className)
    }

    @Test
    fun agreedWithoutFinishedGuideShowsTheGuide() {
        PrivacyPrefs.storeAgreed(true)
        val activity = launch()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_content_frame) is NoviceGuidePagerFragment)
        // Its first page's button reads "next" (no page change has named it yet).
        val next = activity.findViewById<TextView>(R.id.nextGuideTv)
        assertTrue(next.isShown)
        assertEquals(activity.getString(R.string.teen_novice_guide_next), next.text.toString())
    }

    @Test
    fun theGuideShowsItsPagesAgainWhenTheActivityIsRecreated() {
        PrivacyPrefs.storeAgreed(true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        // As after a rotation: the fragment manager builds the guide's pages again from their class.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        val guide = controller.get().supportFragmentManager.findFragmentById(R.id.main_content_frame)
        assertTrue(guide is NoviceGuidePagerFragment)
        val artwork = guide!!.childFragmentManager.fragments.mapNotNull { it.view?.findViewById<ImageView>(R.id.img_guide_content) }
            .map { shadowOf(it.drawable).createdFromResId }
        assertEquals(listOf(R.drawable.guide_first_content, R.drawable.guide_second_content), artwork)
    }
}
