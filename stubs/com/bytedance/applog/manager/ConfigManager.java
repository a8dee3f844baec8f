// Stand-in for the applog SDK's config holder (maker's SDK, not served by any registry).
package com.bytedance.applog.manager;

import android.app.Application;

import com.bytedance.applog.InitConfig;

public class ConfigManager {
    private final Application app;
    private final InitConfig initConfig;

    public ConfigManager(Application app, InitConfig initConfig) {
        this.app = app;
        this.initConfig = initConfig;
    }

    public InitConfig getInitConfig() {
        return initConfig;
    }

    public String getAid() {
        return initConfig.getAid();
    }

    public Application getContext() {
        return app;
    }

    /** Port of a local event-verification monitor; none by default. */
    public int getHttpMonitorPort() {
        return 0;
    }
}
