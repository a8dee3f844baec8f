/*
 * Fetches channel lists, node trees, map models, bound-node info and code content from the remote
 * service, turning each response into a nullable result. Each fetch runs a call on one lazily
 * created service and accepts only a 2xx response with a body; when the body lacks the expected
 * field, it shows the body's message as a toast, logs it and returns null, and caught exceptions
 * are logged and also give null. getAllChannels and getRootNode also write their results into
 * AnyDoorDataStore and persist them through CacheUtil, so the store reflects the latest successful
 * fetch. proxyFrontierMessage forwards a message and ignores the reply.
 */
package com.ss.android.anywheredoor.net.manager

import android.text.TextUtils
import android.util.Log

import androidx.annotation.Keep

import com.ss.android.anywheredoor.cache.CacheUtil
import com.ss.android.anywheredoor.constant.AnyDoorHost
import com.ss.android.anywheredoor.model.message.FrontierMessageStruct
import com.ss.android.anywheredoor.model.response.BindNodeResponse
import com.ss.android.anywheredoor.model.struct.AnyCodeStruct
import com.ss.android.anywheredoor.model.struct.ChannelStruct
import com.ss.android.anywheredoor.model.struct.MapModelStruct
import com.ss.android.anywheredoor.model.struct.NodeStruct
import com.ss.android.anywheredoor.net.AnyDoorNetClient
import com.ss.android.anywheredoor.net.model.AnyDoorDataStore
import com.ss.android.anywheredoor.net.service.IRequestService
import com.ss.android.anywheredoor.utils.AnyDoorUtils
import com.ss.android.anywheredoor.utils.json.GsonUtils

@Keep
object RequestManager {

    /**
     * Built on first access, so AnyDoorHost's scheme and proxyHost are read once at that moment
     * and later changes to them are not picked up by this service.
     */
    private val service: IRequestService by lazy {
        AnyDoorNetClient.createApiService(
            AnyDoorHost.scheme,
            AnyDoorHost.proxyHost, "",
            IRequestService::class.java
        )
    }

    /**
     * An empty or null appId shows a toast and returns null without sending a request; on success
     * the store's channel list is replaced and the whole response body, not only the list, is
     * cached as JSON under "anywhere_door_all_channel".
     */
    fun getAllChannels(appId: String?): List<ChannelStruct>? {
        if (TextUtils.isEmpty(appId)) {
            AnyDoorUtils.showToast("appId is empty, failed to get anydoor channels data")
            return null
        }
        try {
            val resp = service.getAllChannels(appId).execute()
            // A non-2xx code or a missing body skips the toast and falls through to the final
            // null.
            if (resp.isSuccessful() && resp.body != null) {
                if (resp.body!!.channels != null) {
                    val channels = resp.body!!.channels
                    AnyDoorDataStore.channels = channels

                    CacheUtil.putJustInSP(
                        "anywhere_door_all_channel",
                        GsonUtils.toJson(resp.body)
                    )

                    return channels
                } else {
                    AnyDoorUtils.showToast(resp.body!!.msg)
                    Log.e("AnyDoorService", "RequestManager getAllChannels:${resp.body!!.msg}")
                }
            }
        } catch (e: Exception) {
            Log.e("AnyDoorService", "RequestManager getAllChannels:${e.printStackTrace()}")
            e.printStackTrace()
        }
        return null
    }

    /**
     * Both ids are required; either one empty or null shows its own toast and returns null before
     * any request.
     */
    fun getRootNode(channelId: String?, deviceId: String?): NodeStruct? {
        if (TextUtils.isEmpty(channelId)) {
            AnyDoorUtils.showToast("channelId is empty, failed to get anydoor rootNode data")
            return null
        }
        if (TextUtils.isEmpty(deviceId)) {
            AnyDoorUtils.showToast("deviceId is empty, failed to get anydoor rootNode data")
            return null
        }
        try {
            val resp = service.getRootNode(channelId, deviceId).execute()
            if (resp.isSuccessful() && resp.body != null) {
                if (resp.body!!.rootNode != null) {
                    val rootNode = resp.body!!.rootNode
                    AnyDoorDataStore.root = rootNode

                    // The non-null assertion holds because TextUtils.isEmpty rejected null above;
                    // a repeated channelId overwrites that channel's earlier JSON tree.
                    AnyDoorDataStore.nodes[channelId!!] = GsonUtils.toJson(rootNode)

                    // The whole map, holding every channel fetched so far, is cached rather than
                    // only this channel's tree.
                    CacheUtil.putJustInSP(
                        "anywhere_door_all_node",
                        GsonUtils.toJson(AnyDoorDataStore.nodes)
                    )

                    return rootNode
                } else {
                    AnyDoorUtils.showToast(resp.body!!.msg)
                    Log.e("AnyDoorService", "RequestManager getRootNode:${resp.body!!.msg}")
                }
            }
        } catch (e: Exception) {
            Log.e("AnyDoorService", "RequestManager getRootNode:${e.printStackTrace()}")
            e.printStackTrace()
        }
        return null
    }

