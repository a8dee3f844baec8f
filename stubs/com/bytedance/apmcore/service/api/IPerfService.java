// Stand-in for the APM SDK core's perf service type (maker's monitor SDK, not served).
package com.bytedance.apmcore.service.api;

public interface IPerfService {
    /** Milliseconds since APM init. */
    long getUptimeMs();
}
