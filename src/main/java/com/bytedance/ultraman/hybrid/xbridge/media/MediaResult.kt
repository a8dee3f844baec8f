/*
 * Carries a pick's items to MediaCallback.onResult; items stays null until a handler sets it.
 */
package com.bytedance.ultraman.hybrid.xbridge.media

import android.net.Uri

/** The picked items, in pick order. */
class MediaResult {
    var items: List<Item>? = null

    /** One picked file: its uri, file path, size in bytes and media type. */
    class Item(val uri: Uri?, val path: String?, val size: Long, val mediaType: String)
}
