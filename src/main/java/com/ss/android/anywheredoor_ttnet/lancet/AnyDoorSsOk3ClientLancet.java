/*
 * Applies the same mock-or-proxy rewrite as the other call-creation hook to requests passing
 * through this client's hooked method, and then always delegates to Origin.call(). newSsCallLancet
 * gets the Request's url and headers fields by reflection and tries tryMockTTNet first. Only if
 * that declines does it try tryProxyTTNet. Both rewrite paths build a new header list, add
 * identity headers through setCommonHeaders, and set it back onto the request, so the original
 * call is created with the rewritten url and headers.
 */
package com.ss.android.anywheredoor_ttnet.lancet;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;

import me.ele.lancet.base.Origin;

import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.client.d_2;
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
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Keep
public class AnyDoorSsOk3ClientLancet {
    public static final String TAG = "Lancet: SsOkHttp3Client";

    /**
     * If the url or headers field cannot be found on the runtime request class, the request goes
     * through untouched.
     */
    public d_2 newSsCallLancet(Request request) {
        Class r_class = request.getClass();
        Field url;
        Field headers;
        try {
            url = r_class.getDeclaredField("url");
            headers = r_class.getDeclaredField("headers");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return (d_2) Origin.call();
        }
        // Lets Field.set write non-public fields; the rewrite methods depend on this having been
        // done before they are called.
        url.setAccessible(true);
        headers.setAccessible(true);

        // A mock rewrite wins; returning here keeps the proxy step from overwriting the mocked
        // URL.
        boolean isMock = tryMockTTNet(request, url, headers);
        if (isMock) {
            return (d_2) Origin.call();
        }

        tryProxyTTNet(request, url, headers);

        return (d_2) Origin.call();
    }

    /**
     * Needs both the global switch and the proxy switch on. It then skips requests with no host or
     * scheme, non-http schemes, requests already going to the proxy hosts, and requests that
     * already carry app and device identity.
     */
    public static void tryProxyTTNet(Request request, Field url, Field headers) {
        if (!AnyDoorUtils.getAnyDoorSwitch()) {
            return;
        }

        if (!AnyDoorUtils.getProxySwitch()) {
            return;
        }

        String originUrl = request.getUrl();

        Uri originUri = Uri.parse(originUrl);

        // Relative or malformed URLs parse without a host or scheme; the string checks below would
        // fail on null.
        if (originUri.getHost() == null || originUri.getScheme() == null) {
            Log.d(TAG, "proxy fail: originUri.getHost() == null || originUri.getScheme() == null");
            return;
        }

        // "https" contains "http", so both schemes are accepted.
        if (!originUri.getScheme().contains("http")) {
            Log.d(TAG, "proxy fail: !originUrl.scheme().contains http");
            return;
        }
        // Without this check a request already sent to the proxy could be rewritten into a nested
        // proxy URL.
        if (originUri.getHost().equals("mock-proxy.example") || originUri.getHost().equals("mock-proxy-sg.example")) {
            Log.d(TAG, "proxy fail: originUrl.host().equals(AnyDoorHost.getProxyHost())");
            return;
        }

        String query = originUri.getQuery();
        // Both substrings must appear in the decoded query, as in "aid=13&device_id=99", for the
        // request to be skipped.
        if (query != null && query.contains("aid") && query.contains("device_id")) {
            Log.d(TAG, "proxy fail: query contains aid & device_id");
            return;
        }

        List<Header> headerList = request.getHeaders();
        for (Header header : headerList) {
            // The literal is on the left, so a header with a null name is simply not matched; only
            // a non-empty value aborts the proxy.
            if ("X-App-Id".equalsIgnoreCase(header.getName())) {
                if (!TextUtils.isEmpty(header.getValue())) {
                    Log.d(TAG, "proxy fail: X-App-Id's value is not empty");
                    return;
                }
            }
            if ("X-Device-Id".equalsIgnoreCase(header.getName())) {
                if (!TextUtils.isEmpty(header.getValue())) {
                    Log.d(TAG, "proxy fail: X-Device-Id's value is not empty");
                    return;
                }
            }
        }

        // Only the query survives in the new URL; scheme, host and path travel in the arena-*
        // headers.
        String mockUrl = AnyDoorHost.getProxyBaseUrl() + "/api/arena/proxy?" + (originUri.getEncodedQuery() == null ? "" : originUri.getEncodedQuery());
        // The url is set before any header change, so a failure here returns with the request
        // fully unmodified.
        try {
            url.set(request, mockUrl);
        } catch (Exception e) {
            Log.d(TAG, "proxy fail: urlField reset fail");
            e.printStackTrace();
            return;
        }

        // header
        List<Header> modifiedHeaders = new ArrayList<>(request.getHeaders());
        modifiedHeaders.add(new Header("arena-scheme", originUri.getScheme()));
        modifiedHeaders.add(new Header("arena-host", originUri.getHost()));
        modifiedHeaders.add(new Header("arena-path", originUri.getEncodedPath()));

        // false limits the added headers to x-app-id and x-device-id.
        setCommonHeaders(modifiedHeaders, false);

        try {
            // The whole header list is replaced by the edited copy; the request's own list is not
            // changed in place.
            headers.set(request, modifiedHeaders);
            Log.d(TAG, "proxy success: originUrl = " + originUrl);
        } catch (IllegalAccessException e) {
            Log.d(TAG, "proxy fail: headersField reset fail");
            e.printStackTrace();
        }
    }

