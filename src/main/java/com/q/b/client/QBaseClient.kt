/*
 * Boots the networking stack and obtains an auth key for the SDK. start installs RPC and header
 * interceptors, fills the shared QBaseContext from the config, and then either calls onSuccess at
 * once or sends an activation request whose returned key is stored back into the context. Because
 * useDeviceActivate is fixed true, activation goes through deviceActive; login follows the same
 * request, check, store and log pattern with a different call. The ClientInfoProvider methods
 * forward to the context, and release re-runs activation without callbacks.
 */
package com.q.b.client

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import com.bytedance.rpc.RpcService
import com.bytedance.rpc.log.LogLevel
import com.dalrivo.q.speechsdk.comm_base.proto.PB_Base
import com.dalrivo.speechsdk.query_sdk.proto.PB_QuerySdk
import com.dalrivo.speechsdk.query_sdk.proto.QuerySdkApi
import com.q.api.common.ClientInfoProvider
import com.q.api.common.EngineAdapter
import com.q.api.common.EventListener
import com.q.api.common.SdkConfig
import com.q.b.a.logging.DefaultLogger
import com.q.b.a.rpc.HeaderInterceptor
import com.q.b.a.rpc.QRpcInterceptor
import com.q.b.a.scheduler.SchedulerProvider
import com.q.base.core.util.GsonUtils

@SuppressLint("CheckResult")
class QBaseClient(private val qContext: QBaseContext) : EngineAdapter, ClientInfoProvider {
    /**
     * Fixed true, so activate routes every activation through deviceActive.
     */
    private val useDeviceActivate = true
    private var rpcInterceptor: QRpcInterceptor? = null
    private var headerInterceptor: HeaderInterceptor? = null
    private var application: Application? = null

    /**
     * needsActivation must run after qContext.init so it compares the newly configured user,
     * device and business type with the stored ones; when no activation is needed, onSuccess runs
     * synchronously on the caller's thread instead of on the scheduler.
     */
    fun start(application: Application, configProvider: SdkConfig, onSuccess: () -> Unit, onFailure: (throwable: Throwable?) -> Unit) {
        this.application = application
        initRpc(configProvider, application)
        // 1. init metadata
        qContext.init(application, configProvider)
        // 2. activate if needed
        if (qContext.needsActivation()) {
            activate(onSuccess, onFailure)
        } else {
            DefaultLogger.info(TAG, "no need to activate, invoke onSuccess directly")
            onSuccess()
        }
    }

    val config: SdkConfig?
        get() = qContext.config

    /**
     * The previous interceptors are removed first so a repeated start does not stack duplicates;
     * RpcService.init with config.host runs only on the first call, so a later start with a
     * different host keeps the original base URL.
     */
    private fun initRpc(config: SdkConfig, application: Application) {
        com.bytedance.ttnet.utils.RetrofitInterceptors.removeInterceptor(headerInterceptor)
        if (RpcService.isInitialized()) {
            RpcService.removeRpcInterceptor(rpcInterceptor)
        } else {
            RpcService.setLogLevel(LogLevel.NONE)
            RpcService.init(
                application,
                RpcService.createRpcConfigBuilder().setBaseUrl(config.host).setRequestGzip(false).build()
            )
        }
        // The references are kept so the next initRpc can remove exactly these instances.
        headerInterceptor = HeaderInterceptor(config)
        rpcInterceptor = QRpcInterceptor(config, this)
        RpcService.addRpcInterceptor(rpcInterceptor)
        com.bytedance.ttnet.utils.RetrofitInterceptors.addInterceptor(headerInterceptor)
    }

    /**
     * Both callbacks default to null so release can re-activate without anyone waiting on the
     * result.
     */
    private fun activate(
        onSuccess: (() -> Unit)? = null,
        onFailure: ((throwable: Throwable?) -> Unit)? = null
    ) {
        if (useDeviceActivate) {
            deviceActive(onSuccess, onFailure)
        } else {
            login(onSuccess, onFailure)
        }
    }

