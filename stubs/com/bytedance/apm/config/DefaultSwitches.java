// Stand-in for the APM SDK's default switch values (maker's monitor SDK, not served).
package com.bytedance.apm.config;

final class DefaultSwitches {
    static final boolean sampleEnabled = true;
    static final boolean compressEnabled = true;
    static final boolean aggregateEnabled = false;

    private DefaultSwitches() {
    }
}
