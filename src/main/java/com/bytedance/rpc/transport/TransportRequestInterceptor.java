/*
 * Receives a request and returns the request to use in its place.
 */
package com.bytedance.rpc.transport;

import androidx.annotation.NonNull;

public interface TransportRequestInterceptor {

    TransportRequest interceptRequest(@NonNull TransportRequest request);
}
