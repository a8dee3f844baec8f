/*
 * Shows the code-entry step of SMS login. It reads the number from the activity-scoped
 * PhoneNumberModel filled by the phone step, shows it in a two-colour hint, and sends the typed
 * code through LoginRepository.verifySmsCode. The code view's watcher enables and clicks the login
 * button as soon as the code reaches four characters, and disables the button for any other
 * length. A resend action requests a new code and restarts the view's countdown, which is also
 * started once during setup. While a verification runs, the button's loadingState blocks a second
 * one.
 */
package com.bytedance.ultraman.account.business.smslogin

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.bytedance.ies.dmt.ui.widget.DmtEditText
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.ultraman.account.AccountResources
import com.bytedance.ultraman.account.business.auth.LoginRepository
import com.bytedance.ultraman.account.business.callback.TokenCallback
import com.bytedance.ultraman.account.business.common.AccountFlowType
import com.bytedance.ultraman.account.business.common.AccountPolicy
import com.bytedance.ultraman.account.business.common.BaseAccountFlowFragment
import com.bytedance.ultraman.account.business.common.LoginStep
import com.bytedance.ultraman.account.business.common.PhoneNumberModel
import com.bytedance.ultraman.account.business.ui.AccountSmsInputView
import com.bytedance.ultraman.account.util.PhoneNumberUtil
import com.bytedance.ultraman.uikits.widgets.KyLoadingShapeButton
import com.bytedance.ultraman.utils.ViewUtils
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils

/**
 * Second page of the SMS login flow; it is shown after the phone page gets a successful code
 * request.
 */
class PhoneSmsLoginInputSmsFragment : BaseAccountFlowFragment() {

