// Stand-in for the bridge sdk's web view entry as its callers name it (the maker's JS bridge sdk,
// not served): c_2.a.a(subscriber, webView) registers an object's annotated bridge methods for
// the web view; c_2.a.a(webView) lets the web view's pages call them; dispatch runs one call.
// Hands on to JsBridgeManager.
package com.bytedance.sdk.bridge.js;

import android.webkit.WebView;

import com.bytedance.sdk.bridge.webview.JsBridgeManager;

public final class c_2 {
    public static final Manager a = new Manager();

    private c_2() {
    }

    public static final class Manager {
        public void a(Object subscriber, WebView webView) {
            JsBridgeManager.INSTANCE.registerJsBridgeWithWebView(subscriber, webView);
        }

        public void a(WebView webView) {
            JsBridgeManager.INSTANCE.delegateWebView(webView);
        }

        /** Runs the page's call of name on webView; false when no such method is registered. */
        public boolean dispatch(WebView webView, String name, String params, String callbackId) {
            return JsBridgeManager.INSTANCE.dispatch(webView, name, params, callbackId);
        }
    }
}
