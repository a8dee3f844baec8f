// Stand-in for the APM SDK core's perf service (maker's monitor SDK, not served): time since APM init.
package com.bytedance.apmcore.perf.impl;

import com.bytedance.apm.ApmContext;
import com.bytedance.apmcore.service.api.IPerfService;

public final class PerfServiceImpl implements IPerfService {
    private static final PerfServiceImpl INSTANCE = new PerfServiceImpl();

    public static PerfServiceImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public long getUptimeMs() {
        return System.currentTimeMillis() - ApmContext.getInitTime();
    }
}
