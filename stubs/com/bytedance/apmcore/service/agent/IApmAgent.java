// Stand-in for the APM SDK core's IApmAgent type (maker's monitor SDK, not served).
package com.bytedance.apmcore.service.agent;

public interface IApmAgent extends com.bytedance.services.apm.api.IApmAgent {
}
