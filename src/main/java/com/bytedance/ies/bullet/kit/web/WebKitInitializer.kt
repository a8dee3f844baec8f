/*
 * A one-time setup hook that is given a Context.
 */
package com.bytedance.ies.bullet.kit.web

import android.content.Context

/** Runs once before the web kit makes its first container. */
interface WebKitInitializer {
    fun initialize(context: Context)
}
