package com.bytedance.ies.bullet

import android.content.Intent
import android.net.Uri
import com.bytedance.ies.bullet.kit.web.WebKitEngine
import com.bytedance.ies.bullet.service.opener.AppUrlOpener
import com.bytedance.ies.bullet.ui.common.BulletContainerActivity
import com.bytedance.router.SmartRouter
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BulletContainerTest {

    /**
     * This returns null when the route starts no activity.
     */
    private fun openRoute(url: String): Intent? {
        val app = RuntimeEnvironment.getApplication()
        SmartRouter.buildRoute(app, url).open()
        return shadowOf(app).nextStartedActivity
    }

    private fun launch(intent: Intent) =
        Robolectric.buildActivity(BulletContainerActivity::class.java, intent).setup().get()

    @Test
    fun webRouteOpensThePageInTheContainer() {
        val intent = openRoute("https://pages.example/help?from=home")!!
        assertEquals(BulletContainerActivity::class.java.name, intent.component?.className)
        val activity = launch(intent)
        // The full URL, including its query, is what the web view loads.
        assertEquals("https://pages.example/help?from=home", shadowOf(activity.container!!.webView).lastLoadedUrl)
    }

    @Test
    fun containerSchemaOpensItsUrlParameterAndOtherSchemesAreLeftToTheRouter() {
        val intent = openRoute("aweme://webview?url=" + Uri.encode("https://pages.example/a"))!!
        // The url parameter is decoded and becomes the intent's data.
        assertEquals("https://pages.example/a", intent.data.toString())
        assertNull(AppUrlOpener.resolvePageUri(Uri.parse("bullet://lynxview?surl=x.js")))
        // A webview route whose url parameter is a file URL is not resolved.
        assertNull(AppUrlOpener.resolvePageUri(Uri.parse("aweme://webview?url=file%3A%2F%2F%2Fetc")))
    }

    @Test
    fun pageBridgeCallReachesItsMethodAndGetsTheAnswer() {
        val activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://pages.example/")))
        val webView = shadowOf(activity.container!!.webView)
        val bridge = webView.getJavascriptInterface(WebKitEngine.JS_OBJECT)
        assertNotNull(bridge)
        // The bridge is reached by reflection on call(method, params, callbackId), all three
        // strings.
        val call = bridge.javaClass.getMethod("call", String::class.java, String::class.java, String::class.java)

        call.invoke(bridge, "x.canIUse", JSONObject().put("method", "x.getContainerID").toString(), "cb1")
        val script = webView.lastEvaluatedJavascript
        assertTrue(script, script.contains("\"cb1\""))
        // The script ends as `"cb1", {json})`, so the text after the id and comma, minus the last
        // ")", is the reply.
        val answer = JSONObject(script.substringAfter("\"cb1\", ").removeSuffix(")"))
        // Code 1 marks a handled call. The next calls show -2 for an unknown method and -1 for a
        // method that throws.
        assertEquals(1, answer.getInt("code"))
        assertEquals(true, answer.getJSONObject("data").getBoolean("isAvailable"))

        call.invoke(bridge, "noSuchMethod", "{}", "cb2")
        val missing = JSONObject(webView.lastEvaluatedJavascript.substringAfter("\"cb2\", ").removeSuffix(")"))
        assertEquals(-2, missing.getInt("code"))

        // A method that breaks answers the page with an error instead of taking the page down.
        call.invoke(bridge, "x.getSettings", "{\"keys\":[{\"key\":\"a\",\"type\":\"string\"}]}", "cb6")
        val failed = JSONObject(webView.lastEvaluatedJavascript.substringAfter("\"cb6\", ").removeSuffix(")"))
        assertEquals(-1, failed.getInt("code"))

        call.invoke(bridge, "getAppInfo", "{\"from\":\"page\"}", "cb3")
        val info = JSONObject(webView.lastEvaluatedJavascript.substringAfter("\"cb3\", ").removeSuffix(")"))
            .getJSONObject("data").getJSONObject("data")
        assertEquals("page", info.getString("from"))
        assertEquals("android", info.getString("device_platform"))

        call.invoke(bridge, "x.open", "{\"schema\":\"https://pages.example/next\"}", "cb4")
        val next = shadowOf(activity).nextStartedActivity
        // x.open starts an activity whose data is the schema passed.
        assertEquals("https://pages.example/next", next.data.toString())

        call.invoke(bridge, "close", "{}", "cb5")
        // close finishes the container activity.
        assertTrue(activity.isFinishing)
    }
}
