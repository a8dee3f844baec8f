/*
 * Robolectric tests of the profile pages against one BackendServer, which is started once per
 * class on a free port and set as the KyRetrofit host. The author page is opened through a
 * SmartRouter route, and the mine page and likes list through KyCommonActivity.launch. Each
 * resulting intent is then built into a real activity by Robolectric. Assertions compare the UI
 * with direct, blocking API calls to the same server. Tests that change server state by
 * subscribing, liking or blocking set it back afterwards. awaitMain polls against a wall-clock
 * deadline because responses arrive from background threads.
 */
package com.bytedance.ultraman.m_profile

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.mivezo.i_profile.IProfileService
import com.bytedance.mivezo.m_profile.avatardetail.TeenHeaderDetailActivity
import com.bytedance.mivezo.m_profile.mine.TeenProfileMineFragment
import com.bytedance.mivezo.uikits.base.KyCommonActivity
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.router.SmartRouter
import com.bytedance.ultraman.ky.retrofit.KyRetrofit
import com.bytedance.ultraman.common_feed.actionapi.TeenAwemeActionApi
import com.bytedance.ultraman.m_profile.api.TeenProfileApi
import com.bytedance.ultraman.m_profile.author.TeenProfileAuthorActivity
import com.bytedance.ultraman.m_profile.awemelist.favorite.TeenLikeAwemeListFragment
import com.bytedance.ultraman.m_profile.author.TeenProfileAuthorFragment
import com.bytedance.ultraman.m_profile.util.UserQueries
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit
import testing.Finger
import testing.boundsInWindow

/**
 * The profile pages against the replacement backend: an author's page with the author's works,
 * the signed-in child's own page, and the profile service the main screen finds.
 */
