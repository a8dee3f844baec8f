/*
 * Checks several small UI helpers under Robolectric: the DmtToast text, a Widget's lifecycle
 * inside a fragment through WidgetManager, how PermissionUtils routes answers to its callback, the
 * background of DmtGradientDrawableTextView and the ellipsis of MaxLinesEllipsizeEndTextView.
 * Shadows supply the latest toast, the last permission request and the granted permissions, and
 * each test builds what it needs.
 */
package com.bytedance.ultraman.uikits

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bytedance.ies.dmt.ui.toast.DmtToast
import com.ss.android.ugc.aweme.arch.widgets.base.Widget
import com.ss.android.ugc.aweme.arch.widgets.base.WidgetManager
import com.ss.android.ugc.aweme.utils.permission.PermissionUtils
import com.ss.android.ugc.aweme.views.DmtGradientDrawableTextView
import com.ss.android.ugc.aweme.views.MaxLinesEllipsizeEndTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UiHelpersTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun toastShowsItsTextOnlyWhenShown() {
        val toast = DmtToast.makeText(context, "Saved")
        // Making the toast alone registers nothing with the shadow; only show() does.
        assertNull(ShadowToast.getLatestToast())
        toast.show()
        val view = ShadowToast.getLatestToast().view!!
        assertEquals("Saved", view.findViewById<TextView>(R.id.tv_content).text.toString())
    }

    /**
     * The inner container with id 42 is where the widget under test is loaded.
     */
    class HostFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
            FrameLayout(inflater.context).apply { addView(FrameLayout(context).apply { id = 42 }) }
    }

    /**
     * Records its lifecycle calls in order and exposes contentView, so the test can see which view
     * it was given and that the view is cleared on removal.
     */
    class RecordingWidget : Widget() {
        val events = mutableListOf<String>()
        override fun onCreate() {
            super.onCreate()
            events += "create"
        }
        override fun onResume() {
            events += "resume"
        }
        override fun onDestroy() {
            super.onDestroy()
            events += "destroy"
        }
        fun content(): View? = contentView
    }

    @Test
    fun widgetFollowsTheFragmentUntilRemoved() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = HostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val widget = RecordingWidget()

        val manager = WidgetManager.of(fragment, fragment.requireView())
        // The fragment is already resumed, so loading runs create and then resume at once, and the
        // widget's content view is the container with id 42.
        manager.load(42, widget)
        assertEquals(listOf("create", "resume"), widget.events)
        assertSame(fragment.requireView().findViewById<View>(42), widget.content())

        manager.remove(widget)
        assertEquals(listOf("create", "resume", "destroy"), widget.events)
        assertNull(widget.content())
    }

    @Test
    fun permissionAnswerReachesTheCallbackOnce() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val answers = mutableListOf<Int>()
        val callback = object : PermissionUtils.PermissionCallback {
            override fun onResult(permissions: Array<String>, grantResults: IntArray) {
                answers += grantResults.toList()
            }
        }
        PermissionUtils.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), callback)
        assertEquals(emptyList<Int>(), answers)
        // The answer is delivered with the request code the shadow recorded for this request.
        val code = shadowOf(activity).lastRequestedPermission.requestCode
        val denied = intArrayOf(PackageManager.PERMISSION_DENIED)
        PermissionUtils.onRequestPermissionsResult(activity, code, arrayOf(Manifest.permission.CAMERA), denied)
        // The same answer delivered a second time is expected not to reach the callback again, so
        // answers keeps a single entry.
        PermissionUtils.onRequestPermissionsResult(activity, code, arrayOf(Manifest.permission.CAMERA), denied)
        assertEquals(listOf(PackageManager.PERMISSION_DENIED), answers)

        // Once the application holds the permission, a new request is expected to answer at once
        // with PERMISSION_GRANTED, without any onRequestPermissionsResult call.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        PermissionUtils.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), callback)
        assertEquals(listOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED), answers)
    }

    @Test
    fun roundedTextViewRoundsAndFillsItsBackground() {
        val view = object : DmtGradientDrawableTextView(context) {}
        view.setCornerRadius(6f)
        view.setFillColor(Color.RED)
        val background = view.background as GradientDrawable
        // A delta of 0 asks for exactly the radius that was set.
        assertEquals(6f, background.cornerRadius, 0f)
        assertEquals(Color.RED, background.color!!.defaultColor)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real line breaks
    fun maxLinesTextViewEndsItsCutTextWithDots() {
        val view = MaxLinesEllipsizeEndTextView(context)
        view.maxLines = 1
        // 100 repeats give 500 characters, far more than one line of a 200-pixel width holds; a
        // height spec of 0 is UNSPECIFIED.
        view.text = "word ".repeat(100)
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), 0)
        assertTrue(view.text.endsWith("..."))
    }
}
