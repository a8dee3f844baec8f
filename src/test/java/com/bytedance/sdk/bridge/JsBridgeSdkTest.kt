package com.bytedance.sdk.bridge

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import com.bytedance.sdk.bridge.a.b_2
import com.bytedance.sdk.bridge.a.c_2
import com.bytedance.sdk.bridge.a.f
import com.bytedance.sdk.bridge.b.e
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JsBridgeSdkTest {

    class EchoBridge {
        @c_2(a = "test.echo", b = "public", c = "ASYNC")
        fun echo(@b_2 context: e, @f(a = "text", h = true) text: String, @f(a = "times", g = "2") times: Int) {
            context.a(com.bytedance.sdk.bridge.b.c_2.a.a(JSONObject().put("echo", text.repeat(times))))
        }
    }

    /** The answer script the page got for its call, as {code, status, data}. */
    private fun pageCall(webView: WebView, message: String): JSONObject {
        val page = shadowOf(webView).getJavascriptInterface("bridgeSdk")
        page.javaClass.getMethod("call", String::class.java).apply { isAccessible = true }.invoke(page, message)
        shadowOf(Looper.getMainLooper()).idle()
        val script = shadowOf(webView).lastEvaluatedJavascript
        return JSONObject(script.substring(script.indexOf(", {") + 2, script.length - 1))
    }

    @Test
    fun annotatedMethodAnswersThePagesCallOnItsWebView() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val webView = WebView(activity)
        com.bytedance.sdk.bridge.js.c_2.a.a(EchoBridge(), webView)
        com.bytedance.sdk.bridge.js.c_2.a.a(webView)

        val answer = pageCall(webView, """{"func":"test.echo","params":{"text":"hi"},"__callback_id":"7"}""")
        assertEquals(1, answer.getInt("code"))
        assertEquals("hihi", answer.getJSONObject("data").getString("echo"))
        // a required param missing, and a name nobody registered
        assertEquals(-3, pageCall(webView, """{"func":"test.echo","params":{},"__callback_id":"8"}""").getInt("code"))
        assertEquals(-2, pageCall(webView, """{"func":"test.nothing","__callback_id":"9"}""").getInt("code"))
        // another web view doesn't reach this one's subscriber
        val other = WebView(activity)
        com.bytedance.sdk.bridge.js.c_2.a.a(other)
        assertEquals(-2, pageCall(other, """{"func":"test.echo","params":{"text":"x"},"__callback_id":"1"}""").getInt("code"))
    }
}
