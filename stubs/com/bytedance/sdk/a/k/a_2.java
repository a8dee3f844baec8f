// Stand-in for the account SDK's user info (sign-in SDK, not served).
package com.bytedance.sdk.a.k;

public class a_2 {
    /** User id; 0 when no user. */
    public long a;
    public String mobile;

    public Long d() {
        return a;
    }
}
