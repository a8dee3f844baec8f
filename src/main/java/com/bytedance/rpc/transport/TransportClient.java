/*
 * Client contract with a blocking transport call, a callback-based one, cancellation by request
 * id, and teardown.
 */
package com.bytedance.rpc.transport;

public interface TransportClient {

    TransportResponse transport(TransportRequest request) throws Exception;

    void transport(TransportRequest request, TransportCallback callback) throws Exception;

    void cancel(int requestId);

    void destroy();
}
