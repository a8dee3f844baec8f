// Stand-in for the interceptor interface of the maker's Retrofit fork (not served by any
// registry), under the name its callers use. a_3 is the chain: a() is the request so far,
// a(request) hands it on and returns the response, b() is the fork call that made the request
// (null inside OkHttp, where no fork call is known). RetrofitInterceptors runs these inside OkHttp.
package com.bytedance.retrofit2.c;

import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Request;

public interface a_2 {

    SsResponse<?> intercept(a_3 chain) throws Exception;

    interface a_3 {
        Request a();

        SsResponse<?> a(Request request) throws Exception;

        default com.bytedance.retrofit2.Call<?> b() {
            return null;
        }
    }
}
