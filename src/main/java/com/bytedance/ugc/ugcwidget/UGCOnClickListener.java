/*
 * Debounces clicks: onClick, which subclasses cannot override, forwards to doClick only when the
 * current time is past the stored deadline, then moves that deadline interval milliseconds ahead.
 */
package com.bytedance.ugc.ugcwidget;

import android.view.View;

import androidx.annotation.Keep;

@Keep
public abstract class UGCOnClickListener implements View.OnClickListener {

    private final static long DEFAULT_INTERVAL = 500;


    private long timeMillis;

    private long interval;

    public UGCOnClickListener() {
        this(DEFAULT_INTERVAL);
    }

    public UGCOnClickListener(long interval) {
        this.interval = interval;
    }

    @Override
    public final void onClick(View v) {
        long current = System.currentTimeMillis();
        // With a 500 ms interval, a click at 1000 sets the deadline to 1500. Clicks at 1400 and at
        // 1500 are dropped, and a click at 1501 passes.
        if (timeMillis < current) {
            timeMillis = current + interval;
            doClick(v);
        }
    }

    public abstract void doClick(View v);

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }
}
