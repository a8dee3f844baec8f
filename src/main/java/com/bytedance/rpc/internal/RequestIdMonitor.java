package com.bytedance.rpc.internal;

/** Hands out request ids from min to max, wrapping round to min after max. */
public class RequestIdMonitor {
    private final int mMin;
    private final int mMax;
    private int mNext;

    public RequestIdMonitor(int min, int max) {
        mMin = min;
        mMax = max;
        mNext = min;
    }

    public synchronized int generateRingId() {
        int id = mNext;
        mNext = id >= mMax ? mMin : id + 1;
        return id;
    }

    public synchronized int latest() {
        return mNext == mMin ? mMax : mNext - 1;
    }
}
