/*
 * Turns the result of each periodic round into the delay before the next one. Subclasses supply
 * the work, whether it needs the network, and the intervals. work() combines these and counts
 * consecutive failures in mRetries; a successful round resets the count. When the network is
 * needed but absent, doWork is skipped and the round counts as failed.
 */
package com.bytedance.applog.engine;

/**
 * A periodic job of the AppLog engine. work() runs one round and answers when to run the next:
 * after a round that did its work, nextInterval(); after a failed one, the retry intervals in
 * turn (the last one repeats). A worker that needs the network does not run without it.
 */
public abstract class BaseWorker {
    protected final Engine mEngine;
    private int mRetries;

    BaseWorker(Engine engine) {
        mEngine = engine;
    }

    protected abstract boolean needNet();

    protected abstract long[] getRetryIntervals();

    protected abstract boolean doWork();

    protected abstract String getName();

    protected abstract long nextInterval();

    /** One round; the delay in ms until the next one. */
    public final long work(boolean networkAvailable) {
        boolean done = (!needNet() || networkAvailable) && doWork();
        if (done) {
            mRetries = 0;
            return nextInterval();
        }
        long[] retries = getRetryIntervals();
        if (retries == null || retries.length == 0) return nextInterval();
        // With retry intervals {1000, 5000}, three failures in a row give 1000, 5000 and 5000. One
        // success then starts the sequence again at 1000.
        long delay = retries[Math.min(mRetries, retries.length - 1)];
        mRetries++;
        return delay;
    }
}
