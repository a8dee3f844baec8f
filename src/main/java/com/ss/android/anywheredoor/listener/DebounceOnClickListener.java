/*
 * Turns a burst of clicks into one: the first click runs doClick and disables the listener, and a
 * 300 ms postDelayed callback on the clicked view enables it again.
 */
package com.ss.android.anywheredoor.listener;

import android.view.View;

public abstract class DebounceOnClickListener implements View.OnClickListener {
    private static final long DEFAULT_DELAY_INTERVAL = 300;
    private final long delayInterval;
    private boolean enabled = true;
    /**
     * One shared Runnable instance re-enables clicks.
     */
    private final Runnable enableAgainRunnable = () -> enabled = true;

    private DebounceOnClickListener(long interval) {
        delayInterval = interval;
    }

    public DebounceOnClickListener() {
        this(DEFAULT_DELAY_INTERVAL);
    }

    @Override
    public void onClick(View v) {
        if (enabled) {
            enabled = false;
            // Clicks arriving before this callback runs are dropped silently.
            v.postDelayed(enableAgainRunnable, delayInterval);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
