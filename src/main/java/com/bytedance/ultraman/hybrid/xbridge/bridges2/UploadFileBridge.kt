/*
 * Picks one image from the camera or the album, uploads it to a page-chosen URL and reports the
 * server's reply to the page. handle builds the URL, adding the tracker's user id as a uid query
 * parameter when one is present, and shows the choice dialog. pickImagesAndUpload runs
 * MediaPicker, uploadImageFile hands the first URI to ImageUploadHelper, and UploadCallback turns
 * the network reply into the bridge result. Upload success and upload failure both arrive through
 * callback.onResult, while a picker error goes through callback.onError.
 */
package com.bytedance.ultraman.hybrid.xbridge.bridges2

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import com.bytedance.common.utility.Logger
import com.bytedance.ies.bullet.kit.bridge.BridgeHandler
import com.bytedance.ies.bullet.cache.holder.ServiceContainer
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.bytedance.ultraman.applog.IBdtrackerService
import com.bytedance.ultraman.common.R
import com.bytedance.ultraman.hybrid.xbridge.media.MediaParams
import com.bytedance.ultraman.hybrid.xbridge.media.MediaPicker
import com.bytedance.ultraman.hybrid.xbridge.media.MediaResult
import org.json.JSONArray
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * Reads `upload_image_url` from JS, lets the user pick an image from the camera or album,
 * then uploads the first selected image to that url.
 * Response callback: { code, data: { code, response: [...], data: [...] } }
 */
class UploadFileBridge(private val providerFactory: ServiceContainer) : BridgeHandler {

    override val accessLevel: BridgeHandler.BridgeAccessLevel = BridgeHandler.BridgeAccessLevel.PROTECT
    override val name: String = "uploadFile"
    override val isSync: Boolean = false
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    override fun handle(params: JSONObject, callback: BridgeHandler.BridgeCallback) {
        Logger.i("jdoe", "calling $name, $params")
        var uploadUrl = params.optString("upload_image_url", "https://api.example/v1/upload/image/")
        val bdtrackerService = ServiceManager.getService(IBdtrackerService::class.java)
        // A missing tracker service or user id leaves the URL unchanged; with user id 42 the URL
        // becomes the given URL followed by ?uid=42.
        val userId = bdtrackerService?.userId ?: ""
        if (!TextUtils.isEmpty(userId)) {
            uploadUrl = "$uploadUrl?uid=$userId"
        }
        @Suppress("UNUSED_VARIABLE")
        val maxSelectNum = params.optInt("maxSelectNum", 1)
        val context = providerFactory.resolve(Context::class.java)
        // Only an Activity can host the dialog, so any other Context ends the call here.
        val activity = context as? Activity
        if (activity != null) {
            val items = arrayOf(
                    activity.resources.getString(R.string.image_choose_take_photo),
                    activity.resources.getString(R.string.image_choose_from_album),
                    activity.resources.getString(R.string.image_choose_cancel)
            )
            AlertDialog.Builder(activity).setItems(items) { di, i ->
                when (i) {
                    0 -> {
                        di.dismiss()
                        pickImagesAndUpload(activity, callback, "camera", uploadUrl)
                    }
                    1 -> {
                        di.dismiss()
                        pickImagesAndUpload(activity, callback, "album", uploadUrl)
                    }
                    2 -> di.dismiss()
                }
            }.show()
        }
    }

    private fun pickImagesAndUpload(activity: Activity, callback: BridgeHandler.BridgeCallback, source: String, uploadUrl: String) {
        object : MediaPicker(WeakReference(activity)) {
            override fun onResult(data: MediaResult) {
                val uriList = ArrayList<Uri>()
                data.items?.forEach { item ->
                    item.uri?.let { uriList.add(it) }
                }
                // Only the first URI is uploaded, even when the picker returns several.
                if (uriList.size > 0) {
                    uploadImageFile(activity, uriList[0], uploadUrl, callback)
                }
            }

            override fun onError(code: Int, msg: String) {
                // The picker's code and message are forwarded to the page unchanged.
                callback.onError(code, msg)
            }
        }.pick(MediaParams(listOf("image"), source))
    }

    private fun uploadImageFile(context: Context, uri: Uri, url: String, callback: BridgeHandler.BridgeCallback) {
        ImageUploadHelper.uploadImage(context, uri, url, "file", UploadCallback(callback))
    }

    override fun release() {}

    class UploadCallback(private val callback: BridgeHandler.BridgeCallback) : Callback<String> {

        /**
         * Builds {code:1, data:{code:1, response:[body], data:[body]}}, where body is the response
         * text parsed as one JSON object, parsed separately for each of the two arrays.
         */
        override fun onResponse(call: Call<String>?, response: SsResponse<String>?) {
            try {
                val code1Data = JSONObject().apply {
                    put("code", 1)
                    put("response", JSONArray().apply {
                        // A null response or null body becomes an empty string, which JSONObject
                        // rejects, so the catch below sends {result: exception text} instead; a
                        // body holding a JSON array fails here the same way.
                        put(JSONObject(response?.body() ?: ""))
                    })
                }
                code1Data.put("data", JSONArray().apply {
                    put(JSONObject(response?.body() ?: ""))
                })
                val data1 = JSONObject().apply {
                    put("code", 1)
                    put("data", code1Data)
                }
                Logger.i("jdoe", "fetch success : $data1")
                callback.onResult(data1)
            } catch (e: Exception) {
                // This error object has no code field, so the page can only tell it apart from
                // success by its shape.
                callback.onResult(JSONObject().apply {
                    put("result", e.toString())
                })
            }
        }

        override fun onFailure(call: Call<String>?, throwable: Throwable?) {
            try {
                callback.onResult(JSONObject().apply {
                    // A null throwable yields the string "null".
                    put("result", throwable.toString())
                })
            } catch (e: Exception) {
            }
        }
    }
}
