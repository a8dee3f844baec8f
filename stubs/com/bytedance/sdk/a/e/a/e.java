// Stand-in for the account SDK's "send SMS code" result (sign-in SDK, not served).
package com.bytedance.sdk.a.e.a;

public class e {
    public final String mobile;
    /** Seconds before another code may be asked for. */
    public final int retryTime;

    public e(String mobile, int retryTime) {
        this.mobile = mobile;
        this.retryTime = retryTime;
    }
}
