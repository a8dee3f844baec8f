// Stand-in for the network library's callback types (the maker's baselib, not served).
// b_2 is what the app gives the stack for every request (common params, the wait for a device
// id, per-request results); i is the request monitor (a success and a failure report, each with
// the duration, send time, url, host and the request's record T).
package com.bytedance.frameworks.baselib.network.http;

import java.util.Map;

public final class e_2 {
    private e_2() {
    }

    public interface b_2<T> {
        /** The url with the extra values applied (the app returns it as it is). */
        String a(String url, boolean isApi, Object... extra);

        /** The url with the common params added. */
        String a(String url, boolean isApi);

        /** Adds the common params to a form/param map. */
        void a(Map<String, String> params, boolean isApi);

        void a(String url, long time, T tag);

        void a(String url, Throwable tr, long time, T tag);

        /** The common params of a level. */
        Map<String, String> a(int level);

        /** Called before a request is sent: may wait for the device id. */
        void a();
    }

    public static abstract class i<T> {
        public abstract void a(long duration, long sendTime, String url, String host, T tag, Throwable ex);

        public abstract void a(long duration, long sendTime, String url, String host, T tag);
    }
}
