/*
 * Tests SmartRouter by opening routes from the Robolectric application and reading back the intent
 * that reached the shadow application. setUp repeats the same calls before every test. Routes are
 * checked against the mapping table, query strings are shown to arrive as extras, an interceptor
 * takes a URL before any activity starts, and an incoming view intent gains its query extras
 * without overwriting ones already set.
 */
package com.bytedance.router

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SmartRouterTest {
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = org.robolectric.RuntimeEnvironment.getApplication()
        SmartRouter.a(app)
        SmartRouter.a("snssdk9999").a("sslocal", "aweme", "http", "https")
    }

    @Test
    fun routeOpensMappedActivityWithExtras() {
        // open answers true and starts the mapped screen, with the param as a string extra.
        assertTrue(SmartRouter.buildRoute(app, "//settings").withParam("enter_from", "test").open())
        val started = shadowOf(app).nextStartedActivity
        assertEquals("com.bytedance.ultraman.m_settings.activity.TeenagerSettingsActivity", started.component!!.className)
        assertEquals("test", started.getStringExtra("enter_from"))
        // The start from the application context is expected to carry FLAG_ACTIVITY_NEW_TASK,
        // which Android needs outside an activity.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun everyMappedClassNamesASourceClass() {
        val table = HashMap<String, String>()
        // The mapping fills the table with route to class name.
        com.bytedance.router.mapping.`SmartRouter$$Mapping`().init(table)
        for ((route, name) in table) {
            // each class string names a screen of the sources (not all of them compile yet)
            val path = "src/main/java/" + name.replace('.', '/')
            // Either a .kt or a .java file at the package path, taken from the working directory,
            // counts; the class name is the failure message.
            assertTrue(name, java.io.File("$path.kt").exists() || java.io.File("$path.java").exists())
            // resolve must give the same class name the table holds for each route.
            assertEquals(name, SmartRouter.resolve(route))
        }
    }

    @Test
    fun schemeUrlResolvesWithQueryAsExtras() {
        // album_id from the query is expected as a string extra, while rank, given as an Int, is
        // read back with getIntExtra.
        assertTrue(h.a(app, "aweme://teen/album?album_id=42").a("rank", 3).a())
        val started = shadowOf(app).nextStartedActivity
        assertEquals("com.bytedance.ultraman.m_album_feed.ui.activity.TeenAlbumFeedActivity", started.component!!.className)
        assertEquals("42", started.getStringExtra("album_id"))
        assertEquals(3, started.getIntExtra("rank", 0))
    }

    @Test
    fun unknownRouteAndSchemeOpenNothing() {
        // A path absent from the table and a URL under the other scheme both give nothing, and no
        // activity starts.
        assertFalse(SmartRouter.buildRoute(app, "//nowhere").open())
        assertNull(SmartRouter.resolve("other://settings"))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun interceptorClaimsUrlBeforeTable() {
        var handled: String? = null
        // The assertions expect handled to hold the whole URL and no activity to start, so the
        // interceptor takes the route before the mapping table is used.
        SmartRouter.addInterceptor(object : com.bytedance.router.a.a_2 {
            override fun a(routeIntent: b_2) = routeIntent.e() == "webview"
            override fun a(context: Context?, routeIntent: b_2): Boolean {
                handled = routeIntent.c()
                return true
            }
        })
        assertTrue(SmartRouter.buildRoute(app, "sslocal://webview?url=x").open())
        assertEquals("sslocal://webview?url=x", handled)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun incomingIntentGetsQueryExtrasOnce() {
        // from is both in the query and already an extra; the existing value must survive.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("aweme://teen/detail?aweme_id=7&from=push"))
        intent.putExtra("from", "kept")
        // h.b must read false before the conversion and true after it.
        assertFalse(h.b(intent))
        val converted = h.a(intent)
        assertTrue(h.b(converted))
        assertEquals("7", converted.getStringExtra("aweme_id"))
        assertEquals("kept", converted.getStringExtra("from"))
    }
}
