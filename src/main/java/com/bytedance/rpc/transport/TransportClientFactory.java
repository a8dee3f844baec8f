/*
 * Builds a TransportClient for an RpcContext; withImagex is passed on for implementations to
 * interpret.
 */
package com.bytedance.rpc.transport;

import androidx.annotation.NonNull;

import com.bytedance.rpc.RpcContext;

public interface TransportClientFactory {

    TransportClient create(@NonNull RpcContext rpcContext, boolean withImagex);
}
