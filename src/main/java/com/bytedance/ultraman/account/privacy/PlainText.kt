/*
 * A text part that is not clickable; space decides whether the builder puts a space before it.
 */
package com.bytedance.ultraman.account.privacy

class PlainText(override val text: String, private val space: Boolean = true) : SpanString {

    override fun needsSpace(): Boolean {
        return space
    }
}
