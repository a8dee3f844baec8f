/*
 * Serves WebView resource loads from a debugging service instead of the network, either as a mock
 * or through a proxy. shouldInterceptRequest first runs the hooked original implementation and
 * only acts when that yields null: mockWebRequest is tried first, then proxyWebRequest. Both build
 * a URL on the service host, open it through openConnection, and hand the connection to
 * getWebResourceResponse. That method sets headers via setConnectionProperty and the method, reads
 * the body, content type and headers, and rejects unusable status codes. Global switches read from
 * AnyDoorUtils and FloatingWidgetManager decide whether interception happens at all.
 */
package com.ss.android.anywheredoor.core.lancet;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.Keep;
import androidx.annotation.RequiresApi;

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

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Keep
public class AnyDoorWebViewLancet {
    private static final String TAG = "AnyDoorLancet:WebView";

    /**
     * Lets AnyDoorNativeLancet.parseURL supply the connection first and opens the URL directly
     * only when that returns null; any Throwable, checked or not, is rethrown unchanged through
     * sneakyThrow.
     */
    public static URLConnection openConnection(URL u) {
        URLConnection res;
        try {
            //自己注入
            AnyDoorNativeLancet.hookSuccess = true;

            res = AnyDoorNativeLancet.parseURL(u);
            if (res == null) {
                res = u.openConnection();
            }
        } catch (Throwable th) {
            // The throw keyword lets the compiler treat this as the end of the method, since
            // sneakyThrow never actually returns.
            throw sneakyThrow(th);
        }
        return res;
    }

    /**
     * 先交给原有实现处理，返回为空时依次尝试 mock 和代理。
     *
     * @param view weview
     * @param request 请求
     * @return response
     */
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // Origin.call runs the intercepted original shouldInterceptRequest, so a response the host
        // app already produces always wins over mock or proxy.
        WebResourceResponse ret = (WebResourceResponse) Origin.call();
        if (ret != null){
            Log.d("AnyDoorService","WebResourceResponse.shouldInterceptRequest returns non empty, no need to proxy");
            return ret;
        }
        // The helpers read WebResourceRequest methods that need API 21, so older devices always
        // fall through with null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //mock拦截
            ret = mockWebRequest(request);
            if (ret != null){
                return ret;
            }

