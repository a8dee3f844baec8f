// Stand-in for the CPU/GPU boost SDK (android.ss.com.vboost), a device service no registry serves.
package android.ss.com.vboost;

import org.json.JSONObject;

public interface VboostListener {
    interface ResultListener {
        void onResult(String requestId, JSONObject data, String method, String params, String jsonExtras);
    }
}
