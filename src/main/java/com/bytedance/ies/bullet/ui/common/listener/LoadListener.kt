/*
 * All three callbacks have empty default bodies, so an implementer overrides only the stages it
 * needs.
 */
package com.bytedance.ies.bullet.ui.common.listener

import android.net.Uri

/** Told how a container's page load goes. */
interface LoadListener {
    fun onLoadStart(uri: Uri) {}
    fun onLoadFinish(uri: Uri) {}
    fun onLoadFail(uri: Uri, e: Throwable) {}
}
