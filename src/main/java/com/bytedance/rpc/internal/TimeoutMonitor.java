/*
 * A Handler runs this after a delay; it cancels one request through RpcService.cancelRequest
 * unless cancel came first. cancel sets a volatile flag and removes pending posts. With repeat,
 * each firing schedules the next.
 */
package com.bytedance.rpc.internal;

import android.os.Handler;

import com.bytedance.rpc.RpcService;
import com.bytedance.rpc.log.Logger;

/**
 * Watches one request: when it hasn't finished within its time (the invoke context's expire time,
 * else the given timeout in ms) the request is cancelled.
 */
public class TimeoutMonitor implements Runnable {
    private final Handler mHandler;
    private final long mDelay;
    private final int mRequestId;
    private final boolean mRepeat;
    private volatile boolean mCanceled;

    public TimeoutMonitor(Handler handler, long expire, int timeout, int requestId, boolean repeat) {
        mHandler = handler;
        // A positive expire wins; expire 0 with timeout 15000 gives 15000. A non-positive delay
        // makes entry post nothing.
        mDelay = expire > 0 ? expire : timeout;
        mRequestId = requestId;
        mRepeat = repeat;
    }

    public void entry() {
        if (mHandler != null && mDelay > 0 && !mCanceled) {
            mHandler.postDelayed(this, mDelay);
        }
    }

    public void cancel() {
        mCanceled = true;
        if (mHandler != null) {
            mHandler.removeCallbacks(this);
        }
    }

    @Override
    public void run() {
        // Rechecked here because a post already taken off the queue can still run after cancel.
        if (mCanceled) {
            return;
        }
        if (Logger.isLoggableW()) {
            Logger.w(String.format("rpc: request %d timed out after %dms", mRequestId, mDelay));
        }
        RpcService.cancelRequest(mRequestId);
        if (mRepeat) {
            entry();
        }
    }
}
