// Stand-in for the network stack's Cronet request exception (the maker's ttnet/cronet, served by
// no registry): an IOException that carries the server's log id and the HTTP status code.
package com.bytedance.frameworks.baselib.network.http.cronet;

import java.io.IOException;

public class CronetIOException extends IOException {
    private final String logId;
    private final int statusCode;

    public CronetIOException(String message, String logId, int statusCode) {
        super(message);
        this.logId = logId;
        this.statusCode = statusCode;
    }

    public String getLogId() {
        return logId;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
