/*
 * Tests the saved-login store of SaveService end to end under Robolectric. Each query or save
 * answers later through a callback, and await turns that into a blocking call by pumping the main
 * looper until the callback fires. The limit test registers a PlatformAuth whose settings give
 * max_cache 2 before any query. It then checks that an empty store fails, saves three phone
 * logins, and checks that only the two newest remain, newest first. The build test checks that
 * setLoginInfo must come before buildRecord, and that one login yields exactly one record.
 */
package com.bytedance.sdk.cache

import android.app.Application
import android.content.Context
import android.os.Looper
import com.bytedance.sdk.account.cache.model.SaveRecord
import com.bytedance.sdk.account.user.UserInfo
import com.bytedance.sdk.cache.callback.ActionCallback
import com.bytedance.sdk.cache.callback.ListCallback
import com.bytedance.sdk.share.platform.api.PlatformAuth
import com.bytedance.sdk.share.platform.registry.PlatformServiceLocator
import com.ss.android.BaseAccountConfig
import com.ss.android.account.AccountSdk
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SaveServiceTest {

    /**
     * Blocks until the callback handed to start fires or 20 seconds pass, idling the main looper
     * every 10 ms so callbacks posted there can run. NONE is compared by identity, so a callback
     * that passes null still ends the wait. On a timeout the sentinel itself comes back, and the
     * caller's typed use or assertion then fails.
     */
    private fun <T> await(start: ((T) -> Unit) -> Unit): T {
        var result: Any? = NONE
        start { result = it }
        val end = System.currentTimeMillis() + 20_000
        while (result === NONE && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    /**
     * Makes the record the store should keep for a phone login. setLoginInfo(2, key) sets the
     * pending login, buildRecord derives the stored key from it (for example "+8613800000001"
     * gives "13800000001"), and the time lets the store order the records.
     */
    private fun phoneLogin(key: String, time: Long): SaveRecord {
        SaveService.setLoginInfo(2, key)
        val user = UserInfo(1L, "sec1", JSONObject().put("screen_name", "Kid"), null, 86)
        return SaveRecord.Builder().setLoginType(2).setLoginKey(SaveService.buildRecord(user).loginKey)
            .setTime(time).setUserId(1L).build()
    }

    @Test
    fun savedLoginsAreKeptUpToTheLimitNewestFirst() {
        val app = RuntimeEnvironment.getApplication()
        AccountSdk.init(object : BaseAccountConfig() {
            override fun getContext(): Context = app
        })
        // Registered before the first query so the store reads a limit of two records.
        PlatformServiceLocator.register(PlatformAuth::class.java, PlatformAuth { JSONObject().put("max_cache", 2) })

        val empty = await<Int> { done ->
            SaveService.queryRecords(object : ListCallback {
                override fun onSuccess(list: List<SaveRecord>) = done(0)
                override fun onFailure(code: Int, msg: String?) = done(code)
            })
        }
        // An empty store answers through onFailure with code -3 rather than with an empty list.
        assertEquals(-3, empty)

        // The times 1000, 1001 and 1002 make the third phone the newest, so with a limit of 2 the
        // first phone is the one dropped.
        for ((i, phone) in listOf("+8613800000001", "+8613800000002", "+8613800000003").withIndex()) {
            val code = await<Int> { done ->
                SaveService.saveRecord(phoneLogin(phone, 1000L + i), object : ActionCallback {
                    override fun onSuccess() = done(0)
                    override fun onFailure(code: Int, msg: String?) = done(code)
                })
            }
            assertEquals(0, code)
        }

        val keys = await<List<String>> { done ->
            SaveService.queryRecords(object : ListCallback {
                override fun onSuccess(list: List<SaveRecord>) = done(list.map { it.loginKey })
                override fun onFailure(code: Int, msg: String?) = done(emptyList())
            })
        }
        // Only the two newest keys remain, newest first, with the "+86" prefix dropped.
        assertEquals(listOf("13800000003", "13800000002"), keys)
    }

    @Test
    fun aRecordIsBuiltOnlyOncePerLogin() {
        val user = UserInfo(7L, "sec7", JSONObject().put("screen_name", "Kid").put("avatar_url", "a.png"), "138", 86)
        SaveService.setLoginInfo(3, "+8613900000000")
        val record = SaveService.buildRecord(user)
        // The key keeps only the national number from "+8613900000000", and loginId is 86.
        assertEquals("13900000000", record.loginKey)
        assertEquals(86, record.loginId)
        assertEquals("Kid", record.screenName)
        // the login state was reset: a second build without a new login gives nothing
        assertNull(SaveService.buildRecord(user))
    }

    private companion object {
        /**
         * Sentinel for "no result yet" in await, compared by identity.
         */
        val NONE = Any()
    }
}
