/*
 * Holds monitor settings: an on/off switch, a timeout, upload and trace switches and a sampling
 * policy. A Builder from builder() supplies defaults and chained setters, and build() hands it to
 * the constructor, which copies each value; the result offers getters only.
 */
package com.bytedance.apm.config;

public class MonitorConfig {

    private boolean enabled;
    private long timeoutMs;
    private boolean uploadEnabled;
    private boolean traceEnabled;
    private com.bytedance.apm.sampling.policy.SamplingPolicy samplingPolicy;

    public boolean getEnabled() {
        return enabled;
    }

    public long getTimeoutMs() {
        return timeoutMs;
    }

    public boolean getUploadEnabled() {
        return uploadEnabled;
    }

    public boolean getTraceEnabled() {
        return traceEnabled;
    }

    public com.bytedance.apm.sampling.policy.SamplingPolicy getSamplingPolicy() {
        return samplingPolicy;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Defaults are disabled, a 60000 ms timeout, upload off, trace on, and a null sampling policy
     * unless setSamplingPolicy is called, so callers of getSamplingPolicy must handle null.
     */
    public static final class Builder {
        private boolean enabled = false;
        private long timeoutMs = 60 * 1000;
        private boolean uploadEnabled = false;
        private boolean traceEnabled = true;
        private com.bytedance.apm.sampling.policy.SamplingPolicy samplingPolicy;

        private Builder() {

        }

        public MonitorConfig.Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * The timeout is stored as given in milliseconds; zero or negative values are not rejected
         * here.
         */
        public MonitorConfig.Builder setTimeoutMs(long timeoutMs) {
            this.timeoutMs = timeoutMs;
            return this;
        }

        public MonitorConfig.Builder setUploadEnabled(boolean uploadEnabled) {
            this.uploadEnabled = uploadEnabled;
            return this;
        }

        public MonitorConfig.Builder setTraceEnabled(boolean traceEnabled) {
            this.traceEnabled = traceEnabled;
            return this;
        }

        public MonitorConfig.Builder setSamplingPolicy(com.bytedance.apm.sampling.policy.SamplingPolicy samplingPolicy) {
            this.samplingPolicy = samplingPolicy;
            return this;
        }

        public MonitorConfig build() {
            return new MonitorConfig(this);
        }
    }

    /**
     * The constructor is public, so passing a Builder to it directly gives the same result as
     * calling build().
     */
    public MonitorConfig(MonitorConfig.Builder builder) {
        this.enabled = builder.enabled;
        this.timeoutMs = builder.timeoutMs;
        this.uploadEnabled = builder.uploadEnabled;
        this.traceEnabled = builder.traceEnabled;
        this.samplingPolicy = builder.samplingPolicy;
    }
}
