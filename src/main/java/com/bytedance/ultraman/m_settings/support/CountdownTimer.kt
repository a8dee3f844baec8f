/*
 * Wraps Android's CountDownTimer so callers get the whole seconds left on each tick through
 * onTicking and a final callback through onFinished.
 */
package com.bytedance.ultraman.m_settings.support

import android.os.CountDownTimer
import android.widget.TextView

internal class CountdownTimer(millsInFuture: Long,
                              private val onTicking: (Int) -> Unit = {},
                              private val onFinished: () -> Unit,
                              countDownInterval: Long = 1000) : CountDownTimer(millsInFuture, countDownInterval) {

    private var timerText: TextView? = null

    // Integer division truncates, so 2500 ms left is reported as 2.
    override fun onTick(millisUntilFinished: Long) {
        timerText?.text = (millisUntilFinished / 1000).toString()
        onTicking(millisUntilFinished.div(1000).toInt())
    }

    override fun onFinish() {
        onFinished()
    }
}
