/*
 * Checks that application start ran InitGaiaSlidebackTask and that its effect shows on destroy.
 * The test plants a view in InputMethodManager's mServedView through reflection and expects it to
 * be cleared once the finished activity is destroyed.
 */
package com.bytedance.android.gaia.slideback

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.bytedance.lego.init.InitScheduler
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SlideBackStartTest {

    @Test
    fun theStartRunsTheSlideBackTaskWhichFreesTheImeViewOfAFinishedActivity() {
        RuntimeEnvironment.getApplication()
        assertTrue(InitScheduler.ranTasks.toString(), InitScheduler.ranTasks.contains("InitGaiaSlidebackTask"))

        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = controller.get()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val instance = InputMethodManager::class.java.getDeclaredField("sInstance").apply { isAccessible = true }
        // Makes the static singleton the same manager the test inspects, so any clearing done
        // through sInstance lands on the field read below.
        instance.set(null, imm)
        val served = InputMethodManager::class.java.getDeclaredField("mServedView").apply { isAccessible = true }
        val view = View(activity)
        served.set(imm, view)
        // Confirms the reflective write took before the destroy, so the null afterwards comes from
        // the destroy.
        assertSame(view, served.get(imm))

        activity.finish()
        controller.destroy()
        assertNull(served.get(imm))
    }
}