    /**
     * Lets Java callers invoke this on the class directly; an empty mapId returns null silently,
     * without the toast the other fetches show.
     */
    @JvmStatic
    fun getMapModel(mapId: String?): MapModelStruct? {
        if (TextUtils.isEmpty(mapId)) {
            return null
        }

        try {
            val resp = service.getMapModel(mapId).execute()

            if (resp.isSuccessful() && resp.body != null) {
                if (resp.body!!.mapModel != null) {
                    return resp.body!!.mapModel
                } else {
                    AnyDoorUtils.showToast(resp.body!!.msg)
                    Log.e("AnyDoorService", "RequestManager getMapModel:${resp.body!!.msg}")
                }
            }
        } catch (e: Exception) {
            Log.e("AnyDoorService", "RequestManager getMapModel${e.printStackTrace()}")
            e.printStackTrace()
        }

        return null
    }

    fun getLeafNodeData(nodeId: String?): NodeStruct? {
        // The call is built before the try block, so only failures while executing it are caught
        // and turned into null; nodeId is passed on unchecked.
        val call = service.getLeafNodeData(nodeId)
        try {
            val resp = call.execute()
            if (resp.isSuccessful() && resp.body != null) {
                if (resp.body!!.node != null) {
                    return resp.body!!.node
                } else {
                    AnyDoorUtils.showToast(resp.body!!.msg)
                    Log.e("AnyDoorService", "RequestManager getLeafNodeData:${resp.body!!.msg}")
                }
            }
        } catch (e: Exception) {
            Log.e("AnyDoorService", "RequestManager getLeafNodeData:${e.printStackTrace()}")
            e.printStackTrace()
        }

        return null
    }

    fun getBindNodeInfo(nodeId: String, arenaId: String): BindNodeResponse.BindNodeInfo? {
        // As in getLeafNodeData, building the call happens outside the try block and only
        // execution errors are caught.
        val call = service.getBindNodeInfo(nodeId, arenaId)

        try {
            val resp = call.execute()
            if (resp.isSuccessful() && resp.body != null) {
                if (resp.body!!.bindNodeInfo != null) {
                    return resp.body!!.bindNodeInfo
                } else {
                    AnyDoorUtils.showToast(resp.body!!.msg)
                    Log.e("AnyDoorService", "RequestManager getBindNodeInfo:${resp.body!!.msg}")
                }
            }
        } catch (e: Exception) {
            Log.e("AnyDoorService", "RequestManager getBindNodeInfo:${e.printStackTrace()}")
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns the whole body instead of one field, so there is no message check or toast; a
     * non-2xx code or missing body yields null.
     */
    fun getAnyCodeContent(code: String): AnyCodeStruct? {
        val call = service.getAnyCodeContent(code)
        try {
            val resp = call.execute()
            if (resp.isSuccessful() && resp.body != null) {
                return resp.body
            }
        } catch (e: Exception) {
            Log.e("AnyDoorService", "RequestManager getAnyCodeContent:${e.printStackTrace()}")
            e.printStackTrace()
        }
        return null
    }

    /**
     * The response is discarded and any exception is printed and swallowed, so callers cannot tell
     * whether forwarding succeeded.
     */
    fun proxyFrontierMessage(path: String, message: FrontierMessageStruct) {
        runCatching {
            service.proxyFrontierMessage(path, message).execute()
        }.exceptionOrNull()?.printStackTrace()
    }
}
