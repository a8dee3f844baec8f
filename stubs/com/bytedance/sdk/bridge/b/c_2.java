// Stand-in for the bridge sdk's result factory as its callers name it (the maker's JS bridge sdk,
// not served): c_2.a.a(data) is a success answering data, made by BridgeResult's factory.
package com.bytedance.sdk.bridge.b;

import com.bytedance.sdk.bridge.core.result.BridgeResult;

import org.json.JSONObject;

public final class c_2 {
    public static final Factory a = new Factory();

    private c_2() {
    }

    public static final class Factory {
        public BridgeResult a(JSONObject data) {
            return BridgeResult.createSuccessResult(data, null);
        }
    }
}
