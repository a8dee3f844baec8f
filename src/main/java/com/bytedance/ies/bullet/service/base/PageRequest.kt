/*
 * Holds an optional URI, flag bits and listener, all private.
 */
package com.bytedance.ies.bullet.service.base

import android.net.Uri

class PageRequest(
    private var uri: Uri? = null,
    private var flags: Int = 0,
    private var listener: RequestListener? = null
) {
    interface RequestListener
}
