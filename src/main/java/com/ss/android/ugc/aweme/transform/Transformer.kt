/*
 * Contract for a step that turns a value into another value of the same type.
 */
package com.ss.android.ugc.aweme.transform

interface Transformer<T> {
    fun transform(raw: T): T
}
