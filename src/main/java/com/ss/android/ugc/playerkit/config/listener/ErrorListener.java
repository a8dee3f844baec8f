/*
 * Four callbacks: a message with JSON extras, an HTTP failure whose status arrives as a String
 * with three JSON parts, and a throwable with or without a message.
 */
package com.ss.android.ugc.playerkit.config.listener;

import org.json.JSONObject;

/** Hears the player kit's errors: a message, an HTTP failure with its details, or a throwable. */
public interface ErrorListener {
    void onError(String message, JSONObject extra);

    void onErrorDetails(String httpStatus, JSONObject info, JSONObject connectionInfo, JSONObject extraInfo);

    void onThrowable(Throwable t);

    void onThrowableWithMessage(Throwable t, String message);
}
