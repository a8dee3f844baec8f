/*
 * Shows the phone-number step of SMS login and requests a verification code for that number. The
 * number lives in a PhoneNumberModel taken from the activity's ViewModelProvider, so this page and
 * the SMS code page share one value. onViewCreated wires the back arrow and the request button.
 * onStart pushes any stored number into the input view, then keeps the model in step with what is
 * typed. The button stays disabled and dimmed until PhoneNumberUtil.isValid accepts the current
 * number, and a successful request moves on to the SMS input step.
 */
package com.bytedance.ultraman.account.business.smslogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.bytedance.ies.dmt.ui.widget.DmtEditText
import com.bytedance.ultraman.account.AccountResources
import com.bytedance.ultraman.account.business.auth.LoginRepository
import com.bytedance.ultraman.account.business.callback.AccountResultCallback
import com.bytedance.ultraman.account.business.common.AccountFlowType
import com.bytedance.ultraman.account.business.common.AccountPolicy
import com.bytedance.ultraman.account.business.common.BaseAccountFlowFragment
import com.bytedance.ultraman.account.business.common.LoginStep
import com.bytedance.ultraman.account.business.common.PhoneNumberModel
import com.bytedance.ultraman.account.business.ui.AccountPhoneNumberInputView
import com.bytedance.ultraman.account.util.PhoneNumberUtil
import com.bytedance.ultraman.uikits.widgets.KyLoadingShapeButton
import com.bytedance.ultraman.utils.ViewUtils
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils

/**
 * 手机号短信登录 - 输入手机号页面
 */
class PhoneSmsLoginInputPhoneFragment : BaseAccountFlowFragment() {

    /**
     * Set in onViewCreated only when an activity is attached; while it is null, every later use
     * through ?. does nothing.
     */
    private var phoneNumber: PhoneNumberModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(AccountResources.LayoutIds.aweme_account_layout_fragment_sms_login_input_phone, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { act ->
            val activityViewModelProvider = ViewModelProvider(act)
            // Scoping to the activity, not the fragment, is what lets
            // PhoneSmsLoginInputSmsFragment get this same instance and read the number entered
            // here.
            phoneNumber = activityViewModelProvider.get(PhoneNumberModel::class.java)

            // Sizes the spacer to the status bar height so the content starts below the status
            // bar.
            requireView().findViewById<Space>(AccountResources.ViewIds.inputPhoneStatusBarSpace)?.let {
                ViewUtils.updateLayoutParams<ViewGroup.LayoutParams>(it) { params ->
                    params.height = ViewUtils.getStatusBarHeight()
                }
            }

            requireView().findViewById<ImageView>(AccountResources.ViewIds.inputPhoneBackView).setOnClickListener {
                activity?.onBackPressed()
            }
            // Starts disabled; onStart re-enables the button if a stored number is already valid.
            updateGetSmsButton(false)
            requireView().findViewById<KyLoadingShapeButton>(AccountResources.ViewIds.inputPhoneGetSmsTv).setOnClickListener {
                // The spinner is turned on before the request; the doFinally below turns it off
                // whether the request emits, fails or completes.
                requireView().findViewById<KyLoadingShapeButton>(AccountResources.ViewIds.inputPhoneGetSmsTv)?.loadingState = true
                phoneNumber?.liveData?.value?.let { phone ->
                    arguments?.putSerializable("phone_number", phone)
                    // Sends the number in the form produced by formatNumber, tagged with the LOGIN
                    // flow and this page's step.
                    LoginRepository.requestSmsCode(this, PhoneNumberUtil.formatNumber(phone), AccountFlowType.LOGIN, LoginStep.PHONE_SMS_LOGIN)
                        .doOnNext {
                            // doOnNext runs for each emitted result. With no arguments, a fresh
                            // Bundle is used that carries only the jump target.
                            val bundle = arguments ?: Bundle()
                            // navigateToPage is handed the id of PHONE_SMS_INPUT_SMS under this
                            // key as the next page.
                            bundle.putInt("next_page_need_to_jump", LoginStep.PHONE_SMS_INPUT_SMS.id)
                            navigateToPage(bundle)
                        }.doFinally {
                            // Uses the nullable view rather than requireView, because the request
                            // can finish after the view is gone.
                            this@PhoneSmsLoginInputPhoneFragment.view?.findViewById<KyLoadingShapeButton>(AccountResources.ViewIds.inputPhoneGetSmsTv)?.loadingState = false
                        }.subscribe()
                }
            }
        }
    }


    override fun onStart() {
        super.onStart()
        // Restores a number already held in the model before the watcher is registered, including
        // its validity state on the button.
        phoneNumber?.liveData?.value?.let {
            requireView().findViewById<AccountPhoneNumberInputView>(AccountResources.ViewIds.inputPhoneView).updatePhoneNumber(it)
            updateGetSmsButton(PhoneNumberUtil.isValid(it))
        }
        // Registered again on every onStart. Each change writes the new number into the shared
        // model and recomputes the button state.
        requireView().findViewById<AccountPhoneNumberInputView>(AccountResources.ViewIds.inputPhoneView).setPhoneNumberWatcher(object : AccountResultCallback {
            override fun onAccountResult(it: PhoneNumberUtil.PhoneNumber) {
                phoneNumber?.liveData?.value = it
                updateGetSmsButton(PhoneNumberUtil.isValid(it))
            }
        })
    }

    /**
     * Enabled means fully opaque and disabled means 0.5 alpha; the SMS page's login button uses
     * the same pair.
     */
    private fun updateGetSmsButton(enable: Boolean) {
        requireView().findViewById<KyLoadingShapeButton>(AccountResources.ViewIds.inputPhoneGetSmsTv).run {
            isEnabled = enable
            alpha = if (enable) 1f else 0.5f
        }
    }

    override fun onResume() {
        super.onResume()
        if (AccountPolicy.shouldAutoFocus()) {
            // Runs 500 ms later on the root view. The lambda looks up the field again through
            // view?, so it does nothing if the view has been destroyed by then.
            requireView().findViewById<ConstraintLayout>(AccountResources.ViewIds.inputPhoneRootView)?.postDelayed({
                view?.findViewById<DmtEditText>(AccountResources.ViewIds.accountInputPhoneEt)?.apply {
                    requestFocus()
                    KeyboardUtils.showKeyboard(this)
                }
            }, 500)
        }
    }

    override fun handleBackPressed(): Boolean {
        // Sets the countdown kept on the shared number to 0 whenever back is handled on this page.
        phoneNumber?.liveData?.value?.setCountdown(0)
        return false
    }

    /**
     * The page id is the numeric id of PHONE_SMS_LOGIN as a string, the same step passed to
     * requestSmsCode.
     */
    override fun getPageId() = LoginStep.PHONE_SMS_LOGIN.id.toString()

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
