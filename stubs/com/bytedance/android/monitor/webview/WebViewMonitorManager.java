// Stand-in for the web page monitor SDK's entry (com.bytedance.android.monitor.webview
// .WebViewMonitorManager): makes a page monitor.
package com.bytedance.android.monitor.webview;

public final class WebViewMonitorManager {
    private WebViewMonitorManager() {
    }

    public static WebViewMonitor create() {
        return new WebViewMonitor();
    }
}
