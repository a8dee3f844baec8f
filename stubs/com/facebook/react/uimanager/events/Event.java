// Stand-in for React Native's Event (com.facebook.react.uimanager.events.Event): an event aimed at
// one view, which dispatch hands to the emitter and onDispose frees after sending.
package com.facebook.react.uimanager.events;

public abstract class Event<T extends Event> {
    private int viewTag;

    protected void init(int viewTag) {
        // Only the tag is kept here, while React Native's init also stamps the event time.
        this.viewTag = viewTag;
    }

    public final int getViewTag() {
        return viewTag;
    }

    public boolean canCoalesce() {
        return true;
    }

    public short getCoalescingKey() {
        return 0;
    }

    public void onDispose() {
    }

    public abstract String getEventName();

    public abstract void dispatch(RCTEventEmitter rctEventEmitter);
}
