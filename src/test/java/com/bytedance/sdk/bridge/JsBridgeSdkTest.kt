/*
 * Registers an annotated bridge object on a Robolectric WebView and calls it the way page script
 * would, through the JSBridge JavaScript interface. pageCall invokes that interface's call method
 * by reflection, then polls until the WebView has evaluated a script naming the call id, and
 * unwraps the JSON argument of that script. The test reads codes and data for a good call, a call
 * missing a parameter, an unknown name, and a call on a second WebView.
 */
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

    /**
     * The page sends only text and gets hihi back, so times comes out as 2 when absent.
     */
    class EchoBridge {
        @c_2(a = "test.echo", b = "public", c = "ASYNC")
        fun echo(@b_2 context: e, @f(a = "text", h = true) text: String, @f(a = "times", g = "2") times: Int) {
            context.a(com.bytedance.sdk.bridge.b.c_2.a.a(JSONObject().put("echo", text.repeat(times))))
        }
    }

    /** The answer the page got for its call, as {code, status, data}. */
    private fun pageCall(webView: WebView, name: String, params: String, id: String): JSONObject {
        // The call arguments are name, params and id, all strings; isAccessible is set so the call
        // works even if the object's class is not public.
        val page = shadowOf(webView).getJavascriptInterface("JSBridge")
        page.javaClass.getMethod("call", String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(page, name, params, id)
        // Keeps idling the main looper and sleeping 10 ms until a script naming this id has been
        // evaluated, giving up after 20 s.
        val end = System.currentTimeMillis() + 20_000
        var script: String? = null
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            script = shadowOf(webView).lastEvaluatedJavascript
            // Matching the quoted id keeps an earlier call's answer from being taken for this one.
            if (script != null && script.contains("\"$id\"")) break
            Thread.sleep(10)
        }
        // Takes the text between the first "(" and the final character, expected to be the closing
        // parenthesis, and parses it as the message.
        val message = JSONObject(script!!.substring(script.indexOf("(") + 1, script.length - 1))
        assertEquals(id, message.getString("__callback_id"))
        // The answer itself sits under __params, while __callback_id ties it to the call.
        return message.getJSONObject("__params")
    }

    @Test
    fun annotatedMethodAnswersThePagesCallOnItsWebView() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val webView = WebView(activity)
        com.bytedance.sdk.bridge.js.c_2.a.a(EchoBridge(), webView)
        com.bytedance.sdk.bridge.js.c_2.a.a(webView)

        val answer = pageCall(webView, "test.echo", """{"text":"hi"}""", "7")
        // Code 1 marks a successful call.
        assertEquals(1, answer.getInt("code"))
        assertEquals("hihi", answer.getJSONObject("data").getString("echo"))
        // a required param missing, and a name nobody registered
        assertEquals(-3, pageCall(webView, "test.echo", "{}", "8").getInt("code"))
        assertEquals(-2, pageCall(webView, "test.nothing", "{}", "9").getInt("code"))
        // another web view doesn't reach this one's subscriber
        val other = WebView(activity)
        com.bytedance.sdk.bridge.js.c_2.a.a(other)
        // other gets the same -2 as the unknown name, so the EchoBridge registered for webView is
        // not found from other.
        assertEquals(-2, pageCall(other, "test.echo", """{"text":"x"}""", "1").getInt("code"))
    }
}
