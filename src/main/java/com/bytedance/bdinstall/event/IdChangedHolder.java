package com.bytedance.bdinstall.event;

import com.bytedance.bdinstall.IdChangedListener;
import com.bytedance.bdinstall.event.model.IdChangedEvent;

/**
 * Parameterized EventCallback as its first interface, so its group key is the id-changed event
 * class.
 */
public class IdChangedHolder extends ListenerHolder<IdChangedEvent, IdChangedListener> implements EventCallback<IdChangedEvent> {
    @Override
    public void onCall(IdChangedEvent event) {
        dispatch(event);
    }

    public IdChangedHolder(IdChangedListener listener) {
        super(listener);
    }

    /**
     * A null listener is skipped.
     */
    public void dispatch(IdChangedEvent event) {
        IdChangedListener listener = getListener();
        if (listener != null) {
            listener.onIdChanged(event.getData());
        }
    }
}
