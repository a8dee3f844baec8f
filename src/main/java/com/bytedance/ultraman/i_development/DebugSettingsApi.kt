/*
 * Lets callers open the debug page and read the BOE flag and its bypass lists, which come back
 * mutable.
 */
package com.bytedance.ultraman.i_development

import android.content.Context

/** The developer settings: the debug page and the test-environment (BOE) switch and bypasses. */
interface DebugSettingsApi {
    fun openDebugPage(context: Context)

    fun getBoeBypassPathList(): MutableList<String>

    fun getBoeBypassHostList(): MutableList<String>

    fun enableBoe(): Boolean
}
