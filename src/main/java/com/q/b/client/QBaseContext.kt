/*
 * Holds the SDK's shared session state: the request metadata objects, the registered listeners and
 * the current auth key, which is loaded from AuthPrefs at construction and written back whenever
 * it is updated. init copies config values into BasicInfo, ClientInfo and ProductInfo;
 * needsActivation then compares them with persisted values and records the current ones. The
 * getters return the live metadata objects rather than copies, so a caller that modifies one
 * changes what every later reader sees.
 */
package com.q.b.client

import android.app.Application
import android.content.Context
import com.dalrivo.speechsdk.query_sdk.proto.PB_QuerySdk
import com.q.api.common.ClientInfoProvider
import com.q.api.common.EventListener
import com.q.api.common.SdkConfig
import com.q.b.prefs.AuthPrefs
import com.q.b.a.logging.DefaultLogger
import com.q.b.a.util.AppSignatureUtils
import com.q.base.core.util.GsonUtils
import java.util.concurrent.CopyOnWriteArraySet

class QBaseContext(private val context: Context) : ClientInfoProvider {
    var config: SdkConfig? = null
        private set
    private val listeners = CopyOnWriteArraySet<EventListener>()
    private val store: AuthPrefs = AuthPrefs(context)
    /**
     * Read once at construction; after that this field, not the store, is the source for
     * getSessionId.
     */
    private var authKey: String = store.authKeyString

    // metadata
    private val basicInfo: PB_QuerySdk.BasicInfo =
        PB_QuerySdk.BasicInfo()
    private val clientInfo: PB_QuerySdk.ClientInfo = PB_QuerySdk.ClientInfo().apply {
        // Set once here; init leaves sdkVersion unchanged.
        sdkVersion = 10000
    }
    private val productInfo: PB_QuerySdk.ProductInfo = PB_QuerySdk.ProductInfo()
    private val authPayload: AuthPayload = AuthPayload()

    /**
     * 初始化好元信息
     */
    fun init(application: Application, configProvider: SdkConfig) {
        this.config = configProvider
        basicInfo.packageName = application.packageName
        basicInfo.packageSignHash = AppSignatureUtils.getSignature()
        basicInfo.productId = configProvider.productId
        basicInfo.accessKey = configProvider.productKey
        basicInfo.secretKey = configProvider.productSecret
        basicInfo.businessType = configProvider.engineTypeString
        clientInfo.clientAppVersion = configProvider.appVersion
        clientInfo.clientUserId = configProvider.userId
        clientInfo.clientParentUserId = configProvider.parentUserId
        clientInfo.clientDeviceId = configProvider.deviceId
        clientInfo.clientAppId = configProvider.appId
        clientInfo.clientDeviceUniqueCode = configProvider.uniqueCode
        productInfo.productId = configProvider.productId
        productInfo.businessType = configProvider.engineTypeString
    }

    /**
     * An empty key is ignored. Listeners receive the old and new key before it is stored, and they
     * are notified even when the key is unchanged.
     */
    fun updateAuthKey(authKey: String) {
        if (authKey.isEmpty()) {
            return
        }

        DefaultLogger.info(TAG, "updateAuthKey", "authKey changed = " + (this.authKey != authKey))
        for (listener in listeners) {
            listener.onMessage(this.authKey, authKey)
        }

        storeAuthKey(authKey)
    }

    fun toJson(target: Any): String {
        return GsonUtils.prettyGson.toJson(target)
    }

    fun needsActivation(): Boolean {
        // Both checks always run; isMetadataStale also writes current
        // values to the store as a side effect.
        return isFirstActivation() or isMetadataStale()
    }

    private fun storeAuthKey(authKey: String) {
        this.authKey = authKey
        store.authKeyString =this.authKey
        authPayload.authKey = this.authKey
    }

    /**
     * True when any stored id is empty or no auth key is held, e.g. a fresh install where the
     * store has no deviceId.
     */
    private fun isFirstActivation(): Boolean {
        val isFirst = store.deviceId.isEmpty() || store.userId
            .isEmpty() || store.bizType.isEmpty() || authKey.isEmpty()
        if (isFirst) {
            DefaultLogger.info(TAG, "isFirstActivateDevice = $isFirst")
        }
        return isFirst
    }

    /**
     * Check if the basic info of the client has changed and store it.
     *
     * @return True if one of the fields is different with the prefs(invalidate current library)
     */
    private fun isMetadataStale(): Boolean {
        // Example: stored userId "u1", configured "u2" gives stale, and the store becomes "u2", so
        // the next start with "u2" is not stale. A null config value counts as different but is
        // never written, so it reports stale on every call.
        val isInvalid = ((clientInfo.clientUserId != store.userId) || (clientInfo.clientDeviceId != store.deviceId)
                || (basicInfo.businessType != store.bizType))
        if (isInvalid) {
            DefaultLogger.info(TAG, "isMetadataInvalidate = $isInvalid")
        }
        val clientUserId = clientInfo.clientUserId
        if (clientUserId != null) {
            store.userId = clientUserId
        }
        val clientDeviceId = clientInfo.clientDeviceId
        if (clientDeviceId != null) {
            store.deviceId = clientDeviceId
        }
        val businessType = basicInfo.businessType
        if (businessType != null) {
            store.bizType = businessType
        }
        return isInvalid
    }

    /**
     * The set ignores a listener that is already registered.
     */
    override fun setListener(callback: EventListener) {
        listeners.add(callback)
    }

    override fun getSessionId(): String {
        return authKey
    }

    override fun getBasicInfo(): PB_QuerySdk.BasicInfo {
        return basicInfo
    }

    override fun getProductInfo(): PB_QuerySdk.ProductInfo {
        return productInfo
    }

    override fun getClientInfo(): PB_QuerySdk.ClientInfo {
        return clientInfo
    }

    companion object {
        private const val TAG = "QBaseContext"
    }
}
