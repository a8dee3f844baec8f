// Stand-in for the chain library's extra parameters (com.bytedance.chain.ExtraParams): named
// values a run carries besides the stages' inputs (request type, task id, api version).
package com.bytedance.chain;

import java.util.HashMap;
import java.util.Map;

public class ExtraParams {
    private final Map<String, Object> values = new HashMap<>();

    public ExtraParams put(String key, Object value) {
        values.put(key, value);
        return this;
    }

    public Object get(String key) {
        return values.get(key);
    }
}
