/*
 * Checks the Keva key-value store and the KevaSharedPreferences wrapper under Robolectric. The
 * builder gets the application before any repo is opened. Each test then works through one named
 * repo, and the assertions show its data is visible through the platform SharedPreferences file of
 * the same name and through a repo reopened by name.
 */
package com.bytedance.keva

import android.app.Application
import android.content.Context
import com.bytedance.ultraman.preferences.KevaSharedPreferences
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
class KevaTest {
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = org.robolectric.RuntimeEnvironment.getApplication()
        // Set in @Before so every test's getRepo call finds a context.
        KevaBuilder.getInstance().setContext(app)
    }

    @Test
    fun storedValuesLiveInSharedPreferences() {
        val repo = Keva.getRepo("setting_repo")
        repo.storeInt("total_use_time", 90)
        repo.storeBoolean("is_time_limit_open", false)
        // Reopening the repo by name sees the stored 90, so repos with one name share data.
        assertEquals(90, Keva.getRepo("setting_repo").getInt("total_use_time", 0))
        assertFalse(repo.getBoolean("is_time_limit_open", true))
        // The same name opened through getSharedPreferences also gives 90.
        assertEquals(90, app.getSharedPreferences("setting_repo", Context.MODE_PRIVATE).getInt("total_use_time", 0))
        // a value of another type reads as the default
        assertEquals("d", repo.getString("total_use_time", "d"))
        // After erase the key is gone, so contains is false.
        repo.erase("total_use_time")
        assertFalse(repo.contains("total_use_time"))
    }

    @Test
    fun listenersHearChangesUntilUnregistered() {
        val repo = Keva.getRepo("KY_REPO")
        val heard = ArrayList<String>()
        // The listener gets the repo and the changed key; only the key is kept.
        val listener = Keva.OnChangeListener { _, key -> heard.add(key) }
        repo.registerChangeListener(listener)
        repo.storeString("a", "1")
        repo.unRegisterChangeListener(listener)
        // Stored after unregistering, so b is never heard.
        repo.storeString("b", "2")
        assertEquals(listOf("a"), heard)
    }

    @Test
    fun kevaSharedPreferencesWritesThrough() {
        val prefs = KevaSharedPreferences(app, "kv_prefs", Context.MODE_PRIVATE)
        val changed = ArrayList<String>()
        // The source handed to the listener must be the wrapper itself, not the repo behind it.
        prefs.registerOnSharedPreferenceChangeListener { source, key ->
            assertTrue(source === prefs)
            changed.add(key!!)
        }
        prefs.edit().putLong("ts", 5L).putStringSet("s", setOf("x")).apply()
        // A value put through the wrapper's editor can be read from the repo of the same name.
        assertEquals(5L, Keva.getRepo("kv_prefs").getLong("ts", 0L))
        assertEquals(setOf("x"), prefs.getStringSet("s", null))
        // Both keys are reported, in put order, after one apply.
        assertEquals(listOf("ts", "s"), changed)
        // clear followed by commit leaves all empty.
        prefs.edit().clear().commit()
        assertTrue(prefs.all.isEmpty())
    }
}
