/*
 * Runtime-retained, kept function annotation holding a required string array and an optional one
 * that defaults to empty.
 */
package com.ss.android.anywheredoor.core.router.annotation

import androidx.annotation.Keep

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
@Keep
annotation class RouteUri(val testUri: Array<String> = [], val value: Array<String>)
