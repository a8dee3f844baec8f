/*
 * Lets a web page request photos: handle shows a three-choice dialog on the resolved Activity,
 * pickImages runs a MediaPicker for the chosen source, and sendImageResults turns the returned
 * URIs into small base64 JPEG thumbnails. The JSON is built inside a BackgroundTask and then
 * posted to a main-looper Handler, so the page's callback always fires on the main thread. Nothing
 * is sent unless the resolved Context is an Activity and the user picks the camera or the album.
 */
package com.bytedance.ultraman.hybrid.xbridge.bridges2

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Base64
import androidx.appcompat.app.AlertDialog
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.concurrent.BackgroundTask
import com.bytedance.ies.bullet.kit.bridge.BridgeHandler
import com.bytedance.ies.bullet.cache.holder.ServiceContainer
import com.bytedance.ultraman.common.R
import com.bytedance.ultraman.hybrid.xbridge.media.MediaParams
import com.bytedance.ultraman.hybrid.xbridge.media.MediaPicker
import com.bytedance.ultraman.hybrid.xbridge.media.MediaResult
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference

class TakePhotoBridge2(private val providerFactory: ServiceContainer) : BridgeHandler {

    override val accessLevel: BridgeHandler.BridgeAccessLevel = BridgeHandler.BridgeAccessLevel.PROTECT
    override val name: String = "takePhoto"
    override val isSync: Boolean = false
    /**
     * Bound to the main looper so that results built inside the background task reach the callback
     * on the main thread.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    override fun handle(params: JSONObject, callback: BridgeHandler.BridgeCallback) {
        Logger.i("jdoe", "calling $name, $params")
        val context = providerFactory.resolve(Context::class.java)
        // The dialog needs an Activity, so any other Context type ends the call here.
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
                        pickImages(activity, callback, "camera")
                    }
                    1 -> {
                        di.dismiss()
                        pickImages(activity, callback, "album")
                    }
                    2 -> di.dismiss()
                }
            }.show()
        }
    }

    private fun pickImages(activity: Activity, callback: BridgeHandler.BridgeCallback, source: String) {
        object : MediaPicker(WeakReference(activity)) {
            override fun onResult(data: MediaResult) {
                // Items without a URI are dropped, so this list may be shorter than data.items, or
                // empty.
                val uriList = ArrayList<Uri>()
                data.items?.forEach { item ->
                    item.uri?.let { uriList.add(it) }
                }
                sendImageResults(activity, uriList, callback)
            }

            /**
             * A picker error is answered as a normal result with an empty resources array, that is
             * {code:1, data:{code:1, resources:[]}}.
             */
            override fun onError(code: Int, msg: String) {
                sendImageResults(activity, ArrayList(), callback)
            }
        }.pick(MediaParams(listOf("image"), source))
    }

    fun sendImageResults(context: Context, results: ArrayList<Uri>, callback: BridgeHandler.BridgeCallback) {
        object : BackgroundTask() {
            override fun run() {
                val resources = JSONArray()
                for (uri in results) {
                    // URIs that cannot be decoded are skipped, so resources may hold fewer entries
                    // than results; each kept entry carries the URI string as resource_id.
                    val image = buildThumbnailDataUri(context, uri)
                    if (image != null) {
                        try {
                            val resource = JSONObject().apply {
                                put("resource_id", uri.toString())
                                put("thumb_base64_data", image)
                            }
                            resources.put(resource)
                        } catch (e: JSONException) {
                        }
                    }
                }

                try {
                    val data1 = JSONObject().apply {
                        put("code", 1)
                    }
                    val data2 = JSONObject().apply {
                        put("code", 1)
                        put("resources", resources)
                    }
                    data1.put("data", data2)
                    // The callback runs on the main thread, and the log line follows it.
                    mainHandler.post(Runnable {
                        callback.onResult(data1)
                        Logger.i("jdoe", "takePhoto resources = \n ${data1.toString()}")
                    })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    // Returns the image as a base64 JPEG data URI, or null if it can't be decoded
    private fun buildThumbnailDataUri(context: Context, uri: Uri): String? {
        // Requests a bitmap bounded by 260 by 260 and compresses it as JPEG at quality 60;
        // Base64.DEFAULT wraps its output lines, so the data URI can contain newlines.
        val bitmap = ImageUploadHelper.decodeSampledBitmap(context, uri, 260, 260)
        return if (bitmap != null) {
            val output = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, output)
            "data:image/jpeg;base64," + Base64.encodeToString(output.toByteArray(), Base64.DEFAULT)
        } else null
    }

    override fun release() {}

    companion object
}
