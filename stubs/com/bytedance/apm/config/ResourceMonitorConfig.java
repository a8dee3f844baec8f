// Stand-in for the APM SDK's resource monitor settings (maker's monitor SDK, not served): the
// memory threshold (fraction of the heap limit) above which memory use is reported.
package com.bytedance.apm.config;

public class ResourceMonitorConfig {
    public float getMemoryThreshold() {
        return 0.8f;
    }
}
