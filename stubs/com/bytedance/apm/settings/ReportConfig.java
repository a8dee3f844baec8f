// Stand-in for the APM SDK's report settings (maker's monitor SDK, not served): the report
// duration (-1 = not set by the settings).
package com.bytedance.apm.settings;

public class ReportConfig {
    private final long duration;

    private ReportConfig(ReportConfigBuilder builder) {
        this.duration = builder.duration;
    }

    public long getDuration() {
        return duration;
    }

    public static class ReportConfigBuilder {
        private long duration = -1L;

        public ReportConfigBuilder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public ReportConfig build() {
            return new ReportConfig(this);
        }
    }
}
