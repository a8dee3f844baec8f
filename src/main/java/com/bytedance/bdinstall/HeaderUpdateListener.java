/*
 * Callback that receives a header, as a JSON object, when it is updated.
 */
package com.bytedance.bdinstall;

import org.json.JSONObject;

public interface HeaderUpdateListener {
    void onHeaderUpdate(JSONObject header);
}
