/*
 * A single entry point that opens a schema URI from a context.
 */
package com.bytedance.ies.bullet.service.base

import android.content.Context
import android.net.Uri

/** Makes the page a container schema opens in; false when it cannot. */
interface PageFactory {
    fun open(context: Context, schema: Uri): Boolean
}
