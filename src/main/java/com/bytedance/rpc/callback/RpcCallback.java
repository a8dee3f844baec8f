package com.bytedance.rpc.callback;

import com.bytedance.rpc.RpcException;

/** Answer of an asynchronous RPC call (an interface method with a callback parameter). */
public interface RpcCallback<T> {
    void onSuccess(T result);

    void onFailure(RpcException error);
}
