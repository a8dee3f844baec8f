package com.bytedance.bdinstall.event;

import com.bytedance.bdinstall.HeaderUpdateListener;
import com.bytedance.bdinstall.event.model.HeaderUpdateEvent;

/**
 * Parameterized EventCallback as its first interface; the type read at registration is
 * HeaderUpdateEvent, so this holder's group is keyed by the event class.
 */
public class HeaderUpdateHolder extends ListenerHolder<HeaderUpdateEvent, HeaderUpdateListener> implements EventCallback<HeaderUpdateEvent> {
    @Override
    public void onCall(HeaderUpdateEvent event) {
        dispatch(event);
    }

    public HeaderUpdateHolder(HeaderUpdateListener listener) {
        super(listener);
    }

    /**
     * A null listener is skipped.
     */
    public void dispatch(HeaderUpdateEvent event) {
        HeaderUpdateListener listener = getListener();
        if (listener != null) {
            listener.onHeaderUpdate(event.getHeader());
        }
    }
}
