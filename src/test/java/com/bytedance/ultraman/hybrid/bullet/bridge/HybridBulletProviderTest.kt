/*
 * Drives the web container that BulletKitManager sets up and checks what a page may call on it. A
 * page's bridge call is imitated by invoking the registered JavaScript interface through
 * reflection. The answer is read back from the script that Robolectric's WebView shadow records as
 * last evaluated. answerCode chains loading a page, calling a method and parsing the answer's
 * code, so each permission test reduces to one equality. The remaining tests check the Lynx global
 * props provider and the two services that init registers in BulletServiceHub.
 */
package com.bytedance.ultraman.hybrid.bullet.bridge

import android.content.Intent
import android.net.Uri
import android.webkit.WebSettings
import android.webkit.WebView
import com.bytedance.ies.bullet.cache.holder.ServiceContainer
import com.bytedance.ies.bullet.core.KitManager
import com.bytedance.ies.bullet.kit.lynx.LynxKitInstance
import com.bytedance.ies.bullet.kit.web.WebKitContainerApi
import com.bytedance.ies.bullet.kit.web.WebKitEngine
import com.bytedance.ies.bullet.service.base.hub.BulletServiceHub
import com.bytedance.ies.bullet.service.base.web.IWebEnvSetup
import com.bytedance.ies.bullet.service.base.web.IWebViewService
import com.bytedance.ies.bullet.service.base.web.WebConfig
import com.bytedance.ies.bullet.service.schema.param.KitType
import com.bytedance.ies.bullet.service.webkit.WebKitService
import com.bytedance.webx.WebxContext
import com.bytedance.ies.bullet.ui.common.BulletContainerActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The container set up with the app's Bullet dependency (BulletInitTask -> BulletKitManager). */
@RunWith(RobolectricTestRunner::class)
class HybridBulletProviderTest {

    /**
     * Gets the object registered under WebKitEngine.JS_OBJECT from the shadow and calls its
     * three-string call method with the method name, an empty JSON params object and the callback
     * id. It goes through reflection because the shadow hands the interface back as a plain
     * Object.
     */
    private fun bridgeCall(webView: WebView, name: String, callbackId: String) {
        val bridge = shadowOf(webView).getJavascriptInterface(WebKitEngine.JS_OBJECT)
        bridge.javaClass.getMethod("call", String::class.java, String::class.java, String::class.java)
            .invoke(bridge, name, "{}", callbackId)
    }

    /** Loads [page] in [container], calls [method] from it and gives the answer's code. */
    private fun answerCode(container: WebKitContainerApi, page: String, method: String): Int {
        // The page is loaded first, so the bridge judges the call against this page's URL; the
        // tests below differ only in the page's scheme or in the method called.
        container.load(Uri.parse(page))
        bridgeCall(container.webView, method, "c")
        val script = shadowOf(container.webView).lastEvaluatedJavascript
        // The answer is a script that passes the callback id and then a JSON object, as in ("c",
        // {"code":…}). Cutting after "\"c\", " and dropping the final parenthesis leaves that
        // JSON. The literal is tied to the id "c" passed above, so the two must change together.
        return JSONObject(script.substringAfter("\"c\", ").removeSuffix(")")).getInt("code")
    }

    @Test
    fun containerPageLoadsWithTheAppsWebSettingsAndBridges() {
        // The intent's data is the page to open, and setup runs the activity through create, start
        // and resume, so the container has loaded it by the next line.
        val controller = Robolectric.buildActivity(BulletContainerActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("https://pages.example/kit"))).setup()
        val activity = controller.get()
        val webView = activity.container!!.webView

