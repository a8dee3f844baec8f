package com.ss.android.ugc.aweme.player.sdk.api;

import java.util.Map;

import org.json.JSONObject;

/**
 * Request video model.
 */
public interface RequestClient {

    interface RequestCallback {
        /** The response JSON, or null and the error. */
        void onResult(JSONObject response, Throwable error);
    }

    /**
     * Request video source info.
     *
     * @param vid  video id
     * @param callback callback
     */
    void request(String vid, RequestCallback callback);

    /**
     * The default returns null, not an empty map, so callers must handle null as no extra headers.
     */
    default Map<String, String> getHeaders(String uri) {
        return null;
    }

    void requestWithParams(String url, Map<String, String> params, RequestCallback callback);

    /**
     * Request video with JSON body
     *
     * @param url       request uri
     * @param headers   http headers
     * @param body      json body
     * @param timeoutMs request timeout
     * @param callback  callback
     */
    void requestWithBody(String url, Map<String, String> headers, JSONObject body, int timeoutMs, RequestCallback callback);

    /**
     * Intended to cancel every outstanding request issued through this client.
     */
    void cancelAll();
}