    /**
     * Returns true once it has taken the mock path and attempted the rewrite, and false whenever
     * it leaves the request as is.
     */
    public static boolean tryMockTTNet(Request request, Field url, Field headers) {
        if (!AnyDoorUtils.getAnyDoorSwitch()) {
            return false;
        }

        // Pausing from the floating widget stops mocking only; the proxy step ignores this flag.
        FloatingWidgetManager floatingWidgetManager = FloatingWidgetManager.INSTANCE;
        //true --> pause mock
        if (floatingWidgetManager.getEnablePauseIntercept()) {
            Log.d(TAG, "Pause switch is on, don't mock");
            return false;
        }

        String originUrl = request.getUrl();
        Uri originUri = Uri.parse(originUrl);

        // Null means no local mock is stored for this exact URL.
        String mock = fetchLocalData(originUrl);
        if (TextUtils.isEmpty(mock)) {
            return false;
        }

        // Entries without a url path do not take part in URL rewriting here and are left for other
        // handling.
        NetModelStruct netModelStruct = GsonUtils.fromJsonSafely(mock, NetModelStruct.class);
        if (netModelStruct == null || netModelStruct.getUrlPath() == null) {
            Log.d(TAG, "mock fail: netModelStruct == null or netModelStruct.getUrlPath() == null");
            return false;
        }

        // 3-remote mock
        if (netModelStruct.getMapType() == 3 && netModelStruct.getUrlPathId() != null) {
            MapModelStruct mapModel = RequestManager.getMapModel(netModelStruct.getUrlPathId());
            if (mapModel == null) {
                Log.d(TAG, "mapRemote fail: mapModel is empty");
                return false;
            }
            ProxyStruct proxyStruct = GsonUtils.fromJsonSafely(mapModel.getMapStr(), ProxyStruct.class);
            if (proxyStruct == null) {
                Log.d(TAG, "mapRemote fail: ProxyStruct is empty");
                return false;
            }
            String mapRemoteUrl = getMapRemoteUrl(proxyStruct);
            if (TextUtils.isEmpty(mapRemoteUrl)) {
                Log.d(TAG, "mapRemote fail: mapRemoteUrl is empty");
                return false;
            }

            // The mapped URL is complete, so only the common mock headers are added, and
            // environment headers are removed.
            List<Header> modifiedHeaders = new ArrayList<>(request.getHeaders());
            setCommonHeaders(modifiedHeaders, true);
            removePPEAndBOEHeaders(modifiedHeaders);

            try {
                url.set(request, mapRemoteUrl);
                headers.set(request, modifiedHeaders);
            } catch (IllegalAccessException e) {
                Log.d(TAG, "mapRemote fail: urlField reset fail");
                e.printStackTrace();
            }
            Log.d(TAG, "mapRemote success: mapRemoteUrl = " + mapRemoteUrl);
            return true;
        }

        // Covers every map type other than 3, as well as a type 3 entry that has no id.
        if (netModelStruct.getUrlPathId() == null) {
            Log.d(TAG, "mock fail: netModelStruct.getUrlPathId() == null");
            return false;
        }
        String mockUrl = AnyDoorHost.getProxyBaseUrl() + "/api/arena/fetch/client/map/data?"
                // 1. url path id
                + "url_path_id=" + netModelStruct.getUrlPathId()
                // 2. url query
                + "&" + originUri.getEncodedQuery();

        // arena-path keeps the original path, since the new URL carries only the id and the query.
        // Example: id 42 with query "count=10" gives base +
        // "/api/arena/fetch/client/map/data?url_path_id=42&count=10".
        List<Header> modifiedHeaders = new ArrayList<>(request.getHeaders());
        modifiedHeaders.add(new Header("arena-path", originUri.getEncodedPath()));
        // 3. common header
        setCommonHeaders(modifiedHeaders, true);

        // 4. remove boe & ppe
        removePPEAndBOEHeaders(modifiedHeaders);

        try {
            url.set(request, mockUrl);
            headers.set(request, modifiedHeaders);
        } catch (Exception e) {
            Log.d(TAG, "mock fail: urlField or headersField reset fail");
            e.printStackTrace();
        }

        Log.d(TAG, "mock success: mockUrl = " + mockUrl);
        return true;
    }

