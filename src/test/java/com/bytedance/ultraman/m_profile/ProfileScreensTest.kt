/*
 * Drives the profile screens under Robolectric against one local backend server whose base URL is
 * handed to KyRetrofit before any test runs, so every test shares that server and the profile
 * stored on it. Each test sets the server's state directly through TeenProfileApi, builds
 * activities from the intents the app starts, and turns the main looper until the UI catches up.
 * It then checks layout and texts, and reads the saved result back through the same API. Screens
 * that read the current user need signIn to run first, and awaitMain is the common wait. Layout
 * checks walk view trees (texts, idNamedTexts) and compare boxes from boundsInWindow.
 */
package com.bytedance.ultraman.m_profile

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.bytedance.ies.dmt.ui.titlebar.ButtonTitleBar
import com.bytedance.mivezo.account.api.AccountProxyService
import com.bytedance.mivezo.m_profile.guide.TeenProfilePopupActivity
import com.bytedance.mivezo.m_profile.guide.TeenProfilePopupManager
import com.bytedance.mivezo.uikits.base.KyCommonActivity
import com.bytedance.mivezo.m_profile.mine.TeenProfileMineFragment
import com.bytedance.mivezo.uikits.widgets.picker.BaseNumberPicker
import com.bytedance.mivezo.uikits.widgets.picker.ProfileNonRecurrNumberPicker
import org.robolectric.shadows.ShadowDialog
import com.bytedance.router.SmartRouter
import com.bytedance.ultraman.ky.retrofit.KyRetrofit
import com.bytedance.ultraman.m_profile.api.TeenProfileApi
import com.bytedance.ultraman.m_profile.editprofile.editname.EditNameInputView
import com.bytedance.ultraman.m_profile.editprofile.editname.ProfileEditNameFragment
import com.bytedance.ultraman.m_profile.subscribe.list.SubscribeUserListActivity
import com.bytedance.ultraman.m_profile.util.UserQueries
import com.bytedance.ies.dmt.ui.widget.DmtEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import io.reactivex.plugins.RxJavaPlugins
import java.util.concurrent.TimeUnit
import testing.Finger
import testing.boundsInWindow

