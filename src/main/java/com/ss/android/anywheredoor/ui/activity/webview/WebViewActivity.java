/*
 * Base activity that shows a single WebView with DOM storage, JavaScript and an app cache enabled
 * and file access turned off. Subclasses reach the view through the public mWebView field once
 * onCreate has run.
 */
package com.ss.android.anywheredoor.ui.activity.webview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.ss.android.anywheredoor.R;

public class WebViewActivity extends AppCompatActivity {
    public WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_view);
        mWebView = findViewById(R.id.webview);
        initWebView();
    }

    /**
     * 初始化webview回调和设置
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDomStorageEnabled(true);
        // 8388608 bytes is 8 × 1024 × 1024, which is 8 MiB.
        webSettings.setAppCacheMaxSize(8388608L);
        // Places the app cache in the app's own cache directory.
        webSettings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
        webSettings.setAllowFileAccess(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        // With any WebViewClient set, links open inside this WebView instead of being passed to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
