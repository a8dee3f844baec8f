/*
 * Drives the debug-settings module through its service, its page and its individual items under
 * Robolectric. The tests cover the debug-only gate on opening the page and the tab and list layout
 * of the page. They also cover the recent-rows ordering and its clearing, the BOE/PPE switch pair
 * with its flag file, and the asynchronous data wipe. The last tests cover the bypass-list copy,
 * new-user mode, and row clicks that start activities or open the schema dialog. BoeConfig and
 * RecentlyUsedCache are shared state, so each test sets the values it depends on before asserting.
 */
package com.bytedance.ultraman.debugsettings

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.ultraman.app.AppInfo
import com.bytedance.ultraman.debugsettings.boe.BoeConfig
import com.bytedance.ultraman.debugsettings.features.ppe.PpeSwitchDebugItem
import com.bytedance.ultraman.debugsettings.kitsettings.DebugSettingRegistry
import com.bytedance.ultraman.debugsettings.kitsettings.RecentlyUsedCache
import com.bytedance.ultraman.debugsettings.page.DebugPageLauncher
import com.bytedance.ultraman.debugsettings.page.LocaltestMainactivity
import com.bytedance.ultraman.debugsettings.page.TestPageFragment
import com.bytedance.ultraman.debugsettings.test.account.AccountTestActivity
import com.bytedance.ultraman.debugsettings.test.account.AccountTestEntry
import com.bytedance.ultraman.debugsettings.tools.common.ClearDataItem
import com.bytedance.ultraman.debugsettings.tools.common.ClearDebugCacheItem
import com.bytedance.ultraman.debugsettings.tools.common.NewUserModeItem
import com.bytedance.ultraman.i_development.DebugSettingsApi
import com.google.android.material.tabs.TabLayout
import com.ss.android.anywheredoor.ui.activity.AnyDoorActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DebugSettingsTest {
    /**
     * This is the Robolectric application for the current test; every intent and file check goes
     * through it.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun openDebugPageOpensThePageOnlyForDebugBuildsOrTheLocalTestChannel() {
        val api = ServiceManager.getService(DebugSettingsApi::class.java)
        // The outcome depends on the build, so the test reads the same flags the gate reads and
        // expects the matching result.
        api.openDebugPage(app)
        val info = AppInfo.getInstatnce()
        val started = shadowOf(app).nextStartedActivity
        if (info.isApkDebuggable || info.channel == "local_test") {
            assertEquals(LocaltestMainactivity::class.java.name, started.component!!.className)
        } else {
            assertNull(started)
        }
    }

    @Test
    fun debugPageShowsKitAndTestTabsWithTheRegisteredItems() {
        // DebugPageLauncher only fires an intent; the test then builds the page itself from that
        // intent.
        DebugPageLauncher.start(app)
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(LocaltestMainactivity::class.java, intent).setup().get()
        val tabs = activity.findViewById<TabLayout>(com.bytedance.ultraman.debug.R.id.tab_layout)
        assertEquals(listOf("Kit", "Test"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The list fills through work posted to the main looper, so the looper is idled before the
        // adapter is counted.
        ShadowLooper.idleMainLooper()
        val list = activity.findViewById<RecyclerView>(com.bytedance.ultraman.debug.R.id.list)
        assertTrue(list.adapter!!.itemCount > 10)
    }

    @Test
    fun itemWithoutTitleShowsItsTypeStringAndRecentRowsComeFirstUntilCleared() {
        // Recording the account entry before the registry is built makes buildItems put a recent
        // section, headed "Rectenly", above the registered sections.
        RecentlyUsedCache.recordClass(AccountTestEntry::class.java.name)
        val registry = DebugSettingRegistry(app)
        TestPageFragment().registerItems(registry)
        val items = registry.buildItems()
        assertEquals("Rectenly", items[0].title)
        // The recorded entry is the first row under that header.
        assertEquals(app.getString(com.bytedance.ultraman.debug.R.string.account_open_test), items[1].title)

        // Clearing the debug cache empties the recent list, so the first header goes back to
        // "Tools".
        ClearDebugCacheItem().apply(app)
        assertEquals("Tools", registry.buildItems()[0].title)
    }

    @Test
    fun boeAndPpeSwitchesExcludeEachOtherAndBoeKeepsAFlagFile() {
        val flag = File(app.filesDir, "ttnet_boe.flag")
        // PPE is switched on first, and enabling BOE then turns it off. BOE also writes
        // ttnet_boe.flag in filesDir.
        BoeConfig.setPpeEnabled(true)
        BoeConfig.setBoeEnabled(true)
        assertFalse(BoeConfig.isPpeEnabled())
        assertTrue(flag.exists())

        // Saving the PPE item does the reverse: BOE goes off and the flag file is deleted.
        PpeSwitchDebugItem().save(app, true)
        assertTrue(BoeConfig.isPpeEnabled())
        assertFalse(BoeConfig.isBoeEnabled())
        assertFalse(flag.exists())
    }

    @Test
    fun clearDataRemovesTheAppsFilesAndDatabasesButKeepsTheBoeFlag() {
        val file = File(app.filesDir, "notes/a.txt").apply { parentFile!!.mkdirs(); writeText("x") }
        val db = app.getDatabasePath("app.db").apply { parentFile!!.mkdirs(); writeText("x") }
        BoeConfig.setBoeEnabled(true)
        // The wipe finishes off the calling thread, so the test polls every 20 ms for up to 20
        // seconds until both files are gone.
        ClearDataItem().apply(app)
        val end = System.currentTimeMillis() + 20_000
        while ((file.exists() || db.exists()) && System.currentTimeMillis() < end) Thread.sleep(20)
        assertFalse(file.exists())
        assertFalse(db.exists())
        // The BOE flag file survives the wipe.
        assertTrue(File(app.filesDir, "ttnet_boe.flag").exists())
    }

    @Test
    fun bypassListIsACopyAndNewUserModePersists() {
        val api = DebugSettingsImp()
        BoeConfig.setBoePathBypass(arrayOf("/a"))
        // Adding to the returned list leaves the stored list unchanged, so each call hands back a
        // separate list.
        api.getBoeBypassPathList().add("/b")
        assertEquals(listOf("/a"), api.getBoeBypassPathList())

        NewUserModeItem().save(app, true)
        assertTrue(NewUserModeItem().load(app))
        // Saving the item also puts AppLog into new-user mode, not only the item's own stored
        // value.
        assertTrue(com.bytedance.applog.AppLog.isNewUserMode(app))
    }

    /** Clicks the row titled [title] of the page's list, as the list binds it. */
    private fun clickRow(list: RecyclerView, title: String) {
        // Each position is bound into a freshly created holder instead of reading laid-out
        // children, so a row is found whether or not it is on screen.
        val adapter = list.adapter!!
        for (i in 0 until adapter.itemCount) {
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(i))
            adapter.bindViewHolder(holder, i)
            if (holder.itemView.findViewById<android.widget.TextView>(com.bytedance.ultraman.debug.R.id.title)?.text == title) {
                holder.itemView.performClick()
                return
            }
        }
        // error throws IllegalStateException when no row's title text matches.
        error("no row $title")
    }

    @Test
    fun rowsRunTheirItems() {
        DebugPageLauncher.start(app)
        val activity = Robolectric.buildActivity(LocaltestMainactivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        // The destructuring expects exactly two fragments, in tab order Kit then Test, each with
        // its own list.
        val (kit, test) = activity.supportFragmentManager.fragments
            .map { it.requireView().findViewById<RecyclerView>(com.bytedance.ultraman.debug.R.id.list) }

        clickRow(kit, app.getString(com.bytedance.ultraman.debug.R.string.anywheredoor_switch))
        assertEquals(AnyDoorActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // This row opens a dialog. Saving "//debug" in its input opens the debug page itself
        // again.
        clickRow(kit, app.getString(com.bytedance.ultraman.debug.R.string.debug_open_schema))
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        dialog.findViewById<android.widget.EditText>(com.bytedance.ultraman.debug.R.id.input).setText("//debug")
        dialog.findViewById<android.view.View>(com.bytedance.ultraman.debug.R.id.save).performClick()
        assertEquals(LocaltestMainactivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        clickRow(test, app.getString(com.bytedance.ultraman.debug.R.string.account_open_test))
        val account = shadowOf(app).nextStartedActivity
        assertEquals(AccountTestActivity::class.java.name, account.component!!.className)
        // Building the account activity from the captured intent checks that it can be created,
        // not just that it was started.
        Robolectric.buildActivity(AccountTestActivity::class.java, account).setup()
    }
}
