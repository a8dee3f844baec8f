/*
 * Implements IImageViewService by passing each overload's arguments unchanged to a static starter
 * on GalleryActivity. It adds no checks of its own, so null handling and position ranges are
 * whatever those starters do. Overloads are mapped by shape. A list with a position goes to
 * startImages, and a single image goes to startSingle, or to startSingleWithCallback when a
 * delegate is given. An Activity origin goes to startFromActivity and an ImageView origin to
 * startFromView. @Keep keeps the class under code shrinking.
 */
package com.bytedance.ultraman.gallery.impl

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import androidx.annotation.Keep
import com.ss.android.ugc.aweme.feed.model.live.ImageModel
import com.bytedance.ultraman.gallery.api.GalleryDelegate
import com.bytedance.ultraman.gallery.api.IImageViewService
import com.alvabex.touchtileimageview.ThumbTransitionProvider

@Keep
class ImageViewServiceImpl : IImageViewService {

    override fun startImageViewActivity(
        context: Context?,
        images: List<ImageModel>?,
        position: Int,
        enterMethod: String?
    ) {
        GalleryActivity.startImages(context, images, position, enterMethod)
    }

    override fun startImageViewActivity(
        context: Context?,
        image: ImageModel?,
        config: ThumbTransitionProvider?,
        source: String?
    ) {
        GalleryActivity.startSingle(context, image, config, source)
    }

    override fun startImageViewActivity(
        context: Context?,
        image: ImageModel?,
        config: ThumbTransitionProvider?,
        delegate: GalleryDelegate?,
        enterMethod: String?
    ) {
        // Without a flag argument, this overload always passes true as the view-pager flag.
        GalleryActivity.startSingleWithCallback(
            context,
            image,
            config,
            delegate,
            enterMethod,
            true
        )
    }

    override fun startImageViewActivity(
        context: Context?,
        image: ImageModel?,
        config: ThumbTransitionProvider?,
        delegate: GalleryDelegate?,
        enterMethod: String?,
        viewPagerModel: Boolean
    ) {
        // Same starter as above, but the caller's viewPagerModel value is passed through.
        GalleryActivity.startSingleWithCallback(
            context,
            image,
            config,
            delegate,
            enterMethod,
            viewPagerModel
        )
    }

    override fun startImageViewActivity(
        activity: Activity?,
        smallImages: List<ImageModel>?,
        largeImages: List<ImageModel>?,
        config: ThumbTransitionProvider?,
        position: Int,
        enterMethod: String?
    ) {
        GalleryActivity.startFromActivity(
            activity, smallImages, largeImages, config, position, enterMethod
        )
    }

    /**
     * Activity-origin list variant; small and large lists and the position go through in the same
     * order.
     */
    override fun startImageViewActivity(
        view: ImageView?,
        smallImages: List<ImageModel>?,
        largeImages: List<ImageModel>?,
        config: ThumbTransitionProvider?,
        position: Int,
        enterMethod: String?
    ) {
        // Uses the six-argument startFromView; the overload below calls the seven-argument form
        // with isViewPagerModel.
        GalleryActivity.startFromView(view, smallImages, largeImages, config, position, enterMethod)
    }

    override fun startImageViewActivity(
        view: ImageView?,
        smallImages: List<ImageModel>?,
        largeImages: List<ImageModel>?,
        config: ThumbTransitionProvider?,
        position: Int,
        enterMethod: String?,
        isViewPagerModel: Boolean
    ) {
        GalleryActivity.startFromView(
            view,
            smallImages,
            largeImages,
            config,
            position,
            enterMethod,
            isViewPagerModel
        )
    }
}
