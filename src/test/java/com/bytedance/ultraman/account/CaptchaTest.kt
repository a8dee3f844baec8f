package com.bytedance.ultraman.account

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.bytedance.bdturing.VerifyDialog
import com.bytedance.ultraman.init.tasks.TuringVerifier
import com.ss.android.account.verify.VerifyHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Captcha: the account SDK's verify hook -> BdTuring -> the verify dialog, which answers the flow. */
@RunWith(RobolectricTestRunner::class)
class CaptchaTest {

    private class Answers : VerifyHandler.Callback {
        val heard = mutableListOf<String>()
        override fun onSuccess() { heard.add("success") }
        override fun onFailure() { heard.add("failure") }
    }

    private fun challenge(): Pair<VerifyDialog, Answers> {
        Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val verifier = TuringVerifier()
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
        dialog.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        dialog.answer(true)
        assertEquals(listOf("failure"), answers.heard)
    }
}
