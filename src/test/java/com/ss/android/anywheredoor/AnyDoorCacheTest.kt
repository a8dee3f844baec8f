/*
 * Checks CacheUtil's two stores. Typed switches and strings go to preferences with a copy kept in
 * memory, and text goes to files keyed by URL path. Each test calls init first because CacheUtil
 * works through static calls on shared state. The first test inits a second time to show that
 * values outlive the memory copy. The second test clears the files at both ends so that files from
 * other runs don't count.
 */
package com.ss.android.anywheredoor

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.ss.android.anywheredoor.cache.CacheUtil
import com.ss.android.anywheredoor.cache.CacheUtilConfig
import com.ss.android.anywheredoor.cache.sp.AnyDoorSP
import com.ss.android.anywheredoor.constant.AnyDoorConst
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnyDoorCacheTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun switchesPersistAcrossARestartOfTheCache() {
        CacheUtil.init(CacheUtilConfig.builder(app).build())
        // A key that was never stored reads as the default passed in.
        assertFalse(CacheUtil.getFromSP(AnyDoorConst.KEY_SP_ANYWHEREDOOR, false))
        CacheUtil.putInSP(AnyDoorConst.KEY_SP_ANYWHEREDOOR, true)
        CacheUtil.putInSP(AnyDoorConst.SP_LARK_SSO, "dev@company.example")

        // A new init drops the memory copy; the values come back from preferences.
        CacheUtil.init(CacheUtilConfig.builder(app).build())
        assertTrue(CacheUtil.getFromSP(AnyDoorConst.KEY_SP_ANYWHEREDOOR, false))
        // getJustFromSP reads the preferences only and skips the memory copy.
        assertEquals("dev@company.example", CacheUtil.getJustFromSP(AnyDoorConst.SP_LARK_SSO, ""))
        // A value of another type than asked reads as the default; null removes.
        assertEquals(7, CacheUtil.getFromSP(AnyDoorConst.SP_LARK_SSO, 7))
        CacheUtil.putInSP(AnyDoorConst.SP_LARK_SSO, null)
        // Reads through AnyDoorSP directly to show that the removal reached the preferences
        // themselves.
        assertEquals("", AnyDoorSP.getInstance(app).get(AnyDoorConst.SP_LARK_SSO, ""))
    }

    @Test
    fun mockDataIsKeptPerUrlPathInFiles() {
        CacheUtil.init(CacheUtilConfig.builder(app).build())
        CacheUtil.clearFiles()
        CacheUtil.putInFile("/aweme/v1/feed/", "{\"a\":1}")
        // A path that carries a query mark still works as a key.
        CacheUtil.putInFile("/aweme/v1/user/?x", "{\"b\":2}")

        assertEquals("{\"a\":1}", CacheUtil.getFromFile("/aweme/v1/feed/"))
        // fileKeys returns the paths exactly as they were put.
        assertEquals(setOf("/aweme/v1/feed/", "/aweme/v1/user/?x"), CacheUtil.fileKeys())
        // Putting null deletes the entry, the same as with preferences.
        CacheUtil.putInFile("/aweme/v1/feed/", null)
        assertNull(CacheUtil.getFromFile("/aweme/v1/feed/"))
        CacheUtil.clearFiles()
        // After clearFiles no keys remain.
        assertTrue(CacheUtil.fileKeys().isEmpty())
    }
}
