/*
 * Receives the outcome of an asynchronous transport, either a non-null response or a non-null
 * error.
 */
package com.bytedance.rpc.transport;

import androidx.annotation.NonNull;

public interface TransportCallback {

    void onSuccess(@NonNull TransportResponse response);

    void onFailure(@NonNull Throwable error);
}
