package com.ss.android.anywheredoor

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.TestBackend
import com.bytedance.ultraman.m_feed.fetchfeed.TeenFeedApi
import com.ss.android.anywheredoor.cache.CacheUtil
import com.ss.android.anywheredoor.constant.AnyDoorConst
import com.ss.android.anywheredoor.constant.AnyDoorHost
import com.ss.android.anywheredoor.impl.AnyDoorInnerService
import com.ss.android.anywheredoor.net.model.AnyDoorDataStore
import com.ss.android.anywheredoor.ui.activity.AnyDoorActivity
import com.ss.android.anywheredoor.ui.activity.ScanActivity
import com.ss.android.anywheredoor.ui.activity.webview.WebViewActivityForAnyDoor
import com.ss.android.anywheredoor.ui.activity.webview.WebViewActivityForLarkSso
import com.ss.android.anywheredoor.ui.widget.floating.core.FloatingWidgetManager
import com.ss.android.anywheredoor_api.core.AnyDoorManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AnyDoorTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        val server = TestBackend.use()
        // The start-up's AnydoorInitTask set AnyDoor up; its server is the replacement backend.
        AnyDoorHost.localHost = server.baseUrl().removePrefix("http://").trimEnd('/')
        assertTrue(AnyDoorManager.isInitialized())
        // The developer is signed in (else AnyDoor first opens the SSO page).
        CacheUtil.putInSP(AnyDoorConst.SP_LARK_SSO, "dev@company.example")
        // The tree's top (the page reopens at the path picked last).
        AnyDoorDataStore.currentSelectedPathData.value?.clear()
        CacheUtil.putInSP(AnyDoorConst.SP_SELECTED_PATH, null)
    }

    /** Runs the main looper until the condition holds (background loads answer through it). */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** Opens the AnyDoor page and picks the recommend feed's "Two videos, no more" scene. */
    private fun openTwoVideosScene(): AnyDoorActivity {
        AnyDoorManager.getAnyDoorService()!!.openAnyWhereDoorPage(app)
        val page = Robolectric.buildActivity(AnyDoorActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        for (name in listOf("Recommend feed", "Two videos, no more")) {
            var row: android.view.View? = null
            waitFor(name) {
                row = (0 until list.childCount).map { list.getChildAt(it) }
                    .firstOrNull { it.findViewById<TextView>(R.id.item_name).text == name }
                row != null
            }
            row!!.findViewById<android.view.View>(R.id.item_container).performClick()
        }
        waitFor("the leaf picked") { page.findViewById<TextView>(R.id.current_scene).text == "Two videos, no more" }
        return page
    }

    /** The service opens the AnyDoor page, which lists the server's channel and its scene tree. */
    @Test
    fun anyDoorPageShowsChannelAndSceneTree() {
        AnyDoorManager.getAnyDoorService()!!.openAnyWhereDoorPage(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(AnyDoorActivity::class.java.name, intent.component!!.className)

        val activity = Robolectric.buildActivity(AnyDoorActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor("the scene tree") { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(activity.getString(R.string.any_where_door) + "-Feed scenes",
            activity.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(1, list.adapter!!.itemCount)
        // Opening the page turns the AnyDoor switch on.
        assertTrue(AnyDoorManager.getAnyDoorService()!!.getAnywhereSwitch(app))
    }

    /**
     * Start mock on the page: the picked scene's mocks are stored, the floating widget (shown while
     * AnyDoor is on) turns to mocking, and the app's own feed request gets the scene's answer from
     * the AnyDoor server, until AnyDoor is switched off.
     */
    @Test
    fun sceneStartedOnThePageAnswersTheAppsFeedRequest() {
        val page = openTwoVideosScene()
        page.findViewById<android.view.View>(R.id.iv_sure).performClick()
        waitFor("the mocks stored") { FloatingWidgetManager.isMocking.value == FloatingWidgetManager.STATUS.ON_MOCKING }
        assertTrue(FloatingWidgetManager.isFloatingWidgetShow())

        val mocked = TeenFeedApi.fetchRecommendFeed2(0, 0, 0, "2020-01-01").blockingFirst()
        assertEquals(2, mocked.items!!.size)
        assertEquals(0, mocked.hasMore)
        AnyDoorInnerService.autoCloseAnyDoor()
        val real = TeenFeedApi.fetchRecommendFeed2(0, 0, 0, "2020-01-01").blockingFirst()
        assertEquals(6, real.items!!.size)
    }

    /** A pull to refresh while a scene (a leaf) is picked keeps the scene's level listed. */
    @Test
    fun refreshWithAScenePickedKeepsItsLevelListed() {
        val page = openTwoVideosScene()
        val list = page.findViewById<RecyclerView>(R.id.recycler_view)
        // A finger's pull turns the spinner on and calls the page's refresh listener.
        val swipe = page.findViewById<SwipeRefreshLayout>(R.id.swipe_main)
        swipe.isRefreshing = true
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor("the refresh") { !swipe.isRefreshing }
        assertEquals(2, list.adapter!!.itemCount)
    }

    /** A node id the server does not know mocks nothing. */
    @Test
    fun unknownNodeIsNotMocked() {
        assertFalse(AnyDoorInnerService.autoMockByNodeId("no_such_node", startRoute = false))
    }

    /**
     * The scan page hands what the camera read to interceptScanResult: a text that is no AnyDoor
     * link is refused and opened as a web page, without AnyDoor's JS bridge or file access; an
     * auth link opens AnyDoor's page with the bridge; an AnyDoor link opens the AnyDoor page at
     * its node, after the developer's sign-in (SSO) when none is stored.
     */
    @Test
    fun scanResultsGoThroughInterceptScanResult() {
        fun scan(result: String): android.content.Intent {
            val page = Robolectric.buildActivity(ScanActivity::class.java).setup().get()
            page.onScanQRCodeSuccess(result)
            return shadowOf(page).nextStartedActivity
        }
        val web = scan("https://example.com/page")
        assertEquals(WebViewActivityForAnyDoor::class.java.name, web.component!!.className)
        assertEquals("https://example.com/page", web.getStringExtra("url"))
        val webView = Robolectric.buildActivity(WebViewActivityForAnyDoor::class.java, web).setup().get().mWebView
        assertNull(shadowOf(webView).getJavascriptInterface("ArenaJSBridge"))
        assertFalse(webView.settings.allowFileAccess)
        val auth = scan("https://scan-cn.example/auth?token=t")
        val authView = Robolectric.buildActivity(WebViewActivityForAnyDoor::class.java, auth).setup().get().mWebView
        assertNotNull(shadowOf(authView).getJavascriptInterface("ArenaJSBridge"))

        CacheUtil.putInSP(AnyDoorConst.SP_LARK_SSO, "")
        val link = "arena://bind/node?node_id=feed_two"
        val sso = scan(link)
        assertEquals(WebViewActivityForLarkSso::class.java.name, sso.component!!.className)
        Robolectric.buildActivity(WebViewActivityForLarkSso::class.java, sso).setup()
        CacheUtil.putInSP(AnyDoorConst.SP_LARK_SSO, "dev@company.example")
        val door = scan(link)
        assertEquals(AnyDoorActivity::class.java.name, door.component!!.className)
        assertEquals("feed_two", door.getStringExtra("node_id"))
    }

    /** The first show of the floating widget, asked for from a background thread, shows it. */
    @Test
    fun firstShowFromABackgroundThreadShowsTheWidget() {
        Robolectric.buildActivity(android.app.Activity::class.java).setup()
        FloatingWidgetManager::class.java.getDeclaredField("floatingWidgetHolder").apply { isAccessible = true }.set(null, null)
        CacheUtil.putInSP(AnyDoorConst.KEY_SP_ANYWHEREDOOR, true)
        var failure: Throwable? = null
        Thread { try { FloatingWidgetManager.showFloatingView() } catch (e: Throwable) { failure = e } }.apply { start(); join() }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(failure)
        assertTrue(FloatingWidgetManager.isFloatingWidgetShow())
    }
}
