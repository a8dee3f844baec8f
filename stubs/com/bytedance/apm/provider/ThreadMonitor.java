// Stand-in for the APM SDK's ThreadMonitor hook type (maker's monitor SDK, not served).
package com.bytedance.apm.provider;

public interface ThreadMonitor {
    void onThreadBlocked(Thread thread, long durationMs);
}
