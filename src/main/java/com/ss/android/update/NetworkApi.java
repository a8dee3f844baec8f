/*
 * Retrofit-style HTTP service: one method requests a URL with a map of headers, the other posts a
 * JSON body with a list of headers; both yield a String call.
 */
package com.ss.android.update;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.client.Header;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

public interface NetworkApi {
    @com.bytedance.retrofit2.b.h
    Call<String> executeGet(@com.bytedance.retrofit2.b.af String url,
            @com.bytedance.retrofit2.b.aa Map<String, String> header);

    @com.bytedance.retrofit2.b.t
    Call<String> executePost(@com.bytedance.retrofit2.b.af String url,
            @com.bytedance.retrofit2.b.l List<Header> header,
            @com.bytedance.retrofit2.b.b_2 JsonObject postBody);
}
