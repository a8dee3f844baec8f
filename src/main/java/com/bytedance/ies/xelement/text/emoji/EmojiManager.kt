/*
 * Process-wide singleton that forwards emoji lookups to a pluggable adapter, created on first
 * request with double-checked locking.
 */
package com.bytedance.ies.xelement.text.emoji

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * Emoji 管理器
 */
class EmojiManager private constructor() : EmojiAdapter {

    /**
     * Must be assigned before the first loadDrawable, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: EmojiAdapter

    override fun loadDrawable(context: Context?, key: String?): Drawable? {
        return adapter.loadDrawable(context, key)
    }

    companion object {

        private var instance: EmojiManager? = null

        fun getInstance(): EmojiManager {
            if (instance == null) {
                synchronized(EmojiManager::class.java) {
                    if (instance == null) {
                        instance = EmojiManager()
                    }
                }
            }
            return instance!!
        }
    }

}
