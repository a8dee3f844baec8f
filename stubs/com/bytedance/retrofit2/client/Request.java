// Stand-in for the request type of the maker's Retrofit fork (not served by any registry). It is
// a view of an OkHttp request that the fork-style interceptors (com.bytedance.retrofit2.c.a_2)
// read and rebuild; RetrofitInterceptors turns it back into the OkHttp request that is sent.
package com.bytedance.retrofit2.client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.RequestBody;

public final class Request {
    private final String method;
    private final String url;
    private final List<Header> headers;
    private final RequestBody body;

    public Request(String method, String url, List<Header> headers, RequestBody body) {
        this.method = method;
        this.url = url;
        this.headers = Collections.unmodifiableList(new ArrayList<>(headers));
        this.body = body;
    }

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    /** The path of the url, without host and query ("/ky/app/v1/feed/"). */
    public String getPath() {
        okhttp3.HttpUrl parsed = okhttp3.HttpUrl.parse(url);
        return parsed == null ? url : parsed.encodedPath();
    }

    public List<Header> getHeaders() {
        return headers;
    }

    public RequestBody getBody() {
        return body;
    }

    public a_2 newBuilder() {
        return new a_2(this);
    }

    /** Builder: a(headers) replaces the headers, a(method, body) the method and body, a() builds. */
    public static final class a_2 {
        private String method;
        private final String url;
        private List<Header> headers;
        private RequestBody body;

        a_2(Request from) {
            method = from.method;
            url = from.url;
            headers = from.headers;
            body = from.body;
        }

        public a_2 a(List<Header> headers) {
            this.headers = headers;
            return this;
        }

        public a_2 a(String method, RequestBody body) {
            this.method = method;
            this.body = body;
            return this;
        }

        public Request a() {
            return new Request(method, url, headers, body);
        }
    }
}
