/*
 * Holds the collection settings for the monitoring library: how many events to keep, sampling and
 * heartbeat intervals, start delay, feature switches and the session, monitor, report and
 * collector objects. Callers get a Builder from builder(), set what they need and call build(),
 * which passes the builder to the constructor. The constructor copies each value into the instance
 * and also pushes the builder's debug and verbose flags into the global ApmContext. A few values
 * stay mutable after construction through instance setters, and two getters work out their result
 * on demand rather than returning the stored field as is.
 */
package com.bytedance.apm.config;

import androidx.annotation.Nullable;

import com.bytedance.apm.ApmContext;

public class CollectConfig {


    private int maxEvents;
    private boolean autoStart;
    private long sampleIntervalMs;
    private long heartbeatMs;
    private boolean anrEnabled;
    private long startDelayMs;
    private boolean memoryEnabled;
    private boolean fpsEnabled;
    private boolean crashEnabled;
    private int maxStackDepth;
    private long defaultDuration;
    private String processName;
    private String sessionId;
    private com.bytedance.apm.trace.TraceSession traceSession;
    private MonitorConfig monitorConfig;
    private com.bytedance.apm.settings.ReportConfig reportConfig;
    private com.bytedance.apm.collector.EventCollector eventCollector;
    private boolean fluencyEnabled;
    private boolean dropEnabled;

    public int getMaxEvents() {
        return maxEvents;
    }

    public boolean isAutoStart() {
        return autoStart;
    }

    public long getSampleIntervalMs() {
        return sampleIntervalMs;
    }

    @Nullable
    public com.bytedance.apm.trace.TraceSession getTraceSession() {
        return traceSession;
    }

    public boolean isAnrEnabled() {
        return anrEnabled;
    }

    public long getStartDelayMs() {
        return startDelayMs;
    }

    public boolean isMemoryEnabled() {
        return memoryEnabled;
    }

    public boolean isFpsEnabled() {
        return fpsEnabled;
    }

    public boolean isCrashEnabled() {
        return crashEnabled;
    }

    @Nullable
    public MonitorConfig getMonitorConfig() {
        return monitorConfig;
    }

    /**
     * Unlike most fields, this one and sampleIntervalMs, traceSession, anrEnabled and startDelayMs
     * can be changed after build(); readers see the new value only on their next getter call.
     */
    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    public void setSampleIntervalMs(long sampleIntervalMs) {
        this.sampleIntervalMs = sampleIntervalMs;
    }

    public long getHeartbeatMs() {
        return heartbeatMs;
    }

    public void setTraceSession(com.bytedance.apm.trace.TraceSession traceSession) {
        this.traceSession = traceSession;
    }

    public void setAnrEnabled(boolean anrEnabled) {
        this.anrEnabled = anrEnabled;
    }

    public void setStartDelayMs(long startDelayMs) {
        this.startDelayMs = startDelayMs;
    }

    public int getMaxStackDepth() {
        return maxStackDepth;
    }

    /**
     * Reads the settings singleton on every call, so a duration pushed through settings at run
     * time takes effect without rebuilding this config. Example: with no setDefaultDuration call
     * and a settings duration of -1, this returns the builder default of 30000 ms; with a settings
     * duration of 5000 it returns 5000 whatever was configured.
     */
    public long getDefaultDuration() {
        // A value other than -1 from the settings overrides the configured duration
        long sessionDuration = com.bytedance.apm.settings.ApmSettings.getInstance().getCurrentConfig().getDuration();
        if (sessionDuration != -1L) {
            return sessionDuration;
        } else {
            return defaultDuration;
        }
    }

    @Nullable
    public String getSessionId() {
        return sessionId;
    }

    @Nullable
    public com.bytedance.apm.settings.ReportConfig getReportConfig() {
        // Lazily replaces a missing report config with one built from ReportConfigBuilder defaults
        // and stores it in the field, so after the first call this getter returns that same
        // non-null instance every time.
        if (reportConfig == null) {
            reportConfig = new com.bytedance.apm.settings.ReportConfig.ReportConfigBuilder().build();
        }
        return reportConfig;
    }

    @Nullable
    public com.bytedance.apm.collector.EventCollector getEventCollector() {
        return eventCollector;
    }

    public boolean isFluencyEnabled() {
        return fluencyEnabled;
    }

