/*
 * Reports the outcome of a numbered request, with an optional JSON body for success or failure.
 */
package com.bytedance.bdturing;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface ResultCallback {
    void onSuccess(int requestCode, @Nullable JSONObject response);

    void onFailure(int requestCode, @Nullable JSONObject error);
}
