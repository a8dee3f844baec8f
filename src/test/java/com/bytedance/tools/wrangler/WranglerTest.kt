/*
 * Robolectric tests of Wrangler, which runs text commands against views of the resumed activity.
 * showScreen initializes Wrangler and shows a LinearLayout holding one TextView, and each test
 * starts from that screen. The tests cover V commands addressed by a view's identity hex with
 * padding, text and alpha actions. They also cover refusal of unknown addresses, codes and
 * prefixes, and the dump tree with its z-index paths. Finally they check the files written for
 * reports, dumps and saved content, and that a view id pinned in code matches the resource table.
 */
package com.bytedance.tools.wrangler

import android.app.Activity
import android.app.Application
import android.widget.LinearLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.bytedance.tools.wrangler.dispatch.ViewActionDispatcher
import com.bytedance.tools.wrangler.dispatch.WranglerFileHelper
import com.bytedance.tools.wrangler.model.DumpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WranglerTest {

    private fun showScreen(): Pair<Activity, TextView> {
        // Initialized before the activity is built, since the tests later expect Wrangler to hold
        // it as the current activity.
        Wrangler.init(RuntimeEnvironment.getApplication())
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val activity = controller.get()
        val root = LinearLayout(activity)
        val text = TextView(activity).apply { text = "before" }
        root.addView(text)
        activity.setContentView(root)
        return activity to text
    }

    @Test
    fun commandRunsViewActionsOnTheViewOfTheResumedActivity() {
        val (activity, text) = showScreen()
        assertSame(activity, Wrangler.currentActivity)

        val addr = DumpUtils.identityHexOf(text)
        // The view's identity hex comes first, then actions separated by semicolons. P takes four
        // paddings (left, top, right, bottom), T sets the text and A sets alpha.
        Wrangler.execute("V[$addr;P:1,2,3,4;T:after;A:0.5]")

        assertEquals(listOf(1, 2, 3, 4), listOf(text.paddingLeft, text.paddingTop, text.paddingRight, text.paddingBottom))
        assertEquals("after", text.text.toString())
        assertEquals(0.5f, text.alpha)
    }

    @Test
    fun commandsAndActionsMatchOnlyTheirOwnPrefix() {
        val (_, text) = showScreen()
        // An unknown address, an unknown action code and the no-op "A" command change nothing.
        assertEquals("", Wrangler.execute("V[00000000;T:x]"))
        val sb = StringBuilder()
        ViewActionDispatcher.dispatch(text, "ZZ:1", sb)
        // A bare T, with no colon and no value, matches no action. A code must be followed by its
        // separator to run.
        ViewActionDispatcher.dispatch(text, "T", sb)
        Wrangler.execute("A[T:x]")
        assertEquals("before", text.text.toString())
        assertEquals("", sb.toString())
        // "GAC" reports fields and getter-backed properties as JSON.
        ViewActionDispatcher.dispatch(text, "GAC:", sb)
        assertTrue(sb.toString().contains("\"name\":\"Alpha\""))
    }

    @Test
    fun dumpGivesTheTreeWithNestedZIndexes() {
        val (activity, text) = showScreen()
        val root = Wrangler.dump(activity.findViewById<android.view.View>(android.R.id.content)!!)
        // The TextView sits two levels under the content view: inside the LinearLayout, which is
        // inside the content view.
        val child = root.children[0].children[0]
        assertEquals("001.000.000", child.zIndex)
        // Dumping the TextView on its own gives an equal node, z-index included. So the z-index
        // comes from the view's place in the window, not from where the dump starts.
        assertEquals(Wrangler.dump(text), child)
        assertFalse(root.children.isEmpty())
    }

    @Test
    fun reportAndDumpAreWrittenToTheOutputFolder() {
        val (activity, text) = showScreen()
        // Storage permission is granted so that the report and dump files can be written.
        org.robolectric.Shadows.shadowOf(activity.application)
            .grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val report = Wrangler.execute("V[${DumpUtils.identityHexOf(text)};GAC:]")!!
        val out = WranglerFileHelper.getCacheFile(activity, "wrangler_result.txt")
        // execute returns exactly the report it writes to wrangler_result.txt in the cache folder.
        // The dump file, whose path dumpCurrent returns, holds the TextView's text.
        assertEquals(report, out.readText())
        assertTrue(java.io.File(Wrangler.dumpCurrent()!!).readText().contains("\"before\""))
    }

    @Test
    fun contentIsSavedWhileTheStoragePermissionIsStillAsked() {
        val (activity, _) = showScreen()
        // No permission is granted here, yet saving still returns a path to a file with the
        // content.
        val path = WranglerFileHelper.saveContentToCache(activity, "saved")!!
        assertEquals("saved", java.io.File(path).readText())
    }

    @Test
    fun pinnedViewIdsMatchTheResourceTable() {
        val app = RuntimeEnvironment.getApplication()
        // ResourceIds.ViewIds.action0 is a constant, so a change in the resource table that moves
        // the id makes this fail.
        assertEquals(
            app.resources.getIdentifier("action0", "id", app.packageName),
            ResourceIds.ViewIds.action0)
    }
}
