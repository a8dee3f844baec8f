/*
 * Implementations write a handler's values into the supplied map in place; nothing is returned.
 */
package com.swmansion.gesturehandler.react;

import com.facebook.react.bridge.WritableMap;
import com.reactnative.gesturehandler.GestureHandler;

/** Puts a handler's own values (position, velocity, ...) into the event it sends to JS. */
public interface EventDataInitializer {
    void populate(GestureHandler handler, WritableMap eventData);
}
