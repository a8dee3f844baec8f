// Stand-in for the web bridge SDK's call result (not served by any registry), under the name its
// callers use: code 1 = success with data, below 0 = error. c_2.a.a(data) makes a success.
package com.bytedance.sdk.bridge.b;

import org.json.JSONException;
import org.json.JSONObject;

public final class c_2 {
    public static final Factory a = new Factory();

    private final int code;
    private final String message;
    private final JSONObject data;

    c_2(int code, String message, JSONObject data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public JSONObject getData() {
        return data;
    }

    /** {"code":..,"msg":..,"data":{..}} as the page reads it. */
    public JSONObject toJSON() {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code).put("msg", message).put("data", data == null ? new JSONObject() : data);
        } catch (JSONException ignored) {
        }
        return json;
    }

    public static final class Factory {
        public c_2 a(JSONObject data) {
            return new c_2(1, "success", data);
        }

        public c_2 error(int code, String message) {
            return new c_2(code, message, null);
        }
    }
}
