/*
 * Reports whether the app counts as a local test build, which is true either when it is debuggable
 * or when its channel equals "local_test".
 */
package com.ss.android.ugc.aweme.devtools;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.ies.ugc.appinfo.AppConfig;

public class DevEnvironment {
    public static boolean isLocalTestEnv() {
        AppConfig instance = AppConfig.INSTANCE;
        return instance.getDebuggable() || StringUtils.equal(instance.getChannel(), "local_test");
    }
}
