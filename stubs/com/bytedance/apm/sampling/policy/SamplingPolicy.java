// Stand-in for the APM SDK's sampling policy type (maker's monitor SDK, not served).
package com.bytedance.apm.sampling.policy;

public interface SamplingPolicy {
    boolean shouldSample(String eventName);
}
