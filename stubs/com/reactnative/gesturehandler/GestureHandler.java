// Stand-in for the gesture handler library's handler (com.reactnative.gesturehandler.GestureHandler):
// a recogniser attached to one view, known to JS by its tag.
package com.reactnative.gesturehandler;

import android.view.View;

public class GestureHandler {
    private final int handlerTag;
    private final View view;

    public GestureHandler(int handlerTag, View view) {
        this.handlerTag = handlerTag;
        this.view = view;
    }

    public int getHandlerTag() {
        return handlerTag;
    }

    public View getView() {
        return view;
    }
}