    private var phoneNumber: PhoneNumberModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(AccountResources.LayoutIds.aweme_account_layout_fragment_sms_login_sms_input, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Space>(AccountResources.ViewIds.inputSmsStatusBarSpace)?.let {
            ViewUtils.updateLayoutParams<ViewGroup.LayoutParams>(it) { params ->
                params.height = ViewUtils.getStatusBarHeight()
            }
        }
        requireView().findViewById<ImageView>(AccountResources.ViewIds.inputSmsBackView).setOnClickListener {
            activity?.onBackPressed()
        }
        // Without an attached activity, neither the hint nor the button and code-input listeners
        // are set up.
        activity?.let { act ->
            val provider = ViewModelProvider(act)
            phoneNumber = provider.get(PhoneNumberModel::class.java)
            phoneNumber?.liveData?.value?.let {
                // The leading space separates heading and number. For heading "Code" and number
                // "123", tipValue is "Code 123" and tailValue " 123".
                val tailValue = " ${it.getNumber()}"
                val tipValue = "${getString(AccountResources.StringIds.phone_sms_login_input_sms_subhead_title)}$tailValue"
                val spannableTipString = SpannableStringBuilder(tipValue).apply {
                    // With "Code 123", characters 0–4 ("Code") get the tertiary colour and 4–8 ("
                    // 123") the primary colour; indexOf gives the first place the tail occurs.
                    setSpan(ForegroundColorSpan(ViewUtils.getColor(AccountResources.ColorIds.TextTertiary)), 0, tipValue.indexOf(tailValue), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(ForegroundColorSpan(ViewUtils.getColor(AccountResources.ColorIds.TextPrimary)), tipValue.indexOf(tailValue), tipValue.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                requireView().findViewById<DmtTextView>(AccountResources.ViewIds.inputSmsInfoTv).text = spannableTipString
            }
            setupLoginButton()
            setupSmsInput()
        }
    }

    private fun setupLoginButton() {
        requireView().findViewById<KyLoadingShapeButton>(AccountResources.ViewIds.inputSmsLoginTv).setOnClickListener {
            // Drops clicks while a verification is running. This matters because the code watcher
            // also triggers clicks via performClick.
            if (requireView().findViewById<KyLoadingShapeButton>(AccountResources.ViewIds.inputSmsLoginTv).loadingState) {
                return@setOnClickListener
            }
            phoneNumber?.liveData?.value?.let { it ->
                requireView().findViewById<KyLoadingShapeButton>(AccountResources.ViewIds.inputSmsLoginTv).loadingState = true
                arguments?.putSerializable("phone_number", it)
                // The code is read from the input view at click time, not cached from the watcher.
                LoginRepository.verifySmsCode(this, PhoneNumberUtil.formatNumber(it), requireView().findViewById<AccountSmsInputView>(AccountResources.ViewIds.inputSmsView).getSmsCode(), true)
                    .doFinally {
                        requireView().findViewById<KyLoadingShapeButton>(AccountResources.ViewIds.inputSmsLoginTv).loadingState = false
                    }.subscribe()
            }
        }
    }

    private fun setupSmsInput() {
        // The watcher receives the current code text after each change.
        requireView().findViewById<AccountSmsInputView>(AccountResources.ViewIds.inputSmsView).setOnSmsCodeWatcher(object : TokenCallback {
            override fun onTokenReceived(token: String) {
                // 验证码输满 4 位时自动提交
                if (token.length == 4) {
                    requireView().findViewById<KyLoadingShapeButton>(AccountResources.ViewIds.inputSmsLoginTv).run {
                        // Enabled before performClick, so the automatic submit then goes through
                        // the loading guard in setupLoginButton.
                        isEnabled = true
                        performClick()
                        alpha = 1f
                    }
                } else {
                    // Any length other than four, including an emptied field, disables and dims
                    // the button.
                    requireView().findViewById<KyLoadingShapeButton>(AccountResources.ViewIds.inputSmsLoginTv).apply {
                        isEnabled = false
                        alpha = 0.5f
                    }
                }
            }
        })
        // Tapping blank space on the root hides the keyboard from the code field.
        requireView().findViewById<ConstraintLayout>(AccountResources.ViewIds.inputSmsRootView).setOnClickListener {
            KeyboardUtils.hideKeyboard(this@PhoneSmsLoginInputSmsFragment.requireView().findViewById<DmtEditText>(AccountResources.ViewIds.inputSmsEt))
        }
        // Resend action. The countdown restarts only after requestSmsCode emits, so a failed
        // request leaves it as it was.
        requireView().findViewById<AccountSmsInputView>(AccountResources.ViewIds.inputSmsView)?.setActionClickListener {
            phoneNumber?.liveData?.value?.let {
                arguments?.putSerializable("phone_number", it)
                LoginRepository.requestSmsCode(this, PhoneNumberUtil.formatNumber(it), AccountFlowType.LOGIN, LoginStep.PHONE_SMS_LOGIN)
                    .doOnNext {
                        bindSmsInputLifecycle()
                    }.subscribe()
            }
        }
        // Starts the countdown during setup, because this page is reached only after the phone
        // page's request emitted.
        bindSmsInputLifecycle()
    }

    override fun onResume() {
        super.onResume()
        if (AccountPolicy.shouldAutoFocus()) {
            // Same delayed focus as the phone page: 500 ms on the root view, with a null-safe
            // lookup in case the view is gone.
            requireView().findViewById<ConstraintLayout>(AccountResources.ViewIds.inputSmsRootView)?.postDelayed({
                view?.findViewById<DmtEditText>(AccountResources.ViewIds.inputSmsEt)?.apply {
                    requestFocus()
                    KeyboardUtils.showKeyboard(this)
                }
            }, 500)
        }
    }

    override fun getPageId() = LoginStep.PHONE_SMS_INPUT_SMS.id.toString()
    /**
     * Returns false without touching the countdown, unlike the phone page, which zeroes it.
     */
    override fun handleBackPressed() = false
    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun bindSmsInputLifecycle() {
        // Passes the activity, cast to a nullable LifecycleOwner, to startCountdown. Because view?
        // is used, a late resend result after the view is destroyed does nothing.
        view?.findViewById<AccountSmsInputView>(AccountResources.ViewIds.inputSmsView)?.startCountdown(activity as LifecycleOwner?)
    }
}
