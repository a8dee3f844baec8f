/*
 * Marks functions with a name string that stays readable through reflection at runtime.
 */
package com.bytedance.ies.lynx.lynx_adapter.annotation

import androidx.annotation.Keep

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
@Keep
internal annotation class LynxPropWrapper(val name: String)
