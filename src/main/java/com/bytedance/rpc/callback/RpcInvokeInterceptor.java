package com.bytedance.rpc.callback;

import com.bytedance.rpc.RpcCaller;
import com.bytedance.rpc.RpcRequest;

/** Wraps the whole invocation of a call (e.g. to run it elsewhere); the chain ends in the invoker. */
public interface RpcInvokeInterceptor {
    Object intercept(RpcCaller.RpcInvoke next, RpcRequest request);
}
