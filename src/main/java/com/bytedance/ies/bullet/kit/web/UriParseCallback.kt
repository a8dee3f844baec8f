/*
 * Stores the parsed form of each URL it receives into a shared Uri reference, so the caller can
 * read it afterwards.
 */
package com.bytedance.ies.bullet.kit.web

import android.net.Uri
import kotlin.jvm.internal.Ref

internal class UriParseCallback(
    private val uriRef: Ref.ObjectRef<Uri>
) : (String, Map<String, String>?) -> Unit {
    override fun invoke(url: String, headers: Map<String, String>?) {
        storeParsedUri(url, headers)
    }

    fun storeParsedUri(url: String, headers: Map<String, String>?) {
        // Each call overwrites whatever Uri the reference held before.
        uriRef.element = Uri.parse(url)
    }
}
