// Stand-in for the captcha SDK's pre-verify request (bdturing core, not served): its listener.
package com.bytedance.bdturing.request;

public final class Request {
    private Request() {
    }

    public interface Listener {
        void onResult(int code, String message, long time);
    }
}
