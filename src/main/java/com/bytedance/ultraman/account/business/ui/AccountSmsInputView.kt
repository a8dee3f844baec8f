/*
 * Combines a length-limited code field with a resend action driven by a main-thread countdown.
 * Every text change is forwarded to the TokenCallback, and the action's click is gated by
 * secondsLeft, which only startCountdown raises and only tick lowers.
 */
package com.bytedance.ultraman.account.business.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.ies.dmt.ui.widget.DmtEditText
import com.bytedance.ultraman.account.R
import com.bytedance.ultraman.account.business.callback.TokenCallback
import com.bytedance.ultraman.account.business.utils.addLifecycleObserver

/**
 * The code field of the SMS page (four digits) with its "send again" action. After a code was
 * sent the action counts down [COUNTDOWN_SECONDS] and is disabled until it reaches zero; the
 * countdown stops when its lifecycle owner is destroyed.
 */
class AccountSmsInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Uses the main looper, so tick and updateAction always run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var secondsLeft = 0
    private var watcher: TokenCallback? = null
    private val editText: DmtEditText
    private val actionView: TextView

    private val tick = object : Runnable {
        override fun run() {
            secondsLeft--
            updateAction()
            // Starting from 60, this reposts 59 times, and the run that reaches 0 re-enables the
            // action and stops, about 60 seconds after startCountdown.
            if (secondsLeft > 0) handler.postDelayed(this, 1000L)
        }
    }

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.aweme_account_layout_view_sms_input, this)
        editText = findViewById(R.id.inputSmsEt)
        actionView = findViewById(R.id.accountSmsActionTv)
        // Caps the field at CODE_LENGTH characters, so longer pastes are cut to four.
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(CODE_LENGTH))
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Fires on every edit with the whole text, so the callback sees partial codes, and
                // "" after clearing.
                watcher?.onTokenReceived(s?.toString() ?: "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        // secondsLeft is 0 here, so the action starts enabled with the plain resend text.
        updateAction()
    }

    fun getSmsCode(): String = editText.text?.toString() ?: ""

    fun setOnSmsCodeWatcher(callback: TokenCallback?) {
        watcher = callback
    }

    /** The action is only offered once the countdown is over. */
    fun setActionClickListener(listener: () -> Unit) {
        // Checks secondsLeft as well as relying on isEnabled, so a click during the countdown does
        // nothing.
        actionView.setOnClickListener { if (secondsLeft <= 0) listener() }
    }

    fun startCountdown(owner: LifecycleOwner?) {
        // Removing the pending tick first keeps a second call from running two chains, which would
        // count down twice as fast.
        handler.removeCallbacks(tick)
        secondsLeft = COUNTDOWN_SECONDS
        updateAction()
        handler.postDelayed(tick, 1000L)
        // Stops the pending tick when the owner is destroyed, so the handler keeps no runnable
        // that touches this view afterwards.
        owner.addLifecycleObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) handler.removeCallbacks(tick)
        })
    }

    private fun updateAction() {
        actionView.isEnabled = secondsLeft <= 0
        actionView.text = if (secondsLeft > 0) {
            context.getString(R.string.account_sms_resend_countdown, secondsLeft)
        } else {
            context.getString(R.string.account_sms_resend)
        }
    }

    companion object {
        const val CODE_LENGTH = 4
        const val COUNTDOWN_SECONDS = 60
    }
}
