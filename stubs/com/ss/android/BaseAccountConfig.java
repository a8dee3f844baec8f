// Stand-in for the account SDK's configuration base (the sign-in SDK isn't served by any
// registry): the app subclasses it to hand the SDK its context, monitor, checker and verifier.
package com.ss.android;

import android.content.Context;

import com.bytedance.sdk.account.monitor.AccountMonitor;
import com.ss.android.account.check.ContextChecker;
import com.ss.android.account.verify.VerifyHandler;

public abstract class BaseAccountConfig {
    public abstract Context getContext();

    public boolean isSdkEnabled() {
        return true;
    }

    public AccountMonitor getMonitor() {
        return new AccountMonitor();
    }

    public ContextChecker getContextChecker() {
        return null;
    }

    public VerifyHandler getVerifyHandler() {
        return null;
    }

    public boolean isReportEnabled() {
        return false;
    }

    public boolean isDebugMode() {
        return false;
    }

    public String getHost() {
        return "";
    }
}
