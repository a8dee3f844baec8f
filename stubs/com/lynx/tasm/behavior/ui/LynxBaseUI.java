// Stand-in for the Lynx renderer's base element (Lynx, a renderer, not served): the UI methods
// every element answers. boundingClientRect answers (0, {left, top, width, height}) of the view
// in the window; scrollIntoView asks the parents to scroll the view into sight. Each element has
// its own sign (the page's id of it) and the events the page listens to; onPropsUpdated is called
// after a batch of properties is set, onDetach when the element leaves the page.
package com.lynx.tasm.behavior.ui;

import android.graphics.Rect;
import android.view.View;

import com.lynx.react.bridge.Callback;
import com.lynx.react.bridge.ReadableMap;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class LynxBaseUI {
    private static final AtomicInteger NEXT_SIGN = new AtomicInteger(1);

    private final int sign = NEXT_SIGN.getAndIncrement();
    protected Map mEvents;

    public abstract View getView();

    public int getSign() {
        return sign;
    }

    public void setEvents(Map events) {
        mEvents = events;
    }

    public void onPropsUpdated() {
    }

    public void onDetach() {
    }

    public void boundingClientRect(ReadableMap params, Callback callback) {
        View view = getView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Map<String, Object> rect = new HashMap<>();
        rect.put("left", at[0]);
        rect.put("top", at[1]);
        rect.put("width", view.getWidth());
        rect.put("height", view.getHeight());
        callback.invoke(0, rect);
    }

    public void scrollIntoView(ReadableMap params) {
        View view = getView();
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()));
    }
}