        assertEquals("https://pages.example/kit", shadowOf(webView).lastLoadedUrl)
        assertEquals(WebSettings.LOAD_NO_CACHE, webView.settings.cacheMode)
        val ua = webView.settings.userAgentString
        // The string between NetType/ and the app suffix is not checked. On failure the message is
        // the whole user agent.
        assertTrue(ua, ua.contains(" JsSdk/2.0 NetType/") && ua.endsWith(" App/ky AppTheme/light"))
        // The app's methods answer; the provider's test bridge is registered and, being PRIVATE, refused to the page.
        bridgeCall(webView, "x.getContainerID", "c1")
        // Every answer is evaluated as script naming its callback id, so finding "c1" shows that
        // the call got a reply.
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("\"c1\""))
        bridgeCall(webView, "testJsBridge", "c2")
        // A refused call still gets an answer, with CODE_NOT_ALLOWED as the first field of its
        // JSON.
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("\"c2\", {\"code\":${WebKitEngine.CODE_NOT_ALLOWED}"))
        // The page hears its container's lifecycle.
        controller.pause()
        // Pausing the activity makes the container send the page a viewDisappeared event through
        // the same script channel.
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("\"viewDisappeared\""))
    }

    @Test
    fun pageOfAnotherSchemeMayNotCallBridges() {
        val app = RuntimeEnvironment.getApplication()
        // The container comes from the kit manager after init, so it carries the app's
        // configuration, unlike the plain WebKitService in the next test.
        val container = BulletKitManager.instance.init(app).createContainer(app, ServiceContainer())

        assertEquals(WebKitEngine.CODE_NOT_ALLOWED, answerCode(container, "about:blank", "x.getContainerID"))
    }

    @Test
    fun withoutABaseConfigOnlyWebPagesMayCallBridges() {
        val app = RuntimeEnvironment.getApplication()
        val container = WebKitService().createContainer(app, ServiceContainer())

        assertEquals(WebKitEngine.CODE_NOT_ALLOWED, answerCode(container, "file:///sdcard/page.html", "x.getContainerID"))
    }

    @Test
    fun aPageMayNotCallAPrivateMethod() {
        val app = RuntimeEnvironment.getApplication()
        val container = BulletKitManager.instance.init(app).createContainer(app, ServiceContainer())

        // The page's https scheme is the same as the first test's, so only the method's own access
        // level can refuse this call.
        assertEquals(WebKitEngine.CODE_NOT_ALLOWED, answerCode(container, "https://pages.example/", "fetch"))
    }

    @Test
    fun lynxGlobalPropsCarryAppInfoAndTheLynxKitVersionWhenThere() {
        val provider = BulletKitManager.instance.provider
        // A minimal Lynx instance with only the URI that the props provider is given.
        val instance = object : LynxKitInstance { override val uri: Uri = Uri.parse("bullet://lynxview?surl=a.js") }
        val services = ServiceContainer()
        val props = provider.getLynxGlobalPropsProvider(services)

        val without = props.getGlobalProps(instance, services)
        assertEquals("android", without["os"])
        assertEquals("cn", without["region"])
        assertEquals("", without["lynxSdkVersion"])

        // The KitManager answers only for KitType.LYNX. The same props object, read again, picks
        // it up, so the version is looked up in the services on each getGlobalProps call.
        services.registerStrong(KitManager::class.java, object : KitManager {
            override fun getKitService(type: KitType) = if (type != KitType.LYNX) null else object : KitManager.KitSdk {
                override fun getKitSDKVersion() = "2.1"
            }
        })
        assertEquals("2.1", props.getGlobalProps(instance, services)["lynxSdkVersion"])
    }

    @Test
    fun kitSetUpRegistersTheWebxEnvSetupWhichTakesOnlyAWebxBuilder() {
        BulletKitManager.instance.init(RuntimeEnvironment.getApplication())
        val envSetup = BulletServiceHub.instance.getService(IWebEnvSetup::class.java)!!
        envSetup.configureEnv(WebxContext.Builder("webx_bullet"))
        // The env setup accepts only a webx builder: a String passed in its place fails with
        // ClassCastException instead of being ignored.
        assertTrue(runCatching { envSetup.configureEnv("webx_bullet") }.exceptionOrNull() is ClassCastException)
    }

    @Test
    fun kitSetUpRegistersTheWebViewServiceWhichMakesViewsByTheConfigsCreator() {
        val app = RuntimeEnvironment.getApplication()
        BulletKitManager.instance.init(app)
        val views = BulletServiceHub.instance.getService(IWebViewService::class.java)!!
        val made = WebView(app)
        // A config with a creator ties the name "kid_page" to it, and createWebView by that name
        // returns the creator's very instance (identity, not equality).
        views.initialize(app, WebConfig("kid_page", WebConfig.ViewCreator { made }))
        assertTrue(views.createWebView(app, "kid_page") === made)
        // a config without a creator registers nothing: the name gets the provider's plain view
        views.initialize(app, WebConfig(null))
        assertFalse(views.createWebView(app, null) === made)
    }
}