            //代理拦截
            ret = proxyWebRequest(request);
            if (ret != null){
                return ret;
            }

        }

        // Reaching here with null tells WebView to load the resource itself, as if nothing had
        // intercepted it.
        return ret;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static boolean isNeedToInterceptWebView(WebResourceRequest request) {
        if (!AnyDoorUtils.getAnyDoorSwitch()) {   //总开关
            return false;
        }
        if (!AnyDoorUtils.getProxySwitch()){ // 代理开关是否开启
            return false;
        }
        String method = request.getMethod();

        if (method.equalsIgnoreCase("post")){   //不代理 post
            return false;
        }

        Uri u  = request.getUrl();
        if (u.getHost() == null) {
            return false;
        }

        if (u.getHost().equals("proxy-host.example") || u.getHost().equals("proxy-host-sg.example")) { // 自身域名，不进行代理，防止死循环
            return false;
        }

        // A contains check accepts both "http" and "https"; schemes such as "data" or "blob"
        // return false.
        if ((u.getScheme() == null || !u.getScheme().contains("http"))) {   //仅代理 http 和 https，不代理 data: blob:
            return false;
        }

        // A query like "aid=1&device_id=2" is skipped, but so is any query whose text merely
        // contains both substrings.
        if (u.getQuery() != null && u.getQuery().contains("aid") && u.getQuery().contains("device_id")) {   //排除已带 aid 和 device_id 的请求
            return false;
        }

        Map<String, String> hearder = request.getRequestHeaders();
        int headerSize = hearder.size();
        if (headerSize > 0) {
            for (Map.Entry<String, String> entry : hearder.entrySet()) {
                // These are the same identity headers setConnectionProperty adds (compared
                // case-insensitively), so a request already carrying them is not proxied again.
                if (entry.getKey().equalsIgnoreCase("X-App-Id") || entry.getKey().equalsIgnoreCase("X-Device-Id")) {     //排除已带应用和设备标识头的请求
                    return false;
                }
            }
        }

        return true;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static WebResourceResponse mockWebRequest(WebResourceRequest request) {
        if (!AnyDoorUtils.getAnyDoorSwitch()) {
            return null;
        }

        // The pause switch suspends only mocking; proxyWebRequest does not check it.
        if (FloatingWidgetManager.INSTANCE.getEnablePauseIntercept()) {
            Log.d(TAG, "Pause switch is on, don't mock");
            return null;
        }

        try {
            URL u = new URL(request.getUrl().toString());

            // The local mock is looked up by the complete original URL string, query included.
            String mockData = fetchLocalData(u.toString());
            if (TextUtils.isEmpty(mockData)) {
                return null;
            }

            NetModelStruct struct = GsonUtils.fromJsonSafely(mockData, NetModelStruct.class);
            if (struct != null && struct.getUrlPath() != null) {
                // Map type 3 forwards the request to a remote URL built from a stored ProxyStruct;
                // every other type needs a urlPathId and goes to the service's fetch endpoint
                // below.
                if (struct.getMapType() == 3 && struct.getUrlPathId() != null ){
                    MapModelStruct remoteModel = RequestManager.getMapModel(struct.getUrlPathId());
                    if (remoteModel == null) {
                        Log.d(TAG, "mapRemote fail: mapModel is empty");
                        return null;
                    }

                    ProxyStruct proxyStruct = GsonUtils.fromJsonSafely(remoteModel.getMapStr(),ProxyStruct.class);
                    if (proxyStruct == null){
                        Log.d(TAG, "mapRemote fail: ProxyStruct is empty");
                        return null;
                    }

                    String divertUrl = getMapRemoteUrl(proxyStruct);

                    if (TextUtils.isEmpty(divertUrl)) {
                        Log.d(TAG, "mapRemote fail: mapRemoteUrl is empty");
                        return null;
                    }

                    URL mapRemoteUrl = new URL(divertUrl);
                    Log.d(TAG, "mapRemote success: mapRemoteUrl = " + divertUrl);
                    // Both mock paths pass isMock true, so the app and OS identity headers are
                    // sent rather than the original scheme, host and path.
                    return getWebResourceResponse((HttpURLConnection) openConnection(mapRemoteUrl), request, u,true);

                } else if (struct.getUrlPathId() == null) {
                    Log.d(TAG, "mock fail: netModelStruct.getUrlPathId() == null");
                    return null;
                }

                // For id 42 and original query "a=1", this requests "<proxy
                // base>/api/arena/fetch/client/map/data?url_path_id=42&a=1".
                URL proxyURL = new URL(AnyDoorHost.getProxyBaseUrl() + "/api/arena/fetch/client/map/data?url_path_id=" + struct.getUrlPathId()+"&" + u.getQuery());
                return getWebResourceResponse((HttpURLConnection) openConnection(proxyURL), request, u,true);
            } else {
                return null;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static WebResourceResponse proxyWebRequest(WebResourceRequest request) {
        if (!isNeedToInterceptWebView(request)) {
            return null;
        }

        WebResourceResponse response = null;


        try {
            URL u = new URL(request.getUrl().toString());
            // Only the original query is carried in the URL, e.g. "<proxy
            // base>/api/arena/proxy?a=1"; scheme, host and path travel as headers added by
            // setConnectionProperty.
            URL proxyURL = new URL(AnyDoorHost.getProxyBaseUrl() + "/api/arena/proxy?"+ (u.getQuery() == null ? "" : u.getQuery()));
            response = getWebResourceResponse((HttpURLConnection) openConnection(proxyURL),request,u,false);

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


        return response;
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static WebResourceResponse getWebResourceResponse(HttpURLConnection conn,
                                                             WebResourceRequest request,
                                                             URL originUrl,
                                                             boolean isMock){

        //设置 Request Headers
        setConnectionProperty(conn,request,originUrl,isMock);

        //设置请求方法
        try {
            conn.setRequestMethod(request.getMethod());
        } catch (ProtocolException e) {
            e.printStackTrace();
        }

        //获取输入流
        InputStream inputStream = null;
        try {
            // When this fails, for example because HttpURLConnection throws here for a 4xx or 5xx
            // status, the response is built with a null body.
            inputStream = conn.getInputStream();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //设置 Header encoding MimeType.
        String encoding = conn.getContentEncoding();
        String mimeType = "";
        String contentType = conn.getContentType();
        // Parses "type; charset=x". For example, "text/html; charset=utf-8" or
        // "text/html;charset=utf-8" gives "text/html", and the encoding becomes "utf-8".
        // Without a charset, the encoding is null.
        if (contentType != null){
            int sep = contentType.indexOf(';');
            mimeType = (sep >= 0 ? contentType.substring(0, sep) : contentType).trim();
            // The charset from the Content-Type replaces the Content-Encoding header value read
            // above, and becomes null when no charset is given.
            encoding = parseCharset(contentType,null);
        }

        //构造网页Response对象
        WebResourceResponse response = new WebResourceResponse(mimeType, encoding, inputStream);

        //设置 ResponseHeaders
        Map<String, String> webResourceResponseHeaders = new HashMap<>();
        Map<String, List<String>> headerFields = conn.getHeaderFields();
        Iterator<Map.Entry<String, List<String>>> iterator = headerFields.entrySet().iterator();
        // Multiple values of one header are joined with no separator, since WebResourceResponse
        // takes a single string per header name.
        while (iterator.hasNext()) {
            Map.Entry<String, List<String>> entry = iterator.next();
            StringBuilder headerStr = new StringBuilder();
            List<String> headerValueList = entry.getValue();
            Iterator<String> valueIterator = headerValueList.iterator();
            while (valueIterator.hasNext()) {
                headerStr.append(valueIterator.next());
            }

            webResourceResponseHeaders.put(entry.getKey() , headerStr.toString());
        }

        response.setResponseHeaders(webResourceResponseHeaders);

        //如果 statusCode 非正常值，直接返回拦截失败
        try {
            // Only 100–299 and 400–599 are accepted. For example, 404 passes through to WebView,
            // while 302 or 0 returns null so WebView loads the original URL itself.
            int statusCode = conn.getResponseCode();

           if (statusCode < 100){
                Log.e(TAG,"statusCode = " + statusCode + "originUrl proxy fail: " + originUrl);
               return null;
            }

            if (statusCode > 599){
                Log.e(TAG,"statusCode = " + statusCode + "originUrl proxy fail: " + originUrl);
                return null;
            }

            if (299 < statusCode && statusCode < 400){
                Log.e(TAG,"statusCode = " + statusCode + "originUrl proxy fail: " + originUrl);
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        //设置完整的 StatusCode, 响应消息 ReasonPhrase
        try {
            // getResponseCode returns the code already read above, so this does not contact the
            // server a second time.
            response.setStatusCodeAndReasonPhrase(conn.getResponseCode(), conn.getResponseMessage());
        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.d(TAG, "@jdoe.dev: This request is redirected to AnyDoorService because the AnyDoorProxy Switch is opened. " + request.getUrl());
        return response;

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static void setConnectionProperty(HttpURLConnection conn,
                                             WebResourceRequest request,
                                             URL originUrl,
                                             boolean isMock) {

        //request header 添加客户端自身 request 的
        Map<String, String> hearder = request.getRequestHeaders();
        // The WebView's own request headers are copied first; addRequestProperty appends rather
        // than replaces, so later additions with the same name add values.
        for (Map.Entry<String, String> entry : hearder.entrySet()) {
            if (entry != null)
                conn.addRequestProperty(entry.getKey(), entry.getValue());
        }

        //request header 添加 Android Client info
        AnyDoorAppInfo appInfo = AnyDoorUtils.getAppInfo();

        //request header 添加 代理的 特定info
        if (isMock){
            conn.addRequestProperty("arena-app-version", appInfo.getAppVersion());
            conn.addRequestProperty("arena-device-platform", "Android");
            conn.addRequestProperty("arena-os-version", appInfo.getOsVersion());
            conn.addRequestProperty("arena-sso-email", appInfo.getSsoEmail());
        } else {
            conn.addRequestProperty("arena-scheme", originUrl.getProtocol());
            conn.addRequestProperty("arena-host", originUrl.getHost());
            conn.addRequestProperty("arena-path", originUrl.getPath());
        }

        // Both modes add the app and device ids, which isNeedToInterceptWebView checks to avoid
        // proxying a request twice.
        conn.addRequestProperty("x-app-id", appInfo.getAppId());
        conn.addRequestProperty("x-device-id", appInfo.getDeviceId());
    }

    /**
     * 查询本地 mock 数据，没有时返回 null
     */
    public static String fetchLocalData(String originUrl){


        // An empty string from the lookup is also normalised to null, so callers only test for
        // null.
        String jsonData = AnyDoorUtils.INSTANCE.fetchLocalMock(originUrl);
        if (!TextUtils.isEmpty(jsonData)) {
            Log.d(TAG, "Get mock data, originUrl=" + originUrl);
            return jsonData;
        }
        return null;
    }

    public static String getMapRemoteUrl(ProxyStruct proxyStruct){
        String port = "/";
        String query = "";
        if (!TextUtils.isEmpty(proxyStruct.port)) {
            port = ":" + proxyStruct.port + "/";
        }
        if (!TextUtils.isEmpty(proxyStruct.query)) {
            query = "?" + proxyStruct.query;
        }
        return proxyStruct.scheme + "://" + proxyStruct.host + port + proxyStruct.path + query;
    }

    public static String parseCharset(String contentType, String defaultCharset) {
        // A non-word character must precede "charset=". For example, "text/html;
        // charset=\"utf-8\"" captures "\"utf-8\"", and the replace below strips the quotes and
        // backslashes to give utf-8.
        Pattern CHARSET_PATTERN = Pattern.compile("\\Wcharset=([^\\s;]+)", Pattern.CASE_INSENSITIVE);
        String result = defaultCharset;
        Matcher matcher = CHARSET_PATTERN.matcher(contentType);
        if (matcher.find()) {
            String charset = matcher.group(1);
            result = charset.replaceAll("[\"\\\\]", "");
        }
        return result;
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Through erasure the cast has no runtime effect, so the original Throwable is thrown
        // as-is while callers need no throws clause.
        throw (T) thrown;
    }
}
