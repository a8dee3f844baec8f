// Stand-in for the APM SDK core's agent (maker's monitor SDK, not served): SDK monitor events go to EventMonitor.
// Creating one registers it in the app's ServiceManager under IApmAgent, where SDK callers look.
package com.bytedance.apmcore.base;

import com.bytedance.apmcore.event.EventMonitor;
import com.bytedance.apmcore.service.agent.IApmAgent;

import org.json.JSONObject;

public class ApmAgent implements IApmAgent {
    public ApmAgent() {
        com.bytedance.news.common.service.manager.ServiceManager.registerService(
                com.bytedance.services.apm.api.IApmAgent.class, this);
    }

    @Override
    public void monitorEvent(String eventName, JSONObject log, JSONObject filters, JSONObject extra) {
        EventMonitor.monitorEvent(eventName, filters, log, extra);
    }
}