/**
 * The profile screens against the replacement backend: the following list, the name editor
 * (an empty name is refused), the age/gender popup for a profile that lacks them and the edit
 * profile page with its age dialog and its avatar page.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {

    companion object {
        // One server for the class: the API is built once, on the host first set.
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // This runs once before any test in the class, so every later TeenProfileApi call
            // reaches this server's base URL.
            KyRetrofit.setHost(BackendServer().start(0).baseUrl())
        }
    }

    /**
     * This is a getter rather than a stored value, so it reads TeenProfileApi.api at each use,
     * after the host has been set.
     */
    private val api get() = TeenProfileApi.api

    /**
     * Polls for up to 20 seconds of wall time. Each round advances the main looper's clock by 50
     * ms so posted and delayed UI work runs, then sleeps 10 ms so network answers on other threads
     * can arrive. The final assert checks the condition once more, so a condition that turns true
     * in the last round still passes and a timeout fails the test.
     */
    private fun awaitMain(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        assertTrue(condition())
    }

    /**
     * Collects the text of every TextView under view, depth-first, into one shared list. Hidden
     * and zero-sized views are included, so a match means the text is bound, not that it is
     * visible.
     */
    private fun texts(view: View, out: MutableList<String> = ArrayList()): List<String> {
        if (view is TextView) out.add(view.text.toString())
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    /** Signs the app in as the server's user, as the start-up does once /user/self/ answers. */
    private fun signIn() {
        // The flag is set only from the query's callback; awaitMain keeps the looper turning until
        // that callback has run.
        var done = false
        UserQueries.query { done = true }
        awaitMain { done }
        // Later steps dereference getCurUser() with !!, so the user must be present once the query
        // has answered.
        assertNotNull(AccountProxyService.userService().getCurUser())
    }

    @Test
    fun followingListShowsTheAuthorsIFollow() {
        // Subscribes to two authors so the list has at least two rows. The same call with 0 at the
        // end of the test leaves the shared server as it was for later tests.
        for (uid in listOf("2002", "2003")) api.subscribeAuthor("sec_$uid", 1).blockingFirst()
        val app = RuntimeEnvironment.getApplication()
        SmartRouter.buildRoute(app, "//teen/profile/subscribe_list").open()
        // Robolectric records the started activity instead of launching it, so the test builds the
        // activity itself from that recorded intent.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SubscribeUserListActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(SubscribeUserListActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for two adapter items and some bound text, since the list loads from the server
        // asynchronously.
        awaitMain { list.adapter!!.itemCount >= 2 && texts(list).isNotEmpty() }
        // The list is measured and laid out by hand at 1080×1920 so that it binds rows for its
        // whole height before the texts are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val shown = texts(list)
        // The expected nicknames come from the same endpoint (offset 0, count 10). Every one of
        // them must appear among the shown texts; other texts such as labels are allowed.
        val names = api.getSubscribeList(0, 10).blockingFirst().subscribingList!!.map { it.nickname }
        assertTrue(shown.containsAll(names))
        for (uid in listOf("2002", "2003")) api.subscribeAuthor("sec_$uid", 0).blockingFirst()
    }

    @Test
    fun editNameSavesANewNameAndRefusesAnEmptyOne() {
        signIn()
        // A plain host activity gives KyCommonActivity.launch a context to start from; the
        // fragment page is then built from the intent it records.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        KyCommonActivity.launch(host, ProfileEditNameFragment::class.java.name)
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(KyCommonActivity::class.java, intent).setup().get()
        // Idles one second of looper time so the fragment attaches and its views inflate before
        // they are looked up.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        // The editable field is the DmtEditText nested inside the EditNameInputView, not the
        // custom view itself.
        val input = activity.findViewById<EditNameInputView>(R.id.profileEditNameEt)
            .findViewById<DmtEditText>(R.id.inputNameEt)
        val bar = activity.findViewById<ButtonTitleBar>(R.id.profileEditNameTitleBar)
        val finish = bar.endBtn!!
        // The title bar on top, the field below it, its clear icon at the field's end.
        val field = activity.findViewById<EditNameInputView>(R.id.profileEditNameEt)
        val clear = field.findViewById<View>(R.id.inputNameClearIv)
        // The bar must have a height and end at or above the field's top. The failure message
        // carries both edges.
        assertTrue("bar ${bar.bottom} field ${field.top}", bar.height > 0 && bar.bottom <= field.top)
        // The input must take more than half the field's width and end at or before the clear
        // icon's left edge.
        assertTrue("input ${input.right} clear ${clear.left}", input.width > field.width / 2 && input.right <= clear.left)
        // A name of spaces only must leave the finish button disabled, so whitespace counts as
        // empty.
        input.setText("   ")
        // Idling lets the text-change handling run before isEnabled is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(finish.isEnabled)
        input.setText("Star")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(finish.isEnabled)
        finish.performClick()
        // Finishing the page is the sign that the save call has answered.
        awaitMain { activity.isFinishing }
        // Both the server's profile and the locally held current user must carry the new name.
        assertEquals("Star", api.getTeenProfile().blockingFirst().user!!.nickname)
        assertEquals("Star", AccountProxyService.userService().getCurUser()!!.nickname)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the pickers' rows take the height real glyphs take
    fun popupAsksForAgeAndGenderWhenTheProfileLacksThem() {
        val intent = askForTheMissingGender()
        // The message reports hasUid and the current uid, so a popup that never started shows why
        // in the failure.
        assertEquals("hasUid=${AccountProxyService.userService().getHasUid()} uid=${AccountProxyService.userService().getCurUser()?.uid}",
            TeenProfilePopupActivity::class.java.name, intent?.component?.className)
        val popup = Robolectric.buildActivity(TeenProfilePopupActivity::class.java, intent).setup().get()
        // One second of looper time lets the popup's fragments attach and the pickers lay out.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertNotNull(popup.findViewById<View>(R.id.ageEditFragment))
        assertNotNull(popup.findViewById<View>(R.id.teen_choose_year_picker))
        // No shown text may merely repeat a view id's name.
        assertEquals(emptyList<String>(), idNamedTexts(popup.window.decorView))
        // Year and month pickers apart, inside the window, each as tall as its rows need.
        assertApartAndShown(popup.window.decorView, R.id.teen_choose_year_picker, R.id.teen_choose_month_picker)
        // A finger on the "Girl" label picks her, one on "Confirm" saves her with the shown birthday.
        tap(popup.findViewById(R.id.girl_text))
        tap(popup.findViewById(R.id.start_btn_text))
        // Waits on the server for gender 2, the value the Girl choice saves here. The birthday set
        // in askForTheMissingGender must come back unchanged.
        awaitMain { api.getTeenProfile().blockingFirst().user!!.gender == 2 }
        assertEquals("2020-01-01", api.getTeenProfile().blockingFirst().user!!.birthday)
    }

    @Test
    fun closingThePopupWhileItsSaveRunsDoesNotCrash() {
        // The controller is kept, not just the activity, so the test can drive the lifecycle to
        // destroy while the save is in flight.
        val controller = Robolectric.buildActivity(TeenProfilePopupActivity::class.java, askForTheMissingGender()).setup()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        controller.get().findViewById<View>(R.id.girl_choice_view).performClick()
        controller.get().findViewById<View>(R.id.start_btn).performClick()
        // The page goes before the server's answer reaches it; the answer then crashes nothing.
        controller.pause().stop().destroy()
        val crashes = ArrayList<Throwable>()
        // Errors RxJava cannot deliver go to this handler and are collected, instead of reaching
        // the thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler { crashes.add(it) }
        try {
            // The save still reaches the local user after the page is gone; waiting for it makes
            // sure the late answer has been handled.
            awaitMain { AccountProxyService.userService().getCurUser()!!.gender == 2 }
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        } finally {
            // Resetting the handler in finally keeps the collecting handler from leaking into
            // other tests.
            RxJavaPlugins.setErrorHandler(null)
        }
        // Only IllegalStateException counts as a crash here; other collected throwables do not
        // fail the test.
        assertEquals(emptyList<Throwable>(), crashes.filterIsInstance<IllegalStateException>())
    }

    /** Signs in with a birthday but no gender and asks the popup manager; gives what it started. */
    private fun askForTheMissingGender(): android.content.Intent? {
        // Sets a birthday and gender 1 on the server before sign-in, so the signed-in user has a
        // birthday. The gender is then cleared only locally.
        api.updateUser(com.bytedance.mivezo.basemodel.UserUpdateRequest(birthday = "2020-01-01", gender = 1)).blockingFirst()
        signIn()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A profile without a gender (other tests may have set one on the shared server).
        val me = AccountProxyService.userService().getCurUser()!!.apply { gender = 0 }
        AccountProxyService.userService().updateCurUser(me)
        TeenProfilePopupManager.tryShow(host)
        // This returns null when tryShow started nothing, because the started-activity queue is
        // then empty.
        return shadowOf(host).nextStartedActivity
    }

    /** Shown texts that only repeat the name of a view id in [root] ("CloseView"): placeholders. */
    private fun idNamedTexts(root: View): List<String> {
        // Flattens the tree depth-first, with each view listed before its children.
        fun all(v: View): List<View> = listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
        // Keeps letters only and lowercases them, so the id name teen_choose_year_picker and a
        // text "Teen Choose Year Picker" both become teenchooseyearpicker.
        fun key(s: CharSequence) = s.filter { it.isLetter() }.toString().lowercase()
        val views = all(root)
        // Only positive ids are looked up. runCatching drops ids that have no resource entry,
        // because getResourceEntryName throws for them.
        val ids = views.filter { it.id > 0 }.mapNotNull { runCatching { it.resources.getResourceEntryName(it.id) }.getOrNull() }.map { key(it) }.toSet()
        // A text counts only when it is shown and its letter key equals one of the id keys.
        return views.filterIsInstance<TextView>().filter { it.isShown && key(it.text) in ids }.map { it.text.toString() }
    }

    /**
     * The views [ids] in [root]'s window: each shown, inside the window, as tall as its content
     * needs (measured unconstrained: a squeezed picker draws its rows over its neighbour), and no
     * two overlapping.
     */
    private fun assertApartAndShown(root: View, vararg ids: Int) {
        // Each box from boundsInWindow is compared against a rectangle of the root's own width and
        // height at the origin.
        val window = Rect(0, 0, root.width, root.height)
        val boxes = ids.map { id ->
            val v = root.findViewById<View>(id)
            // The box is taken before measure below, so it reflects the laid-out size rather than
            // the unconstrained one.
            val box = boundsInWindow(v)
            // measure(0, 0) passes UNSPECIFIED specs of size 0, so measuredHeight becomes the
            // height the view asks for. A picker's laid-out box must be at least that tall.
            v.measure(0, 0)
            assertTrue("${v.resources.getResourceEntryName(id)} $box in $window needs ${v.measuredHeight}",
                v.isShown && !box.isEmpty && window.contains(box) && (v !is BaseNumberPicker || box.height() >= v.measuredHeight))
            box
        }
        // Checks each pair once. Rect.intersects needs a real overlap, so boxes that only share an
        // edge pass.
        for (i in boxes.indices) for (j in 0 until i) assertFalse("${boxes[i]} ${boxes[j]}", Rect.intersects(boxes[i], boxes[j]))
    }

    private fun tap(view: View) = Finger.tap(view)

    @Test
    fun genderDialogNamesBoyAndGirlAndATapOnGirlSavesIt() {
        // Gender 1 is set first, so a saved 2 can only come from the tap on Girl.
        api.updateUser(com.bytedance.mivezo.basemodel.UserUpdateRequest(gender = 1)).blockingFirst()
        val edit = openEditProfile()
        // Child 1 of the info rows is the gender row, in the name, gender, age order that the
        // edit-page test checks.
        edit.findViewById<LinearLayout>(R.id.profileEditInfoLl).getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        // The dialog opened by the row click is the latest one Robolectric recorded.
        val dialog = ShadowDialog.getLatestDialog()
        val app = RuntimeEnvironment.getApplication()
        val girl = dialog.findViewById<TextView>(R.id.editGenderGirlTv)
        assertEquals(app.getString(R.string.teen_profile_popup_boy_gender), dialog.findViewById<TextView>(R.id.editGenderBoyTv).text.toString())
        assertEquals(app.getString(R.string.teen_profile_popup_girl_gender), girl.text.toString())
        // The dialog's own window is searched, since a dialog's views are not in the activity's
        // tree.
        assertEquals(emptyList<String>(), idNamedTexts(dialog.window!!.decorView))
        tap(girl)
        // The dialog closes once the choice is handled; the server's gender is read only after
        // that.
        awaitMain { !dialog.isShowing }
        assertEquals(2, api.getTeenProfile().blockingFirst().user!!.gender)
    }

    /** A slow drag of [dy] px over [view] (slow enough to settle on the nearest item, no fling). */
    private fun drag(view: View, dy: Float) {
        // Touches start at the view's centre.
        val x = view.width / 2f
        val y = view.height / 2f
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // Ten moves 100 ms apart, each covering a tenth of dy. With dy = 300 that is 30 px per 100
        // ms, slow enough that no fling starts.
        for (i in 1..10) view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100L * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0))
        // Lifts at the full offset 1100 ms after the down, then idles so the picker's settle
        // animation finishes.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, x, y + dy, 0))
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
    }

    /** Signs in and opens the edit profile page as a user does: the mine page, then the name. */
    private fun openEditProfile(): Activity {
        signIn()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        KyCommonActivity.launch(host, TeenProfileMineFragment::class.java.name)
        val mine = Robolectric.buildActivity(KyCommonActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Waits until the current user's nickname appears in the mine page, which shows its header
        // is bound.
        awaitMain { AccountProxyService.userService().getCurUser()!!.nickname in texts(mine.window.decorView) }
        mine.findViewById<View>(R.id.teenMineHeadNameTv).performClick()
        // Clicking the name on the mine page records the edit page's intent, and the edit page is
        // built from it.
        val edit = Robolectric.buildActivity(KyCommonActivity::class.java, shadowOf(mine).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        return edit
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the rows' texts take the width real glyphs take
    fun editProfileFromTheMinePageShowsTheRowsAndSavesTheAge() {
        // a girl: her gender row's value is the longest one
        api.updateUser(com.bytedance.mivezo.basemodel.UserUpdateRequest(gender = 2)).blockingFirst()
        val edit = openEditProfile()
        val me = AccountProxyService.userService().getCurUser()!!
        // Name, gender and age rows, the name row showing the child's name.
        val rows = edit.findViewById<LinearLayout>(R.id.profileEditInfoLl)
        // Exactly three rows: name, gender, age.
        assertEquals(3, rows.childCount)
        assertTrue(me.nickname in texts(rows))
        // Each row: its label (no format placeholder) at the start, value and arrow at the end,
        // all centred on the row's height.
        for (row in (0 until rows.childCount).map { rows.getChildAt(it) }) {
            val label = row.findViewById<TextView>(R.id.listItemLeftTv)
            val value = row.findViewById<TextView>(R.id.listItemRightTv)
            val arrow = row.findViewById<View>(R.id.listItemRightIv)
            // A '%' in a label would mean a format string shown unformatted.
            assertFalse(label.text.toString(), '%' in label.text)
            val at = "${label.text}: ${label.left}-${label.right} ${value.left}-${value.right} ${arrow.left}-${arrow.right} of ${row.width}"
            // The label starts within the row's first tenth and the arrow ends in its last tenth;
            // for a 1000 px row, label.left < 100 and arrow.right > 900. Between them the three
            // stay in order without overlap.
            assertTrue(at, label.left < row.width / 10 && label.right <= value.left &&
                value.right <= arrow.left && arrow.right > row.width * 9 / 10)
            // Each view's vertical centre must lie within 1 px of the row's middle.
            for (v in listOf(label, value, arrow)) assertEquals(at, row.height / 2f, (v.top + v.bottom) / 2f, 1f)
        }

        // Child 2 is the age row. Idling lets its dialog show before ShadowDialog is read.
        rows.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        val years = dialog.findViewById<ProfileNonRecurrNumberPicker>(R.id.editAgeYearPicker)
        val months = dialog.findViewById<ProfileNonRecurrNumberPicker>(R.id.editAgeMonthPicker)
        // The server's birthday (2020-01) is where the pickers start, within their ranges.
        assertEquals(2020, years.getCurrentNumber())
        assertEquals(1, months.getCurrentNumber())
        assertTrue(years.getEndNumber() - years.getStartNumber() > 10)
        assertEquals(12, months.getEndNumber())
        // Down a little for an earlier year, up further for a later month, then confirm.
        drag(years, years.height / 2f)
        drag(months, -months.height.toFloat())
        val year = years.getCurrentNumber()
        val month = months.getCurrentNumber()
        assertTrue("$year-$month", year < 2020 && month > 1)
        // Close, confirm (with its text), the age and both pickers apart and whole in the window;
        // a finger on confirm saves the age.
        val confirm = dialog.findViewById<TextView>(R.id.editAgeConfirmSb)
        assertTrue(confirm.text.isNotBlank() && dialog.findViewById<TextView>(R.id.editAgeShowAgeSb).text.isNotBlank())
        assertApartAndShown(dialog.window!!.decorView, R.id.editAgeCloseIv, R.id.editAgeConfirmSb,
            R.id.editAgeShowAgeSb, R.id.editAgeYearPicker, R.id.editAgeMonthPicker)
        tap(confirm)
        awaitMain { !dialog.isShowing }
        // The saved birthday is the picked year and month with day 01; 2018 and 3 give
        // "2018-03-01".
        assertEquals("%d-%02d-01".format(year, month), api.getTeenProfile().blockingFirst().user!!.birthday)
    }

    @Test
    fun avatarPageFromTheEditPageSavesTheTappedAvatar() {
        val edit = openEditProfile()
        tap(edit.findViewById(R.id.profileEditAvatarIv))
        val page = Robolectric.buildActivity(KyCommonActivity::class.java, shadowOf(edit).nextStartedActivity).setup().get()
        val grid = page.findViewById<RecyclerView>(R.id.profileEditAvatarRv)
        // Waits for at least six laid-out cells, enough for two rows of three and the fifth cell
        // tapped below.
        awaitMain { grid.childCount >= 6 }
        // Three avatars a row; a finger on one marks it (the mark over its picture) and confirm,
        // shown below the grid, saves it.
        tap(grid.getChildAt(4))
        // The item at adapter position 4 is the same fifth cell, found through its view holder.
        val item = grid.findViewHolderForAdapterPosition(4)!!.itemView
        // Gives a view's box in its parent's coordinates.
        fun box(v: View) = Rect(v.left, v.top, v.right, v.bottom)
        val mark = item.findViewById<View>(R.id.profileEditAvatarItemSelect)
        val picture = box(item.findViewById(R.id.profileEditAvatarItemIv))
        // The mark must be selected, non-empty and inside the picture's box.
        assertTrue("mark ${box(mark)} picture $picture", mark.isSelected && !box(mark).isEmpty && picture.contains(box(mark)))
        val cells = (0..3).map { box(grid.getChildAt(it)) }
        // Cells 0 and 2 share a top while cell 3 starts at or below cell 0's bottom, which means
        // three cells to a row.
        assertTrue("$cells", cells[2].top == cells[0].top && cells[3].top >= cells[0].bottom)
        val confirm = page.findViewById<TextView>(R.id.profileEditAvatarConfirmSb)
        assertTrue("${confirm.text} ${confirm.isEnabled}", confirm.text.isNotBlank() && confirm.isEnabled)
        assertApartAndShown(page.window.decorView, R.id.profileEditAvatarTitleBar, R.id.profileEditAvatarRv, R.id.profileEditAvatarConfirmSb)
        tap(confirm)
        awaitMain { page.isFinishing }
        // The saved avatar is the fifth entry (index 4) of the server's avatar list, the one
        // tapped.
        assertEquals(api.getAvatarList().blockingFirst().avatarList!![4].uri, api.getTeenProfile().blockingFirst().user!!.avatarUri)
    }
}