    public boolean isDropEnabled() {
        return dropEnabled;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Starts from fixed defaults: 1000 events, a 20 s sample interval, a 15 s heartbeat, a 1 s
     * start delay, a 30 s default duration, stack depth 0, and autoStart, ANR and drop switched
     * off; fields without an initializer start as false or null.
     */
    public static final class Builder {
        private int maxEvents = 1000;
        private boolean autoStart = false;
        private long sampleIntervalMs = 20 * 1000;
        private long heartbeatMs = 15 * 1000;
        private boolean anrEnabled = false;
        private long startDelayMs = 1000;
        private boolean memoryEnabled;
        private boolean fpsEnabled;
        private boolean crashEnabled;
        private boolean debugEnabled;
        private boolean verboseEnabled;
        private boolean dropEnabled = false;
        private int maxStackDepth = 0;
        private long defaultDuration = 30 * 1000; //30s
        private String processName;
        private String sessionId;
        private com.bytedance.apm.trace.TraceSession traceSession;
        private MonitorConfig monitorConfig;
        private com.bytedance.apm.settings.ReportConfig reportConfig;
        /**
         * Each Builder creates its own DefaultEventCollector, so configs from different builders
         * get distinct collectors, while two configs built from the same builder share one.
         */
        private com.bytedance.apm.collector.EventCollector eventCollector = new com.bytedance.apm.collector.DefaultEventCollector();
        private boolean fluencyEnabled;

        private Builder() {

        }

        public Builder setReportConfig(com.bytedance.apm.settings.ReportConfig reportConfig) {
            this.reportConfig = reportConfig;
            return this;
        }

        public Builder setMaxEvents(int maxEvents) {
            this.maxEvents = maxEvents;
            return this;
        }

        public Builder setMonitorConfig(MonitorConfig monitorConfig) {
            this.monitorConfig = monitorConfig;
            return this;
        }

        public Builder setSampleIntervalMs(long sampleIntervalMs) {
            this.sampleIntervalMs = sampleIntervalMs;
            return this;
        }

        public Builder setAnrEnabled(boolean anrEnabled) {
            this.anrEnabled = anrEnabled;
            return this;
        }

        public Builder setStartDelayMs(long startDelayMs) {
            this.startDelayMs = startDelayMs;
            return this;
        }

        public Builder setMemoryEnabled(boolean memoryEnabled) {
            this.memoryEnabled = memoryEnabled;
            return this;
        }

        public Builder setFpsEnabled(boolean fpsEnabled) {
            this.fpsEnabled = fpsEnabled;
            return this;
        }

        @Deprecated
        public Builder setMaxStackDepth(int maxStackDepth) {
            this.maxStackDepth = maxStackDepth;
            return this;
        }

        /**
         * The value set here is what getDefaultDuration returns only while the settings duration
         * is -1.
         */
        @Deprecated
        public Builder setDefaultDuration(long defaultDuration) {
            this.defaultDuration = defaultDuration;
            return this;
        }

        public CollectConfig build() {
            return new CollectConfig(this);
        }
    }


    public CollectConfig(Builder builder) {
        this.maxEvents = builder.maxEvents;
        this.autoStart = builder.autoStart;
        this.sampleIntervalMs = builder.sampleIntervalMs;
        this.heartbeatMs = builder.heartbeatMs;
        this.traceSession = builder.traceSession;
        this.anrEnabled = builder.anrEnabled;
        this.startDelayMs = builder.startDelayMs;
        this.memoryEnabled = builder.memoryEnabled;
        this.fpsEnabled = builder.fpsEnabled;
        this.crashEnabled = builder.crashEnabled;
        this.defaultDuration = builder.defaultDuration;
        this.maxStackDepth = builder.maxStackDepth;
        this.processName = builder.processName;
        this.sessionId = builder.sessionId;
        this.monitorConfig = builder.monitorConfig;
        this.reportConfig = builder.reportConfig;
        this.fluencyEnabled = builder.fluencyEnabled;
        // These two calls change global state in ApmContext rather than this instance, so each
        // construction overwrites the debug and verbose flags with the builder's values, which
        // default to false.
        ApmContext.setDebugEnabled(builder.debugEnabled);
        ApmContext.setVerboseEnabled(builder.verboseEnabled);
        this.dropEnabled = builder.dropEnabled;
        eventCollector = builder.eventCollector;
    }

}
