/*
 * Implements the public anywhere-door service: it opens the main page, gates the main switch and
 * scanned auth links behind a sign-on step, stores the other switches through CacheUtil, and hands
 * any other scanned URI to AnyRouter. preLoad initializes CacheUtil, which every getter and setter
 * here reads through, and then starts PreLoadTask in the background. That task opens the long
 * connection and sends each frame to onReceivedMessage, which replays an auto-test scene and
 * acknowledges the message. The sign-on value under SP_LARK_SSO is shared state across the switch,
 * scan and SSO-switch methods.
 */
package com.ss.android.anywheredoor.core

import bolts.Task
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import androidx.annotation.Keep
import com.ss.android.anywheredoor.R
import com.ss.android.anywheredoor.cache.CacheUtil
import com.ss.android.anywheredoor.cache.CacheUtilConfig
import com.ss.android.anywheredoor.constant.AnyDoorConst
import com.ss.android.anywheredoor.constant.AnyDoorHost
import com.ss.android.anywheredoor.core.router.AnyRouter
import com.ss.android.anywheredoor.core.router.RouteMap
import com.ss.android.anywheredoor.impl.AnyDoorInnerService
import com.ss.android.anywheredoor.listener.LifecycleCallbacks
import com.ss.android.anywheredoor.listener.WebSocketListenerAdapter
import com.ss.android.anywheredoor.model.message.AutoSceneMessageStruct
import com.ss.android.anywheredoor.model.message.ClientAckMessageStruct
import com.ss.android.anywheredoor.model.message.WebSocketMessageStruct
import com.ss.android.anywheredoor.model.struct.UserInfoStruct
import com.ss.android.anywheredoor.net.manager.LongConnectionManager
import com.ss.android.anywheredoor.ui.activity.AnyDoorActivity
import com.ss.android.anywheredoor.ui.activity.webview.LarkLoginSuccess
import com.ss.android.anywheredoor.ui.activity.webview.WebViewActivityForAnyDoor
import com.ss.android.anywheredoor.ui.activity.webview.WebViewActivityForLarkSso
import com.ss.android.anywheredoor.ui.widget.floating.core.FloatingWidgetManager
import com.ss.android.anywheredoor.utils.AnyDoorUtils
import com.ss.android.anywheredoor.utils.ByteStringUtils
import com.ss.android.anywheredoor.utils.LarkSsoUtils
import com.ss.android.anywheredoor.utils.json.GsonUtils
import com.ss.android.anywheredoor_api.model.AnyDoorAppInfo
import com.ss.android.anywheredoor_api.service.IAnyDoorService
import okhttp3.WebSocket
import java.util.concurrent.Callable

/**
 * IAnyDoorService in anydoor_api
 * the anydoor service implementation
 * what service the service provided?
 * [openAnyWhereDoorPage] 打开任意门页面
 * [interceptScanResult] 二维码扫描结果鉴权
 * [preLoad] 任意门预加载操作
 */
@Keep
object AnyDoorServiceImpl : IAnyDoorService {
    /**
     * Log tag for every long-connection message, kept apart from AnyDoorConst.TAG.
     */
    private const val TAG_WEBSOCKET = "AnyDoorLongConnection"

    /**
     * interceptScanResult treats a link as an auth link only when its host is one of these two and
     * its path is exactly one of the two paths below.
     */
    private const val HOST_ANYWHERE_CN = "scan-cn.example"
    private const val HOST_ANYWHERE_SG = "scan-sg.example"
    private const val AUTH_PATH_ANYWHERE = "/auth"
    private const val VERIFY_PATH_ANYWHERE = "/verify"

    // 注册路由表后返回服务实例
    @JvmStatic
    private fun inst(): IAnyDoorService {
        // The route map is registered before the singleton is handed out, so a caller that gets
        // the service through this method finds the routes already set.
        AnyRouter.setRouteMap(RouteMap::class.java)
        return this
    }

