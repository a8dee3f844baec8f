// Stand-in for React Native's RCTEventEmitter (com.facebook.react.uimanager.events.RCTEventEmitter):
// hands an event for a view to the JS side.
package com.facebook.react.uimanager.events;

import com.facebook.react.bridge.WritableMap;

public interface RCTEventEmitter {
    void receiveEvent(int targetTag, String eventName, WritableMap event);
}
