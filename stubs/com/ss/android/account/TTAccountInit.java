// Stand-in for the account SDK's configuration holder (sign-in SDK, not served).
package com.ss.android.account;

import com.ss.android.BaseAccountConfig;

public final class TTAccountInit {
    private static volatile BaseAccountConfig config;

    private TTAccountInit() {
    }

    static void setConfig(BaseAccountConfig accountConfig) {
        config = accountConfig;
    }

    public static BaseAccountConfig getConfig() {
        if (config == null) {
            throw new IllegalStateException("AccountSdk.init was not called");
        }
        return config;
    }

    public static boolean isInitialized() {
        return config != null;
    }
}
