// Stand-in for the account SDK's runtime switches (sign-in SDK, not served): whether logins
// are saved to the record database (on unless switched off).
package com.ss.android.account;

public final class AccountConfig {
    private static final AccountConfig INSTANCE = new AccountConfig();
    private volatile boolean saveEnabled = true;

    private AccountConfig() {
    }

    public static AccountConfig getInstance() {
        return INSTANCE;
    }

    public boolean isSaveEnabled() {
        return saveEnabled;
    }

    public void setSaveEnabled(boolean enabled) {
        saveEnabled = enabled;
    }
}
