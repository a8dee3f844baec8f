/*
 * Walks the privacy agreement flow. PrivacyAgreementManager shows a SimpleConfirmDialog over an
 * activity. A first decline leads to a second dialog, and a second decline finishes the activity.
 * A confirm runs the caller's callback and stores the agreement in PrivacyPrefs. Agreement
 * persists across activities, so once it is given, later checks skip the dialog. The second test
 * follows a WebLinkSpan click to PrivacyWebViewActivity and then uses its back arrow.
 */
package com.bytedance.ultraman.uikits

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.bytedance.ies.bullet.kit.web.SSWebView
import com.bytedance.ultraman.account.privacy.WebLinkSpan
import com.bytedance.ultraman.uikits.privacy.PrivacyWebViewActivity
import com.bytedance.ultraman.uikits.privacy.PrivacyAgreementManager
import com.bytedance.ultraman.uikits.shape.ShapeButton
import com.bytedance.ultraman.utils.PrivacyPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PrivacyAgreementTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Clicks a button on the most recently shown dialog and runs the looper, so the click's
     * effects, such as a follow-up dialog, are in place before it returns.
     */
    private fun click(buttonId: Int): SimpleConfirmDialog {
        val dialog = ShadowDialog.getLatestDialog() as SimpleConfirmDialog
        dialog.findViewById<ShapeButton>(buttonId)!!.performClick()
        idle()
        return dialog
    }

    @Test
    fun firstLaunchAsksUntilAgreedAndDecliningTwiceClosesTheScreen() {
        var agreed = 0
        val first = Robolectric.buildActivity(Activity::class.java).setup().get()
        PrivacyAgreementManager.checkAgreement(first) { agreed++ }
        idle()
        val firstDialog = click(R.id.cancelTextView)
        // The first decline is expected to open a new dialog rather than reuse the first;
        // declining that one finishes the activity without agreeing.
        assertNotSame(firstDialog, click(R.id.cancelTextView))
        assertTrue(first.isFinishing)
        assertEquals(0, agreed)
        assertFalse(PrivacyAgreementManager.isAgreed())

        val next = Robolectric.buildActivity(Activity::class.java).setup().get()
        PrivacyAgreementManager.checkAgreement(next) { agreed++ }
        idle()
        // Nothing was agreed in the first activity, so a fresh activity is asked again, and
        // confirming runs the callback once.
        click(R.id.confirmTextView)
        assertEquals(1, agreed)
        assertTrue(PrivacyPrefs.loadAgreed())

        // Once agreed, no dialog: the callback runs at once.
        val shown = ShadowDialog.getShownDialogs().size
        // No idle runs here, so the callback has to fire synchronously for the count to reach 2.
        PrivacyAgreementManager.checkAgreement(next) { agreed++ }
        assertEquals(2, agreed)
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun aTermsLinkOpensTheAgreementPageWhoseBackArrowClosesIt() {
        val app = RuntimeEnvironment.getApplication()
        val url = "https://static.example/docs/terms.html"
        // Clicking the span is expected to start the agreement page carrying the span's URL, which
        // the page's web view then loads.
        WebLinkSpan(0, "terms", url).onClick(View(app))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(PrivacyWebViewActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(PrivacyWebViewActivity::class.java, intent).setup().get()
        assertEquals(url, shadowOf(page.findViewById<SSWebView>(R.id.webview_wrapper)).lastLoadedUrl)
        // The back arrow is expected to finish the page.
        page.findViewById<ImageView>(R.id.webview_back).performClick()
        assertTrue(page.isFinishing)
    }
}
