/*
 * Runtime-retained value-parameter annotation holding one string, kept by @Keep.
 */
package com.ss.android.anywheredoor.net.annotaion

import androidx.annotation.Keep

@Keep
@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
internal annotation class Header(val value: String)
