package com.bytedance.ies.bullet.kit2

import android.net.Uri
import com.bytedance.ies.bullet.service.base.SchemaHandler
import com.bytedance.ies.bullet.service.base.UrlOpener
import com.bytedance.ies.bullet.service.base.api.ServiceCenter
import com.bytedance.ies.bullet.ui.common.BulletContainerActivity
import com.bytedance.ultraman.hybrid.bullet.bridge.BulletKitManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's Bullet kit (BulletInitTask -> BulletKitManager -> BulletKitFactory). */
@RunWith(RobolectricTestRunner::class)
class BulletKitTest {

    @Test
    fun anyBidOpensItsPageInTheWebKitThroughTheDefaultBulletsUrlOpener() {
        val app = RuntimeEnvironment.getApplication()
        // This is called for its registration in ServiceCenter; the kit itself is not used.
        BulletKitManager.instance.getDefaultBulletKit()

        val opener = ServiceCenter.instance().getService("teen_settings", UrlOpener::class.java)!!
        // open returns true once it has started the container activity.
        assertTrue(opener.open(app, Uri.parse("aweme://webview?url=" + Uri.encode("https://pages.example/bid"))))
        val intent = shadowOf(app).nextStartedActivity
        val page = Robolectric.buildActivity(BulletContainerActivity::class.java, intent).setup().get()
        // The decoded url parameter is the URL the web view loads.
        assertEquals("https://pages.example/bid", shadowOf(page.container!!.webView).lastLoadedUrl)
        // The app's dependency is no ServiceHolder: its bullet has no router service.
        assertNull(ServiceCenter.instance().getService(null, SchemaHandler::class.java))
    }
}
