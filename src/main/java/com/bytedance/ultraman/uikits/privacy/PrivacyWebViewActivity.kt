/*
 * Shows one web page inside an SSWebView, loading the URL passed in the "url" intent extra. The
 * view settings and client are configured before the page loads. Back, from both the toolbar image
 * and the hardware key, walks the web history before leaving the activity. On stop, a pre-draw
 * pass is dispatched on the window's decor view.
 */
package com.bytedance.ultraman.uikits.privacy

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView

import com.bytedance.ies.bullet.kit.web.SSWebView
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.ultraman.uikits.R
import com.bytedance.ultraman.uikits.base.KyBaseActivity

class PrivacyWebViewActivity: KyBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.privacy_web_view)
        // Must run before loadUrl so that storage, JavaScript and the client are in place for the
        // first page load.
        handleSchemaFinish()
        val webViewWrapper = findViewById<SSWebView>(R.id.webview_wrapper)
        // With no extra, an empty string is passed to loadUrl.
        webViewWrapper?.loadUrl(intent?.getStringExtra("url") ?: "")
    }


    @SuppressLint("SetJavaScriptEnabled")
    private fun handleSchemaFinish() {
        val webViewWrapper = findViewById<SSWebView>(R.id.webview_wrapper)
        webViewWrapper?.apply {
            settings?.apply {
                domStorageEnabled = true
                // The platform's app cache (size, path, switch) is gone since API 33.
                allowFileAccess = true
                javaScriptEnabled = true

                this@PrivacyWebViewActivity.findViewById<SSWebView>(R.id.webview_wrapper)?.setWebViewClient(object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                        // Only http and https links are loaded again in this same view and
                        // reported as handled. Any other scheme, or a null url, falls through to
                        // the default behavior.
                        if (url?.startsWith("http://") == true || url?.startsWith("https://") == true) {
                            this@PrivacyWebViewActivity.findViewById<SSWebView>(R.id.webview_wrapper)?.loadUrl(url)
                            return true
                        }
                        return super.shouldOverrideUrlLoading(view, url)
                    }
                })
            }
        }

        findViewById<ImageView>(R.id.webview_back).setOnClickListener {
            // With no history left, the toolbar back button closes the activity.
            if (findViewById<SSWebView>(R.id.webview_wrapper).canGoBack()) {
                findViewById<SSWebView>(R.id.webview_wrapper).goBack()
            } else {
                finish()
            }
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the back key with history left is consumed. Every other key, including back on the
        // first page, goes to the default handler.
        if (keyCode == KeyEvent.KEYCODE_BACK && findViewById<SSWebView>(R.id.webview_wrapper).canGoBack()) {
            findViewById<SSWebView>(R.id.webview_wrapper).goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onStop() {
        super.onStop()
        forceDraw(this)
    }

    companion object {
        fun forceDraw(activity: Activity) {
            // This runs only when EnterTransitionCrashOptimizer has a context and on Lollipop or
            // later. Any Throwable from the dispatch is caught and ignored, so onStop never fails
            // because of it.
            if (null != EnterTransitionCrashOptimizer.getContext() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                try {
                    activity.window.decorView.viewTreeObserver.dispatchOnPreDraw()
                } catch (e: Throwable) {

                }
            }
        }
    }
}
