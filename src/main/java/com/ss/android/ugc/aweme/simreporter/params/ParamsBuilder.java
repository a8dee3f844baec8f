/*
 * Collects key-value pairs into a HashMap through chainable put calls, then wraps them as an
 * org.json JSONObject; a repeated key keeps only its last value.
 */
package com.ss.android.ugc.aweme.simreporter.params;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ParamsBuilder {

    private final Map params = new HashMap();

    public ParamsBuilder put(String key, String value) {
        params.put(key,value);
        return this;
    }

    public ParamsBuilder put(String key, Object value) {
        params.put(key,value);
        return this;
    }

    public JSONObject toJson() {
        JSONObject result = new JSONObject(params);
        return result;
    }

}
