/*
 * Wraps a name edit box and its clear icon in a custom layout that caps input at 15 characters,
 * shows the clear icon only while the box is focused and non-empty, and reports each text change
 * to an optional callback. It acts as its own InputFilter and TextWatcher on the inner edit text.
 * As a lifecycle observer, it shows the keyboard 500 ms after resume and hides it on pause. Child
 * views are looked up by id on each call rather than cached.
 */
package com.bytedance.ultraman.m_profile.editprofile.editname

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import com.bytedance.ies.dmt.ui.widget.DmtEditText
import com.bytedance.ultraman.m_profile.R
import com.bytedance.ultraman.uikits.shape.ShapeConstraintLayout
import com.bytedance.ultraman.utils.SimpleLifecycleObserver
import com.bytedance.ultraman.utils.ViewUtils
import com.ss.android.ugc.aweme.base.utils.KeyboardUtils

class EditNameInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShapeConstraintLayout(context, attrs, defStyleAttr), InputFilter, TextWatcher, SimpleLifecycleObserver {

    /**
     * Receives the full text after every change, set through setInputWatcher; while null, changes
     * are not reported.
     */
    private var inputWatcher: ((String) -> Unit)? = null

    init {
        initViews(context)
    }

    override fun onResume() {
        super.onResume()
        // After 500 ms, focuses the box and opens the keyboard; the lookup is null-checked, so
        // nothing happens if the box is not found.
        postDelayed({
            findViewById<DmtEditText>(R.id.inputNameEt)?.apply {
                requestFocus()
                KeyboardUtils.showKeyboard(this)
            }
        }, 500)
    }

    override fun onPause() {
        super<SimpleLifecycleObserver>.onPause()
        clearFocusAndHideKeyboard()
    }

    fun clearFocusAndHideKeyboard() {
        findViewById<DmtEditText>(R.id.inputNameEt)?.apply {
            clearFocus()
            KeyboardUtils.hideKeyboard(this)
        }
    }

    fun setInputWatcher(inputWatcher: ((String) -> Unit)?) {
        this.inputWatcher = inputWatcher
    }

    private fun initViews(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.ky_profile_edit_name_input_name_view, this)
        findViewById<ImageView>(R.id.inputNameClearIv).setOnClickListener {
            clearInput()
        }
        setupFocusListener()
    }

    private fun clearInput() {
        findViewById<DmtEditText>(R.id.inputNameEt)?.apply {
            // Clearing runs afterTextChanged, so the watcher receives an empty string and the
            // clear icon is hidden even though focus is then requested.
            text?.clear()
            requestFocus()
            KeyboardUtils.showKeyboard(this)
        }
    }

    private fun setupFocusListener() {
        findViewById<DmtEditText>(R.id.inputNameEt).setOnFocusChangeListener { _, hasFocus ->
            updateClearIconVisibility(hasFocus)
        }
        setupTextWatcher()
    }

    private fun updateClearIconVisibility(hasFocus: Boolean) {
        // Visible only when focused and non-empty, so losing focus hides it even while text
        // remains.
        ViewUtils.setVisible(
            findViewById<ImageView>(R.id.inputNameClearIv),
            hasFocus && findViewById<DmtEditText>(R.id.inputNameEt).text?.isNotEmpty() ?: false
        )
    }

    fun setInputText(name: String) {
        findViewById<DmtEditText>(R.id.inputNameEt)?.apply {
            setText(name)
        }
        findViewById<DmtEditText>(R.id.inputNameEt)?.apply {
            // Puts the cursor at the end of the stored text, which can be shorter than name
            // because setText passes through filter.
            setSelection(this@EditNameInputView.findViewById<DmtEditText>(R.id.inputNameEt)?.text?.length ?: 0)
        }
    }

    private fun setupTextWatcher() {
        findViewById<DmtEditText>(R.id.inputNameEt).apply {
            // Assigning replaces any filters already on the box, so this length cap is the only
            // filter.
            filters = arrayOf<InputFilter>(this@EditNameInputView)
            // Removing first keeps the watcher from being registered twice if this setup runs
            // again.
            removeTextChangedListener(this@EditNameInputView)
            addTextChangedListener(this@EditNameInputView)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // do nothing
    }

    override fun afterTextChanged(editable: Editable?) {
        // Only a NumberFormatException from the watcher is swallowed; any other exception
        // propagates.
        try {
            val text = editable?.toString() ?: ""
            inputWatcher?.invoke(text)
        } catch (nfe: NumberFormatException) {
            // do nothing
        }
        // Refreshes the clear icon after each edit, since the focus listener fires only on focus
        // changes.
        updateClearIconVisibility(findViewById<DmtEditText>(R.id.inputNameEt)?.hasFocus() ?: false)
    }

    // Caps the nickname length, without cutting a surrogate pair in half
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Returning null keeps the edit unchanged.
        dest ?: return null
        source ?: return null
        val destLen = dest.length
        // keep is how many new characters fit: the limit minus the text that stays outside the
        // replaced range. Example: dest holds 12 chars and nothing is selected, so keep = 15 - 12
        // = 3.
        var keep: Int = NICKNAME_MAX_LENGTH - (destLen - (dend - dstart))
        if (keep <= 0) {
            return ""
        } else if (keep >= end - start) {
            // The whole source fits, so it is accepted as is.
            return null
        } else {
            // Turns the count into an end index in source; pasting 5 characters into the
            // 12-character example keeps source[start, start+3).
            keep += start
            // If the last kept char opens a surrogate pair, that char is dropped too; if nothing
            // is left, the insertion is rejected entirely.
            if (Character.isHighSurrogate(source[keep - 1])) {
                --keep
                if (keep == start) {
                    return ""
                }
            }
            return source.subSequence(start, keep)
        }
    }

    companion object {
        const val NICKNAME_MAX_LENGTH = 15
    }
}
