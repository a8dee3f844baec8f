/*
 * Hooks OkHttp call creation and rewrites the Request in place, through reflection on its url and
 * headers fields, before the original newCall runs. tryMockOkHttp goes first and handles
 * map-protocol mocks: it either points the request at a remote URL from a map rule or at the
 * proxy's map-data endpoint. tryProxyOkHttp runs only when the mock step returns false, and it
 * points the request at the generic proxy endpoint with the original target in headers. Every path
 * in newCallLancet ends in Origin.call(), so a call is always created, changed or not.
 */
package com.ss.android.anywheredoor.core.lancet;

import android.text.TextUtils;
import android.util.Log;

import me.ele.lancet.base.Origin;

import com.ss.android.anywheredoor.constant.AnyDoorHost;
import com.ss.android.anywheredoor.model.struct.MapModelStruct;
import com.ss.android.anywheredoor.model.struct.NetModelStruct;
import com.ss.android.anywheredoor.model.struct.ProxyStruct;
import com.ss.android.anywheredoor.net.manager.RequestManager;
import com.ss.android.anywheredoor.ui.widget.floating.core.FloatingWidgetManager;
import com.ss.android.anywheredoor.utils.AnyDoorUtils;
import com.ss.android.anywheredoor.utils.json.GsonUtils;
import com.ss.android.anywheredoor_api.model.AnyDoorAppInfo;

import java.lang.reflect.Field;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;

@SuppressWarnings("ALL")
public class AnyDoorOkHttpNewCallLancet {
    private static final String TAG = "Lancet:ok_newcall";

    /**
     * The request object is changed in place, so the Call created below sees the new URL and
     * headers.
     */
    public Call newCallLancet(Request request) {

        Field urlField;
        Field headersField;
        try {
            // getDeclaredField looks only at the runtime class itself; if either field is not
            // declared there, the request is passed on unchanged.
            Class<? extends Request> _Class = request.getClass();
            urlField = _Class.getDeclaredField("url");
            headersField = _Class.getDeclaredField("headers");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return (Call) Origin.call();
        }

        // Needed so the set calls below can write these fields even when they are not public.
        urlField.setAccessible(true);
        headersField.setAccessible(true);

        // True means the mock step claimed the request, even if it changed nothing, so proxying is
        // skipped.
        if (tryMockOkHttp(request, urlField, headersField)) {
            return (Call) Origin.call();
        }

        tryProxyOkHttp(request, urlField, headersField);

        return (Call) Origin.call();
    }

