/*
 * Pluggable source that maps an emoji key, brackets included as in "[smile]", to a drawable, or to
 * null when the key is unknown.
 */
package com.bytedance.ies.xelement.text.emoji

import android.content.Context
import android.graphics.drawable.Drawable

interface EmojiAdapter {

    fun loadDrawable(context: Context?, key: String?): Drawable?

}
