/*
 * Runs an SSO sign-in page in a WebView, sends subrequests to be mocked or proxied, and hands
 * matching app-scheme links to another activity. The static callback set through
 * setLarkLoginCallback is shared by every instance. LarkSsoUtils reports the result through a
 * listener that is registered in onCreate and cleared in onDestroy. On success the static callback
 * gets the user info and the activity finishes; finish then checks the value cached under
 * anywhere_door_lark_sso and shows a toast saying whether an email was found.
 */
package com.ss.android.anywheredoor.ui.activity.webview

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.ss.android.anywheredoor.R
import com.ss.android.anywheredoor.cache.CacheUtil
import com.ss.android.anywheredoor.core.lancet.AnyDoorWebViewLancet
import com.ss.android.anywheredoor.model.struct.UserInfoStruct
import com.ss.android.anywheredoor.utils.AnyDoorUtils
import com.ss.android.anywheredoor.utils.LarkSsoUtils

/**
 * <p>
 * 飞书SSO登录的WebView界面
 */

internal class WebViewActivityForLarkSso : WebViewActivity() {
    companion object {
        private const val TAG = "WebViewActivityForLarkSso"
        /**
         * Kept in the companion, so one callback serves every instance and stays set until it is
         * replaced.
         */
        var callback: LarkLoginSuccess? = null
        fun setLarkLoginCallback(loginSuccess: LarkLoginSuccess?) {
            callback = loginSuccess
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mWebView.apply {
            // Replaces the WebView's default user agent with a fixed string for every page this
            // view loads.
            this.settings.userAgentString = "Mozilla/5.0 (Windows NT 6.1; WOW64) SSOMobileTest"
            webViewClient = object : WebViewClient() {
                //回调 WebViewClient的shouldInterceptRequest，让anywhere_door_service进程代发
                @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                    // Each intercepted request is passed to LarkSsoUtils first, whichever response
                    // is chosen afterwards.
                    LarkSsoUtils.getUserInfo(request)
                    // The default client's response wins; if it is null, a mock is tried, and only
                    // when no mock applies is the request proxied. A null proxy result lets the
                    // WebView load the request itself.
                    var result = super.shouldInterceptRequest(view, request)
                    if (result != null) {
                        Log.d("AnyDoorService", "WebResourceResponse.shouldInterceptRequest returns non empty, no need to proxy")
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // try need mock and proxy
                        result = AnyDoorWebViewLancet.mockWebRequest(request)
                        if (result != null) {
                            return result
                        }
                        result = AnyDoorWebViewLancet.proxyWebRequest(request)
                    }
                    return result
                }

                //直接启动Lark客户端
                @SuppressLint("LongLogTag")
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    // http and https URLs stay in the WebView; any other scheme goes on to the
                    // check below.
                    if (URLUtil.isNetworkUrl(url)) {
                        return false
                    }
                    val uri = Uri.parse(url)
                    // Only a scheme starting with lark and a host starting with client are opened
                    // with ACTION_VIEW. The link counts as handled even if starting the activity
                    // throws, so the WebView never tries to load it.
                    return if (uri.scheme.startsWith("lark")&&uri.host.startsWith("client")) {
                        try {
                            val intent = Intent(Intent.ACTION_VIEW, uri)
                            view?.context?.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Log.e(TAG, "shouldOverrideUrlLoading Exception:$e")
                        }
                        true
                    } else {
                        false
                    }
                }
            }
        }
        // On success the user info is forwarded and the activity finishes, which runs the cache
        // check in finish; on failure only a toast is shown and the page stays open.
        LarkSsoUtils.setLarkLoginCallback(object : LarkLoginSuccess {
            override fun onSuccess(userInfo: UserInfoStruct) {
                callback?.onSuccess(userInfo)
                this@WebViewActivityForLarkSso.finish()
            }

            override fun onFail() {
                AnyDoorUtils.showToast(applicationContext.getString(R.string.anydoor_lark_sso_login))
            }
        })
        val intent = intent
        mWebView.apply {
            // Loads the string form of the intent's data URI as the starting page.
            loadUrl("${intent.data}")
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Drops the listener so LarkSsoUtils no longer reaches this destroyed activity.
        LarkSsoUtils.setLarkLoginCallback(null)
    }

    override fun finish() {
        // Runs on every finish, including the one after a successful sign-in; a missing or empty
        // cached value counts as no email.
        if (TextUtils.isEmpty(CacheUtil.getFromSP("anywhere_door_lark_sso", "") as CharSequence?)) {
            Log.e("LarkSSo", "WebViewActivityForLarkSso finish, no sso_email")
            AnyDoorUtils.showToast(applicationContext.getString(R.string.anydoor_obtain_email_fail))
            // store a placeholder address so the cached value is no longer empty
            CacheUtil.putInSP(
                "anywhere_door_lark_sso",
                "android_wrong@mail.example"
            )
        } else {
            AnyDoorUtils.showToast(applicationContext.getString(R.string.anydoor_obtain_email_succeed))
        }

        super.finish()
    }

    override fun onBackPressed() {
        // A back press only reports failure to the static callback.
        callback?.onFail()
    }
    override fun onStop() {
        super.onStop()
        // Same guarded pre-draw dispatch as PermissionsActivity: it needs a context from
        // EnterTransitionCrashOptimizer and API 21 or later, and any throwable is swallowed.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            if (Build.VERSION.SDK_INT >= 21) {
                try {
                    window.decorView.viewTreeObserver.dispatchOnPreDraw()
                } catch (ignored: Throwable) {
                }
            }
        }

    }
}
