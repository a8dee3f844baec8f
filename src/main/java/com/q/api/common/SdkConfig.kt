/*
 * Holds the settings an SDK client is started with and is created through ConfigBuilder, which
 * fills unset fields with empty strings, zero or empty lists and refuses a config missing required
 * identity or credential values. The engine list is also folded into an order-independent string
 * at construction. equals and hashCode cover the same fields and leave out queryString,
 * customHeaders and customCookie, so configs differing only in those compare equal.
 */
package com.q.api.common

class SdkConfig(
    val host: String,
    val productId: Long,
    val productKey: String,
    val productSecret: String,
    private val queryString: String,
    val isBoe: Boolean,
    val boeEnv: String,
    val isDebugMode: Boolean,
    val logPath: String,
    val userId: String,
    val deviceId: String,
    val appId: String,
    val appVersion: String,
    val uniqueCode: String,
    val appUpdateVersion: String,
    val channel: String,
    val parentUserId: String,
    val engineType: ArrayList<EngineType>,
    val customHeaders: ArrayList<Pair<String, String>>,
    val customCookie: ArrayList<String>
) {
    /**
     * Sorted lowercase values joined by "|", for example [SPEECH, IMAGE_SEARCH] gives
     * "image_search|speech", so any ordering of the same engines yields the same string; it is
     * computed once in init and does not follow later changes to the engineType list.
     */
    val engineTypeString: String

    init {
        engineTypeString = engineType.map { it.value }.sorted().joinToString("|")
    }

    /**
     * Each constant carries the lowercase name that engineTypeString is built from.
     */
    enum class EngineType(val value: String) {
        SPEECH("speech"), TAP_READ("tap_read"), IMAGE_SEARCH("image_search")
    }

    /**
     * Includes queryString, which equals and hashCode ignore, and prints under the name QSDKConfig
     * rather than the class name.
     */
    override fun toString(): String {
        return "QSDKConfig(productId=${productId}, productKey='${productKey}', " +
                "productSecret='${productSecret}', host='${host}', queryString='${queryString}', " +
                "isBoe=${isBoe}, boeEnv='${boeEnv}', isDebugMode=${isDebugMode}, logPath='${logPath}', " +
                "userId='${userId}', deviceId='${deviceId}', appId='${appId}', " +
                "appVersion='${appVersion}', uniqueCode='${uniqueCode}', appUpdateVersion='${appUpdateVersion}', " +
                "channel='${channel}', parentUserId='${parentUserId}', engineType=${engineType}, " +
                "customHeaders=${customHeaders}, customCookie=${customCookie}, " +
                "engineTypeString='$engineTypeString')"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SdkConfig
        if (host != other.host) return false
        if (productId != other.productId) return false
        if (productKey != other.productKey) return false
        if (productSecret != other.productSecret) return false
        if (isBoe != other.isBoe) return false
        if (boeEnv != other.boeEnv) return false
        if (isDebugMode != other.isDebugMode) return false
        if (logPath != other.logPath) return false
        if (userId != other.userId) return false
        if (deviceId != other.deviceId) return false
        if (appId != other.appId) return false
        if (appVersion != other.appVersion) return false
        if (uniqueCode != other.uniqueCode) return false
        if (appUpdateVersion != other.appUpdateVersion) return false
        if (channel != other.channel) return false
        if (parentUserId != other.parentUserId) return false
        // ArrayList equality is order-sensitive, so [SPEECH, TAP_READ] and [TAP_READ, SPEECH]
        // differ here even though their engineTypeString values match.
        if (engineType != other.engineType) return false
        if (engineTypeString != other.engineTypeString) return false
        return true
    }

    /**
     * Mixes exactly the fields equals compares, multiplying by 31 at each step, so equal configs
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = host.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + productKey.hashCode()
        result = 31 * result + productSecret.hashCode()
        result = 31 * result + isBoe.hashCode()
        result = 31 * result + boeEnv.hashCode()
        result = 31 * result + isDebugMode.hashCode()
        result = 31 * result + logPath.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + deviceId.hashCode()
        result = 31 * result + appId.hashCode()
        result = 31 * result + appVersion.hashCode()
        result = 31 * result + uniqueCode.hashCode()
        result = 31 * result + appUpdateVersion.hashCode()
        result = 31 * result + channel.hashCode()
        result = 31 * result + parentUserId.hashCode()
        result = 31 * result + engineType.hashCode()
        result = 31 * result + engineTypeString.hashCode()
        return result
    }

    /**
     * Each setter returns the builder itself through apply, so calls chain and a later call to the
     * same setter overwrites the earlier value.
     */
    class ConfigBuilder {
        /**
         * No setter changes customHeaders, customCookie, logPath, parentUserId or isDebugMode, so
         * every built config keeps these defaults; setHost points baseUrl at the speech server.
         */
        private var baseUrl = "https://speech-api.example/"
        /**
         * Zero doubles as "not set" and makes build throw.
         */
        private var productId: Long = 0
        private var productKey = ""
        private var productSecret = ""
        private var boeEnv = ""
        private var isBoe = false
        private var isDebugMode = true
        private var queryString: String = ""
        private var logPath = ""
        private var userId = ""
        private var deviceId = ""
        private var appId = ""
        private var appVersion = ""
        private var uniqueCode = ""
        private var appUpdateVersion = ""
        private var channel = ""
        private var parentUserId = ""
        /**
         * setEngineTypes replaces this with the caller's own list object, and build passes that
         * same object into the config.
         */
        private var engineTypes: ArrayList<EngineType> = arrayListOf()
        private var customHeaders: ArrayList<Pair<String, String>> = arrayListOf()
        private var customCookie: ArrayList<String> = arrayListOf()

        fun setHost(host: String) = apply { this.baseUrl = host }
        fun setProductId(productId: Long) = apply { this.productId = productId }
        fun setProductKey(productKey: String) = apply { this.productKey = productKey }
        fun setProductSecret(productSecret: String) = apply { this.productSecret = productSecret }
        fun setQueryString(queryString: String) = apply { this.queryString = queryString }
        fun setBoe(isBoe: Boolean) = apply { this.isBoe = isBoe }
        fun setBoeEnv(boeEnv: String) = apply { this.boeEnv = boeEnv }
        fun setUserId(userId: String) = apply { this.userId = userId }
        fun setDeviceId(deviceId: String) = apply { this.deviceId = deviceId }
        fun setAppId(appId: String) = apply { this.appId = appId }
        fun setAppVersion(appVersion: String) = apply { this.appVersion = appVersion }
        fun setUniqueCode(uniqueCode: String) = apply { this.uniqueCode = uniqueCode }
        fun setAppUpdateVersion(appUpdateVersion: String) =
            apply { this.appUpdateVersion = appUpdateVersion }

        fun setChannel(channel: String) = apply { this.channel = channel }
        fun setEngineTypes(engineType: ArrayList<EngineType>) =
            apply { this.engineTypes = engineType }

        /**
         * Only productId and the five named strings are checked: productId 0 or any of them empty
         * throws IllegalArgumentException before anything is built, while every other field may
         * stay empty, so a builder with just those six set still builds with an empty channel and
         * no engine types.
         */
        fun build(): SdkConfig {
            if (productId == 0L || productKey.isEmpty() || productSecret.isEmpty() || userId.isEmpty() || deviceId.isEmpty() || appId.isEmpty()) {
                throw IllegalArgumentException("You must pass following arguments and empty value is NOT ALLOWED: productId, productKey, productSecret, userId, deviceId, appId")
            }
            return SdkConfig(
                baseUrl,
                productId,
                productKey,
                productSecret,
                queryString,
                isBoe,
                boeEnv,
                isDebugMode,
                logPath,
                userId,
                deviceId,
                appId,
                appVersion,
                uniqueCode,
                appUpdateVersion,
                channel,
                parentUserId,
                engineTypes,
                customHeaders,
                customCookie
            )
        }
    }
}
