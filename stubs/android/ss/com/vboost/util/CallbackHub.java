// Stand-in for the CPU/GPU boost SDK (android.ss.com.vboost), a device service no registry serves.
package android.ss.com.vboost.util;

import org.json.JSONObject;

/** Hands provider results to the one registered callback. */
public final class CallbackHub {
    public interface ResultCallback {
        void onResult(String requestId, JSONObject data, String method, String params, String jsonExtras);
    }

    private static volatile ResultCallback callback;

    private CallbackHub() {
    }

    public static void setResultCallback(ResultCallback cb) {
        callback = cb;
    }

    public static void postResult(String requestId, JSONObject data, String method, String params, String jsonExtras) {
        ResultCallback cb = callback;
        if (cb != null) {
            cb.onResult(requestId, data, method, params, jsonExtras);
        }
    }
}
