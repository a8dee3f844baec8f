/*
 * Callback receiving a TransportResult together with its TransportRequest, both annotated
 * non-null.
 */
package com.bytedance.rpc.transport;

import androidx.annotation.NonNull;

public interface TransportResultInterceptor {
    void interceptResult(@NonNull TransportResult transportResult, @NonNull TransportRequest transportRequest);
}
