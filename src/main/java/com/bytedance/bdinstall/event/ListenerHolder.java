/*
 * Base for event-bus wrappers around a listener; EventBus.unregister compares the held listener by
 * identity to find its wrapper.
 */
package com.bytedance.bdinstall.event;

public abstract class ListenerHolder<Event, Listener> implements EventCallback<Event> {
    private final Listener listener;

    ListenerHolder(Listener listener) {
        this.listener = listener;
    }

    Listener getListener() {
        return listener;
    }
}
