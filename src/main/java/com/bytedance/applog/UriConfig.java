/*
 * Immutable holder for a single send URI string, fixed at construction.
 */
package com.bytedance.applog;

/** Where AppLog sends its batches (see AppLog.setUriRuntime). */
public class UriConfig {
    private final String sendUri;

    public UriConfig(String sendUri) {
        this.sendUri = sendUri;
    }

    public String getSendUri() {
        return sendUri;
    }
}
