/*
 * Checks that the eye-protection switch is stored in a Keva repo and that the filter view is added
 * to, or removed from, activity and dialog windows to match it. setUp gives Keva the application
 * context and builds a fresh activity for each test. switchTo sets both the static flag and the
 * instance property. The filter is then looked up in a window by its view id.
 */
package com.bytedance.ultraman.m_settings

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.bytedance.keva.Keva
import com.bytedance.keva.KevaBuilder
import com.bytedance.ultraman.i_settings.services.EyeProtectionServiceProxy
import com.bytedance.ultraman.m_settings.dialog.DialogStyler
import com.bytedance.ultraman.m_settings.support.EyeProtectionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The eye-protection filter: kept in Keva, laid over activity and dialog windows when on. */
@RunWith(RobolectricTestRunner::class)
class EyeProtectionTest {

    private lateinit var activity: Activity

    @Before
    fun setUp() {
        // Keva needs its context set before any repo is opened, including the one the switch
        // writes to.
        KevaBuilder.getInstance().setContext(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    private fun switchTo(open: Boolean) {
        // The static flag and the instance property are set together; the first test expects the
        // instance write to reach the Keva repo.
        EyeProtectionManager.isOpen = open
        EyeProtectionManager.getInstance().isEyeProtectionOpen = open
    }

    private fun mask(window: android.view.Window): View? = window.findViewById(R.id.teen_eye_protection_mask_view)

    @Test
    fun switchIsKeptAndTheServiceLaysOrLiftsTheFilter() {
        switchTo(true)
        assertTrue(Keva.getRepo("EyeProtectionRepo").getBoolean("is_eye_protection_open", false))
        EyeProtectionServiceProxy.checkEyeProtectionStatus(activity)
        assertNotNull(mask(activity.window))
        // A second check adds no second filter.
        EyeProtectionServiceProxy.checkEyeProtectionStatus(activity)
        val decor = activity.window.decorView as android.view.ViewGroup
        // Only direct children of the decor view are counted, so this checks exactly one filter
        // sits at that level after the repeated check.
        assertEquals(1, (0 until decor.childCount).count { decor.getChildAt(it).id == R.id.teen_eye_protection_mask_view })

        switchTo(false)
        EyeProtectionServiceProxy.checkEyeProtectionStatus(activity)
        assertNull(mask(activity.window))
        // With the switch off, no eye-protection dot is expected either.
        assertFalse(EyeProtectionServiceProxy.shouldShowEyeProtectionDot())
    }

    @Test
    fun dialogsGetTheFilterOnlyWhileItIsOn() {
        switchTo(false)
        val plain = Dialog(activity).apply { setContentView(View(activity)); show() }
        // applyStyle with a null second argument must leave this dialog without a filter while the
        // switch is off, and must add one to the next dialog once it is on.
        DialogStyler.applyStyle(plain, null)
        assertNull(mask(plain.window!!))

        switchTo(true)
        val masked = Dialog(activity).apply { setContentView(View(activity)); show() }
        DialogStyler.applyStyle(masked, null)
        assertNotNull(mask(masked.window!!))
    }
}