@RunWith(RobolectricTestRunner::class)
class ProfilePagesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // start(0) lets the server pick a free port. Setting the host before any test runs
            // sends every Retrofit call in the class to it.
            KyRetrofit.setHost(BackendServer().start(0).baseUrl())
        }
    }

    private fun awaitMain(condition: () -> Boolean) {
        // The 20 s limit is real time, not looper time, because network replies come from other
        // threads.
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            // idleFor runs callbacks already posted to the main looper, and the short sleep gives
            // background threads real time to deliver more.
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        // Checking once more after the loop makes a timeout fail the test instead of returning
        // quietly.
        assertTrue(condition())
    }

    private fun texts(view: View, out: MutableList<String> = ArrayList()): List<String> {
        // Walks the tree depth first and collects the text of every TextView, including buttons,
        // whether or not it is visible.
        if (view is TextView) out.add(view.text.toString())
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    private fun shownTexts(view: View, out: MutableList<String> = ArrayList()): List<String> {
        // isShown also requires every ancestor to be visible, so this collects only text a user
        // could see.
        if (view is TextView && view.isShown) out.add(view.text.toString())
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) shownTexts(view.getChildAt(i), out)
        return out
    }

    private fun layOut(view: View) {
        // Measuring and laying out at an exact 1080 x 1920 gives every view defined bounds. The
        // later right-edge check compares against this 1080 root width.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    @Test
    fun authorPageShowsTheAuthorAndTheirWorksAndSubscribes() {
        val app = RuntimeEnvironment.getApplication()
        // The route starts the author activity through the application. The intent is then taken
        // and built by Robolectric, so its sec_user_id extra reaches the page.
        SmartRouter.buildRoute(app, "//teen/profile/author").withParam("sec_user_id", "sec_2001").open()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(TeenProfileAuthorActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(TeenProfileAuthorActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        awaitMain { "Little Painter" in texts(root) }
        val works = root.findViewById<RecyclerView>(R.id.teenAwemeListRv)
        // The adapter holds one item beyond the works. With five works, for example, itemCount is
        // 6, which is why the later check subtracts 1.
        awaitMain { (works.adapter?.itemCount ?: 0) > 1 }
        layOut(root)
        // The grid shows every work of the author the server has, and only those.
        val posts = TeenProfileApi.api.getWorkList("sec_2001", 0, 50).blockingFirst().awemeList!!
        assertTrue(posts.isNotEmpty())
        assertTrue(posts.all { it.author?.uid == "2001" })
        awaitMain { works.adapter!!.itemCount - 1 == posts.size }
        // The subscribe button subscribes the child to the author.
        val following = { TeenProfileApi.api.getSubscribeList(0, 20).blockingFirst().subscribingList.orEmpty().map { it.uid } }
        assertTrue("2001" !in following())
        root.findViewById<View>(R.id.teenProfileAuthorHeadSubscribeFl).performClick()
        awaitMain { "2001" in following() }
        // Unsubscribes with 0, so later tests start with the author unsubscribed.
        TeenProfileApi.api.subscribeAuthor("sec_2001", 0).blockingFirst()
        // Tapping the avatar opens its zoomed view with the author's avatar urls.
        root.findViewById<View>(R.id.teenProfileAuthorHeadAvatarIv).performClick()
        // The avatar click starts the zoom activity from this activity, so the intent is read from
        // its shadow.
        val zoom = shadowOf(activity).nextStartedActivity
        assertEquals(TeenHeaderDetailActivity::class.java.name, zoom.component!!.className)
        assertTrue(zoom.getStringArrayExtra("uri")!!.isNotEmpty())
        // The more icon sits at the title bar's end; a finger's tap at the back arrow's centre
        // closes the page and opens no more sheet.
        val back = root.findViewById<View>(R.id.authorTitleBackIv)
        val more = root.findViewById<View>(R.id.authorTitleMoreIv)
        // The more icon's right edge must equal the 1080 root width set by layOut.
        assertEquals(root.width, boundsInWindow(more).right)
        Finger.tap(back)
        assertTrue(activity.isFinishing)
        // A null here shows that the back tap did not open the more sheet.
        assertNull(activity.supportFragmentManager.findFragmentByTag("profileMore"))
    }

    @Test
    fun subscribingOnTheAuthorPageKeepsTheirWorksShown() {
        val app = RuntimeEnvironment.getApplication()
        SmartRouter.buildRoute(app, "//teen/profile/author").withParam("sec_user_id", "sec_2001").open()
        val activity = Robolectric.buildActivity(TeenProfileAuthorActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val root = activity.window.decorView
        val works = root.findViewById<RecyclerView>(R.id.teenAwemeListRv)
        awaitMain { (works.adapter?.itemCount ?: 0) > 1 }
        // The count is captured before subscribing and must be unchanged once the button shows the
        // subscribed text.
        val shown = works.adapter!!.itemCount
        try {
            root.findViewById<View>(R.id.teenProfileAuthorHeadSubscribeFl).performClick()
            val subscribed = activity.getString(R.string.ky_uikit_profile_author_subscribed_ta_content)
            awaitMain { root.findViewById<TextView>(R.id.teenProfileAuthorHeadSubscribeBtn).text.toString() == subscribed }
            assertEquals(shown, works.adapter!!.itemCount)
        } finally {
            // The subscription is undone in finally, so it is reset even when an assertion fails.
            TeenProfileApi.api.subscribeAuthor("sec_2001", 0).blockingFirst()
        }
    }

    @Test
    fun minePageShowsTheSignedInChild() {
        var done = false
        // The page is launched only after the user query's callback has run.
        UserQueries.query { done = true }
        awaitMain { done }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        KyCommonActivity.launch(host, TeenProfileMineFragment::class.java.name)
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(KyCommonActivity::class.java, intent).setup().get()
        val root = activity.window.decorView
        // The nickname is fetched straight from the server, so the page is checked against the
        // server's actual data.
        val me = TeenProfileApi.api.getTeenProfile().blockingFirst().user!!
        awaitMain { me.nickname in texts(root) }
        // The works tab loaded the child's own (empty) works list and says so.
        val noWorks = activity.getString(R.string.ky_uikit_profile_author_aweme_list_empty_title)
        awaitMain { noWorks in shownTexts(root) }
        // Tapping the avatar opens its zoomed view, with the child's avatar urls.
        root.findViewById<View>(R.id.teenMineHeadAvatar).performClick()
        val zoom = shadowOf(activity).nextStartedActivity
        assertEquals(TeenHeaderDetailActivity::class.java.name, zoom.component!!.className)
        assertTrue(zoom.getStringArrayExtra("uri")!!.isNotEmpty())
    }

    @Test
    fun likesListShowsTheLikedVideosButNotThoseOfABlockedAuthor() {
        val likes = KyRetrofit.retrofit.create(TeenAwemeActionApi.RetrofitApi::class.java)
        // Takes the first work of each of two authors. Each is liked with 1, then the second
        // author is blocked with 1, and finally reverses all three with 0.
        val zoo = TeenProfileApi.api.getWorkList("sec_2002", 0, 1).blockingFirst().awemeList!!.first()
        val stars = TeenProfileApi.api.getWorkList("sec_2003", 0, 1).blockingFirst().awemeList!!.first()
        likes.diggAweme(zoo.aid, 1, 0).blockingFirst()
        likes.diggAweme(stars.aid, 1, 0).blockingFirst()
        TeenProfileApi.api.blockAuthor("sec_2003", 1).blockingFirst()
        try {
            val host = Robolectric.buildActivity(Activity::class.java).setup().get()
            KyCommonActivity.launch(host, TeenLikeAwemeListFragment::class.java.name)
            val intent = shadowOf(host).nextStartedActivity
            val activity = Robolectric.buildActivity(KyCommonActivity::class.java, intent).setup().get()
            val list = activity.findViewById<RecyclerView>(R.id.teenAwemeListRv)
            // As on the author page, the adapter holds one item beyond the videos.
            awaitMain { (list.adapter?.itemCount ?: 0) > 1 }
            val adapter = list.adapter as com.bytedance.mivezo.m_profile.awemelist.TeenAwemeAdapter
            // getData holds only the videos, so exactly one aid, the first author's, must remain.
            assertEquals(listOf(zoo.aid), adapter.getData().map { it.aid })
        } finally {
            TeenProfileApi.api.blockAuthor("sec_2003", 0).blockingFirst()
            likes.diggAweme(zoo.aid, 0, 0).blockingFirst()
            likes.diggAweme(stars.aid, 0, 0).blockingFirst()
        }
    }

    @Test
    fun screenTextsShowTheirCountsAndNoPlaceholders() {
        // The author page's works list says a blocked author is blocked without a format
        // placeholder. (Whether it shows depends on whether the author or the works answer first.)
        val app = RuntimeEnvironment.getApplication()
        SmartRouter.buildRoute(app, "//teen/profile/author").withParam("sec_user_id", "sec_2003").open()
        val author = Robolectric.buildActivity(TeenProfileAuthorActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val status = author.findViewById<DmtStatusView>(R.id.teenAwemeListStatus)
        // A non-null view means the blocked state has been created inside the status view.
        awaitMain { status.getStatusView(DmtStatusView.STATUS_BLOCKED) != null }
        assertEquals(listOf("Profile author status view block"), texts(status.getStatusView(DmtStatusView.STATUS_BLOCKED)))
        // The mine page's like tab shows the child's like count.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        KyCommonActivity.launch(host, TeenProfileMineFragment::class.java.name)
        val mine = Robolectric.buildActivity(KyCommonActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        awaitMain { "Profile mine like count 0" in texts(mine.window.decorView) }
        // No shown or hidden text may contain "%", so every format string must have received its
        // values.
        assertTrue(texts(mine.window.decorView).none { "%" in it })
    }

    @Test
    fun theMainScreenFindsTheProfileService() {
        // A null service would fail the test at !!, before the class check.
        val service = ServiceManager.getService(IProfileService::class.java)
        assertEquals(ProfileService::class.java, service!!.javaClass)
        assertEquals(TeenProfileAuthorFragment::class.java, service.provideUserProfileFragmentClass())
        assertEquals(TeenProfileMineFragment::class.java, service.provideMyProfileFragmentClass())
    }
}
