/*
 * Handles "confirmUploadPhoto" by reading a resource_id and an upload url from the request. It
 * passes both to ImageUploadHelper.uploadImage with a Context resolved from the ServiceContainer.
 * The bridge reply is sent later from UploadCallback, which wraps bridgeCallback and reports
 * either the response body or the failure text under "result".
 */
package com.bytedance.ultraman.hybrid.xbridge.bridges2

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.bytedance.common.utility.Logger
import com.bytedance.ies.bullet.kit.bridge.k
import org.json.JSONObject

class ConfirmUploadPhotoModule(private val providerFactory: com.bytedance.ies.bullet.cache.holder.ServiceContainer) :
    k {
    private val accessLevel: k.a_2 = k.a_2.PROTECT
    private val enabled = false
    private val methodName: String = "confirmUploadPhoto"

    override fun b(): k.a_2 = accessLevel
    override fun e(): String = methodName
    override fun c(): Boolean = enabled

    override fun a() {

    }


    override fun a(params: JSONObject, bridgeCallback: k.c_2) {
        Logger.i("jdoe", "calling $methodName, $params")
        val filePath: String = params.optString("resource_id", "")
        val uploadUrl: String = params.optString("url", "")
        val maxWidth = 1000
        val maxHeight = 1000
        // optString defaults both fields to "", so a missing key and an empty value both end the
        // call here, with no upload and no reply.
        if (TextUtils.isEmpty(filePath) || TextUtils.isEmpty(uploadUrl)) {
            return
        }

        val fileUri = Uri.parse(filePath)
        val context = providerFactory.resolve(Context::class.java)
        // If no Context can be resolved, nothing is uploaded and no reply is sent.
        context?.let {
            ImageUploadHelper.uploadImage(
                it,
                fileUri,
                uploadUrl,
                "image",
                UploadCallback(bridgeCallback)
            )
        }
    }

    /**
     * Success and failure both reply through callback.a with a single "result" field: the response
     * body on success, t.toString() on failure.
     */
    class UploadCallback(private val callback: k.c_2) : com.bytedance.retrofit2.Callback<String> {
        override fun onFailure(call: com.bytedance.retrofit2.Call<String>, t: Throwable) {
            try {
                val res = JSONObject().apply {
                    put("result", t.toString())
                }
                callback.a(res)
            } catch (e: Exception) {
            }
        }

        override fun onResponse(call: com.bytedance.retrofit2.Call<String>, response: com.bytedance.retrofit2.SsResponse<String>) {
            try {
                var res = JSONObject()
                // body() may be null, and put with a null value removes the key, so res can reach
                // the callback as an empty object.
                res.put("result", response.body())
                Logger.i("jdoe", "confirmUploadPhoto res = $res")
                callback.a(res)
            } catch (e: Exception) {
            }
        }
    }
}
