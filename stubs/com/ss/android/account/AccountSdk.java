// Stand-in for the account SDK's entry point (sign-in SDK, not served): keeps the app's config
// and starts its captcha handler.
package com.ss.android.account;

import com.ss.android.BaseAccountConfig;
import com.ss.android.account.verify.VerifyHandler;

public final class AccountSdk {
    /** Tells the SDK whether an optional server-side behaviour is switched on. */
    public interface SwitchProvider {
        boolean isOn();
    }

    private static volatile SwitchProvider switchProvider = () -> false;

    private AccountSdk() {
    }

    public static void init(BaseAccountConfig config) {
        TTAccountInit.setConfig(config);
        VerifyHandler verifyHandler = config.getVerifyHandler();
        if (verifyHandler != null) {
            verifyHandler.init(config.getContext());
        }
    }

    public static void setSwitchProvider(SwitchProvider provider) {
        switchProvider = provider;
    }

    public static SwitchProvider getSwitchProvider() {
        return switchProvider;
    }
}
