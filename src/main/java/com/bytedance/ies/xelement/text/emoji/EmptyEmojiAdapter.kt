/*
 * Adapter that resolves no key, so with it EmojiHelper leaves every bracketed token as plain text.
 */
package com.bytedance.ies.xelement.text.emoji

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * EmojiAdapter 的空实现
 */
class EmptyEmojiAdapter : EmojiAdapter {
    override fun loadDrawable(context: Context?, key: String?): Drawable? {
        return null
    }
}
