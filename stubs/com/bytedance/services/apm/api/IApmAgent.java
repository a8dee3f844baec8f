// Stand-in for the APM SDK's agent service (maker's monitor SDK, not served by any registry): the
// service through which SDKs send monitor events; whoever starts the monitors registers one.
package com.bytedance.services.apm.api;

import com.bytedance.news.common.service.manager.IService;

import org.json.JSONObject;

public interface IApmAgent extends IService {
    void monitorEvent(String eventName, JSONObject log, JSONObject filters, JSONObject extra);
}
