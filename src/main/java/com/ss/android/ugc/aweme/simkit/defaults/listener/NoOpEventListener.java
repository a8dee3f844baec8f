package com.ss.android.ugc.aweme.simkit.defaults.listener;

import com.ss.android.ugc.playerkit.config.listener.EventListener;

/**
 * No-op implementation of {@link EventListener}.
 */
public class NoOpEventListener implements EventListener {

    @Override
    public void onEvent(String event) {
        // No-op: Override in subclass to handle events
    }

    @Override
    public void onEventWithValue(String event, String value) {
        // No-op: Override in subclass to handle events with values
    }

    /**
     * Returns false, which may tell callers to skip event dispatch entirely.
     */
    @Override
    public boolean isEnabled() {
        return false;
    }
}
