/*
 * Tests AppLog start-up against fresh static state. Before each test, reset destroys AppLog,
 * clears BDInstall's cached install info and drops data observers; start registers an observer
 * that records did/iid pairs before calling init. The tests then check event delivery to observers
 * and to the engine's record, id creation and storage with common-parameter injection, and
 * client-side event filtering.
 */
package com.bytedance.applog

import android.app.Application
import com.bytedance.applog.engine.Engine
import com.bytedance.applog.util.DataObserverHolder
import com.bytedance.bdinstall.BDInstall
import com.bytedance.bdinstall.Level
import com.bytedance.mivezo.utils.a.EventTracker
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppLogTest {
    private val app: Application = org.robolectric.RuntimeEnvironment.getApplication()

    @Before
    fun reset() {
        // AppLog and BDInstall keep static state: clear it so each test starts a fresh install
        AppLog::class.java.getDeclaredMethod("destroy").apply { isAccessible = true }.invoke(null)
        // Set to null so the next init has no cached install info to start from.
        BDInstall::class.java.getDeclaredField("sInstallInfo").apply { isAccessible = true }.set(null, null)
        DataObserverHolder.getInstance().removeAllDataObserver()
    }

    private fun start(): List<String> {
        val ids = ArrayList<String>()
        // Registered before init so the ids produced during init reach it;
        // idsAreCreatedOnceAndKept expects exactly one callback by the time init returns.
        AppLog.addDataObserver(IDataObserver { did, iid, _ -> ids.add("$did/$iid") })
        AppLog.init(app, InitConfig("1234", "test").setAppName("app"))
        return ids
    }

    @Test
    fun trackedEventsAreRecorded() {
        start()
        val seen = ArrayList<String>()
        AppLog.addEventObserver(object : IEventObserver {
            override fun onEvent(c: String?, t: String?, l: String?, v: Long, e: Long, j: String?) {}
            override fun onEventV3(event: String, params: JSONObject) {
                seen.add(event + ":" + params.optString("enter_from"))
            }
        })
        EventTracker.report("click_album", mutableMapOf("enter_from" to "feed"))
        assertEquals(listOf("click_album:feed"), seen)
        val last = Engine.getRecordedEvents().last()
        assertEquals("click_album", last.eventName)
        // The recorded event carries the session that was current when it was tracked, which is
        // still the live one here.
        assertEquals(AppLog.getSessionId(), last.sessionId)
    }

    @Test
    fun idsAreCreatedOnceAndKept() {
        val ids = start()
        assertEquals(1, ids.size)
        assertEquals(AppLog.getDid() + "/" + AppLog.getIid(), ids[0])
        // Only a minimum length is checked, not the id's format.
        assertTrue(AppLog.getDid().length >= 16)
        val stored = app.getSharedPreferences("bdinstall_ids", 0).getString("device_id", null)
        assertEquals(AppLog.getDid(), stored)
        val params = HashMap<String, String>()
        AppLog.putCommonParams(app, params, true, Level.L1)
        assertEquals(AppLog.getDid(), params["device_id"])
        assertEquals("1234", params["aid"])
        val url = AppLog.addNetCommonParams(app, "http://127.0.0.1/feed?aid=9", false, Level.L0)
        assertTrue(url.contains("device_id=" + AppLog.getDid()))
        // The url's own aid=9 stays while device_id is added.
        assertTrue(url.contains("aid=9"))
        assertFalse(BDInstall.getRequestHeader().isEmpty())
    }

    @Test
    fun clientFilterDropsBlockedEvents() {
        start()
        AppLog.setEventFilterByClient(listOf("blocked"), false)
        try {
            AppLog.onEventV3("blocked")
            AppLog.onEventV3("allowed")
            val names = Engine.getRecordedEvents().map { it.eventName }
            assertFalse(names.contains("blocked"))
            assertTrue(names.contains("allowed"))
        } finally {
            // Restored in finally so the block list does not carry into other tests when an
            // assertion fails.
            AppLog.setEventFilterByClient(emptyList(), true)
        }
    }
}
