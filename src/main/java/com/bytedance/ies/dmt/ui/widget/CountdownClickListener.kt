package com.bytedance.ies.dmt.ui.widget

import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import kotlin.math.min

/**
 * A click listener that triggers count down after click.
 *
 * @param innerClickListener: real click listener.
 * @param buttonText:    The view which label is showing, like TextView and Switch.
 * @param label:         The original label which will be reset after count down.
 */
class CountdownClickListener(
    private val innerClickListener: View.OnClickListener,
    val buttonText: TextView,
    val label: String?
) : View.OnClickListener {

    private var timer: CountDownTimer? = null
    private var clickCount = 0

    /**
     * The inner listener always runs first. Clicks then stay disabled until the new countdown
     * finishes.
     */
    override fun onClick(v: View?) {
        innerClickListener.onClick(v)
        buttonText.isClickable = false
        // A running timer is cancelled so two countdowns never write to the same label.
        timer?.cancel()
        timer = createTimer()
        timer?.start()
    }

    fun createTimer(): CountDownTimer {
        // Each click lengthens the lockout: 3 s, then 6 s, then 9 s from the third click on. The
        // count never resets.
        clickCount++
        val minClickInterval = min(3000 * clickCount, 9000)
        return object : CountDownTimer(minClickInterval.toLong(), 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                // Updates are skipped while the view is detached. onFinish still restores the
                // label and clickability.
                if (!ViewCompat.isAttachedToWindow(buttonText)) return

                // Adding 1 rounds the remaining time up, so about 2500 ms left shows "(3)", never
                // "(0)".
                val secondsLeft = millisUntilFinished / 1000 + 1
                if (secondsLeft > 0) {
                    buttonText.text = "$label ($secondsLeft)"
                }
                buttonText.alpha = 0.75f
            }

            override fun onFinish() {
                buttonText.isClickable = true
                buttonText.text = label
                buttonText.alpha = 1f
            }
        }
    }
}