    // 尝试使用map协议进行mock
    public static boolean tryMockOkHttp(Request request, Field urlField, Field headersField) {
        // Returns false when disabled, when paused, when there is no local data, or when a
        // map-remote step fails; every other outcome returns true. One such outcome is data
        // without a URL path, which falls to the else branch, changes nothing and still blocks
        // proxying.
        if (!AnyDoorUtils.getAnyDoorSwitch()) {
            return false;
        }

        // While paused, returning false lets tryProxyOkHttp still run.
        if (FloatingWidgetManager.INSTANCE.getEnablePauseIntercept()) {
            Log.d(TAG, "Pause switch is on, don't mock");
            return false;
        }

        HttpUrl originUrl = request.url();

        String localData = fetchLocalData(originUrl.toString());

        if (TextUtils.isEmpty(localData)) {
            return false;
        }

        NetModelStruct netModelData = GsonUtils.fromJsonSafely(localData, NetModelStruct.class);
        if (netModelData != null && netModelData.getUrlPath() != null) {
            // Type 3 with an id takes the map-remote branch; every other case with a URL path goes
            // to the proxy's map-data endpoint.
            if (netModelData.getMapType() == 3 && netModelData.getUrlPathId() != null) {
                // mapRemote：用 map 规则里的地址替换原始 url
                MapModelStruct mapModelData = RequestManager.getMapModel(netModelData.getUrlPathId());

                if (mapModelData == null) {
                    Log.d(TAG, "mapRemote fail: mapModel is empty");
                    return false;
                }

                // 解析url并替换
                ProxyStruct proxyStruct = GsonUtils.fromJsonSafely(mapModelData.getMapStr(), ProxyStruct.class);
                if (proxyStruct == null) {
                    Log.d(TAG, "mapRemote fail: ProxyStruct is empty");
                    return false;
                }

                String mapRemoteUrl = getMapRemoteUrl(proxyStruct);
                if (TextUtils.isEmpty(mapRemoteUrl)) {
                    Log.d(TAG, "mapRemote fail: mapRemoteUrl is empty");
                    return false;
                }

                // HttpUrl.parse returns null for a string it cannot parse, for example one missing
                // a valid scheme.
                HttpUrl mapRemoteHttpUrl = HttpUrl.parse(mapRemoteUrl);
                if (mapRemoteHttpUrl == null) {
                    Log.d(TAG, "mapRemote fail: mapRemoteUrl is invalid");
                    return false;
                }
                // newBuilder copies the request's existing headers; the additions below are
                // appended to them.
                Headers.Builder builder = request.headers().newBuilder();
                // 写入公参
                setCommonHeaders(builder, true);
                // 写入公参后，将头部信息中多余的ppe信息移除
                removePPEAndBOEHeaders(builder);

                // 替换 url 和 headers
                try {
                    // A failure is only logged: the method still returns true, so the request goes
                    // out with whatever was written before the failure.
                    urlField.set(request, mapRemoteHttpUrl);
                    headersField.set(request, builder.build());
                } catch (IllegalAccessException e) {
                    Log.d(TAG, "mapRemote fail: urlField reset fail");
                    e.printStackTrace();
                }

                Log.d(TAG, "mapRemote success: mapRemoteUrl = " + mapRemoteUrl);
            } else {
                // Returns true without touching the request, so it is neither mocked nor proxied.
                if (netModelData.getUrlPathId() == null) {
                    Log.d(TAG, "mock fail: netModelStruct.getUrlPathId() == null");
                    return true;
                }

                // build mock url
                HttpUrl mockHttpUrl = HttpUrl.parse(AnyDoorHost.getProxyBaseUrl()).newBuilder()
                        .encodedPath("/api/arena/fetch/client/map/data")
                        .encodedQuery("url_path_id=" + netModelData.getUrlPathId() + "&" + originUrl.encodedQuery())
                        .build();

                // build arena headers
                Headers.Builder builder = request.headers().newBuilder();
                builder.add("arena-path", originUrl.encodedPath());
                // write sso email id and so on to header
                setCommonHeaders(builder, true);
                // remove ppe and boe headers
                removePPEAndBOEHeaders(builder);

                // do action
                try {
                    // As in the map-remote branch, a failure here is logged and the method still
                    // returns true.
                    urlField.set(request, mockHttpUrl);
                    headersField.set(request, builder.build());
                } catch (IllegalAccessException e) {
                    Log.d(TAG, "mock fail: urlField or headersField reset fail");
                    e.printStackTrace();
                }

                Log.d(TAG, "mock success: mockUrl = " + mockHttpUrl.toString());
            }
        } else {
            Log.d(TAG, "mock fail: netModelStruct == null or netModelStruct.getUrlPath() == null");
        }

        return true;
    }

