/*
 * Runs AnyDoor's two hooks inside the app's interceptor chain. The chain's request is turned into
 * an OkHttp request, the hooks act on that copy, and the copy is turned back. The auto-test JSON
 * hook runs first, and a response from it is returned at once. Otherwise the mock hook gets
 * private url and headers fields of the copy; only when it returns false does the proxy hook get
 * the same chance. Only the copy's url and headers carry back; method and body come from the
 * original request.
 */
package com.ss.android.anywheredoor_ttnet;

import androidx.annotation.Keep;

import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.c.a_2;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.client.Request;
import com.ss.android.anywheredoor.core.lancet.AnyDoorOkHttpCallServerLancet;
import com.ss.android.anywheredoor.core.lancet.AnyDoorOkHttpNewCallLancet;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

/**
 * Where AnyDoor's network hooks run on the app's requests (the app's Retrofit client, through its
 * interceptors): in place of the woven hooks, each request is first given to the new-call hook
 * (which points a request with a stored mock at the AnyDoor server's mock data, or through its
 * proxy), then to the call-server hook (which answers a stored auto-test JSON itself); otherwise
 * the request goes on as the hooks left it. With the AnyDoor switch off the hooks leave it alone.
 */
@Keep
public class AnyDoorTTNetInterceptor implements a_2 {

    @Override
    public SsResponse<?> intercept(a_3 chain) throws Exception {
        Request forkRequest = chain.a();
        // A copy is needed because the hooks take an okhttp3.Request.
        okhttp3.Request request = toOkHttp(forkRequest);

        Response mocked = AnyDoorOkHttpCallServerLancet.tryAutoTestMockByJson(request);
        if (mocked != null) {
            // The mocked response is wrapped with a null second argument and returned, so chain.a
            // is never called with this request.
            return new SsResponse<Object>(mocked, null);
        }

        // The private fields are looked up and opened again for every request, then handed to the
        // hooks along with the copy.
        Field urlField = okhttp3.Request.class.getDeclaredField("url");
        Field headersField = okhttp3.Request.class.getDeclaredField("headers");
        urlField.setAccessible(true);
        headersField.setAccessible(true);
        // Proxying is tried only when no mock was applied.
        if (!AnyDoorOkHttpNewCallLancet.tryMockOkHttp(request, urlField, headersField)) {
            AnyDoorOkHttpNewCallLancet.tryProxyOkHttp(request, urlField, headersField);
        }
        // The rebuilt request, carrying the copy's current url and headers, is passed to chain.a,
        // and its result is returned.
        return chain.a(toFork(request, forkRequest));
    }

    private static okhttp3.Request toOkHttp(Request request) {
        okhttp3.Headers.Builder headers = new okhttp3.Headers.Builder();
        for (Header header : request.getHeaders()) {
            // Headers with a null name or value are dropped, since the OkHttp builder does not
            // accept nulls.
            if (header != null && header.getName() != null && header.getValue() != null) {
                headers.add(header.getName(), header.getValue());
            }
        }
        return new okhttp3.Request.Builder()
                .url(request.getUrl())
                .headers(headers.build())
                .method(request.getMethod(), request.getBody())
                .build();
    }

    private static Request toFork(okhttp3.Request request, Request origin) {
        List<Header> headers = new ArrayList<>();
        for (int i = 0; i < request.headers().size(); i++) {
            headers.add(new Header(request.headers().name(i), request.headers().value(i)));
        }
        // Header order and repeated names follow the OkHttp copy; the method and body are taken
        // from the original.
        return new Request(origin.getMethod(), request.url().toString(), headers, origin.getBody());
    }
}
