// Stand-in for the account SDK's send SMS code callback (sign-in SDK, not served). The SDK calls
// d on success, a(response, code) on an error the server names, and a(response, message) when
// the call needs a captcha the user didn't pass.
package com.bytedance.sdk.a.e.b.a;

import com.bytedance.sdk.a.a.a.d_2;

public abstract class b_2 {
    public abstract void d(d_2<com.bytedance.sdk.a.e.a.e> response);

    public abstract void a(d_2<com.bytedance.sdk.a.e.a.e> response, int errorCode);

    public abstract void a(d_2<com.bytedance.sdk.a.e.a.e> response, String captchaMessage);

    /** A failure without a typed body (no network). */
    @SuppressWarnings("unchecked")
    public void e(com.bytedance.sdk.a.a.a.b_2 error) {
        if (error instanceof d_2) {
            a((d_2<com.bytedance.sdk.a.e.a.e>) error, error.e);
        } else {
            a((d_2<com.bytedance.sdk.a.e.a.e>) null, error == null ? -1 : error.e);
        }
    }
}
