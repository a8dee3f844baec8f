// Stand-in for the Lynx renderer's base element (Lynx, a renderer, not served): the UI methods
// every element answers. boundingClientRect answers (0, {left, top, width, height}) of the view
// in the window; scrollIntoView asks the parents to scroll the view into sight.
package com.lynx.tasm.behavior.ui;

import android.graphics.Rect;
import android.view.View;

import com.lynx.react.bridge.Callback;
import com.lynx.react.bridge.ReadableMap;

import java.util.HashMap;
import java.util.Map;

public abstract class LynxBaseUI {

    public abstract View getView();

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
