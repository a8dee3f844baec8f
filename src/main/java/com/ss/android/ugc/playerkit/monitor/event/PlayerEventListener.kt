/*
 * Callback for monitor events; both the event name and its params may be null.
 */
package com.ss.android.ugc.playerkit.monitor.event

import org.json.JSONObject

/** Hears the player's monitor events: an event name and its params. */
interface PlayerEventListener {
    fun onEvent(event: String?, params: JSONObject?)
}
