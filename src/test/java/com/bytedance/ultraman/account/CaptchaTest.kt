/*
 * Checks how TuringVerifier answers a VerifyHandler callback. challenge sets up a FragmentActivity
 * for the dialog, starts a verification with code 1105 and returns the showing VerifyDialog along
 * with an Answers recorder that is still empty. The first two tests then pass or cancel that
 * dialog. The third test passes a JSON risk instead, follows the TwiceVerifyWebActivity that
 * starts, and drives its WebView bridge with a fetch call and a close call.
 */
package com.bytedance.ultraman.account

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import android.webkit.WebView
import backend.TestBackend
import com.bytedance.bdturing.VerifyDialog
import com.bytedance.bdturing.twiceverify.TwiceVerifyWebActivity
import com.bytedance.sdk.bridge.js.c_2 as JsBridges
import com.bytedance.ultraman.init.tasks.TuringVerifier
import com.ss.android.account.verify.VerifyHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Captcha: the account SDK's verify hook -> BdTuring -> the verify dialog, or for a second-verify
 * risk the second-verify page, which answers the flow.
 */
@RunWith(RobolectricTestRunner::class)
class CaptchaTest {

    /**
     * Collects callback results in order, so a test sees both which answers came and how many.
     */
    private class Answers : VerifyHandler.Callback {
        val heard = mutableListOf<String>()
        override fun onSuccess() { heard.add("success") }
        override fun onFailure() { heard.add("failure") }
    }

    private fun challenge(): Pair<VerifyDialog, Answers> {
        // A resumed FragmentActivity must exist before verify. Without a screen the captcha cannot
        // show, as AccountFlowTest also shows.
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val verifier = TuringVerifier()
        // init must report true here, so the test fails early if the verifier cannot start.
        assertTrue(verifier.init(RuntimeEnvironment.getApplication()))
        val answers = Answers()
        verifier.verify(1105, null, answers)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as VerifyDialog
        assertTrue(dialog.isShowing)
        // nothing is answered before the user acts
        assertTrue(answers.heard.isEmpty())
        return dialog to answers
    }

    @Test
    fun passedChallengeLetsTheFlowGoOn() {
        val (dialog, answers) = challenge()
        dialog.answer(true)
        assertEquals(listOf("success"), answers.heard)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun cancelledChallengeFailsTheFlowOnce() {
        val (dialog, answers) = challenge()
        // Cancelling fails the flow. A later answer(true) on the dismissed dialog adds nothing, so
        // "failure" is heard exactly once.
        dialog.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        dialog.answer(true)
        assertEquals(listOf("failure"), answers.heard)
    }

    @Test
    fun secondVerifyPageOpensAndItsBridgeAnswers() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val verifier = TuringVerifier()
        verifier.init(RuntimeEnvironment.getApplication())
        val answers = Answers()
        // The verify_ticket "t-42" is carried into the page URL, where the assertion below looks
        // for it next to type=11.
        val risk = """{"subtype":"mobile_sms_verify","verify_ticket":"t-42","mobile":"138****0000"}"""
        verifier.verify(0, risk, answers)

        // No dialog shows for this risk. verify starts TwiceVerifyWebActivity from the resumed
        // host, and the page is then built from that intent.
        val started = shadowOf(host).nextStartedActivity
        assertEquals(TwiceVerifyWebActivity::class.java.name, started.component!!.className)
        val page = Robolectric.buildActivity(TwiceVerifyWebActivity::class.java, started).setup().get()
        val web = page.findViewById<WebView>(com.bytedance.bdturing.R.id.webview)
        val loaded = shadowOf(web).lastLoadedUrl
        assertTrue(loaded, loaded.contains("type=11") && loaded.contains("verify_ticket=t-42"))

        // the page fetches through the SDK's HTTP client (the ttnet Retrofit fork) from the backend
        val server = TestBackend.server
        // dispatch returns true when the named bridge method exists. The fetch finishes later, so
        // the loop below polls up to 20 seconds for the reply script.
        assertTrue(JsBridges.a.dispatch(web, "second_verify.fetch",
            """{"url":"${server.baseUrl()}ky/app/v1/album/channel/","method":"get"}""", "cb1"))
        val end = System.currentTimeMillis() + 20_000
        while (shadowOf(web).lastEvaluatedJavascript == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        val reply = shadowOf(web).lastEvaluatedJavascript
        assertNotNull(reply)
        // The reply is routed back by the callback id "cb1" and carries the backend's status_code.
        // A fetch alone does not answer the flow.
        assertTrue(reply, reply.contains("\"__callback_id\":\"cb1\"") && reply.contains("status_code"))
        assertTrue(answers.heard.isEmpty())

        // the page closes with status 0: the flow goes on and the page is gone
        JsBridges.a.dispatch(web, "second_verify.close", """{"status_code":0}""", "cb2")
        // Closing with status_code 0 reports success and finishes the page once the looper has
        // idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("success"), answers.heard)
        assertTrue(page.isFinishing)
    }
}
