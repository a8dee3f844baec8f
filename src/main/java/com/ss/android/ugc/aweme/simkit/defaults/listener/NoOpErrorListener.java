/*
 * All four ErrorListener callbacks have empty bodies, so messages, JSON details and throwables are
 * neither stored, logged nor rethrown. The class keeps no state, so one instance can serve any
 * number of callers.
 */
package com.ss.android.ugc.aweme.simkit.defaults.listener;

import com.ss.android.ugc.playerkit.config.listener.ErrorListener;

import org.json.JSONObject;

/**
 * No-op implementation of {@link ErrorListener}; errors are silently ignored.
 */
public class NoOpErrorListener implements ErrorListener {

    @Override
    public void onError(String message, JSONObject extra) {
        // No-op
    }

    @Override
    public void onErrorDetails(String httpStatus, JSONObject info,
                               JSONObject connectionInfo, JSONObject extraInfo) {
        // No-op
    }

    @Override
    public void onThrowable(Throwable t) {
        // No-op
    }

    @Override
    public void onThrowableWithMessage(Throwable t, String message) {
        // No-op
    }
}
