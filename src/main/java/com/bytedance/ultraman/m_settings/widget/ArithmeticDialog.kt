/*
 * Bottom-anchored, full-width dialog that asks the user to multiply two digits shown as Chinese
 * numeral characters and type the product. onCreate styles the window, wires the buttons, draws a
 * question, then focuses the answer field so the keyboard opens. A right answer goes to
 * onVerifySuccess and a wrong one gets a toast and a new question. Closing goes through
 * onCloseCallback, whose flag is true for the back key and false for the close button.
 */
package com.bytedance.ultraman.m_settings.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.common.utility.UIUtils
import com.bytedance.ies.dmt.ui.toast.DmtToast
import com.bytedance.ies.dmt.ui.widget.DmtEditText
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.ultraman.m_settings.R
import com.bytedance.ultraman.m_settings.support.KeyboardUtils2

class ArithmeticDialog(context: Context,
                       private val title: String,
                       private val onCloseCallback: (Dialog, Boolean) -> Unit,
                       private val onVerifySuccess: (Dialog) -> Unit) : Dialog(context, R.style.arithmetic_dialog) {

    companion object {

        // Shows the keyboard once the view gains focus, then forwards to the previous listener.
        private class FocusChainListener(
            private val anchor: View,
            private val delegate: View.OnFocusChangeListener?
        ) : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (hasFocus) {
                    // Posted so the keyboard request runs after the focus change; anchor is the
                    // view given to setupFocusHandling.
                    v.post { KeyboardUtils2.showKeyboard(anchor) }
                }

                delegate?.onFocusChange(v, hasFocus)
            }
        }

        private class FocusRequestRunnable(private val view: View) : Runnable {
            override fun run() {
                view.requestFocus()
            }
        }
    }

    /**
     * The initial 1s are replaced by generateQuestion in onCreate before any answer is checked.
     */
    private var leftOperand = 1
    private var rightOperand = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_arithmetic_verify)
        setupWindow()
        setupButtons()
        generateQuestion()
        setupFocusHandling(findViewById<DmtEditText>(R.id.calculatorResult))
    }

    private fun setupWindow() =
        window?.let { window ->
            val params = window.attributes
            val hMargin = UIUtils.dip2Px(context, 12f).toInt()
            window.decorView.setPadding(hMargin, 0, hMargin, UIUtils.dip2Px(context, 12f).toInt())
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
            // Outside taps do not cancel, leaving the close button and back key as the user's
            // exits.
            setCanceledOnTouchOutside(false)
        }

    private fun setupButtons() {
        findViewById<TextView>(R.id.titleTextView).text = title

        findViewById<DmtTextView>(R.id.confirmBtn).setOnClickListener {
            if (checkAnswer(findViewById<DmtEditText>(R.id.calculatorResult).text.toString())) {

                KeyboardUtils2.hideKeyboard(findViewById<DmtEditText>(R.id.calculatorResult))
                // The dialog stays open here; onVerifySuccess receives it and decides whether to
                // dismiss.
                onVerifySuccess(this)
            } else {
                DmtToast.create(context).configure(
                    context.resources.getString(R.string.unlock_failed_tips),
                    2000, 0, 0
                )
                // A failed attempt gets a fresh question and a cleared field.
                generateQuestion()
                findViewById<DmtEditText>(R.id.calculatorResult).setText("")
            }
        }

        findViewById<ImageView>(R.id.closeBtn).setOnClickListener {
            KeyboardUtils2.hideKeyboard(findViewById<DmtEditText>(R.id.calculatorResult))
            onCloseCallback(this@ArithmeticDialog, false)
        }
    }

    private fun generateQuestion() {
        // Both operands fall in 1..9, so products range from 1 to 81.
        leftOperand = (1..9).toList().random()
        rightOperand = (1..9).toList().random()
        findViewById<TextView>(R.id.calculatorNumLeft).text = numberToChinese(leftOperand)
        findViewById<TextView>(R.id.calculatorNumRight).text = numberToChinese(rightOperand)
    }

    /**
     * For example, 3 gives "叁"; numbers outside 1..9 yield an empty string.
     */
    private fun numberToChinese(number: Int): String =
        mapOf(
            1 to "壹",
            2 to "贰",
            3 to "叁",
            4 to "肆",
            5 to "伍",
            6 to "陆",
            7 to "柒",
            8 to "捌",
            9 to "玖"
        )[number] ?: ""

    /**
     * Empty or non-numeric input makes toInt throw, which counts as wrong; operands 4 and 7 accept
     * only "28".
     */
    private fun checkAnswer(input: String) =
        try {
            (leftOperand * rightOperand) == input.toInt()
        } catch (exception: Exception) {
            false
        }

    private fun setupFocusHandling(view: View) =
        with(view) {
            // Keeps any existing focus listener inside the chain and posts the focus request to
            // run after onCreate returns.
            val delegate = onFocusChangeListener
            onFocusChangeListener = FocusChainListener(view, delegate)
            post(FocusRequestRunnable(view))
        }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Back is consumed and reported as true, leaving dismissal to the callback.
            onCloseCallback(this@ArithmeticDialog, true)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun dismiss() {
        // Hides the keyboard on every dismissal path, including those started by the callbacks.
        KeyboardUtils2.hideKeyboard(findViewById<DmtEditText>(R.id.calculatorResult))
        super.dismiss()
    }

}
