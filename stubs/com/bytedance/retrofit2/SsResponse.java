// Stand-in for the response type of the maker's Retrofit fork (not served by any registry): the
// OkHttp response a fork-style interceptor gets back from the chain, with its headers as Header.
package com.bytedance.retrofit2;

import com.bytedance.retrofit2.client.Header;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public final class SsResponse<T> {
    private final Response raw;
    private final T body;

    public SsResponse(Response raw, T body) {
        this.raw = raw;
        this.body = body;
    }

    public Response raw() {
        return raw;
    }

    public T body() {
        return body;
    }

    public int code() {
        return raw.code();
    }

    public boolean isSuccessful() {
        return raw.isSuccessful();
    }

    public List<Header> headers() {
        List<Header> list = new ArrayList<>();
        okhttp3.Headers headers = raw.headers();
        for (int i = 0; i < headers.size(); i++) {
            list.add(new Header(headers.name(i), headers.value(i)));
        }
        return list;
    }
}
