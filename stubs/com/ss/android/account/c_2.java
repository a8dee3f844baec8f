// Stand-in for the account SDK's signed-in user info (sign-in SDK, not served): the user info
// with the session key of the login.
package com.ss.android.account;

import com.bytedance.sdk.a.k.a_2;

public class c_2 extends a_2 {
    private final String sessionKey;

    public c_2(long userId, String mobile, String sessionKey) {
        this.a = userId;
        this.mobile = mobile;
        this.sessionKey = sessionKey;
    }

    public String getSessionKey() {
        return sessionKey;
    }
}
