// Stand-in for the web page monitor SDK's page monitor (com.bytedance.android.monitor.webview
// .WebViewMonitor): times each page load of the WebViews it watches and reports the load (url,
// duration, errors) through its callback when bridge reporting is on. Configured by its builder.
package com.bytedance.android.monitor.webview;

import android.os.SystemClock;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps a single page's url, start time and error count, which onPageStarted resets, so every
 * report measures the time since the last start. Each error callback raises the count before it
 * reports. attach swaps in the whole builder as the config, and build returns that same builder.
 * report sends nothing unless the bridge is enabled and a callback is set.
 */
public class WebViewMonitor {
    private Builder config = new Builder();
    private long startTime;
    private String url;
    private int errors;

    public Builder newBuilder() {
        return new Builder();
    }

    public void attach(Builder builder) {
        config = builder;
    }

    public void onPageStarted(WebView view, String url) {
        this.url = url;
        startTime = SystemClock.uptimeMillis();
        errors = 0;
    }

    public void onPageFinished(WebView view, String url) {
        report("page_load", url, null);
    }

    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        errors++;
        report("page_error", request == null ? url : String.valueOf(request.getUrl()),
                error == null ? null : error.getErrorCode() + " " + error.getDescription());
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        errors++;
        report("page_error", failingUrl, errorCode + " " + description);
    }

    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
        errors++;
        report("http_error", request == null ? url : String.valueOf(request.getUrl()),
                response == null ? null : String.valueOf(response.getStatusCode()));
    }

    private void report(String kind, String pageUrl, String error) {
        if (!config.enableBridge || config.callback == null) {
            return;
        }
        try {
            JSONObject data = new JSONObject()
                    .put("kind", kind)
                    .put("url", pageUrl)
                    .put("duration", SystemClock.uptimeMillis() - startTime)
                    .put("errors", errors)
                    .putOpt("error", error);
            JSONObject params = new JSONObject()
                    .putOpt("category", config.category)
                    .putOpt("event_name", config.eventName);
            config.callback.onCallback(config.eventName, errors, data, params);
        } catch (JSONException ignored) {
            // the values above are always valid JSON
        }
    }

    public static class Builder {
        MonitorCallback callback;
        String category;
        String eventName;
        boolean enableBridge;
        boolean enableReport;
        boolean enableTrace;
        String[] allowedHosts;

        public Builder setCallback(MonitorCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setCategory(String category) {
            this.category = category;
            return this;
        }

        public Builder setEventName(String eventName) {
            this.eventName = eventName;
            return this;
        }

        public Builder setEnableBridge(boolean enable) {
            enableBridge = enable;
            return this;
        }

        public Builder setEnableReport(boolean enable) {
            enableReport = enable;
            return this;
        }

        public Builder setAllowedHosts(String[] hosts) {
            allowedHosts = hosts;
            return this;
        }

        public Builder setEnableTrace(boolean enable) {
            enableTrace = enable;
            return this;
        }

        public Builder build() {
            return this;
        }
    }
}
