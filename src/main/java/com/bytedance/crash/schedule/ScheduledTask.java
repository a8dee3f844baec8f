/*
 * Base class for Runnables that post themselves to a Handler. schedule uses the initial delay for
 * the first run, and subclasses call scheduleAfter from run to retry. A delay of 0 or less posts
 * at once; a delay of 15000 posts after 15000 ms.
 */
package com.bytedance.crash.schedule;

import android.os.Handler;

public abstract class ScheduledTask implements Runnable {
    private Handler handler;
    private final long initialDelay;
    private final long interval;

    ScheduledTask(Handler handler, long delay, long period) {
        this.handler = handler;
        initialDelay = delay;
        interval = period;
    }

    void schedule() {
        if (getInitialDelay() > 0) {
            handler.postDelayed(this, getInitialDelay());
        } else {
            handler.post(this);
        }
    }

    void scheduleAfter(long delay) {
        if (delay > 0) {
            handler.postDelayed(this, delay);
        } else {
            handler.post(this);
        }
    }

    long getInitialDelay() {
        return initialDelay;
    }

    long getInterval() {
        return interval;
    }
}
