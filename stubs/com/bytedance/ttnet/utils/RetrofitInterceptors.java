// Stand-in for the network stack's global interceptor list (the maker's ttnet, not served by any
// registry). Interceptors written against the Retrofit fork (com.bytedance.retrofit2.c.a_2) are
// kept here and run, in the order added, inside OkHttp through asOkHttpInterceptor(), which the
// app's Retrofit client installs.
package com.bytedance.ttnet.utils;

import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.c.a_2;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.client.Request;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class RetrofitInterceptors {

    private static final List<a_2> INTERCEPTORS = new CopyOnWriteArrayList<>();

    private RetrofitInterceptors() {
    }

    /** A null interceptor, or one already added, is ignored. */
    public static void addInterceptor(a_2 interceptor) {
        if (interceptor != null && !INTERCEPTORS.contains(interceptor)) {
            INTERCEPTORS.add(interceptor);
        }
    }

    public static void removeInterceptor(a_2 interceptor) {
        INTERCEPTORS.remove(interceptor);
    }

    public static List<a_2> getInterceptors() {
        return new ArrayList<>(INTERCEPTORS);
    }

    /** One OkHttp interceptor that runs every added fork interceptor around the real call. */
    public static Interceptor asOkHttpInterceptor() {
        return chain -> {
            List<a_2> list = getInterceptors();
            SsResponse<?> response = proceed(list, 0, toForkRequest(chain.request()), chain);
            return response.raw();
        };
    }

    private static SsResponse<?> proceed(List<a_2> list, int index, Request request,
                                         Interceptor.Chain okChain) throws IOException {
        if (index == list.size()) {
            Response raw = okChain.proceed(toOkHttpRequest(request));
            return new SsResponse<Object>(raw, null);
        }
        a_2.a_3 chain = new a_2.a_3() {
            @Override
            public Request a() {
                return request;
            }

            @Override
            public SsResponse<?> a(Request next) throws IOException {
                return proceed(list, index + 1, next == null ? request : next, okChain);
            }
        };
        try {
            SsResponse<?> response = list.get(index).intercept(chain);
            // An interceptor that gives no answer is skipped, not allowed to drop the call.
            return response != null ? response : chain.a(request);
        } catch (IOException | RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    static Request toForkRequest(okhttp3.Request request) {
        List<Header> headers = new ArrayList<>();
        for (int i = 0; i < request.headers().size(); i++) {
            headers.add(new Header(request.headers().name(i), request.headers().value(i)));
        }
        return new Request(request.method(), request.url().toString(), headers, request.body());
    }

    static okhttp3.Request toOkHttpRequest(Request request) {
        okhttp3.Headers.Builder headers = new okhttp3.Headers.Builder();
        for (Header header : request.getHeaders()) {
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
}
