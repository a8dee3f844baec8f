// Stand-in for the APM SDK core's trace config type (maker's monitor SDK, not served).
package com.bytedance.apmcore.service.trace;

public interface ITraceConfig {
    boolean isTraceEnabled();
}
