/*
 * Tests the new-user mode service, with state kept in the test application's shared preferences
 * rather than in any one NUModeServiceImpl. An editor from setNUMode saves the mode and its auto
 * flag on apply. A service built afterwards reads them back, marks request extras with
 * new_user_mode, and can hand back a replacement Storage. That is why each check builds a fresh
 * service after apply.
 */
package com.bytedance.bdinstall.newuser

import com.bytedance.bdinstall.event.model.InstallEvent
import com.bytedance.bdinstall.storage.SpStorage
import com.bytedance.bdinstall.storage.Storage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NewUserModeTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun autoNewUserModeMarksRequestsUntilTheInstallIsSent() {
        val service = NUModeServiceImpl(app)
        // A service on untouched preferences starts with the mode off.
        assertFalse(service.isNewUserMode)
        (service.setNUMode(true) as NuModeEditor).apply { autoMode = true }.apply()

        // A later start reads the saved mode; in auto mode each start is a new user's until the
        // install request has gone out.
        val restarted = NUModeServiceImpl(app)
        assertTrue(restarted.isNewUserMode)
        // The service is started before the extra is read, as it would be at app start.
        restarted.start()
        val extra = JSONObject()
        restarted.addNewUserModeExtra(extra)
        // In auto mode, a started service marks the extra with new_user_mode set to 1.
        assertEquals(1, extra.getInt("new_user_mode"))

        // An InstallEvent passed to onCall counts as the install request having gone out.
        restarted.onCall(InstallEvent(JSONObject()))
        val later = JSONObject()
        restarted.addNewUserModeExtra(later)
        // From then on the key is left out entirely, not written as 0.
        assertFalse(later.has("new_user_mode"))
    }

    @Test
    fun onlyTheModeReplacesTheInstallStorage() {
        val appStorage: Storage = SpStorage(app, app.getSharedPreferences("install", 0))
        val off = NUModeServiceImpl(app)
        // With the mode off, the storage passed in comes back as the very same instance.
        assertSame(appStorage, off.tryReplaceService(Storage::class.java, appStorage))

        off.setNUMode(true).apply()
        val on = NUModeServiceImpl(app)
        val replaced = on.tryReplaceService(Storage::class.java, appStorage)
        assertNotSame(appStorage, replaced)
        // A value written through the replacement lands in the separate debug preferences file, as
        // the next assertion reads.
        replaced.putString("openudid", "abc")
        assertEquals("abc", app.getSharedPreferences("debug_new_user_mode_sp", 0).getString("openudid", null))
    }
}
