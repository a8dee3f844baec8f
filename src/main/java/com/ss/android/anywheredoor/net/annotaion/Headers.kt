/*
 * Runtime-retained function annotation holding one string value, kept by @Keep.
 */
package com.ss.android.anywheredoor.net.annotaion

import androidx.annotation.Keep

@Keep
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
internal annotation class Headers(val value: String)
