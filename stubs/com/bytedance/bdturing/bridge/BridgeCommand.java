// Stand-in for the captcha SDK's JS bridge message (bdturing core, not served): one message to the
// verify page.
package com.bytedance.bdturing.bridge;

import org.json.JSONException;
import org.json.JSONObject;

public final class BridgeCommand {
    public final int id;
    public final String func;
    public final String type;
    public final JSONObject params;
    public final String callbackId;

    private BridgeCommand(int id, String func, String type, JSONObject params, String callbackId) {
        this.id = id;
        this.func = func;
        this.type = type;
        this.params = params;
        this.callbackId = callbackId;
    }

    public static BridgeCommand create(int id, String func, String type, JSONObject params, String callbackId) {
        return new BridgeCommand(id, func, type, params, callbackId);
    }

    public String toJson() {
        try {
            return new JSONObject().put("__msg_type", type).put("__callback_id", callbackId)
                    .put("func", func).put("params", params).toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
