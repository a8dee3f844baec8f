/*
 * Runtime-retained, kept annotation that marks a function parameter with one string value.
 */
package com.ss.android.anywheredoor.core.router.annotation

import androidx.annotation.Keep

@Target(AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.RUNTIME)
@Keep
annotation class Query(val value: String)
