/*
 * Hooks an interceptor's intercept method: before the original runs, tryAutoTestMockByJson checks
 * for local mock data for the request URL. When that data parses with no url path, it builds a 200
 * response whose body is the mock JSON and passes it through the interceptor's own parseResponse,
 * so the caller gets a normally typed SsResponse. In every other case it returns null and
 * Origin.call() runs the real interceptor.
 */
package com.ss.android.anywheredoor_ttnet.lancet;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import me.ele.lancet.base.This;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.CallServerInterceptor;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.SsHttpCall;
import com.bytedance.retrofit2.c.a_2;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.client.c_2;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.retrofit2.s;
import com.ss.android.anywheredoor.model.struct.NetModelStruct;
import com.ss.android.anywheredoor.utils.AnyDoorUtils;
import com.ss.android.anywheredoor.utils.json.GsonUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.Collections;

@Keep
public class AnyDoorTTNetCallServerLancet {

    public static final String TAG = "Lancet:TTNetCallServer";

    /**
     * This.get() gives the hooked interceptor instance, which is needed to call its parseResponse.
     */
    public SsResponse<?> hookIntercept(a_2.a_3 chain) throws Exception {
        SsResponse<?> rtResponse = tryAutoTestMockByJson(chain, This.get());
        if (rtResponse != null) {
            return rtResponse;
        }
        return (SsResponse<?>) me.ele.lancet.base.Origin.call();
    }

    public static SsResponse<?> tryAutoTestMockByJson(a_2.a_3 chain, Object object) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        if (!AnyDoorUtils.getAnyDoorSwitch()) {
            return null;
        }
        Request request = chain.a();
        Call<?> call = chain.b();

        String mockRes = fetchLocalData(request.getUrl());
        if (TextUtils.isEmpty(mockRes)) {
            return null;
        }

        NetModelStruct netModelStruct = GsonUtils.fromJsonSafely(mockRes, NetModelStruct.class);
        // Acts on the entries the URL-rewrite hooks skip: data with no url path is used as the
        // literal response body. A failed parse, or data that has a url path, returns null.
        if (netModelStruct != null && netModelStruct.getUrlPath() == null) {
            // Status 200, no headers, body as the UTF-8 bytes of the stored mock JSON.
            c_2 response = new c_2(
                    "",
                    200,
                    "autoTestMockByJson",
                    Collections.emptyList(),
                    new TypedByteArray("application/json", mockRes.getBytes(Charset.forName("UTF-8")), "")
            );
            response.a(com.bytedance.frameworks.baselib.network.http.a_2.a());

            Log.d(TAG, "autoTestMockByJson: " + response.e());

            CallServerInterceptor interceptor = (CallServerInterceptor) object;
            // parseResponse is not accessible, call it reflectively
            Method parseResponse = interceptor.getClass()
                    .getDeclaredMethod("parseResponse", c_2.class, s.class);
            parseResponse.setAccessible(true);
            // Assumes the chain's call is an SsHttpCall; any other Call type throws
            // ClassCastException here.
            SsHttpCall ssHttpCall = (SsHttpCall) call;
            Log.d(TAG, "auto mock by json succeed");
            return (SsResponse<?>) parseResponse.invoke(interceptor, response, ssHttpCall.getRetrofitMetrics());
        }
        return null;
    }

    /**
     * Returns null for a missing or empty mock, so the caller's isEmpty check covers both cases.
     */
    public static String fetchLocalData(String originUrl) {
        String mockData = AnyDoorUtils.INSTANCE.fetchLocalMock(originUrl);

        if (!TextUtils.isEmpty(mockData)) {
            Log.d(TAG, "Get mock data, originUrl=" + originUrl);
            return mockData;
        }
        return null;
    }
}
