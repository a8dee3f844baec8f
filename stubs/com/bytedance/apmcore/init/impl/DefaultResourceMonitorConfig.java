// Stand-in for the APM SDK core's default resource monitor settings (maker's monitor SDK, not served).
package com.bytedance.apmcore.init.impl;

import com.bytedance.apm.config.ResourceMonitorConfig;

public class DefaultResourceMonitorConfig extends ResourceMonitorConfig {
}
