/*
 * Events and values are plain strings; isEnabled lets the listener say whether it takes them.
 */
package com.ss.android.ugc.playerkit.config.listener;

/** Hears the player kit's named events (with a value or not) while it is enabled. */
public interface EventListener {
    void onEvent(String event);

    void onEventWithValue(String event, String value);

    boolean isEnabled();
}
