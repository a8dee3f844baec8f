package com.bytedance.ies.bullet.service.base

import android.net.Uri

interface UriListener {

    /**
     * Called when uri loading is about to start.
     *
     * @param uri the uri for a loading UI container.
     */
    fun onUri(uri: Uri)

    /**
     * Called when uri loading is about to start.
     * @param uri the uri that user want to open for the first time.
     * @param convertedUri the uri for a loading UI container.
     * @param converted true if the uri has a different hash value with original uri.
     */
    fun onUriConverted(uri: Uri, convertedUri: Uri, converted: Boolean)

    /**
     * No-op listener for callers that do not track uri loading; both callbacks ignore their
     * arguments.
     */
    class DefaultUriListener : UriListener {
        override fun onUri(uri: Uri) {}
        override fun onUriConverted(uri: Uri, convertedUri: Uri, converted: Boolean) {}
    }
}
