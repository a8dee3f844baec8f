/*
 * Shows the privacy and terms agreement line with a toggle and mirrors the toggle into the
 * hasAgreedUserPolicyManually LiveData of a LoginBehaviorModel. The model is shared through the
 * ViewModelStoreOwner found for the context. Clicks on the toggle, on non-link text or on the rest
 * of the layout all flip the agreement. checkPolicyAgreed reports the current state and pops up a
 * reminder next to the toggle when it is off.
 */
package com.bytedance.ultraman.account.business.ui

import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModelProvider

import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.bytedance.ultraman.account.R
import com.bytedance.ultraman.account.business.common.LoginBehaviorModel
import com.bytedance.ultraman.utils.DensityUtils
import com.bytedance.ultraman.utils.ViewUtils

class AccountPrivacyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Resolves to null when no ViewModelStoreOwner is found. In that case the toggle starts
     * unchecked and its changes are not stored anywhere.
     */
    private val hasAgreedUserPolicy: Lazy<MediatorLiveData<Boolean>?> = lazy {
        ViewUtils.findViewModelStoreOwner(context)?.run {
            ViewModelProvider(this).get(LoginBehaviorModel::class.java).hasAgreedUserPolicyManually
        }
    }
    /**
     * Built only the first time a check finds the policy not accepted.
     */
    private val remindPopup: Lazy<RemindAcceptPrivacyAndTerm> = lazy {
        RemindAcceptPrivacyAndTerm(context).setTipText(context.getString(R.string.login_term_privacy_accept_toast_simple))
    }

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context)
                .inflate(R.layout.aweme_account_layout_view_account_privacy, this)
        findViewById<CheckableShapeButton>(R.id.accountPrivacySb)?.apply {
            // The start state is read once here, which forces the lazy model lookup during
            // construction.
            val checked = getHasAgreedUserPolicyManually()?.value ?: false
            isChecked = checked
            // Each toggle writes the new state back to the shared LiveData.
            setOnCheckedChangeListener { setPolicyAgreed(it) }
        }
        findViewById<DmtTextView>(R.id.accountPrivacyTv).setOnClickListener {
            // Under LinkMovementMethod, a click that hits a link leaves a selection in the text.
            // Only clicks with no selection toggle the agreement, so opening a link does not
            // change it.
            if (findViewById<DmtTextView>(R.id.accountPrivacyTv).selectionStart == -1
                    && findViewById<DmtTextView>(R.id.accountPrivacyTv).selectionEnd == -1) {
                findViewById<CheckableShapeButton>(R.id.accountPrivacySb)?.apply {
                    toggle()
                }
            }
        }
        // A click anywhere else on the layout also toggles.
        setOnClickListener {
            findViewById<CheckableShapeButton>(R.id.accountPrivacySb)?.apply {
                toggle()
            }
        }
    }

    private fun setPolicyAgreed(isAgreed: Boolean) {
        getHasAgreedUserPolicyManually()?.value = isAgreed
    }

    fun setPrivacySpannable(spannable: Spannable) {
        findViewById<DmtTextView>(R.id.accountPrivacyTv).apply {
            text = spannable
            movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight keeps the selected link from being painted.
            highlightColor = ContextCompat.getColor(this@AccountPrivacyView.context, android.R.color.transparent)
        }
    }

    fun checkPolicyAgreed(): Boolean {
        // Returns the toggle state and, when it is off, also shows the reminder.
        return findViewById<CheckableShapeButton>(R.id.accountPrivacySb).isChecked.also { isAccept ->
            if (!isAccept) {
                showRemindPopup()
            }
        }
    }

    private fun showRemindPopup() {
        // Anchored at the toggle, with dp offsets converted to pixels.
        getRemindPopupWindow().showAtView(findViewById<CheckableShapeButton>(R.id.accountPrivacySb),
                DensityUtils.dpToPx(-43.5),
                DensityUtils.dpToPx(6))
    }

    private fun getHasAgreedUserPolicyManually() = hasAgreedUserPolicy.value

    private fun getRemindPopupWindow() = remindPopup.value
}
