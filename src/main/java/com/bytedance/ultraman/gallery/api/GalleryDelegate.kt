/*
 * Defines hooks a gallery caller supplies: building an optional panel in a container, logging JSON
 * events, and deciding back handling.
 */
package com.bytedance.ultraman.gallery.api

import android.app.Activity
import android.view.ViewGroup
import org.json.JSONObject

interface GalleryDelegate {
    fun createPanel(activity: Activity, container: ViewGroup): GalleryPanel?

    fun logEvent(eventJson: JSONObject)

    fun shouldIntercept(backByButton: Boolean): Boolean

    fun logEventWithFlag(
        canShare: Boolean,
        eventJson: JSONObject
    )
}
