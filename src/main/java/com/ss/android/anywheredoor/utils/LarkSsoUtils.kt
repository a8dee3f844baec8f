/*
 * Runs a web single sign-on. sso opens the login page in a web view activity. getUserInfo is
 * handed intercepted web requests; when one hits the user endpoint, it replays that call through
 * OkHttp with the same headers and the stored cookies. It then caches the parsed email and reports
 * success or failure to the shared callback.
 */
package com.ss.android.anywheredoor.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import androidx.annotation.RequiresApi
import com.ss.android.anywheredoor.cache.CacheUtil
import com.ss.android.anywheredoor.model.struct.UserInfoStruct
import com.ss.android.anywheredoor.ui.activity.webview.LarkLoginSuccess
import com.ss.android.anywheredoor.ui.activity.webview.WebViewActivityForLarkSso
import com.ss.android.anywheredoor.utils.json.GsonUtils
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object LarkSsoUtils {
    /**
     * Read only when the response arrives, so whichever listener is set then is notified; if it is
     * null, the result is dropped.
     */
    var callback: LarkLoginSuccess? = null

    /**
     * Last intercepted URL whose path matched the user endpoint.
     */
    var userInfoUri: Uri? = null
    fun setLarkLoginCallback(larkLoginSuccessCallback: LarkLoginSuccess?) {
        callback = larkLoginSuccessCallback
    }

    //发起sso认证流程
    @JvmStatic
    fun sso(context: Context) {
        val intent = Intent(context, WebViewActivityForLarkSso::class.java)
        intent.data = Uri.parse("https://sso.company.example/cas/login")
        intent.putExtra("hide_more", true)
        context.startActivity(intent)
    }

    @RequiresApi(21)
    fun getUserInfo(request: WebResourceRequest?) {
        request ?: return
        val url: Uri = request.url
        val path: String = url.path ?: return
        // This is a substring match, so a matching path under any prefix triggers a fetch, and all
        // other requests are ignored.
        if (path.contains("api/v1/be/user")) {
            this.userInfoUri = url
            //复用上一次的webResource Request的headers对象
            val requestHeaders: MutableMap<String, String> = request.requestHeaders
            //手动拼接上一次Cookie对象
            val cookieStr = CookieManager.getInstance()
                .getCookie("https://sso.company.example/dingtalk/check") ?: ""
            // Splits the cookie string into single pairs, so "a=1; b=2" becomes "a=1" and "b=2";
            // with no cookie, none is added.
            val list = cookieStr.splitToSequence("; ").filter { it.isNotEmpty() }.toList()

            val headers: Headers = Headers.Builder()
                .apply {
                    //把request.requestHeaders的内容复制到headers中
                    requestHeaders.entries.forEach {
                        add(it.key, it.value)
                    }
                    list.forEach {
                        // Each pair becomes its own cookie header; add keeps any cookie header
                        // already copied from the request.
                        add("cookie", it)
                    }
                }
                .build()
            // Targets the fixed endpoint, so any query on the intercepted URL is not carried over.
            val requestUserInfo: Request = Request
                .Builder()
                .url("https://sso.company.example/api/v1/be/user")
                .headers(headers)
                .build()
            // Asynchronous; both callbacks run on an OkHttp worker thread, not the main thread.
            okHttpClient.newCall(requestUserInfo)
                .enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        callback?.onFail()
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // A missing body gives a null string, which Gson parses to null, and any
                        // parse error also yields null.
                        val userInfo: UserInfoStruct? = try {
                            GsonUtils.fromJson(
                                (response.body?.bytes())?.let { String(it) },
                                UserInfoStruct::class.java
                            )
                        } catch (e: Exception) {
                            null
                        }
                        // Success depends only on a non-null email, whatever the HTTP status.
                        if (userInfo?.email != null) {
                            //储存userInfo的email
                            CacheUtil.putInSP("anywhere_door_lark_sso", userInfo?.email)
                            callback?.apply {
                                onSuccess(userInfo)
                            }
                        } else {
                            callback?.onFail()
                        }
                    }
                })


        }
    }

    /**
     * Built on first use of the object; connections time out after 20 seconds and are retried on
     * failure.
     */
    val okHttpClient = OkHttpClient.Builder().apply {
        connectTimeout(20, TimeUnit.SECONDS)
        retryOnConnectionFailure(true)
    }.build()
}
