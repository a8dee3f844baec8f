// Stand-in for the APM SDK's settings holder (maker's monitor SDK, not served): keeps the
// current ReportConfig that the server settings delivered (a default one until then).
package com.bytedance.apm.settings;

public final class ApmSettings {
    private static final ApmSettings INSTANCE = new ApmSettings();
    private volatile ReportConfig currentConfig = new ReportConfig.ReportConfigBuilder().build();

    public static ApmSettings getInstance() {
        return INSTANCE;
    }

    public ReportConfig getCurrentConfig() {
        return currentConfig;
    }

    public void setCurrentConfig(ReportConfig config) {
        currentConfig = config == null ? new ReportConfig.ReportConfigBuilder().build() : config;
    }
}
