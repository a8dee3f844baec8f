package com.swmansion.gesturehandler.react;

import com.facebook.react.common.c_2;
import com.facebook.react.i.aq;

import java.util.Map;

/**
 * View manager for the gesture handler root view; registers the direct events
 * for gesture handler events and state changes.
 */
public class GestureHandlerRootViewManager extends aq<Object> {

  @Override
  public String getName() {
    return "GestureHandlerRootView";
  }

  @Override
  public Map c() {
    // Each event name maps to a registration name so JS handlers receive these as direct events;
    // both keys must match the names the events report.
    return c_2.a(
        "onGestureHandlerEvent",
        c_2.a("registrationName", "onGestureHandlerEvent"),
        "onGestureHandlerStateChange",
        c_2.a("registrationName", "onGestureHandlerStateChange"));
  }
}
