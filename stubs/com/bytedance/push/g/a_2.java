// Stand-in for the push SDK's monitor hook (maker's SDK, not served by any registry): the SDK's
// monitor events go out through it.
package com.bytedance.push.g;

import org.json.JSONObject;

public interface a_2 {
    void a(String eventName, JSONObject log, JSONObject filters, JSONObject extra);
}
