// Stand-in for the account SDK's log in by SMS code callback (sign-in SDK, not served). The SDK calls
// d on success, a(response, code) on an error the server names, and a(response, message) when
// the call needs a captcha the user didn't pass.
package com.bytedance.sdk.a.e.b.a;

import com.bytedance.sdk.a.a.a.d_2;

public abstract class a_2 {
    public abstract void d(d_2<com.bytedance.sdk.a.e.a.d_2> response);

    public abstract void a(d_2<com.bytedance.sdk.a.e.a.d_2> response, int errorCode);

    public abstract void a(d_2<com.bytedance.sdk.a.e.a.d_2> response, String captchaMessage);

    /** A failure without a typed body (no network). */
    @SuppressWarnings("unchecked")
    public void e(com.bytedance.sdk.a.a.a.b_2 error) {
        if (error instanceof d_2) {
            a((d_2<com.bytedance.sdk.a.e.a.d_2>) error, error.e);
        } else {
            a((d_2<com.bytedance.sdk.a.e.a.d_2>) null, error == null ? -1 : error.e);
        }
    }
}
