/*
 * Contract for one text part: the part supplies its text, and by default a space goes before it.
 */
package com.bytedance.ultraman.account.privacy

interface SpanString {

    fun needsSpace():Boolean{
        return true
    }

    val text: String
}
