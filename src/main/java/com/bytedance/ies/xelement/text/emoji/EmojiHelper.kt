/*
 * Finds bracketed tokens like "[name]" in text and replaces those that EmojiManager can resolve
 * with EmojiSpan images, sized to a given height or to the TextView's line height. buildEmojiText
 * builds a new spannable from arbitrary content. updateEmojis rewrites a TextView or EditText in
 * place and skips the work when the existing spans already match. findEmojis lists the resolvable
 * keys. All three go through EmojiManager, whose adapter must be set first.
 */
package com.bytedance.ies.xelement.text.emoji

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import java.util.regex.Pattern

object EmojiHelper {

    /**
     * Reentrancy guard shared by all views: setting text in updateEmojis can trigger text-change
     * listeners that call it again, and while the flag is set those nested calls return at once.
     */
    private var isUpdating = false
    /**
     * Matches "[", then one or more non-bracket characters, then "]". The whole match, brackets
     * included, is the lookup key; empty "[]" never matches.
     */
    private var emojiPattern: Pattern = Pattern.compile("(\\[)([^\\[\\]]+)(])")


    fun buildEmojiText(context: Context?, content: CharSequence?, height: Int): CharSequence {
        if (content == null) {
            return SpannableString("")
        }
        val emojiManager = EmojiManager.getInstance()
        val matcher = emojiPattern.matcher(content)
        val ssb = SpannableString(content)
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            val key = matcher.group()
            // Keys the adapter cannot resolve stay as plain text.
            val drawable = emojiManager.loadDrawable(context, key) ?: continue
            // Keeps the drawable's aspect ratio at the target height, rounded to nearest: a 64x48
            // drawable at height 36 gives 64/48*36 + 0.5 = 48.5, so 48.
            val width = (0f + drawable.intrinsicWidth) / drawable.intrinsicHeight * height + 0.5f
            drawable.setBounds(0, 0, width.toInt(), height)
            ssb.setSpan(EmojiSpan(drawable, end - start, key), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return ssb
    }

    /**
     * update emoji in TextView
     * @param textView TextView
     */
    fun updateEmojis(textView: TextView) {
        // Every exit path below must reset isUpdating; a return that skipped the reset would block
        // updates for every view.
        if (isUpdating) {
            return
        }
        isUpdating = true
        val text = textView.text
        // Only keys the adapter resolves are returned, in text order, and this order is compared
        // against the existing spans below.
        val emojis = findEmojis(textView.context, text.toString())
        if (TextUtils.isEmpty(text) || emojis.isEmpty()) {
            isUpdating = false
            return
        }

        val ssb = SpannableString(text)
        // The copy carries over the view's spans. Each one is removed during the comparison, so a
        // rebuild starts from plain text.
        val currentSpans = ssb.getSpans(0, text.length, EmojiSpan::class.java) ?: arrayOf()
        val emojiCount = emojis.size
        if (currentSpans.isNotEmpty()) {
            // The text counts as unchanged only when the span count matches and each span's key
            // equals the found key at the same index; spans [a][b] against keys [a][c] mark it
            // dirty.
            var dirty = currentSpans.size != emojiCount
            currentSpans.forEachIndexed { index, span ->
                ssb.removeSpan(span)
                if (!dirty && index < emojiCount && !TextUtils.equals(span.getText(), emojis[index])) {
                    dirty = true
                }
            }
            // When nothing changed, the view is left untouched and the stripped copy is discarded.
            if (!dirty) {
                isUpdating = false
                return
            }
        }
        val isEditText = textView is EditText
        val selectionStart = if (isEditText) {
            textView.selectionStart
        } else {
            0
        }
        val emojiManager = EmojiManager.getInstance()
        val matcher = emojiPattern.matcher(text)
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            val key = matcher.group()
            val drawable = emojiManager.loadDrawable(textView.context, key) ?: continue
            // The line height is used so that each emoji fills one line of text.
            val height = textView.lineHeight
            val width = (0f + drawable.intrinsicWidth) / drawable.intrinsicHeight * height + 0.5f
            drawable.setBounds(0, 0, width.toInt(), height)
            ssb.setSpan(EmojiSpan(drawable, end - start, key), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // A cursor strictly inside a token is moved to the token's end so it cannot sit within
            // the emoji; a token at 4..11 with the cursor at 6 moves the cursor to 11.
            if (selectionStart in (start + 1) until end && isEditText) {
                (textView as EditText).setSelection(end)
            }
        }
        if (isEditText) {
            // An EditText has its existing Editable replaced in place; other TextViews receive the
            // new spannable directly.
            textView.editableText?.replace(0, text.length, ssb)
        } else {
            textView.text = ssb
        }
        isUpdating = false
    }

    /**
     * find emojis in string
     *
     * @param context    Context
     * @param text       text
     * @return           emoji key list
     */
    fun findEmojis(context: Context?, text: String?): List<String> {
        // A null context gives an empty list even when the text has tokens, so updateEmojis then
        // does nothing.
        if (context == null || TextUtils.isEmpty(text)) {
            return arrayListOf()
        }
        val emojis = ArrayList<String>()
        val matcher = emojiPattern.matcher(text)
        while (matcher.find()) {
            val key = matcher.group()
            EmojiManager.getInstance().loadDrawable(context, key) ?: continue
            emojis.add(key)
        }
        return emojis
    }

}
