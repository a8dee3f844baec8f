/*
 * Exercises the page-facing bridge methods: fetch, x.getAppInfo, the two dialogs, monitor logging,
 * photo upload and events. callPageBridge takes the Bullet bridges from
 * XBridgeRegistry.createBridges and waits for an asynchronous callback. callX goes through
 * XBridgeRegistry.call with a ContextHolder that supplies what the method looks up, such as the
 * activity, context, container id or event listener. Network-backed methods hit
 * TestBackend.server. Answers are either ("ok", data) or ("error:code:msg", data) pairs, or maps
 * where code 1 is success and -3 means unreadable params.
 */
package com.bytedance.ultraman.hybrid.xbridge

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import backend.TestBackend
import com.bytedance.framwork.core.a.b_2
import com.bytedance.ies.bullet.cache.holder.ServiceContainer
import com.bytedance.ies.bullet.kit.bridge.BridgeHandler
import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.XBridge
import com.bytedance.ies.xbridge.model.context.ContextHolder
import com.bytedance.ultraman.hybrid.xbridge.registry.XBridgeRegistry
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class HybridBridgeJobsTest {

    /** The page's answer: ("ok", data) or ("error:code:msg", data). */
    private fun callPageBridge(name: String, params: JSONObject, services: ServiceContainer = ServiceContainer()): Pair<String, JSONObject?> {
        // first throws if no created bridge has the given name.
        val bridge = XBridgeRegistry.createBridges(services).first { it.name == name }
        var answer: Pair<String, JSONObject?>? = null
        // The callback may arrive after handle returns, so answer is polled below rather than read
        // at once.
        bridge.handle(params, object : BridgeHandler.BridgeCallback {
            override fun onResult(data: JSONObject) { answer = "ok" to data }
            override fun onError(code: Int, msg: String, data: JSONObject?) { answer = "error:$code:$msg" to data }
        })
        // Waits up to 20 seconds. Each round idles the main looper so work posted there runs, then
        // sleeps 10 ms so off-thread work such as network calls can progress. On timeout, the !!
        // below ends the test with an NPE.
        val until = System.currentTimeMillis() + 20_000
        while (answer == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return answer!!
    }

    /**
     * Unlike callPageBridge, this idles the main looper once and does not wait, so it returns null
     * for any method that answers later.
     */
    private fun callX(name: String, params: JSONObject, holder: ContextHolder): Map<String, Any?>? {
        var answer: Map<String, Any?>? = null
        XBridgeRegistry.call(name, params, BridgeType.WEB, holder, object : XBridge.Callback2 {
            override fun onResult(result: Map<String, Any?>) { answer = result }
        })
        shadowOf(Looper.getMainLooper()).idle()
        return answer
    }

    private fun activityHolder(): ContextHolder {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The activity is registered under both Activity and Context, so a method looking up
        // either key finds it.
        return ContextHolder().register(Activity::class.java, activity).register(Context::class.java, activity)
    }

    @Test
    fun fetchAnswersWithTheBackendsReply() {
        val server = TestBackend.server
        val (result, data) = callPageBridge("fetch", JSONObject()
            .put("url", server.baseUrl() + "ky/app/v1/check_in/").put("method", "get")
            .put("params", JSONObject().put("from", "page")))
        assertEquals("ok", result)
        val body = data!!.getJSONObject("data")
        assertEquals(200, body.getInt("status"))
        // The backend's body comes back as a string under response, so it is parsed a second time
        // to read status_code.
        assertEquals(0, JSONObject(body.getString("response")).getInt("status_code"))

        // a path the server doesn't know: a network error carrying the HTTP status
        val (missing, missingData) = callPageBridge("fetch", JSONObject()
            .put("url", server.baseUrl() + "no/such/").put("method", "post").put("data", JSONObject().put("a", 1)))
        // The failure carries code 0 with a message, and its data still holds the HTTP status 404.
        assertEquals("error:0:network error", missing)
        assertEquals(404, missingData!!.getInt("status"))
        // not an http(s) url: refused before any request
        assertEquals("error:0:url is error", callPageBridge("fetch", JSONObject().put("url", "ftp://x/")).first)
    }

    @Test
    fun getAppInfoAnswersTheAppsIdentity() {
        val (result, data) = callPageBridge("x.getAppInfo", JSONObject())
        assertEquals("ok", result)
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        assertEquals("6602", data!!.getString("appID"))
        // appName is compared with the label the package manager resolves, not with a fixed
        // string.
        assertEquals(app.applicationInfo.loadLabel(app.packageManager).toString(), data.getString("appName"))
        assertEquals("1.0.0", data.getString("appVersion"))
        assertEquals("local_test", data.getString("channel"))
        assertTrue(data.getBoolean("isTeenMode"))
    }

    @Test
    fun showModalShowsADialogAndAnswersTheButtonTapped() {
        val holder = activityHolder()
        var answer: Map<String, Any?>? = null
        XBridgeRegistry.call("x.showModal", JSONObject().put("title", "Hi").put("content", "Go on?"),
            BridgeType.WEB, holder, object : XBridge.Callback2 {
                override fun onResult(result: Map<String, Any?>) { answer = result }
            })
        // The dialog already exists when call returns, so it is fetched without idling the looper
        // first.
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("Go on?", shadowOf(dialog).message)
        // The answer arrives only after the looper idles, and it carries action cancel for the
        // negative button.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(mapOf("action" to "cancel"), answer!!["data"])
        // neither title nor content: unreadable params
        assertEquals(-3, callX("x.showModal", JSONObject(), holder)!!["code"])
    }

    @Test
    fun showActionSheetAnswersThePickedActionsIndex() {
        val holder = activityHolder()
        var answer: Map<String, Any?>? = null
        XBridgeRegistry.call("x.showActionSheet", JSONObject().put("title", "Share")
            .put("actions", org.json.JSONArray().put(JSONObject().put("title", "Copy")).put(JSONObject().put("title", "Save"))),
            BridgeType.WEB, holder, object : XBridge.Callback2 {
                override fun onResult(result: Map<String, Any?>) { answer = result }
            })
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // clickOnItem(1) picks the second action, Save, and the answer's index is 1, so indices
        // are zero-based.
        shadowOf(dialog).clickOnItem(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(mapOf("action" to "select", "detail" to mapOf("index" to 1)), answer!!["data"])
        // An actions array that is empty, with no title either, counts as unreadable params and
        // gives -3.
        assertEquals(-3, callX("x.showActionSheet", JSONObject().put("actions", org.json.JSONArray()), holder)!!["code"])
    }

    @Test
    fun reportMonitorLogReachesTheMonitorAndNeedsAServiceForServiceMonitor() {
        val holder = ContextHolder()
        val answer = callX("x.reportMonitorLog", JSONObject().put("logType", "page_perf").put("service", "album")
            .put("status", 2).put("value", JSONObject().put("fmp", 120)), holder)
        // Code 1 is success. The report is then the last of b_2.entries(), whose kind must equal
        // the logType and whose extra must carry the service and value as sent.
        assertEquals(1, answer!!["code"])
        val entry = b_2.entries().last()
        assertEquals("page_perf", entry.kind)
        assertEquals("album", entry.extra.getString("service"))
        assertEquals(120, entry.extra.getJSONObject("value").getInt("fmp"))
        val noService = callX("x.reportMonitorLog", JSONObject().put("logType", "service_monitor").put("service", "")
            .put("status", 0).put("value", JSONObject()), holder)
        // With logType service_monitor, an empty service is rejected with -3.
        assertEquals(-3, noService!!["code"])
    }

    /** A PNG in an activity's cache, as the picker leaves it, and the services holding that activity. */
    private fun pickedImage(): Pair<java.io.File, ServiceContainer> {
        // A set-up activity provides the cacheDir the file lives in and the Context the upload
        // looks up.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val file = java.io.File(activity.cacheDir, "picked.png")
        val bitmap = android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
        // Writes a 40 by 30 ARGB bitmap as a PNG; the quality value of 100 has no effect for the
        // lossless PNG format.
        file.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        return file to ServiceContainer().apply { registerStrong(Context::class.java, activity) }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun confirmUploadPhotoUploadsThePickedImageToThePagesUrl() {
        val (file, services) = pickedImage()
        val (result, data) = callPageBridge("confirmUploadPhoto", JSONObject()
            .put("resource_id", android.net.Uri.fromFile(file).toString())
            .put("url", TestBackend.server.baseUrl() + "ky/app/v1/upload/image/"), services)
        assertEquals("ok", result)
        // The server's reply comes back as a string under result. Its data must hold a uri under
        // upload/image/ and a positive size.
        val answer = JSONObject(data!!.getString("result"))
        assertTrue(answer.getJSONObject("data").getString("uri").startsWith("upload/image/"))
        assertTrue(answer.getJSONObject("data").getInt("size") > 0)
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun confirmUploadPhotoTellsThePageWhenTheUploadFails() {
        val (file, services) = pickedImage()
        // a path the server doesn't know: the upload fails with 404
        val (result, data) = callPageBridge("confirmUploadPhoto", JSONObject()
            .put("resource_id", android.net.Uri.fromFile(file).toString())
            .put("url", TestBackend.server.baseUrl() + "no/such/"), services)
        // A failed upload still answers ok, and the failure shows only in the result text, which
        // names HttpResponseException.
        assertEquals("ok", result)
        assertTrue(data!!.getString("result").contains("HttpResponseException"))
    }

    @Test
    fun subscribedPageGetsPublishedEventsUntilItUnsubscribes() {
        val got = mutableListOf<String>()
        // Subscribing takes the page's id and its XBridge.Listener from the holder; the publishes
        // below use an empty holder.
        val holder = ContextHolder()
            .register(com.bytedance.ies.xbridge.contract.Identifiable::class.java, object : com.bytedance.ies.xbridge.contract.Identifiable {
                override val id = "page-sub"
            })
            .register(XBridge.Listener::class.java, object : XBridge.Listener {
                override fun onEvent(name: String, xData: com.bytedance.ies.xbridge.XObject?) { got += name }
            })
        val now = System.currentTimeMillis()
        // Each publish carries a later timestamp than the subscription made at now.
        assertEquals(1, callX("x.subscribeEvent", JSONObject().put("eventName", "albumDone").put("timestamp", now), holder)!!["code"])
        callX("x.publishEvent", JSONObject().put("eventName", "albumDone").put("timestamp", now + 1).put("params", JSONObject()), ContextHolder())
        assertEquals(listOf("albumDone"), got)
        // After unsubscribing, the second publish must not reach the listener, so got keeps a
        // single event.
        assertEquals(1, callX("x.unsubscribeEvent", JSONObject().put("eventName", "albumDone"), holder)!!["code"])
        callX("x.publishEvent", JSONObject().put("eventName", "albumDone").put("timestamp", now + 2).put("params", JSONObject()), ContextHolder())
        assertEquals(1, got.size)
    }
}
