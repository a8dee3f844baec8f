package com.swmansion.gesturehandler.react;

import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.views.view.ReactViewGroup;

import java.util.Map;

/**
 * View manager for the gesture handler root view; registers the direct events
 * for gesture handler events and state changes.
 */
public class GestureHandlerRootViewManager extends ViewGroupManager<ReactViewGroup> {

  @Override
  public String getName() {
    return "GestureHandlerRootView";
  }

  @Override
  protected ReactViewGroup createViewInstance(ThemedReactContext reactContext) {
    return new ReactViewGroup(reactContext);
  }

  @Override
  public Map getExportedCustomDirectEventTypeConstants() {
    // Each event name maps to a registration name so JS handlers receive these as direct events;
    // both keys must match the names the events report.
    return MapBuilder.of(
        "onGestureHandlerEvent",
        MapBuilder.of("registrationName", "onGestureHandlerEvent"),
        "onGestureHandlerStateChange",
        MapBuilder.of("registrationName", "onGestureHandlerStateChange"));
  }
}
