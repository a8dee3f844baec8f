// Stand-in for the network stack's entry (the maker's ttnet, not served). tryInitTTNet keeps the
// app's request callback and request monitor and adds one interceptor to the global list
// (RetrofitInterceptors, which the app's OkHttp client runs): before each request it lets the app
// wait for the device id and add its common params to the url; after it, it fills the request's
// record (b_2: path, times, sizes), feeds the bandwidth sampler, and reports success (2xx/3xx) or
// failure (other codes, exceptions) to the monitor.
package com.bytedance.ttnet;

import android.content.Context;

import com.bytedance.frameworks.baselib.network.a.c_2;
import com.bytedance.frameworks.baselib.network.http.e_2;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.c.a_2;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.ttnet.e.b_2;
import com.bytedance.ttnet.e.d_2;
import com.bytedance.ttnet.utils.RetrofitInterceptors;

import org.json.JSONObject;

import java.io.IOException;
import java.net.URI;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class TTNetInit {

    /**
     * What the stack asks of the host app: the cronet plugin, the host names, the app context,
     * the config servers, the provider store, and the app-config/monitor/event hooks. Only the
     * cronet question is asked here (there is no cronet); the rest default to nothing.
     */
    public interface TTNetDepend {
        boolean isCronetPluginInstalled();

        default String getHostSuffix() {
            return null;
        }

        default String getCdnHostSuffix() {
            return null;
        }

        default Context getContext() {
            return null;
        }

        default String[] getConfigServers() {
            return new String[0];
        }

        default String getProviderString(Context context, String key, String defValue) {
            return defValue;
        }

        default int getProviderInt(Context context, String key, int defValue) {
            return defValue;
        }

        default void saveMapToProvider(Context context, Map<String, ?> map) {
        }

        default void mobOnEvent(Context context, String key, String idTag, JSONObject json) {
        }

        default void onAppConfigUpdated(Context context, JSONObject appConfig) {
        }

        default void monitorLogSend(String metricsUrl, JSONObject json) {
        }

        default String getShareCookieMainDomain() {
            return null;
        }
    }

    private static final TTNetDepend DEPEND = () -> false;
    private static final AtomicInteger REQUESTS = new AtomicInteger();
    private static final AtomicInteger HTTP_REQUESTS = new AtomicInteger();
    private static volatile e_2.b_2<b_2> requestCallback;
    private static volatile e_2.i<b_2> monitor;
    private static volatile boolean initialized;

    private static final a_2 INTERCEPTOR = TTNetInit::intercept;

    private TTNetInit() {
    }

    public static void tryInitTTNet(Context application, Context context, e_2.b_2<b_2> callback,
                                    e_2.i<b_2> requestMonitor, Object extra, boolean mainProcess) {
        requestCallback = callback;
        monitor = requestMonitor;
        RetrofitInterceptors.addInterceptor(INTERCEPTOR);
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static TTNetDepend getTTNetDepend() {
        return DEPEND;
    }

    private static SsResponse<?> intercept(a_2.a_3 chain) throws Exception {
        Request request = chain.a();
        e_2.b_2<b_2> callback = requestCallback;
        e_2.i<b_2> mon = monitor;
        String url = request.getUrl();
        if (callback != null) {
            callback.a();
            String withParams = callback.a(url, true);
            if (withParams != null && !withParams.equals(url)) {
                url = withParams;
                request = new Request(request.getMethod(), url, request.getHeaders(), request.getBody());
            }
        }
        String host = null;
        String path = url;
        try {
            URI uri = URI.create(url);
            host = uri.getHost();
            path = uri.getPath();
        } catch (IllegalArgumentException ignored) {
            // keep the whole url as the api name
        }
        b_2 tag = new b_2();
        d_2 context = new d_2();
        context.r = REQUESTS.incrementAndGet();
        if (url.startsWith("http:")) context.q = HTTP_REQUESTS.incrementAndGet();
        tag.a = path;
        tag.b = context;
        long start = System.currentTimeMillis();
        tag.c = start;
        tag.d = start;
        tag.e = start;
        try {
            SsResponse<?> response = chain.a(request);
            long end = System.currentTimeMillis();
            fill(tag, start, end);
            okhttp3.ResponseBody body = response.raw().body();
            long bytes = body == null ? -1 : body.contentLength();
            if (bytes > 0) {
                tag.t = bytes;
                c_2.b().a(bytes, end - start);
            }
            int code = response.code();
            if (code >= 200 && code < 400) {
                if (mon != null) mon.a(end - start, start, url, host, tag);
                if (callback != null) callback.a(url, end - start, tag);
            } else {
                IOException failure = new IOException("HTTP " + code);
                if (mon != null) mon.a(end - start, start, url, host, tag, failure);
                if (callback != null) callback.a(url, failure, end - start, tag);
            }
            return response;
        } catch (Exception e) {
            long end = System.currentTimeMillis();
            fill(tag, start, end);
            if (mon != null) mon.a(end - start, start, url, host, tag, e);
            if (callback != null) callback.a(url, e, end - start, tag);
            throw e;
        }
    }

    private static void fill(b_2 tag, long start, long end) {
        tag.f = end;
        tag.g = end;
        tag.h = end;
        tag.q = end - start;
        tag.r = end - start;
        tag.v = 0;
    }
}
