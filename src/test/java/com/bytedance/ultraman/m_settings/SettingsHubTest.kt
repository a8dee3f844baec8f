/*
 * Opens the settings activities under Robolectric and checks the hub's routing and row layouts,
 * the time-limit switch and its toast, and the recommendation switch when the server cannot be
 * reached. Activities are built from intents by open, which idles the main looper for a second so
 * layout and posted work finish before views are measured. Started activities are read back from
 * the shadow application or from the hub, whichever recorded them. Every test shares the backend
 * from TestBackend.use, and the one test that changes the host restores it in a finally block.
 */
package com.bytedance.ultraman.m_settings

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.BackendServer
import backend.TestBackend
import com.bytedance.keva.Keva
import com.bytedance.mivezo.uikits.widgets.KyCommonItemView
import com.bytedance.router.SmartRouter
import com.bytedance.ultraman.ky.retrofit.KyRetrofit
import com.bytedance.ultraman.m_settings.activity.RelativeProtocolActivity
import com.bytedance.ultraman.m_settings.activity.TeenagerSettingsActivity
import com.bytedance.ultraman.m_settings.activity.TimeLimitActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit
import testing.boundsInWindow

/** The settings hub opened by its route, its entries, and the time-limit page's switch. */
@RunWith(RobolectricTestRunner::class)
class SettingsHubTest {
    private lateinit var server: BackendServer
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // the shared server: the app's API objects keep the host they were first made with
        server = TestBackend.use()
    }


    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(intent: Intent): T {
        // The class comes from the intent's component, so a routed intent can be opened without
        // naming its activity here; the caller picks T, and a mismatched T fails with a
        // ClassCastException where the result is assigned.
        val cls = Class.forName(intent.component!!.className) as Class<T>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        // A whole second of shadow time lets delayed posts run as well as layout.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        return activity
    }

    @Test
    fun hubOpensByRouteAndItsEntriesLeadOn() {
        assertTrue(SmartRouter.buildRoute(app, "//settings").open())
        // The route starts the hub through the application, so its intent is read back from the
        // shadow application.
        val hub: TeenagerSettingsActivity = open(shadowOf(app).nextStartedActivity)
        // the version row without an update has no arrow: its text still ends at the row's end
        val version = hub.findViewById<KyCommonItemView>(R.id.settingsVersionInfo)
        assertTrue(version.getTvwRight().text.contains("latest"))
        // The text's left offset in the right container plus its own right edge must equal the row
        // width less the right padding, which means the text ends exactly at the row's inner right
        // edge.
        assertEquals(version.width - version.paddingRight, version.getVgRightContainer().left + version.getTvwRight().right)
        // Its left edge must also lie past the left label plus the left padding, so the two texts
        // never overlap.
        assertTrue(version.getVgRightContainer().left + version.getTvwRight().left > version.getTvwLeft().right + version.paddingLeft)
        // the time-limit row's description shows inside the row, below its label; a row without
        // one keeps its label centred with its arrow
        val limit = hub.findViewById<KyCommonItemView>(R.id.settingsTimeLimit)
        val desc = limit.getTvwDesc()
        assertTrue(desc.isShown && desc.text.isNotEmpty() && desc.height > 0)
        // The description must end above the row's bottom padding and begin below the label.
        assertTrue(boundsInWindow(desc).bottom <= boundsInWindow(limit).bottom - limit.paddingBottom)
        assertTrue(boundsInWindow(desc).top >= boundsInWindow(limit.getTvwLeft()).bottom)
        val feedback = hub.findViewById<KyCommonItemView>(R.id.settingsFeedback)
        // The arrow and the label must share a vertical centre within a tolerance of 2.
        assertEquals(boundsInWindow(feedback.getIvwRight()).centerY().toFloat(), boundsInWindow(feedback.getTvwLeft()).centerY().toFloat(), 2f)
        // time limit goes through the parent's unlock question first
        hub.findViewById<KyCommonItemView>(R.id.settingsTimeLimit).performClick()
        // The click may start the next activity through the application or through the hub, so
        // both shadows are checked.
        val unlock = shadowOf(app).nextStartedActivity ?: shadowOf(hub).nextStartedActivity
        assertEquals("com.bytedance.ultraman.m_settings.activity.UnLockActivity", unlock.component!!.className)
        assertEquals("setting", unlock.getStringExtra("enter_from"))
        hub.findViewById<KyCommonItemView>(R.id.settingsProtocol).performClick()
        val protocol = shadowOf(app).nextStartedActivity ?: shadowOf(hub).nextStartedActivity
        assertEquals("com.bytedance.ultraman.m_settings.activity.RelativeProtocolActivity", protocol.component!!.className)
        // Opening the protocol page from the recorded intent checks that it can be built and laid
        // out.
        open<Activity>(protocol)
    }

    @Test
    fun timeLimitSwitchIsKeptInTheSettingRepo() {
        val repo = Keva.getRepo("setting_repo")
        // The stored value decides the switch's starting state, so it is written before the page
        // opens.
        repo.storeBoolean("is_time_limit_open", true)
        val page: TimeLimitActivity = open(Intent(app, TimeLimitActivity::class.java))
        val switch = page.findViewById<KyCommonItemView>(R.id.timeLimitSwitch)
        assertTrue(switch.isChecked)
        switch.performClick()
        assertFalse(switch.isChecked)
        // The click must write the new value to the repo too; the default of true makes a missing
        // key fail.
        assertFalse(repo.getBoolean("is_time_limit_open", true))
    }

    @Test
    fun aRecommendChangeTheServerDidNotTakeFlipsTheSwitchBack() {
        Keva.getRepo("setting_repo").storeBoolean("is_personal_recommend_open", false)
        val page: RelativeProtocolActivity = open(Intent(app, RelativeProtocolActivity::class.java))
        val switch = page.findViewById<KyCommonItemView>(R.id.personalRecommend)
        assertFalse(switch.isChecked)
        // With the host changed, the request from the click cannot reach the backend; the loop
        // waits until the page turns the switch back off, and the repo must then still hold false.
        KyRetrofit.setHost("http://127.0.0.1:9/")
        try {
            switch.performClick()
            val end = System.currentTimeMillis() + 20_000
            while (switch.isChecked && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
                Thread.sleep(10)
            }
        } finally {
            TestBackend.use()
        }
        assertFalse(switch.isChecked)
        assertFalse(Keva.getRepo("setting_repo").getBoolean("is_personal_recommend_open", true))
    }

    @Test
    fun aNewLimitIsConfirmedByAToastWhoseTextSitsOnItsBackground() {
        Keva.getRepo("setting_repo").storeBoolean("is_time_limit_open", true)
        val page: TimeLimitActivity = open(Intent(app, TimeLimitActivity::class.java))
        page.findViewById<KyCommonItemView>(R.id.weekDaySetting).performClick()
        // The weekday row opens a dialog, and confirming it sets the limit and shows the
        // confirmation.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmBtn).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
        // The confirmation is read back as the application's latest popup window.
        val toast = shadowOf(app).latestPopupWindow.contentView
        val text = toast.findViewById<TextView>(R.id.tv_content)
        assertEquals(page.getString(R.string.time_limit_set_success), text.text.toString())
        // the text lies on the toast's background, not below it
        assertTrue(text.width > 0 && boundsInWindow(toast.findViewById(R.id.rl_rootview)).contains(boundsInWindow(text)))
    }
}