    private fun login(
        onSuccess: (() -> Unit)?,
        onFailure: ((throwable: Throwable?) -> Unit)?
    ) {
        DefaultLogger.info(TAG, "login")
        val req = PB_QuerySdk.QuerySdkLoginReq()
        req.basicInfo = qContext.getBasicInfo()
        req.clientInfo = qContext.getClientInfo()

        // Subscription and result callbacks run on SchedulerProvider's scheduler; an empty or
        // missing authKey is reported through onFailure as a NullPointerException rather than
        // thrown.
        QuerySdkApi.querySdkLogin(req)
            .subscribeOn(SchedulerProvider.getScheduler())
            .observeOn(SchedulerProvider.getScheduler())
            .subscribe(
                { loginResp: PB_QuerySdk.QuerySdkLoginResp ->
                    val authKey = loginResp.authKey
                    if (authKey.isNullOrEmpty()) {
                        onFailure?.invoke(NullPointerException("login fail, authKey is null"))
                        return@subscribe
                    }

                    // updateAuthKey notifies listeners and persists the key; the response is then
                    // round-tripped through Gson into a separate object, so nulling its authKey
                    // for the log leaves loginResp untouched.
                    this.qContext.updateAuthKey(authKey)
                    // the auth key is kept out of the log
                    val loggedResp = GsonUtils.prettyGson.fromJson(this.qContext.toJson(loginResp), PB_QuerySdk.QuerySdkLoginResp::class.java)
                    loggedResp.authKey = null
                    DefaultLogger.info(TAG, "login", "success", this.qContext.toJson(loggedResp))
                    onSuccess?.invoke()
                },
                ErrorHandler("login") {
                    onFailure?.invoke(it)
                }
            )
    }

    private fun deviceActive(
        onSuccess: (() -> Unit)?,
        onFailure: ((throwable: Throwable?) -> Unit)?
    ) {
        DefaultLogger.info(TAG, "deviceActive")
        val req = PB_QuerySdk.DeviceActivateReq()
        // productId is sent both at top level and inside basicInfo; both come from the BasicInfo
        // object that qContext.init filled.
        req.productId = qContext.getBasicInfo().productId
        req.basicInfo = qContext.getBasicInfo()
        req.clientInfo = qContext.getClientInfo()

        // the product secret is kept out of the log
        val loggedReq = GsonUtils.prettyGson.fromJson(GsonUtils.prettyGson.toJson(req), PB_QuerySdk.DeviceActivateReq::class.java)
        // req.basicInfo is the context's shared BasicInfo, so the secret is cleared only on the
        // JSON copy; clearing it on req would also wipe it from the context and from later
        // requests.
        loggedReq.basicInfo?.secretKey = null
        DefaultLogger.info(
            TAG, "generateDeviceActiveReq",
            "DeviceActivateReq = " + GsonUtils.prettyGson.toJson(loggedReq)
        )
        // Same handling as login: an empty key goes to onFailure, otherwise the key is stored, a
        // copy with authKey removed is logged, and onSuccess runs.
        QuerySdkApi.activateDevice(req)
            .subscribeOn(SchedulerProvider.getScheduler())
            .observeOn(SchedulerProvider.getScheduler())
            .subscribe(
                { deviceActivateResp: PB_QuerySdk.DeviceActivateResp ->
                    val authKey = deviceActivateResp.authKey
                    if (authKey.isNullOrEmpty()) {
                        onFailure?.invoke(NullPointerException("deviceActive fail, authKey is null"))
                        return@subscribe
                    }

                    this.qContext.updateAuthKey(authKey)
                    // the auth key is kept out of the log
                    val loggedResp = GsonUtils.prettyGson.fromJson(this.qContext.toJson(deviceActivateResp), PB_QuerySdk.DeviceActivateResp::class.java)
                    loggedResp.authKey = null
                    DefaultLogger.info(TAG, "deviceActive", "success", this.qContext.toJson(loggedResp))
                    onSuccess?.invoke()
                },
                ErrorHandler("deviceActive") {
                    onFailure?.invoke(it)
                }
            )
    }

    /**
     * Nothing is torn down here: it logs and re-runs device activation with no callbacks, so the
     * outcome shows only through the context's listeners, the stored key and ErrorHandler's log.
     */
    override fun release() {
        DefaultLogger.info(TAG, "reactivate")
        activate()
    }

    override fun getContext(): Context? {
        return application?.applicationContext
    }

    override fun parseResponse(baseResp: PB_Base.BaseResp, methodName: String) : Int {
        // Before start has created the interceptor this returns 0.
        return rpcInterceptor?.handleBaseResp(baseResp, methodName) ?: 0
    }

    companion object {
        private const val TAG = "QBaseClient"
    }

    override fun setListener(callback: EventListener) {
        qContext.setListener(callback)
    }

    override fun getSessionId(): String {
        return qContext.getSessionId()
    }

    override fun getBasicInfo(): PB_QuerySdk.BasicInfo? {
        return qContext.getBasicInfo()
    }

    override fun getProductInfo(): PB_QuerySdk.ProductInfo? {
        return qContext.getProductInfo()
    }

    override fun getClientInfo(): PB_QuerySdk.ClientInfo? {
        return qContext.getClientInfo()
    }
}
