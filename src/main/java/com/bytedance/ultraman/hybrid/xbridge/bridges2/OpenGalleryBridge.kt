/*
 * Opens the native image viewer for the "openGallery" bridge call. handle keeps only the http(s)
 * entries of the "images" array, clamps "index" into that filtered list and passes both to
 * IImageViewService. The callback is never invoked, whatever the outcome.
 */
package com.bytedance.ultraman.hybrid.xbridge.bridges2

import android.app.Activity
import android.content.Context
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.StringUtils
import com.bytedance.ies.bullet.cache.holder.ServiceContainer
import com.bytedance.ies.bullet.kit.bridge.BridgeHandler
import com.bytedance.ies.bullet.kit.bridge.BridgeHandler.BridgeAccessLevel
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.ultraman.basemodel.GalleryImage
import com.bytedance.ultraman.gallery.api.IImageViewService
import org.json.JSONObject

class OpenGalleryBridge(private val providerFactory: ServiceContainer):BridgeHandler {
    private val accessType: BridgeAccessLevel = BridgeAccessLevel.PROTECT
    private val methodName: String = "openGallery"
    private val enabled: Boolean = true

    override val accessLevel: BridgeAccessLevel get() {
        return accessType
    }

    override val name: String get() {
        return methodName
    }

    override val isEnabled: Boolean get() {
        return enabled
    }



    override fun handle(params: JSONObject, callback: BridgeHandler.BridgeCallback) {
        Logger.i("xbridge_log", "calling $name, $params")
        // The viewer is started only from an Activity; any other context, or null, makes the call
        // do nothing.
        var context = providerFactory.resolve(Context::class.java)
        // 只能使用activity 的上下文
        if(context is Activity)
        {
            // A missing "index" defaults to 0.
            var index = params.optInt("index" , 0)
            var itemList = ArrayList<GalleryImage>()
            val imagesArray = params.optJSONArray("images")
            if (imagesArray != null) {
                if (imagesArray.length() > 0) run {
                    val arrayLength = imagesArray.length()
                    for (i in 0 until arrayLength) {
                        val imageUrl = imagesArray.getString(i)
                        if (isHttpUrl(imageUrl)) {
                            val galleryItem = GalleryImage()
                            galleryItem.url = imageUrl
                            itemList.add(galleryItem)
                        }
                    }
                }
            }
            if (index < 0 || index >= itemList.size) {
                index = 0
            }
            // With no valid URLs the viewer is not opened.
            if (itemList.isNotEmpty()) {
                val imageViewService = ServiceManager.getService(IImageViewService::class.java)
                imageViewService.startImageViewActivity(context,itemList, index, "")
            }
        }
    }

    fun isHttpUrl(url: String): Boolean {
        return !StringUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))
    }

    override fun release() {
    }
}
