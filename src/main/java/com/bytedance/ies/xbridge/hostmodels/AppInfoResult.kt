/*
 * Holds the app and device facts x.getAppInfo answers and turns them into the page's map. Some
 * keys differ from the field names: skinName goes out as "appTheme", iid as "installID",
 * networkType as "netType" and osType as "os". KEYS names those keys for provideKeyList. toMap
 * needs appId and appName and leaves out every other field that is still null.
 */
package com.bytedance.ies.xbridge.hostmodels

import com.bytedance.ies.xbridge.model.results.BaseModel

/** What x.getAppInfo answers about the app and the device. */
class AppInfoResult : BaseModel() {
    var appId: String? = null
    var appName: String? = null
    var versionName: String? = null
    var channel: String? = null
    var language: String? = null
    var isTeenMode: Boolean? = null
    var skinName: String? = null
    var osVersion: String? = null
    var osType: String? = null
    var deviceModel: String? = null
    var networkType: String? = null
    var statusBarHeight: Int? = null
    var carrier: String? = null
    var iid: String? = null
    var is32BitOnly: Boolean? = null

    override fun provideKeyList(): List<String> = KEYS

    companion object {
        /**
         * The order here matches the order toMap puts keys in. A new field needs its key both here
         * and in toMap, or provideKeyList and the map will disagree.
         */
        private val KEYS = listOf(
            "appID", "appName", "appVersion", "channel", "language", "isTeenMode", "appTheme",
            "osVersion", "os", "deviceModel", "netType", "statusBarHeight", "carrier", "installID",
            "is32Bit"
        )

        /** Null when the app's id or name is missing: the answer would be of no use. */
        @JvmStatic
        fun toMap(data: AppInfoResult): Map<String, Any>? {
            val appId = data.appId ?: return null
            val appName = data.appName ?: return null
            // LinkedHashMap keeps insertion order, so the keys come out as appID, appName, then
            // the optional ones in KEYS order.
            val map = LinkedHashMap<String, Any>()
            map["appID"] = appId
            map["appName"] = appName
            // Each optional field is put only when non-null, so the map never holds a null value.
            // For example, with only appId, appName and osType "android" set, the map is {appID,
            // appName, os}.
            data.versionName?.let { map["appVersion"] = it }
            data.channel?.let { map["channel"] = it }
            data.language?.let { map["language"] = it }
            data.isTeenMode?.let { map["isTeenMode"] = it }
            data.skinName?.let { map["appTheme"] = it }
            data.osVersion?.let { map["osVersion"] = it }
            data.osType?.let { map["os"] = it }
            data.deviceModel?.let { map["deviceModel"] = it }
            data.networkType?.let { map["netType"] = it }
            data.statusBarHeight?.let { map["statusBarHeight"] = it }
            data.carrier?.let { map["carrier"] = it }
            data.iid?.let { map["installID"] = it }
            data.is32BitOnly?.let { map["is32Bit"] = it }
            return map
        }
    }
}
