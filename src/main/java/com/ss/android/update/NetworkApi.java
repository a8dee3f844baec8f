package com.ss.android.update;

import java.util.List;
import java.util.Map;

public interface NetworkApi {
    /**
     * GET to a full URL; the map entries are sent as request headers.
     */
    @com.bytedance.retrofit2.b.h
    com.bytedance.retrofit2.b_2<String> executeGet(@com.bytedance.retrofit2.b.af String url,
            @com.bytedance.retrofit2.b.aa Map<String, String> header);

    /**
     * POST to a full URL with a header list and a Gson JSON body.
     */
    @com.bytedance.retrofit2.b.t
    com.bytedance.retrofit2.b_2<String> executePost(@com.bytedance.retrofit2.b.af String url,
            @com.bytedance.retrofit2.b.l List<com.bytedance.retrofit2.client.b_2> header,
            @com.bytedance.retrofit2.b.b_2 com.google.gson.m postBody);
}
