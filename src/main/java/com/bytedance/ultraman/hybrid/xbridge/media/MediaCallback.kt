/*
 * Reports how one media pick ended, with items or an error.
 */
package com.bytedance.ultraman.hybrid.xbridge.media

/** Told the picked items, or why nothing was picked. */
interface MediaCallback {
    fun onResult(data: MediaResult)
    fun onError(code: Int, msg: String)
}
