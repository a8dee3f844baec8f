/*
 * Sends ad preview apply, cancel and status requests through a lazily built
 * IAdPreviewRequestService aimed at AnyDoorHost's scheme and preview host. Every request takes the
 * device id from AnyDoorUtils.getAppInfo(). The callback versions take the uid from the caller and
 * enqueue the call. The Sync versions use the app info's user id, block on execute and turn the
 * body into a Boolean or a JSON string.
 */
package com.ss.android.anywheredoor.net.manager

import com.ss.android.anywheredoor.model.response.AdPreviewStatusResponse
import com.ss.android.anywheredoor.model.response.BaseResponse
import com.ss.android.anywheredoor.net.AnyDoorNetClient
import com.ss.android.anywheredoor.net.service.Callback
import com.ss.android.anywheredoor.net.service.IAdPreviewRequestService
import com.ss.android.anywheredoor.constant.AnyDoorHost
import com.ss.android.anywheredoor.utils.AnyDoorUtils
import com.ss.android.anywheredoor.utils.json.GsonUtils

internal object AdPreviewRequestManager {

    /**
     * Built on first use, so AnyDoorHost is read at that moment rather than when the object loads.
     */
    private val service by lazy {
        AnyDoorNetClient.createApiService<IAdPreviewRequestService>(
            protocol = AnyDoorHost.scheme,
            baseUrl = AnyDoorHost.previewHost,
            path = "",
            serviceClass = IAdPreviewRequestService::class.java
        )
    }

    fun postApplyAdPreview(
        uid: String,
        aid: String,
        time: Long?,
        callback: Callback<BaseResponse>
    ) {
        service.postApplyAdPreview(
            did = AnyDoorUtils.getAppInfo().deviceId,
            uid = uid,
            aid = aid,
            time = time
        ).enqueue(callback)
    }

    fun postCancelAdPreview(
        uid: String,
        aid: String,
        callback: Callback<BaseResponse>
    ) {
        service.postCancelAdPreview(
            did = AnyDoorUtils.getAppInfo().deviceId,
            uid = uid,
            aid = aid
        ).enqueue(callback)
    }

    fun getAdPreviewStatus(
        uid: String,
        callback: Callback<AdPreviewStatusResponse>
    ) {
        service.getAdPreviewStatus(
            did = AnyDoorUtils.getAppInfo().deviceId,
            uid = uid
        ).enqueue(callback)
    }

    /**
     * Blocks the calling thread until the response arrives, so it must not run on the main thread.
     */
    fun postApplyAdPreviewSync(aid: String, time: Long?): Boolean {
        val appInfo = AnyDoorUtils.getAppInfo()
        val response = service.postApplyAdPreview(
            did = appInfo.deviceId,
            uid = appInfo.userId,
            aid = aid,
            time = time
        ).execute().body
        // Elvis binds tighter than ==, so a missing body counts as code 400: null gives false,
        // code 0 gives true, any other code gives false.
        return response?.code ?: 400 == 0
    }

    fun getAdPreviewStatusSync(): String {
        val appInfo = AnyDoorUtils.getAppInfo()
        val response = service.getAdPreviewStatus(
            did = appInfo.deviceId,
            uid = appInfo.userId
        ).execute().body
        // Serializes the whole body, not only its status code.
        return GsonUtils.toJson(response)
    }

    fun postCancelAdPreviewSync(aid: String): Boolean {
        val appInfo = AnyDoorUtils.getAppInfo()

        val response = service.postCancelAdPreview(
            did = appInfo.deviceId,
            uid = appInfo.userId,
            aid = aid
        ).execute()

        // Like the apply call: the body's status code 0 is success.
        return response.body?.code == 0
    }
}
