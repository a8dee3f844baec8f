package com.bytedance.ultraman.m_profile

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.bytedance.ies.dmt.ui.titlebar.ButtonTitleBar
import com.bytedance.mivezo.account.api.AccountProxyService
import com.bytedance.mivezo.m_profile.guide.TeenProfilePopupActivity
import com.bytedance.mivezo.m_profile.guide.TeenProfilePopupManager
import com.bytedance.mivezo.uikits.base.KyCommonActivity
import com.bytedance.router.SmartRouter
import com.bytedance.ultraman.ky.retrofit.KyRetrofit
import com.bytedance.ultraman.m_profile.api.TeenProfileApi
import com.bytedance.ultraman.m_profile.editprofile.editname.EditNameInputView
import com.bytedance.ultraman.m_profile.editprofile.editname.ProfileEditNameFragment
import com.bytedance.ultraman.m_profile.subscribe.list.SubscribeUserListActivity
import com.bytedance.ultraman.m_profile.util.UserQueries
import com.bytedance.ies.dmt.ui.widget.DmtEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * The profile screens against the replacement backend: the following list, the name editor
 * (an empty name is refused) and the age/gender popup for a profile that lacks them.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {

    companion object {
        // One server for the class: the API is built once, on the host first set.
        @BeforeClass
        @JvmStatic
        fun startServer() {
            KyRetrofit.setHost(BackendServer().start(0).baseUrl())
        }
    }

    private val api get() = TeenProfileApi.api

    private fun awaitMain(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    private fun texts(view: View, out: MutableList<String> = ArrayList()): List<String> {
        if (view is TextView) out.add(view.text.toString())
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    /** Signs the app in as the server's user, as the start-up does once /user/self/ answers. */
    private fun signIn() {
        var done = false
        UserQueries.query { done = true }
        awaitMain { done }
        assertNotNull(AccountProxyService.userService().getCurUser())
    }

    @Test
    fun followingListShowsTheAuthorsIFollow() {
        for (uid in listOf("2002", "2003")) api.subscribeAuthor("sec_$uid", 1).blockingFirst()
        val app = RuntimeEnvironment.getApplication()
        SmartRouter.buildRoute(app, "//teen/profile/subscribe_list").open()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SubscribeUserListActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(SubscribeUserListActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        awaitMain { list.adapter!!.itemCount >= 2 && texts(list).isNotEmpty() }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val shown = texts(list)
        val names = api.getSubscribeList(0, 10).blockingFirst().subscribingList!!.map { it.nickname }
        assertTrue(shown.containsAll(names))
        for (uid in listOf("2002", "2003")) api.subscribeAuthor("sec_$uid", 0).blockingFirst()
    }

    @Test
    fun editNameSavesANewNameAndRefusesAnEmptyOne() {
        signIn()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        KyCommonActivity.launch(host, ProfileEditNameFragment::class.java.name)
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(KyCommonActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        val input = activity.findViewById<EditNameInputView>(R.id.profileEditNameEt)
            .findViewById<DmtEditText>(R.id.inputNameEt)
        val finish = activity.findViewById<ButtonTitleBar>(R.id.profileEditNameTitleBar).endBtn!!
        input.setText("   ")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(finish.isEnabled)
        input.setText("Star")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(finish.isEnabled)
        finish.performClick()
        awaitMain { activity.isFinishing }
        assertEquals("Star", api.getTeenProfile().blockingFirst().user!!.nickname)
        assertEquals("Star", AccountProxyService.userService().getCurUser()!!.nickname)
    }

    @Test
    fun popupAsksForAgeAndGenderWhenTheProfileLacksThem() {
        signIn()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A profile without a gender (other tests may have set one on the shared server).
        val me = AccountProxyService.userService().getCurUser()!!.apply { gender = 0 }
        AccountProxyService.userService().updateCurUser(me)
        TeenProfilePopupManager.tryShow(host)
        val intent = shadowOf(host).nextStartedActivity
        assertEquals("hasUid=${AccountProxyService.userService().getHasUid()} uid=${me.uid}",
            TeenProfilePopupActivity::class.java.name, intent?.component?.className)
        val popup = Robolectric.buildActivity(TeenProfilePopupActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertNotNull(popup.findViewById<View>(R.id.ageEditFragment))
        assertNotNull(popup.findViewById<View>(R.id.teen_choose_year_picker))
    }
}
