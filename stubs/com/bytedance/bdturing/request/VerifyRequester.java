// Stand-in for the captcha SDK's pre-verify request (bdturing core, not served): the captcha
// service is outside this program, so the request answers at once with code 0 (go on to the
// challenge) and the time it took.
package com.bytedance.bdturing.request;

public final class VerifyRequester {
    private VerifyRequester() {
    }

    public static void request(boolean preload, Request.Listener listener) {
        long start = System.currentTimeMillis();
        if (listener != null) listener.onResult(0, preload ? "preloaded" : "ok", System.currentTimeMillis() - start);
    }
}
