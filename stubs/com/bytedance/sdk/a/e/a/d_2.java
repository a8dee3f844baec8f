// Stand-in for the account SDK's "log in by SMS code" result (sign-in SDK, not served): the
// signed-in account.
package com.bytedance.sdk.a.e.a;

import com.ss.android.account.c_2;

public class d_2 {
    public final c_2 userInfo;

    public d_2(c_2 userInfo) {
        this.userInfo = userInfo;
    }
}
