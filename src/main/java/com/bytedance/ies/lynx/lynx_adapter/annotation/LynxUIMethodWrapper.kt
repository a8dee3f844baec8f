/*
 * Marks functions without arguments and stays readable through reflection at runtime.
 */
package com.bytedance.ies.lynx.lynx_adapter.annotation

import androidx.annotation.Keep

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
@Keep
internal annotation class LynxUIMethodWrapper()
