/*
 * Pooled React Native event that reports a gesture handler's state change to JavaScript. obtain
 * reuses a released instance or makes a new one, then fills a fresh map with any extra fields, the
 * handler tag and the new and old states; onDispose drops the map and puts the instance back into
 * the pool, which holds at most 7.
 */
package com.swmansion.gesturehandler.react;

import androidx.core.util.Pools;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;
import com.facebook.react.uimanager.events.RCTEventEmitter;

import com.reactnative.gesturehandler.GestureHandler;

public class GestureHandlerStateChangeEvent extends
    Event<GestureHandlerStateChangeEvent> {

  /**
   * SynchronizedPool locks acquire and release, so events can be obtained and disposed on
   * different threads.
   */
  private static final Pools.SynchronizedPool<GestureHandlerStateChangeEvent> POOL =
      new Pools.SynchronizedPool<>(7);

  public static GestureHandlerStateChangeEvent obtain(
      GestureHandler handler,
      int newState,
      int oldState,
      EventDataInitializer eventDataInitializer) {
    GestureHandlerStateChangeEvent event = POOL.acquire();
    if (event == null) {
      event = new GestureHandlerStateChangeEvent();
    }
    event.initialize(handler, newState, oldState, eventDataInitializer);
    return event;
  }

  private WritableMap eventData;

  private GestureHandlerStateChangeEvent() {
  }

  private void initialize(GestureHandler handler, int newState, int oldState,
      EventDataInitializer eventDataInitializer) {
    super.init(handler.getView().getId());
    eventData = Arguments.createMap();
    // The initializer writes first, so handlerTag, state and oldState overwrite any same-named
    // keys it set.
    if (eventDataInitializer != null) {
      eventDataInitializer.populate(handler, eventData);
    }
    eventData.putInt("handlerTag", handler.getHandlerTag());
    eventData.putInt("state", newState);
    eventData.putInt("oldState", oldState);
  }

  @Override
  public short getCoalescingKey() {
    return 0;
  }

  @Override
  public void onDispose() {
    eventData = null;
    POOL.release(this);
  }

  @Override
  public boolean canCoalesce() {
    // Never merged with other events, so each state transition is delivered.
    return false;
  }

  @Override
  public void dispatch(RCTEventEmitter rctEventEmitter) {
    rctEventEmitter.receiveEvent(getViewTag(), "onGestureHandlerStateChange", eventData);
  }

  @Override
  public String getEventName() {
    return "onGestureHandlerStateChange";
  }
}
