/*
 * Shows an editable phone number field and keeps a PhoneNumber's national number in step with what
 * the user types. The view installs itself as both the input filter and the text watcher of its
 * inner edit text, so typing, pasting, clearing and setText all pass through filter and then
 * afterTextChanged. That method re-parses the digits, refreshes the clear icon and reports the
 * number to the watcher set by setPhoneNumberWatcher. updatePhoneNumber pushes an outside value
 * into the field, which loops back through the same path.
 */
package com.bytedance.ultraman.account.business.ui

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import com.bytedance.ies.dmt.ui.widget.DmtEditText
import com.bytedance.ultraman.account.R
import com.bytedance.ultraman.account.business.callback.AccountResultCallback
import com.bytedance.ultraman.account.util.PhoneNumberUtil.PhoneNumber
import com.bytedance.ultraman.uikits.shape.ShapeConstraintLayout
import com.bytedance.ultraman.utils.ViewUtils
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils

class AccountPhoneNumberInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ShapeConstraintLayout(context, attrs, defStyleAttr), InputFilter, TextWatcher {

    companion object

    /**
     * afterTextChanged changes this instance in place, and after updatePhoneNumber it is the same
     * object the caller passed in.
     */
    private var phoneNumber = PhoneNumber()
    private var phoneNumberWatcher: AccountResultCallback? = null

    init {
        initView(context)
    }

    fun setPhoneNumberWatcher(watcher: AccountResultCallback?) {
        phoneNumberWatcher = watcher
    }

    private fun initView(context: Context) {
        LayoutInflater.from(context)
                .inflate(R.layout.aweme_account_layout_view_phone_number_input, this)
        findViewById<ImageView>(R.id.accountInputPhoneClearIv).setOnClickListener { clearText() }
        initFocusListener()
    }

    /**
     * The clear goes through afterTextChanged, which parses the empty text as 0 and notifies the
     * watcher. Focus and keyboard return so the user can type again at once.
     */
    private fun clearText() {
        findViewById<DmtEditText>(R.id.accountInputPhoneEt)?.apply {
            text?.clear()
            requestFocus()
            KeyboardUtils.showKeyboard(this)
        }
    }

    private fun initFocusListener() {
        findViewById<DmtEditText>(R.id.accountInputPhoneEt).setOnFocusChangeListener { _, hasFocus -> updateClearIcon(hasFocus) }
        initFilterAndWatcher()
    }

    private fun updateClearIcon(hasFocus: Boolean) {
        // Visible only when the field is focused and non-empty: focused with "138" shows it, while
        // focused with "" or unfocused with any text hides it.
        val shouldShow = hasFocus && (findViewById<DmtEditText>(R.id.accountInputPhoneEt).text?.length ?: 0) > 0
        ViewUtils.visible(findViewById<ImageView>(R.id.accountInputPhoneClearIv), shouldShow)
    }

    fun updatePhoneNumber(newPhoneNumber: PhoneNumber) {
        // Only a change of country code or national number touches the field, so posting the same
        // value again keeps the text and the cursor.
        if (newPhoneNumber.countryCode != phoneNumber.countryCode ||
                newPhoneNumber.nationalNumber != phoneNumber.nationalNumber
        ) {
            phoneNumber = newPhoneNumber
            // A national number of 0 or below is treated as no number, so the field is emptied
            // instead of showing "0". Either setText runs the filter and afterTextChanged, which
            // re-parses the text and notifies the watcher.
            if (newPhoneNumber.nationalNumber > 0L) {
                setPhoneNumber(newPhoneNumber)
            } else {
                findViewById<DmtEditText>(R.id.accountInputPhoneEt).setText("")
            }
        }
    }

    @JvmName("showPhoneNumber")
    private fun setPhoneNumber(phone: PhoneNumber) {
        findViewById<DmtEditText>(R.id.accountInputPhoneEt)?.setText(phone.nationalNumber.toString())
        findViewById<DmtEditText>(R.id.accountInputPhoneEt)?.apply {
            // Moves the cursor after the last digit.
            setSelection(this@AccountPhoneNumberInputView.findViewById<DmtEditText>(R.id.accountInputPhoneEt)?.text?.length ?: 0)
        }
    }

    private fun initFilterAndWatcher() {
        // Replaces any filters from the layout with this view's length filter, which also applies
        // to text set in code.
        findViewById<DmtEditText>(R.id.accountInputPhoneEt).filters = arrayOf<InputFilter>(this)
        findViewById<DmtEditText>(R.id.accountInputPhoneEt).run {
            // Removing first keeps this watcher registered only once if this runs again.
            removeTextChangedListener(this@AccountPhoneNumberInputView)
            addTextChangedListener(this@AccountPhoneNumberInputView)
        }
    }

    override fun afterTextChanged(editable: Editable?) {
        phoneNumber.apply {
            try {
                // Spaces are stripped before parsing, so "138 0013" gives 1380013. Empty or
                // non-digit text throws NumberFormatException and becomes 0.
                nationalNumber = editable?.toString()?.replace(" ", "")?.toLong() ?: 0L
            } catch (e: NumberFormatException) {
                nationalNumber = 0L
            }
        }
        val clearVisible = findViewById<DmtEditText>(R.id.accountInputPhoneEt)?.hasFocus() ?: false
        updateClearIcon(clearVisible)
        // The watcher receives the shared phoneNumber instance, not a copy.
        phoneNumberWatcher?.onAccountResult(phoneNumber)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        
    }

    // Limits the input to 11 characters without splitting a surrogate pair
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        if (dest == null || source == null) {
            return null
        }
        // Room left once the replaced range is removed. For example, dest "1380013800" (10 chars)
        // with dstart == dend == 10 gives 11 - 10 = 1.
        val maxLength = 11 - (dest.length - (dend - dstart))
        if (maxLength <= 0) {
            return ""
        }
        // Null keeps the insertion unchanged when it fits. Pasting "12345" in the example above
        // instead gets cut to "1".
        if (maxLength >= end - start) {
            return null
        }
        var keep = start + maxLength
        // If the cut would end on a high surrogate, that char is dropped as well. If nothing is
        // left, the whole insertion is rejected.
        if (Character.isHighSurrogate(source[keep - 1])) {
            keep--
            if (keep == start) {
                return ""
            }
        }
        return source.subSequence(start, keep)
    }
}
