/*
 * Immutable result of an HTTP POST. OkHttpFetcher fills body only for status 200 and leaves it
 * null otherwise; headers may hold only one value per name.
 */
package com.bytedance.geckox.net;

import java.util.Map;

public class FetchResponse {

    public final Map<String, String> headers;
    public final String body;
    public final int statusCode;
    public final String message;

    public FetchResponse(Map<String, String> headers, String body, int statusCode, String message) {
        this.headers = headers;
        this.body = body;
        this.statusCode = statusCode;
        this.message = message;
    }
}
