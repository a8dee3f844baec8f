/*
 * Tracks the life of one RPC request: its current RpcRequest, the transport request it becomes,
 * timing marks, the failures seen so far and a TimeoutMonitor. watchTimeout stamps the received
 * time and arms the monitor. cancel disarms and drops the monitor, and isCanceled reads that
 * state. clear releases every reference once the request is finished.
 */
package com.bytedance.rpc;

import android.os.Handler;

import com.bytedance.rpc.internal.TimeoutMonitor;
import com.bytedance.rpc.transport.TransportRequest;

import java.util.ArrayList;
import java.util.List;

public class RpcRecorder {
    private RpcRequest mRpcRequest;
    private TransportRequest mTransportRequest;
    private RpcException mLastException;
    private TimeoutMonitor mTimeoutMonitor;
    /**
     * One entry per failure passed to setLastException, so its size is reported as the retry
     * count.
     */
    List<RpcException> mLatestFailureReasons;
    private long mRequestReceivedTime; //first invoke time
    private long mRequestTransformTime; //request transformed
    /**
     * Package-private and not written by this class.
     */
    long mRequestSerializeTime; //request serialized
    long mRequestFinishedTime; //request finished

    RpcRecorder(RpcRequest rpcRequest) {
        mRpcRequest = rpcRequest;
    }

    void updateRequest(RpcRequest rpcRequest) {
        mRpcRequest = rpcRequest;
    }

    public boolean isAsyncRequest() {
        return mRpcRequest.isAsyncRequest();
    }

    public boolean isCanceled() {
        // True only after watchTimeout has stamped a time and cancel, or clear, has then dropped
        // the monitor; a request that was never watched reports false.
        return mTimeoutMonitor == null && mRequestReceivedTime > 0;
    }

    public long getRequestReceivedTime() {
        return mRequestReceivedTime;
    }

    public long getRequestTransformTime() {
        return mRequestTransformTime;
    }

    public long getRequestSerializeTime() {
        return mRequestSerializeTime;
    }

    public long getRequestFinishedTime() {
        return mRequestFinishedTime;
    }

    public int getRetriedTimes() {
        return mLatestFailureReasons == null ? 0 : mLatestFailureReasons.size();
    }

    public RpcRequest getRpcRequest() {
        return mRpcRequest;
    }

    public TransportRequest getTransportRequest() {
        return mTransportRequest;
    }

    public void setLastException(RpcException lastException) {
        if (lastException != null) {
            mLastException = lastException;
            if (mLatestFailureReasons == null) {
                // The list is created once under the lock; the add below is outside the lock.
                synchronized (this) {
                    if (mLatestFailureReasons == null) {
                        mLatestFailureReasons = new ArrayList<>();
                    }
                }
            }
            mLatestFailureReasons.add(lastException);
        }
    }

    public RpcException getLastException() {
        return mLastException;
    }

    TransportRequest recordRequest(TransportRequest transportRequest) {
        mTransportRequest = transportRequest;
        mRequestTransformTime = System.currentTimeMillis();
        return transportRequest;
    }

    void cancel() {
        stopWatchTimeout();
        mTimeoutMonitor = null;
    }

    void stopWatchTimeout() {
        if (mTimeoutMonitor != null) {
            mTimeoutMonitor.cancel();
        }
    }

    void watchTimeout(Handler handler, int timeout) {
        final int requestId = mRpcRequest.getRequestId();
        final long currentExpire = mRpcRequest.getRpcInvokeContext().getMonitorTimeout();
        // Cancels any monitor left from an earlier watch so that only one is armed per request.
        stopWatchTimeout();
        mRequestReceivedTime = System.currentTimeMillis();
        // The expiry comes from the invoke context and the timeout from the caller; entry() starts
        // the watch.
        mTimeoutMonitor = new TimeoutMonitor(handler, currentExpire, timeout, requestId, false);
        mTimeoutMonitor.entry();

    }

    void clear() {
        mRpcRequest = null;
        if (mLatestFailureReasons != null) {
            mLatestFailureReasons.clear();
            mLatestFailureReasons = null;
        }
        if (mTransportRequest != null) {
            mTransportRequest = null;
        }
        if (mTimeoutMonitor != null) {
            mTimeoutMonitor.cancel();
            mTimeoutMonitor = null;
        }
    }

}
