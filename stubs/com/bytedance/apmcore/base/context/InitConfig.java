// Stand-in for the APM SDK core's init config type (maker's monitor SDK, not served): what the app tells the
// monitors about itself.
package com.bytedance.apmcore.base.context;

import java.util.Map;

import org.json.JSONObject;

public interface InitConfig {
    JSONObject getCommonParams();

    JSONObject getCustomParams();

    Map<String, String> getHeaders();

    String getProcessName();
}
