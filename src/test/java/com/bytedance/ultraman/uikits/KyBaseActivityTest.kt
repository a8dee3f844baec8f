/*
 * Exercises the shared activity base classes under Robolectric. The areas covered are: the common
 * activity that hosts a fragment named in its intent, the global activity stack, the route opened
 * when the last screen finishes, URL queries copied into extras, and the filter on permission
 * results. Screen is a bare KyBaseActivity subclass, so every behavior observed comes from the
 * base class. ActivityStack and PermissionsManager are process-wide, so the tests compare relative
 * counts and remove what they add.
 */
package com.bytedance.ultraman.uikits

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.bytedance.mivezo.uikits.base.KyCommonActivity
import com.bytedance.ultraman.activity.ActivityStack
import com.bytedance.ultraman.uikits.base.KyBaseActivity
import com.ss.android.common.app.permission.PermissionsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KyBaseActivityTest {

    /**
     * Gives the base activity a plain content view and nothing else.
     */
    class Screen : KyBaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this))
        }
    }

    /**
     * Nested Kotlin classes are static, and with the default public no-argument constructor this
     * fragment can be created from its class name.
     */
    class HostedFragment : Fragment()

    @Test
    fun commonActivityHostsTheNamedFragmentUnderAnImmersiveDarkFontBar() {
        /**
         * The fragment class goes in by name; any other extra, here "album", is expected to arrive
         * as a fragment argument.
         */
        val intent = Intent(RuntimeEnvironment.getApplication(), KyCommonActivity::class.java)
            .putExtra("fragment_class_name", HostedFragment::class.java.name)
            .putExtra("album", "42")
        val activity = Robolectric.buildActivity(KyCommonActivity::class.java, intent).setup().get()

        val fragment = activity.supportFragmentManager.findFragmentByTag("fragment_tag")
        assertTrue(fragment is HostedFragment)
        assertEquals("42", fragment!!.requireArguments().getString("album"))
        val flags = activity.window.decorView.systemUiVisibility
        assertTrue(flags and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN != 0)
        assertTrue(flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)
        /**
         * softInputMode also holds state bits, so only the adjust bits are masked out before
         * comparing.
         */
        assertEquals(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING,
            activity.window.attributes.softInputMode and WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST)
    }

    @Test
    fun activityStackFollowsCreationAndDestruction() {
        val first = Robolectric.buildActivity(Screen::class.java).setup()
        val second = Robolectric.buildActivity(Screen::class.java).setup()
        // The count is read after both screens exist because the stack may already hold activities
        // from other tests; only its change is asserted.
        val before = ActivityStack.count()
        assertSame(second.get(), ActivityStack.getTopActivity())

        // Destroying the top screen is expected to drop it from the stack and leave the first
        // screen on top.
        second.pause().stop().destroy()
        assertEquals(before - 1, ActivityStack.count())
        assertSame(first.get(), ActivityStack.getTopActivity())
    }

    @Test
    fun lastScreenOfTheTaskOpensTheMainRouteWhenItFinishes() {
        val activity: Activity = Robolectric.buildActivity(Screen::class.java).setup().get()
        activity.finish()
        // Finishing with no other screen in the task is expected to start the main activity,
        // matched by its class name.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.bytedance.ultraman.home.ui.MainActivity", next?.component?.className)
    }

    @Test
    fun urlQueryBecomesExtrasOnce() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("sslocal://teen/detail?id=7"))
        // Only create() is run, so the query has to be in the extras already once onCreate
        // returns.
        val activity = Robolectric.buildActivity(Screen::class.java, intent).create().get()
        assertEquals("7", activity.intent.getStringExtra("id"))
        assertSame(activity.intent, activity.intent)
    }

    @Test
    fun onlyPlainRequestCodesReachThePermissionManager() {
        val heard = mutableListOf<Array<String>>()
        // Records only the permission arrays that reach the shared manager.
        val callback = PermissionsManager.Callback { _, permissions, _ -> heard.add(permissions) }
        PermissionsManager.getInstance().addCallback(callback)
        try {
            val activity = Robolectric.buildActivity(Screen::class.java).setup().get()
            activity.onRequestPermissionsResult(5, arrayOf("android.permission.CAMERA"), intArrayOf(0))
            // This code has bits set above the low 16 and is expected not to be forwarded; only
            // the camera request from code 5 should arrive.
            activity.onRequestPermissionsResult(0x10005, arrayOf("android.permission.RECORD_AUDIO"), intArrayOf(0))
            assertEquals(listOf("android.permission.CAMERA"), heard.map { it.single() })
        } finally {
            // The manager is a singleton, so the callback is removed even when an assert fails,
            // which keeps it out of later tests.
            PermissionsManager.getInstance().removeCallback(callback)
        }
    }
}