    /**
     * Looks up the local mock for the exact URL string, turns an empty result into null and logs
     * each hit.
     */
    public static String fetchLocalData(String originUrl) {
        String mockData = AnyDoorUtils.INSTANCE.fetchLocalMock(originUrl);

        if (!TextUtils.isEmpty(mockData)) {
            Log.d(TAG, "Get mock data, originUrl=" + originUrl);
            return mockData;
        }
        return null;
    }

    public static String getMapRemoteUrl(ProxyStruct proxy) {
        String port;
        if (!TextUtils.isEmpty(proxy.port)) {
            port = ":" + proxy.port + "/";
        } else {
            port = "/";
        }

        String query;
        if (!TextUtils.isEmpty(proxy.query)) {
            query = "?" + proxy.query;
        } else {
            query = "";
        }

        return proxy.scheme + "://" + proxy.host + port + proxy.path + query;
    }

    /**
     * Adds to the end of the given list and never replaces an entry; true adds the four arena-*
     * headers on top of the two x-* ones.
     */
    public static void setCommonHeaders(List<Header> modifiedHeaders, boolean isMock) {
        AnyDoorAppInfo appInfo = AnyDoorUtils.getAppInfo();

        // all mock and proxy
        modifiedHeaders.add(new Header("x-app-id", appInfo.getAppId()));
        // all mock and proxy
        modifiedHeaders.add(new Header("x-device-id", appInfo.getDeviceId()));

        // mock
        if (isMock) {
            modifiedHeaders.add(new Header("arena-app-version", appInfo.getAppVersion()));
            modifiedHeaders.add(new Header("arena-device-platform", "Android"));
            modifiedHeaders.add(new Header("arena-os-version", appInfo.getOsVersion()));
            // sso email
            modifiedHeaders.add(new Header("arena-sso-email", appInfo.getSsoEmail()));
        }
    }

    /**
     * Iterator removal is used so that entries can be deleted during traversal without a
     * ConcurrentModificationException. Names are compared case-insensitively, and a header matches
     * at most one name.
     */
    public static void removePPEAndBOEHeaders(List<Header> modifiedHeaders) {
        Iterator<Header> iterator = modifiedHeaders.iterator();
        while (iterator.hasNext()) {
            Header h = iterator.next();
            if (h.getName().equalsIgnoreCase("x-use-boe")) {
                iterator.remove();
            }
            if (h.getName().equalsIgnoreCase("x-use-ppe")) {
                iterator.remove();
            }
            if (h.getName().equalsIgnoreCase("x-tt-env")) {
                iterator.remove();
            }
        }
    }
}