    // 尝试使用原始协议进行mock
    public static void tryProxyOkHttp(Request request, Field urlField, Field headersField) {
        // Changes the request only when every filter below passes; any early return leaves it as
        // it was.
        if (!AnyDoorUtils.getAnyDoorSwitch()) {
            return;
        }

        if (!AnyDoorUtils.getProxySwitch()) {
            return;
        }

        HttpUrl originUrl = request.url();

        // A substring test on the scheme, so both http and https pass.
        if (!originUrl.scheme().contains("http")) {
            Log.d(TAG, "proxy fail: !originUrl.scheme().contains http");
            return;
        }

        // requests to the proxy server itself are never proxied
        if (originUrl.host().equals(HttpUrl.parse(AnyDoorHost.getProxyBaseUrl()).host())) {
            Log.d(TAG, "proxy fail: originUrl.host().equals(AnyDoorHost.getProxyHost())");
            return;
        }


        String query = originUrl.query();

        if (query != null && query.contains("aid") && query.contains("device_id")) {
            Log.d(TAG, "proxy fail: query contains aid & device_id");
            return;
        }

        Headers headers = request.headers();
        // OkHttp header lookup ignores case, so a request already rewritten by setCommonHeaders
        // ("x-app-id") is caught here and not proxied twice.
        if (!TextUtils.isEmpty(headers.get("X-App-Id")) ||
                !TextUtils.isEmpty(headers.get("X-Device-Id"))) {
            Log.d(TAG, "proxy fail: X-App-Id & X-Device-Id's value is not empty");
            return;
        }

        HttpUrl proxyHttpUrl = HttpUrl.parse(AnyDoorHost.getProxyBaseUrl() + "/api/arena/proxy?" + (originUrl.encodedQuery() == null ? "" : originUrl.encodedQuery()));
        if (proxyHttpUrl == null) {
            Log.d(TAG, "proxy fail: proxyUrl is null");
            return;
        }
        // point the request at the proxy url
        try {
            // The URL is replaced first; if this write fails, the method returns with the request
            // untouched.
            urlField.set(request, proxyHttpUrl);
        } catch (IllegalAccessException e) {
            Log.d(TAG, "proxy fail: urlField reset fail");
            e.printStackTrace();
            return;
        }
        // Built from the request's current headers, so the original ones are kept and the arena
        // ones are appended.
        Headers.Builder builder = request.headers().newBuilder();
        builder.add("arena-scheme", originUrl.scheme());
        builder.add("arena-host", originUrl.host());
        builder.add("arena-path", originUrl.encodedPath());
        // write app id and device id
        setCommonHeaders(builder, false);
        // write the new headers back to the request
        try {
            headersField.set(request, builder.build());
            Log.d(TAG, "proxy success: originUrl = " + originUrl);
        } catch (IllegalAccessException e) {
            Log.d(TAG, "proxy fail: headersField reset fail");
            e.printStackTrace();
        }
    }

    public static String fetchLocalData(String originUrl) {
        String localData = AnyDoorUtils.INSTANCE.fetchLocalMock(originUrl);

        if (!TextUtils.isEmpty(localData)) {
            Log.d(TAG, "Get mock data, originUrl=" + originUrl);
            return localData;
        }

        return null;
    }

    public static String getMapRemoteUrl(ProxyStruct proxyStruct) {
        String portStr = "/";
        if (!TextUtils.isEmpty(proxyStruct.port)) {
            portStr = ":" + proxyStruct.port + "/";
        }

        String queryStr = "";
        if (!TextUtils.isEmpty(proxyStruct.query)) {
            queryStr = "?" + proxyStruct.query;
        }

        String mapUrl = proxyStruct.scheme + "://" + proxyStruct.host + portStr
                + proxyStruct.path + queryStr;

        return mapUrl;
    }

    /**
     * Headers.Builder.add appends rather than replaces, so a header already present gains a second
     * value. The null checks matter because OkHttp rejects null header values.
     */
    public static void setCommonHeaders(Headers.Builder builder, boolean useArenaPrefix) {
        // Write app id and device id
        AnyDoorAppInfo appInfo = AnyDoorUtils.getAppInfo();
        builder.add("x-app-id", appInfo.getAppId());
        builder.add("x-device-id", appInfo.getDeviceId());

        if (useArenaPrefix) {
            String osVersion = appInfo.getOsVersion();
            // write sso email id and so on to header
            String ssoEmail = appInfo.getSsoEmail();
            builder.add("arena-app-version", appInfo.getAppVersion());
            builder.add("arena-device-platform", "Android");
            builder.add("arena-os-version", osVersion == null ? "" : osVersion);
            builder.add("arena-sso-email", ssoEmail == null ? "" : ssoEmail);
        }
    }

    /**
     * Called only on the two mock paths, after the common headers are added; the proxy path keeps
     * these headers.
     */
    public static void removePPEAndBOEHeaders(Headers.Builder builder) {
        builder.removeAll("x-use-boe");
        builder.removeAll("x-use-ppe");
        builder.removeAll("x-tt-env");
    }
}
