/*
 * Runs a script or URL in a bridge web view and reports the outcome through an optional
 * ResultCallback. On KitKat and later it tries evaluateJs first, and it falls back to loadUrl if
 * that throws or on older versions. The callback then gets LOAD_URL_ERROR with the URL and error
 * text if both attempts failed, and SUCCESS otherwise.
 */
package com.bytedance.sdk.bridge.webview.js

import android.os.Build
import android.webkit.ValueCallback
import com.bytedance.sdk.bridge.core.util.LogUtils
import com.bytedance.sdk.bridge.webview.status.JsStatus
import com.bytedance.sdk.bridge.webview.view.IWebView
import com.bytedance.sdk.bridge.webview.view.ResultCallback
import com.bytedance.sdk.bridge.webview.view.impl.SystemWebView

internal object JsEvaluator {

    fun loadUrl(iWebView: IWebView, resultUrl: String, callback: ResultCallback?) {
        var result = false
        var errMsg: String? = ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // Only a SystemWebView gets a value callback; other views evaluate with null, so
                // no evaluation value is reported for them.
                if (iWebView is SystemWebView) {
                    iWebView.evaluateJs(resultUrl, EvaluateCallback(callback))
                } else {
                    iWebView.evaluateJs(resultUrl, null)
                }
                result = true
            } catch (e: Throwable) {
                if (e !is IllegalStateException) {
                    e.printStackTrace()
                }
                e.printStackTrace()
                errMsg = e.toString()
            }
        }

        // Reached when evaluation threw or the SDK is below KitKat; errMsg keeps the text of the
        // last exception.
        if (!result) {
            try {
                iWebView.loadUrl(resultUrl)
                result = true
            } catch (e: Throwable) {
                e.printStackTrace()
                e.printStackTrace()
                errMsg = e.toString()
            }
        }
        if (!result) {
            callback?.onResult(
                JsStatus.LOAD_URL_ERROR,
                "js loadUrl error, url =  $resultUrl , errMsg = $errMsg"
            )
        } else {
            // Sent as soon as a call returns without throwing, so it does not mean the script has
            // finished; for a SystemWebView, EvaluateCallback can also deliver a separate
            // evaluation-value result.
            callback?.onResult(JsStatus.SUCCESS)
        }

    }

    private class EvaluateCallback(private val callback: ResultCallback?) :
        ValueCallback<String> {
        override fun onReceiveValue(value: String) {
            onEvaluated(value)
        }

        fun onEvaluated(s: String) {
            LogUtils.log("JsBridgeDelegate", "loadUrl = $s")
            callback?.onResult(JsStatus.WEBVIEW_EVALUATE_JAVASCRIPT_VALUE_CALLBACK, s)
        }
    }
}
