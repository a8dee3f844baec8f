package com.bytedance.bdinstall.event;

import com.bytedance.bdinstall.IdChangedListener;
import com.bytedance.bdinstall.event.model.IdChangedEvent;

/**
 * Raw type, so its group key is Object rather than the id-changed event class.
 */
public class IdChangedHolder extends ListenerHolder implements EventCallback {
    @Override
    public void onCall(Object event) {
        dispatch((IdChangedEvent)event);
    }

    public IdChangedHolder(IdChangedListener listener) {
        super(listener);
    }

    /**
     * A null listener is skipped.
     */
    public void dispatch(IdChangedEvent event) {
        IdChangedListener listener = (IdChangedListener) getListener();
        if (listener != null) {
            listener.onIdChanged(event.getData());
        }
    }
}
