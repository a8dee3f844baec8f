/*
 * Constructing this factory registers an RpcException converter that marks HttpResponseException
 * as an HTTP protocol error and carries over its status code and message. create returns a
 * DefaultTransportClient for the given context whatever withImagex is.
 */
package com.bytedance.rpc.transport;

import androidx.annotation.NonNull;

import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;
import com.bytedance.rpc.RpcContext;
import com.bytedance.rpc.RpcException;
import com.bytedance.rpc.transport.ttnet.DefaultTransportClient;

public class TTNetTransportClientFactory implements TransportClientFactory {

    public TTNetTransportClientFactory() {
        // Only HttpResponseException is handled; any other Throwable leaves the builder untouched.
        RpcException.addConverter(new RpcException.Converter() {
            @Override
            public void convert(Throwable origin, RpcException.Builder builder) {
                if (origin instanceof HttpResponseException) {
                    HttpResponseException e = (HttpResponseException) origin;
                    builder.setHttpProtocolError(true).setInfo(e.getStatusCode(), e.getMessage());
                }
            }
        });
    }

    @Override
    public TransportClient create(@NonNull RpcContext context, boolean withImagex) {
        return new DefaultTransportClient(context);
    }
}
