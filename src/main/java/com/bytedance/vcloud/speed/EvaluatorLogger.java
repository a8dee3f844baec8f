/*
 * Serves as the ML library's logger by writing exceptions and events to the debug log under one
 * tag. onEvent also assembles a JSONObject from the event name and each parameter.
 */
package com.bytedance.vcloud.speed;

import android.util.Log;

import com.ss.android.ml.MlLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class EvaluatorLogger implements MlLogger {

    @Override
    public void onException(Throwable e, String scope) {
        String TAG = "ml-evaluator-process";
        Log.d(TAG, Log.getStackTraceString(e));
    }

    @Override
    public void onEvent(String event, HashMap<String, String> params) {
        String TAG = "ml-evaluator-process";
        Log.d(TAG, "event is " + event + " params " + params.toString());
        JSONObject output = new JSONObject();
        try {
            output.put("event", event);
            Set<Map.Entry<String, String>> entrySet = params.entrySet();
            for (Map.Entry<String, String> entry : entrySet) {
                // The key match ignores case, so "Consume"="120" becomes consume_time 120 as a
                // long. A non-numeric value throws, is caught below, and stops the remaining
                // entries from being added.
                if ("consume".equalsIgnoreCase(entry.getKey())) {
                    output.put("consume_time", Long.parseLong(entry.getValue()));
                } else {
                    output.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
