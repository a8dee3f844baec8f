/*
 * Lets an OkHttp interceptor answer a request from a locally stored JSON mock without touching the
 * network. hookIntercept asks tryAutoTestMockByJson and returns its synthetic response when there
 * is one; otherwise the original intercept runs. Only plain object mocks are served here. Data
 * that parses to a NetModelStruct with a URL path belongs to the map protocol and is skipped.
 */
package com.ss.android.anywheredoor.core.lancet;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import me.ele.lancet.base.Origin;

import com.ss.android.anywheredoor.model.struct.NetModelStruct;
import com.ss.android.anywheredoor.utils.AnyDoorUtils;
import com.ss.android.anywheredoor.utils.json.GsonUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

@Keep
@SuppressWarnings("ALL")
public class AnyDoorOkHttpCallServerLancet {

    private static final String TAG = "Lancet: ok_callServer";

    // Return the local json mock if there is one, otherwise run the original call
    public Response hookIntercept(Interceptor.Chain chain) throws IOException {
        // The chain's request is only read, never modified, on this path.
        Request request = chain.request();

        Response response = tryAutoTestMockByJson(request);
        if (response != null) {
            return response;
        }

        return (Response) Origin.call();
    }

    // 尝试使用json数据进行mock
    public static Response tryAutoTestMockByJson(Request request) {
        // A null result means "no mock" and makes hookIntercept run the real chain.
        if (!AnyDoorUtils.getAnyDoorSwitch()) {
            return null;
        }

        String originUrl = request.url().toString();
        String localData = fetchLocalData(originUrl);

        if (TextUtils.isEmpty(localData)) {
            return null;
        }

        // 剔除map协议，单纯这个类处理对象类
        NetModelStruct netModelData = GsonUtils.fromJsonSafely(localData, NetModelStruct.class);

        // Also returns null when the JSON cannot be parsed into NetModelStruct.
        if (netModelData == null || netModelData.getUrlPath() != null) {
            return null;
        }

        Log.d(TAG, "auto mock by json succeed");

        // The body is the raw local string sent as application/json, and the sent and received
        // times are set one millisecond apart.
        return new Response.Builder()
                .code(200)
                .message("autoTestMockByJson")
                .request(request)
                .protocol(Protocol.HTTP_1_0)
                .header("refer", "autoTestMockByJson")
                .sentRequestAtMillis(System.currentTimeMillis() - 1)
                .receivedResponseAtMillis(System.currentTimeMillis())
                .body(ResponseBody.create(MediaType.parse("application/json"), localData))
                .build();
    }

    /**
     * Folds both a null and an empty mock string into null, so callers test a single "no mock"
     * value.
     */
    public static String fetchLocalData(String originUrl) {
        String localData = AnyDoorUtils.INSTANCE.fetchLocalMock(originUrl);

        if (!TextUtils.isEmpty(localData)) {
            Log.d(TAG, "Get mock data, originUrl=" + originUrl);
            return localData;
        }

        return null;
    }
}
