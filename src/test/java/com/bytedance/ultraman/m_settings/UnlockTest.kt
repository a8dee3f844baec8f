package com.bytedance.ultraman.m_settings

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.bytedance.keva.KevaBuilder
import com.bytedance.ultraman.i_settings.state.TimeLimitLiveData
import com.bytedance.ultraman.m_settings.activity.UnLockActivity
import com.bytedance.ultraman.m_settings.widget.ArithmeticDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The parent check of //unlock: the product of two digits written as Chinese numerals. */
@RunWith(RobolectricTestRunner::class)
class UnlockTest {

    private val numerals = "壹贰叁肆伍陆柒捌玖"

    @Before
    fun setUp() {
        KevaBuilder.getInstance().setContext(RuntimeEnvironment.getApplication())
    }

    private fun open(enterFrom: String?): UnLockActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), UnLockActivity::class.java)
        enterFrom?.let { intent.putExtra("enter_from", it) }
        val activity = Robolectric.buildActivity(UnLockActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun dialog() = ShadowDialog.getLatestDialog() as ArithmeticDialog

    private fun answer(dialog: ArithmeticDialog): Int {
        val left = numerals.indexOf(dialog.findViewById<TextView>(R.id.calculatorNumLeft).text.toString()) + 1
        val right = numerals.indexOf(dialog.findViewById<TextView>(R.id.calculatorNumRight).text.toString()) + 1
        assertTrue(left in 1..9 && right in 1..9)
        return left * right
    }

    private fun submit(dialog: ArithmeticDialog, text: String) {
        dialog.findViewById<EditText>(R.id.calculatorResult).setText(text)
        dialog.findViewById<TextView>(R.id.confirmBtn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun rightAnswerFromSettingsOpensTheTimeLimitPage() {
        val activity = open("setting")
        val dialog = dialog()
        submit(dialog, answer(dialog).toString())
        val started = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .map { it.component?.className }.toList()
        assertTrue(started.toString(), "com.bytedance.ultraman.m_settings.activity.TimeLimitActivity" in started)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun wrongOrBlankAnswerIsRefusedWithANewQuestion() {
        val activity = open("setting")
        val dialog = dialog()
        submit(dialog, (answer(dialog) + 1).toString())
        submit(dialog, "")
        submit(dialog, "abc")
        assertTrue(dialog.isShowing)
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertEquals("", dialog.findViewById<EditText>(R.id.calculatorResult).text.toString())
    }

    @Test
    fun rightAnswerOnTheLockMarksTheLimitUnlocked() {
        TimeLimitLiveData.unlockVerify().value = false
        val activity = open(null)
        val dialog = dialog()
        submit(dialog, answer(dialog).toString())
        assertEquals(true, TimeLimitLiveData.unlockVerify().value)
        assertTrue(activity.isFinishing)
    }
}
