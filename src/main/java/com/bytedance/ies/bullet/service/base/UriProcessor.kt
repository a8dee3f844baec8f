package com.bytedance.ies.bullet.service.base

import android.net.Uri
import android.os.Bundle

/**
 * A UriProcessor processes a [Uri] together with extra data.
 */
interface UriProcessor {
    /**
     * Process the source [Uri] with the given [Bundle].
     * @return the processed target Uri.
     */
    fun process(sourceUri: Uri, target: Bundle): Uri
}
