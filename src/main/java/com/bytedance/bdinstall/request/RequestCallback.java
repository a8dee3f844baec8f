/*
 * Receives the outcome of a request an interceptor handled: either the response JSON or the
 * exception.
 */
package com.bytedance.bdinstall.request;

import org.json.JSONObject;

/** The answer of an install request an interceptor took over: the server's response, or a failure. */
public interface RequestCallback {
    void onSuccess(JSONObject response);

    void onFail(Exception e);
}
