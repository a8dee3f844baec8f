/*
 * Sends URL connections through a debugging proxy when the tool's switches allow it. The hooked
 * instance method openConnection and the static openConnectionHook both set hookSuccess, then ask
 * parseURL for a proxied connection. If parseURL returns null they fall back to the normal
 * connection. parseURL applies its filters in order, builds a proxy URL that carries the original
 * query, and adds headers naming the original scheme, host and path plus the app and device id.
 */
package com.ss.android.anywheredoor.core.lancet;

import android.util.Log;

import androidx.annotation.Keep;

import me.ele.lancet.base.Origin;
import me.ele.lancet.base.This;

import com.ss.android.anywheredoor.constant.AnyDoorHost;
import com.ss.android.anywheredoor.utils.AnyDoorUtils;
import com.ss.android.anywheredoor_api.model.AnyDoorAppInfo;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

@Keep
@SuppressWarnings("ALL")
public class AnyDoorNativeLancet {

    /**
     * Set to true each time either entry point runs, so other code can see that the hook is
     * active; nothing here sets it back to false.
     */
    public static boolean hookSuccess = false;

    private static final String TAG = "Lancet: Native";

    /**
     * Never returns null: the result is either the proxy connection or originUrl.openConnection(),
     * whose IOException reaches the caller.
     */
    public static URLConnection openConnectionHook(URL originUrl) throws IOException {
        hookSuccess = true;
        URLConnection urlConnection = parseURL(originUrl);
        if (urlConnection == null) {
            return originUrl.openConnection();
        }
        return urlConnection;

    }

    // Hooked URL#openConnection: try the proxy first, otherwise run the original call
    public URLConnection openConnection() {
        hookSuccess = true;
        // This.get() gives the URL instance on which the hooked openConnection was called.
        URL originUrl = (URL) This.get();
        URLConnection urlConnection = parseURL(originUrl);
        if (urlConnection != null) {
            return urlConnection;
        } else {
            return (URLConnection) Origin.call();
        }
    }

    public static URLConnection parseURL(URL originUrl) {
        if (!AnyDoorUtils.getAnyDoorSwitch()) {
            return null;
        }

        if (!AnyDoorUtils.getProxySwitch()) {
            return null;
        }

        // requests to the proxy server itself are never proxied
        if (originUrl.getHost().equals("proxy.example") ||
                originUrl.getHost().equals("proxy-sg.example")) {
            Log.d(TAG, "proxy fail: url.host().equals(AnyDoorHost.getProxyHost())");
            return null;
        }

        // A substring test, so both "http" and "https" pass while, for example, "ftp" returns
        // null.
        if (!originUrl.getProtocol().contains("http")) {
            Log.d(TAG, "proxy fail: !url.scheme().contains http");
            return null;
        }

        String query = originUrl.getQuery();
        // Both are plain substring tests on the raw query, so any query containing both texts
        // anywhere is left unproxied.
        if (query != null && query.contains("aid") && query.contains("device_id")) {
            Log.d(TAG, "proxy fail: query contains aid & device_id");
            return null;
        }

        AnyDoorAppInfo appInfo = AnyDoorUtils.getAppInfo();
        try {
            // This goes back through openConnectionHook, but the proxy host fails the host check
            // in parseURL, so the recursion stops after one level.
            URLConnection urlConnection = openConnectionHook(new URL( 
                    AnyDoorHost.getProxyBaseUrl() + "/api/arena/proxy?" + (query == null ? "" : query)
            ));

            // The connection now points at the proxy, so these headers are the only place the
            // original target survives.
            urlConnection.addRequestProperty("Arena-Scheme", originUrl.getProtocol());
            urlConnection.addRequestProperty("Arena-Host", originUrl.getHost());
            urlConnection.addRequestProperty("Arena-Path", originUrl.getPath());
            urlConnection.addRequestProperty("X-App-Id", appInfo.getAppId());
            urlConnection.addRequestProperty("X-Device-Id", appInfo.getDeviceId());

            Log.d(TAG, "Native proxy success: originUrl = " + originUrl.toString());

            return urlConnection;

        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException ioException) {
            ioException.printStackTrace();
        }

        // Both exceptions are printed and swallowed; the null makes callers fall back to the
        // original connection.
        return null;
    }
}
