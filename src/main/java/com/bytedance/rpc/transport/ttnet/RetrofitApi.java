/*
 * Declares three request shapes for the retrofit2 client, each returning a Call whose response
 * body is read as a TypedInput. All three share a leading retry-with-IP flag, a URL, a string map,
 * a list of Header objects and an extra Object. They differ in how the body is given: get sends
 * none, post takes a TypedOutput, and form takes a string map. get marks its map with @aa(a =
 * true), while post and form use plain @aa.
 */
package com.bytedance.rpc.transport.ttnet;

import com.bytedance.retrofit2.b.a_2;
import com.bytedance.retrofit2.b.aa;
import com.bytedance.retrofit2.b.ad;
import com.bytedance.retrofit2.b.af;
import com.bytedance.retrofit2.b.d_2;
import com.bytedance.retrofit2.b.f;
import com.bytedance.retrofit2.b.g;
import com.bytedance.retrofit2.b.h;
import com.bytedance.retrofit2.b.l;
import com.bytedance.retrofit2.b.t;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.client.Header;

import java.util.List;
import java.util.Map;

/**
 * Retrofit Api
 */
interface RetrofitApi {
    @ad
    @h
    Call<com.bytedance.retrofit2.mime.TypedInput> get(@a_2 boolean retryWithIp, @af String url,
                @aa(a = true) Map<String, String> urlParams,
                @l final List<Header> interceptorList, @d_2 Object object);

    @ad
    @t
    Call<com.bytedance.retrofit2.mime.TypedInput> post(@a_2 boolean retryWithIp, @af String url,
                 @aa Map<String, String> headers,
                 @com.bytedance.retrofit2.b.b_2 com.bytedance.retrofit2.mime.TypedOutput body,
                 @l final List<Header> interceptorList, @d_2 Object object);

    @ad
    @t
    @g
    Call<com.bytedance.retrofit2.mime.TypedInput> form(@a_2 boolean retryWithIp, @af String url,
                @aa Map<String, String> headers,
                @f(a = true) Map<String, String> body,
                @l final List<Header> interceptorList, @d_2 Object object);
}
