/*
 * Runtime-retained, kept function annotation carrying one class reference that can be read by
 * reflection at run time.
 */
package com.ss.android.anywheredoor.core.router.annotation

import androidx.annotation.Keep
import kotlin.reflect.KClass

@Target(AnnotationTarget.FUNCTION)
@Retention(
   AnnotationRetention.RUNTIME)
@Keep
annotation class TargetClass(val value: KClass<*>)
