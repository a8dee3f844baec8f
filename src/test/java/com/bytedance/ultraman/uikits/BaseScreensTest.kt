package com.bytedance.ultraman.uikits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.bytedance.ies.uikit.base.SSActivity
import com.bytedance.mivezo.uikits.base.fragment.KyBaseFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseScreensTest {

    class HostActivity : SSActivity() {
        var immersiveApplied = 0
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = CONTAINER })
        }

        override fun applyImmersiveBar() {
            immersiveApplied++
        }
    }

    class ChildFragment : KyBaseFragment() {
        val seen = mutableListOf<Boolean>()
        var viewInit = false
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
                FrameLayout(inflater.context)

        override fun onViewInit(view: View) {
            viewInit = true
            addVisibilityCallback { seen.add(it) }
        }
    }

    @Test
    fun activityIsActiveOnlyWhileResumedAndAppliesTheBarOnce() {
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        val activity = controller.get()
        assertTrue(activity.isActive)
        assertEquals(1, activity.immersiveApplied)
        controller.pause()
        assertFalse(activity.isActive)
        controller.stop().destroy()
        assertFalse(activity.isViewValid)
    }

    @Test
    fun fragmentVisibilityFollowsResumeAndHidden() {
        val controller = Robolectric.buildActivity(HostActivity::class.java).setup()
        val activity = controller.get()
        val fragment = ChildFragment()
        activity.supportFragmentManager.beginTransaction().add(CONTAINER, fragment).commitNow()
        assertTrue(fragment.viewInit)
        assertTrue(fragment.isEffectivelyVisible())

        activity.supportFragmentManager.beginTransaction().hide(fragment).commitNow()
        assertFalse(fragment.isEffectivelyVisible())
        activity.supportFragmentManager.beginTransaction().show(fragment).commitNow()
        assertTrue(fragment.isEffectivelyVisible())
        controller.pause()
        assertFalse(fragment.isEffectivelyVisible())
        assertEquals(listOf(true, false, true, false), fragment.seen)
    }

    private companion object {
        const val CONTAINER = 0x7f0a7777
    }
}
