package com.bytedance.ultraman.push

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.bytedance.lego.init.InitScheduler
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.push.PushBody
import com.bytedance.push.b_2
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Push: started by the start-up task graph; a message reaches the app's builder and handler. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun awaitPushInit() {
        val end = System.currentTimeMillis() + 20_000
        while (ServiceManager.getService(IPushService::class.java) == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        assertFalse(InitScheduler.failedTasks.containsKey("init_push"))
        assertTrue(InitScheduler.ranTasks.contains("init_push"))
    }

    @Test
    fun messageIsShownWithAppLabelAndItsClickOpensTheRoute() {
        awaitPushInit()
        val body = PushBody(JSONObject().put("id", 7).put("title", "").put("text", "new album")
                .put("open_url", "//settings").put("channel_id", "no_such_channel"))
        assertNotNull(b_2.a().onMessageReceived(app, b_2.TYPE_SELF, body, null))
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(nm).getNotification(7)
        // an empty title falls back to the app's label; an unknown channel to "push"
        assertEquals(app.getString(app.applicationInfo.labelRes), posted.extras.getString("android.title"))
        assertEquals("push", posted.channelId)
        assertEquals("new album", posted.extras.getString("android.text"))

        assertNull(b_2.a().onNotificationClicked(app, b_2.TYPE_SELF, body))
        val started = shadowOf(app).nextStartedActivity
        assertEquals("com.bytedance.ultraman.m_settings.activity.TeenagerSettingsActivity", started.component!!.className)
    }

    @Test
    fun listenerSetByTheAppTakesTheMessageAndNoNotificationIsShown() {
        awaitPushInit()
        var heard: PushBody? = null
        PushCallbacks.pushListener = object : com.bytedance.push.c.t {
            override fun a(context: Context?, type: Int, model: PushBody?): Boolean { heard = model; return true }
            override fun b(context: Context?, type: Int, model: PushBody?) = false
            override fun a(context: Context, type: Int, model: PushBody, bitmap: android.graphics.Bitmap?) = null
        }
        try {
            val body = PushBody(JSONObject().put("id", 8).put("title", "t").put("open_url", "//search"))
            assertNull(b_2.a().onMessageReceived(app, b_2.TYPE_SELF, body, null))
            assertEquals(body, heard)
            val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            assertNull(shadowOf(nm).getNotification(8))
        } finally {
            PushCallbacks.pushListener = null
        }
    }
}
