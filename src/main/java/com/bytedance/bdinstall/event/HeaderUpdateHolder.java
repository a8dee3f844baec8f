package com.bytedance.bdinstall.event;

import com.bytedance.bdinstall.HeaderUpdateListener;
import com.bytedance.bdinstall.event.model.HeaderUpdateEvent;

/**
 * Raw type with EventCallback as its first interface; the type read at registration is the
 * erasure-free Object, so this holder's group is keyed by Object rather than the event class.
 */
public class HeaderUpdateHolder extends ListenerHolder implements EventCallback {
    @Override
    public void onCall(Object event) {
        dispatch((HeaderUpdateEvent)event);
    }

    public HeaderUpdateHolder(HeaderUpdateListener listener) {
        super(listener);
    }

    /**
     * A null listener is skipped.
     */
    public void dispatch(HeaderUpdateEvent event) {
        HeaderUpdateListener listener = (HeaderUpdateListener) getListener();
        if (listener != null) {
            listener.onHeaderUpdate(event.getHeader());
        }
    }
}
