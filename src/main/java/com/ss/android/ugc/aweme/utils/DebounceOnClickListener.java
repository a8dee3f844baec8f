/*
 * Click listener base that forwards at most one click per interval to doClick.
 */
package com.ss.android.ugc.aweme.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that takes one click per interval: clicks closer than the interval to the last
 * accepted one are dropped.
 */
public abstract class DebounceOnClickListener implements View.OnClickListener {

    private final long interval;
    private long lastClickTime;
    private boolean clicked;

    public DebounceOnClickListener(long interval) {
        this.interval = interval;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // clicked lets the first click through even while elapsedRealtime is still below the
        // interval. With an interval of 500, clicks at 1000, 1300 and 1600 ms go as follows: 1300
        // is dropped and 1600 passes, since dropped clicks leave lastClickTime alone.
        if (clicked && now - lastClickTime < interval) {
            return;
        }
        clicked = true;
        lastClickTime = now;
        doClick(v);
    }

    public abstract void doClick(View view);
}
