/*
 * Lets a caller wrap a request's invocation, given the next RpcInvoke step.
 */
package com.bytedance.rpc;

public interface RpcCaller {
    Object invoke(RpcInvoke invoke, RpcRequest request);

    interface RpcInvoke {
        Object invoke(RpcRequest request);
    }
}
