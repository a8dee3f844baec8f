/*
 * Maps a requested URI to the one that is actually loaded.
 */
package com.bytedance.ies.bullet.kit.web

import android.net.Uri

/** Resolves the url a web container finally loads (e.g. an offline copy); null keeps the given one. */
interface WebLoader {
    fun resolve(uri: Uri): Uri?
}
