// Stand-in for the account SDK's base API response (sign-in SDK, not served): success flag,
// error code and error message of one call.
package com.bytedance.sdk.a.a.a;

public class b_2 {
    /** True when the call succeeded. */
    public boolean c;
    /** Error code; 0 on success. */
    public int e;
    /** Error message, null on success. */
    public String g;
}
