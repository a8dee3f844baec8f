/*
 * Tests ActivityRouteHandler, built from an ActivityPageConfig. handleSchema starts the configured
 * activity class with the schema as the intent data. Values in the ContainerConfig bundle become
 * extras. The intent carries FLAG_ACTIVITY_NEW_TASK, as it is started from the application
 * context. A config with no activity class leaves the schema unhandled and gives no view
 * controller.
 */
package com.bytedance.ies.bullet.service.page

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.bytedance.ies.bullet.service.base.container.ContainerConfig
import com.bytedance.ies.bullet.ui.common.BulletContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActivityRouteHandlerTest {

    @Test
    fun schemaOpensTheConfiguredActivityAndNoActivityLeavesItUnhandled() {
        val app = RuntimeEnvironment.getApplication()
        val schema = Uri.parse("https://pages.example/route")
        val handler = ActivityRouteHandler(
            ActivityPageConfig.Builder().setActivityClass(BulletContainerActivity::class.java).build()
        )

        // The bundle in ContainerConfig is the source of the intent's extras.
        assertTrue(handler.handleSchema(app, schema, ContainerConfig(Bundle().apply { putString("from", "test") })))

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(BulletContainerActivity::class.java.name, intent.component?.className)
        assertEquals(schema, intent.data)
        assertEquals("test", intent.getStringExtra("from"))
        // Starting an activity from a non-activity context needs this flag on Android.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        val none = ActivityRouteHandler(ActivityPageConfig.Builder().build())
        // With no activity class, handleSchema returns false instead of starting anything.
        assertFalse(none.handleSchema(app, schema, ContainerConfig()))
        assertNull(none.createViewController(app))
    }
}
