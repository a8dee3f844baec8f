// Stand-in for the account SDK's context check hook (sign-in SDK, not served).
package com.ss.android.account.check;

import android.content.Context;

public interface ContextChecker {
    boolean check(Context context);
}
