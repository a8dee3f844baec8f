/*
 * Builder-style configuration object. App id and channel are fixed at construction, and every
 * setter returns this so calls can be chained. autoStart and handleLifeCycle default to true,
 * while the app name, logger, picker and network client stay null until set.
 */
package com.bytedance.applog;

import com.bytedance.bdinstall.UpdateHelper;

/**
 * AppLog's start-up configuration: app id, channel and app name, whether the engine starts at
 * once, whether AppLog follows the Activity lifecycle itself, and the optional logger, page
 * picker and network client.
 */
public class InitConfig {
    /**
     * Both identifiers are final and have no setters, so a different app id or channel needs a new
     * InitConfig.
     */
    private final String aid;
    private final String channel;
    private String appName;
    /**
     * Defaults to true, so the engine starts right away unless setAutoStart(false) is called.
     */
    private boolean autoStart = true;
    /**
     * Defaults to true; turning it off hands the lifecycle notifications to the host.
     */
    private boolean handleLifeCycle = true;
    private ILogger logger;
    private IPicker picker;
    /**
     * Typed as UpdateHelper from bdinstall; it stays null unless setNetworkClient is called.
     */
    private UpdateHelper networkClient;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    public String getAid() {
        return aid;
    }

    public String getChannel() {
        return channel;
    }

    public String getAppName() {
        return appName;
    }

    public InitConfig setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public InitConfig setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
        return this;
    }

    public boolean autoStart() {
        return autoStart;
    }

    public InitConfig setHandleLifeCycle(boolean handleLifeCycle) {
        this.handleLifeCycle = handleLifeCycle;
        return this;
    }

    public boolean isHandleLifeCycle() {
        return handleLifeCycle;
    }

    public InitConfig setLogger(ILogger logger) {
        this.logger = logger;
        return this;
    }

    public ILogger getLogger() {
        return logger;
    }

    public InitConfig setPicker(IPicker picker) {
        this.picker = picker;
        return this;
    }

    public IPicker getPicker() {
        return picker;
    }

    public InitConfig setNetworkClient(UpdateHelper networkClient) {
        this.networkClient = networkClient;
        return this;
    }

    public UpdateHelper getNetworkClient() {
        return networkClient;
    }
}