    override fun openAnyWhereDoorPage(context: Context?) {
        // A null context is silently ignored.
        context?.let {
            if (context is Activity) {
                context.startActivity(
                    Intent(it, AnyDoorActivity::class.java),
                )
            } else {
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
                // or Android refuses the launch.
                val intent = Intent(it, AnyDoorActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                it.startActivity(intent)
            }
        }
    }

    /**
     * Always returns true. Enabling does not write the switch here; it only opens the page.
     * Disabling writes false and hides the floating view.
     */
    override fun switchEnable(context: Context, enable: Boolean): Boolean {
        // 打开时进入任意门页面，关闭时直接关闭开关并隐藏悬浮窗
        if (enable) {
            openAnyWhereDoorPage(context)
        } else {
            setAnywhereSwitch(context, enable)
            FloatingWidgetManager.hideFloatingView()
        }
        return true
    }

    /**
     * Decides whether a sign-on is needed before the switch is stored. Auto-opened sessions and
     * any call that disables the switch write the value at once. The same applies when a sign-on
     * value is already stored. Only enabling without a stored value goes through sign-on.
     */
    override fun setAnywhereSwitch(context: Context, enable: Boolean) {
        // 自动打开任意门时，直接设置开关状态不需要飞书登录

        if (AnyDoorInnerService.openAnyDoorByAuto) {
            CacheUtil.putInSP(
                AnyDoorConst.KEY_SP_ANYWHEREDOOR,
                enable,
            )
            return
        }

        // 如果已登录则直接设置开关状态
        // 如果没登录则先拉起登录，后设置开关状态
        if (TextUtils.isEmpty(
                CacheUtil.getFromSP(
                    AnyDoorConst.SP_LARK_SSO,
                    "",
                ),
            ) && enable
        ) {
            // The app may supply an email itself. If it is empty, the interactive sign-on flow is
            // launched instead.
            val larkPrefix = AnyDoorUtils.appInfo.ssoEmail
            if (TextUtils.isEmpty(larkPrefix)) {
                // The switch is written only inside onSuccess, so enabling stays pending until
                // sign-on completes and is never stored if it fails.
                WebViewActivityForLarkSso.setLarkLoginCallback(object : LarkLoginSuccess {
                    override fun onSuccess(userInfo: UserInfoStruct) {
                        CacheUtil.putInSP(
                            AnyDoorConst.KEY_SP_ANYWHEREDOOR,
                            enable,
                        )
                    }

                    // On failure the switch stays off. If the caller is the main page it is
                    // closed, so the user is not left on an unusable screen.
                    override fun onFail() {
                        AnyDoorUtils.showToast(context.getString(R.string.anydoor_lark_sso_login))
                        if (context is AnyDoorActivity) {
                            context.finish()
                        }
                    }
                })
                AnyDoorUtils.showToast(context.getString(R.string.anydoor_arouse_lark_sso))
                LarkSsoUtils.sso(context)
            } else {
                // 自动保存一份飞书邮箱到 SharedPreferences
                CacheUtil.putInSP(
                    AnyDoorConst.SP_LARK_SSO,
                    larkPrefix,
                )
                // Storing the supplied email first means later calls find a sign-on value and skip
                // this branch entirely.
                CacheUtil.putInSP(
                    AnyDoorConst.KEY_SP_ANYWHEREDOOR,
                    enable,
                )
            }
        } else {
            CacheUtil.putInSP(
                AnyDoorConst.KEY_SP_ANYWHEREDOOR,
                enable,
            )
        }
    }

    override fun getAnywhereSwitch(context: Context): Boolean {
        return CacheUtil.getFromSP(AnyDoorConst.KEY_SP_ANYWHEREDOOR, false)
    }

    override fun getAnywhereLifeCallbacks(): Application.ActivityLifecycleCallbacks {
        return LifecycleCallbacks
    }

    override fun preLoad() {
        // CacheUtil must be initialized before any switch is read or written, so this runs
        // synchronously before the background task starts.
        CacheUtil.init(CacheUtilConfig.builder(AnyDoorUtils.appContext).build())
        // Runs on a Bolts background thread, because PreLoadTask may sleep in a loop for an
        // unbounded time.
        Task.callInBackground(PreLoadTask)
    }

    /**
     * 任意门预加载任务
     */
    private object PreLoadTask : Callable<Any> {
        /**
         * Polls AnyDoorUtils.appInfo once per second until both appId and deviceId are non-empty,
         * then makes one connection attempt. It returns after that attempt whether it succeeded or
         * threw, so this loop never retries a failed start.
         */
        override fun call(): Any {
            // appInfo 还不完整时休眠后循环检查，休眠间隔为1000毫秒
            var appInfo: AnyDoorAppInfo = AnyDoorUtils.appInfo

            while (true) {
                if (appInfo.appId.isNotEmpty() && appInfo.deviceId.isNotEmpty()) {
                    // For example, appId "13" and deviceId "99" give wsBaseUrl +
                    // "/api/arena/websocket?aid=13&did=99". wsBaseUrl is ws rather than wss when a
                    // local host is set.
                    val wsUrl =
                        "${AnyDoorHost.wsBaseUrl}/api/arena/websocket?aid=${appInfo.appId}&did=${appInfo.deviceId}"

                    val manager = LongConnectionManager.Builder(wsUrl)
                        .pingInterval(2000)
                        .retryOnConnectionFailure(true)
                        .addWssListener(object : WebSocketListenerAdapter() {
                            override fun onMessage(
                                webSocket: WebSocket,
                                text: String,
                            ) {
                                onReceivedMessage(webSocket, text)
                            }

                            // Binary frames are decoded as UTF-8, so both frame types reach the
                            // same handler as text.
                            override fun onMessage(
                                webSocket: WebSocket,
                                bytes: okio.ByteString,
                            ) {
                                onReceivedMessage(webSocket, bytes.utf8())
                            }
                        })
                        .build()

                    // Any exception from startConnection is logged here and not rethrown, so the
                    // background task still ends normally.
                    return try {
                        manager.startConnection()
                        Log.d(TAG_WEBSOCKET, "Long connection established successfully")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.d(TAG_WEBSOCKET, "Long connection established failed${e.stackTrace}")
                    }
                }
                // appInfo is re-read after each sleep because the app may fill in the ids after
                // preLoad was called.
                Thread.sleep(1000)
                appInfo = AnyDoorUtils.appInfo
            }
        }
    }

    /**
     * Returns true when the link is handled as an auth link, whatever the later sign-on outcome.
     * Other links return AnyRouter.open's result, and empty input or any exception returns false.
     */
    override fun interceptScanResult(context: Context, result: String?): Boolean {
        // 空字符串拦截
        if (result.isNullOrEmpty()) return false
        return try {
            // The match is exact. A path of "/auth/" or "/verify/x" fails both checks and is
            // passed to AnyRouter.
            val uri = Uri.parse(result)
            // 是否是任意门鉴权链接
            val isCnBeforeReview =
                HOST_ANYWHERE_CN == uri.host && (AUTH_PATH_ANYWHERE == uri.path || VERIFY_PATH_ANYWHERE == uri.path)
            val isOverseaBeforeReview =
                HOST_ANYWHERE_SG == uri.host && (AUTH_PATH_ANYWHERE == uri.path || VERIFY_PATH_ANYWHERE == uri.path)
            // 如果是鉴权链接，进行免登处理
            if (isCnBeforeReview || isOverseaBeforeReview) {
                // 检查之前是否有保存
                if (TextUtils.isEmpty(
                        CacheUtil.getFromSP(
                            AnyDoorConst.SP_LARK_SSO,
                            "",
                        ),
                    )
                ) {
                    // 之前没保存则拉起飞书免登
                    val larkPrefix = AnyDoorUtils.appInfo.ssoEmail
                    // This mirrors setAnywhereSwitch. Without a stored value or a supplied email,
                    // the web page opens only after sign-on succeeds, and on failure only a toast
                    // is shown.
                    if (TextUtils.isEmpty(larkPrefix)) {
                        WebViewActivityForLarkSso.setLarkLoginCallback(object : LarkLoginSuccess {
                            override fun onSuccess(userInfo: UserInfoStruct) {
                                val intent =
                                    Intent(context, WebViewActivityForAnyDoor::class.java)
                                intent.putExtra("url", result)
                                context.startActivity(intent)
                            }

                            override fun onFail() {
                                AnyDoorUtils.showToast(context.getString(R.string.anydoor_lark_sso_login))
                            }
                        })
                        AnyDoorUtils.showToast(context.getString(R.string.anydoor_arouse_lark_sso))
                        LarkSsoUtils.sso(context)
                    } else {
                        // 自动保存一份飞书邮箱到 SharedPreferences
                        CacheUtil.putInSP(
                            AnyDoorConst.SP_LARK_SSO,
                            larkPrefix,
                        )
                        val intent = Intent(context, WebViewActivityForAnyDoor::class.java)
                        intent.putExtra("url", result)
                        context.startActivity(intent)
                    }
                } else {
                    // 之前保存过则直接打开
                    val intent = Intent(context, WebViewActivityForAnyDoor::class.java)
                    intent.putExtra("url", result)
                    context.startActivity(intent)
                }
                // true is returned even while sign-on is still pending, so the caller must not
                // handle the link again.
                true // 拦截url
            } else {
                // 其他链接交给路由处理
                AnyRouter.open(context, uri)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    override fun getAnyDoorProxySwitch(context: Context): Boolean {
        // Defaults to true, unlike the main and shake switches, so the proxy counts as on until it
        // is explicitly turned off.
        return CacheUtil.getFromSP(
            AnyDoorConst.KEY_SP_NETWORK_PROXY,
            true,
        )
    }

    override fun setAnyDoorProxySwitch(context: Context, flag: Boolean): Boolean {
        CacheUtil.putInSP(
            AnyDoorConst.KEY_SP_NETWORK_PROXY,
            flag,
        )
        return true
    }

    override fun getAnyDoorShakeSwitch(context: Context): Boolean {
        return CacheUtil.getFromSP(AnyDoorConst.SP_SHAKE_SWITCH, false)
    }

    override fun setAnyDoorShakeSwitch(context: Context, flag: Boolean): Boolean {
        CacheUtil.putInSP(AnyDoorConst.SP_SHAKE_SWITCH, flag)
        return true
    }

    /**
     * Reports true only when the stored sign-on value contains the marker "android_close_larksso".
     * An empty value, or a real email, gives false.
     */
    override fun getAnyDoorLarkSsoSwitch(context: Context): Boolean {
        val larkPrefix =
            CacheUtil.getFromSP(
                AnyDoorConst.SP_LARK_SSO,
                "",
            )
        if (!TextUtils.isEmpty(larkPrefix)) {
            if (larkPrefix!!.contains("android_close_larksso")) {
                return true
            }
        }
        return false
    }

    /**
     * Enabling writes the marker address only when no sign-on value is stored, so an existing
     * email is never overwritten. Disabling clears the value only if it holds the marker, so a
     * real email is kept. Always returns true.
     */
    override fun setAnyDoorLarkSsoSwitch(context: Context, flag: Boolean): Boolean {
        val larkPrefix =
            CacheUtil.getFromSP(
                AnyDoorConst.SP_LARK_SSO,
                "",
            )
        if (flag) {
            if (TextUtils.isEmpty(larkPrefix)) {
                CacheUtil.putInSP(
                    AnyDoorConst.SP_LARK_SSO,
                    "android_close_larksso@company.example",
                )
            }
        } else {
            if (!TextUtils.isEmpty(larkPrefix) && larkPrefix!!.contains("android_close_larksso")) {
                CacheUtil.putInSP(
                    AnyDoorConst.SP_LARK_SSO,
                    "",
                )
            }
        }
        return true
    }

    /**
     * Handles one long-connection message. The outer JSON carries msgId and a Base64 payload, and
     * the payload decodes to UTF-8 JSON describing an auto-test scene. Any parse or decode failure
     * is caught and logged, and in that case no acknowledgement is sent.
     */
    internal fun onReceivedMessage(
        webSocket: WebSocket?,
        text: String?,
    ) {
        try {
            if (text == null) {
                Log.d(TAG_WEBSOCKET, "the message from long connection is null")
                return
            }
            Log.d(TAG_WEBSOCKET, "the message from long connection is: $text")
            // Unlike the null check above, malformed JSON is not handled here; it throws and goes
            // to the catch block.
            val res = GsonUtils.fromJson(text, WebSocketMessageStruct::class.java)

            // Base64 decode here
            val autoSceneMessage = Base64.decode(
                res.payload.toByteArray(Charsets.UTF_8),
                Base64.DEFAULT,
            )
            val message =
                GsonUtils.fromJson(
                    String(autoSceneMessage, Charsets.UTF_8),
                    AutoSceneMessageStruct::class.java,
                )
            // The scene runs only when switchState is true and nodeId is non-empty. The floating
            // widget is hidden first, then the mock for that node runs with routing started.
            if (message.switchState && message.nodeId.isNotEmpty()) {
                FloatingWidgetManager.autoTestHide()
                AnyDoorInnerService.autoMockByNodeId(message.nodeId, startRoute = true)
            } else {
                Log.d(
                    TAG_WEBSOCKET,
                    "the nodeId or the switchState in the message from long connection is wrong",
                )
            }
            // send the ack message back to the backend service
            val clientAck = ClientAckMessageStruct()
            // The acknowledgement echoes the outer msgId and is sent even when the scene was
            // skipped above. A null socket skips the send.
            clientAck.msgId = res.msgId
            // The ack is sent as a binary frame built from the struct's toString output.
            webSocket?.send(
                ByteStringUtils.stringToByteString(clientAck.toString()),
            )
        } catch (e: Exception) {
            Log.d(
                TAG_WEBSOCKET,
                "there is something wrong when dealing with the message from long connection${e.stackTrace}",
            )
            e.printStackTrace()
        }
    }
}
