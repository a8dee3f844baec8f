/*
 * Drives the demo activity under Robolectric by typing a URL into its edit field, clicking the
 * demo button and reading the intent the activity tried to start. An ftp URL must start nothing.
 * The app scheme's webview link must open BulletContainerActivity with its url query parameter as
 * the intent data.
 */
package com.bytedance.ultraman.hybrid

import android.widget.EditText
import com.bytedance.ies.bullet.ui.common.BulletContainerActivity
import com.bytedance.ultraman.demo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BulletDemoTest {

    @Test
    fun typedUrlOpensInTheContainerAndUnsupportedSchemesAreIgnored() {
        val activity = Robolectric.buildActivity(BulletDemoActivity::class.java).setup().get()
        val edit = activity.findViewById<EditText>(R.id.url_edit)
        val button = activity.findViewById<android.view.View>(R.id.test_demo_btn)

        edit.setText("ftp://files.example/a")
        button.performClick()
        // nextStartedActivity removes the intent it returns, so the check after the second click
        // sees only that click's intent.
        assertNull(shadowOf(activity).nextStartedActivity)

        edit.setText("snssdk6602://webview?url=https%3A%2F%2Fpages.example%2Fdemo")
        button.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BulletContainerActivity::class.java.name, started.component?.className)
        assertEquals("https://pages.example/demo", started.data.toString())
    }
}
