/*
 * Declares the service contract for opening the image viewer through seven startImageViewActivity
 * overloads. They differ in what they take: a Context, Activity or ImageView as the origin, one
 * image or image lists with a start position, separate small and large lists, a
 * ThumbTransitionProvider, an optional GalleryDelegate, an entry label and a view-pager flag. It
 * extends IService and is marked @Keep, so code shrinking keeps its name and members. Every
 * reference parameter is nullable, so implementations must cope with null input.
 */
package com.bytedance.ultraman.gallery.api

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import androidx.annotation.Keep
import com.bytedance.news.common.service.manager.IService
import com.ss.android.ugc.aweme.feed.model.live.ImageModel
import com.alvabex.touchtileimageview.ThumbTransitionProvider

@Keep
interface IImageViewService : IService {

    /**
     * The only overload without a ThumbTransitionProvider; it takes a list with a start index.
     */
    fun startImageViewActivity(
        context: Context?,
        images: List<ImageModel>?,
        position: Int,
        enterMethod: String?
    )

    fun startImageViewActivity(
        context: Context?,
        image: ImageModel?,
        config: ThumbTransitionProvider?,
        source: String?
    )

    fun startImageViewActivity(
        context: Context?,
        image: ImageModel?,
        config: ThumbTransitionProvider?,
        delegate: GalleryDelegate?,
        enterMethod: String?
    )

    fun startImageViewActivity(
        context: Context?,
        image: ImageModel?,
        config: ThumbTransitionProvider?,
        delegate: GalleryDelegate?,
        enterMethod: String?,
        viewPagerModel: Boolean
    )

    /**
     * Activity-origin variant; the ImageView variants below take the tapped view as the origin
     * instead.
     */
    fun startImageViewActivity(
        activity: Activity?,
        smallImages: List<ImageModel>?,
        largeInages: List<ImageModel>?,
        config: ThumbTransitionProvider?,
        position: Int,
        enterMethod: String?
    )

    fun startImageViewActivity(
        view: ImageView?,
        smallImages: List<ImageModel>?,
        largeImages: List<ImageModel>?,
        config: ThumbTransitionProvider?,
        position: Int,
        enterMethod: String?
    )

    fun startImageViewActivity(
        view: ImageView?,
        smallImages: List<ImageModel>?,
        largeImages: List<ImageModel>?,
        config: ThumbTransitionProvider?,
        position: Int,
        enterMethod: String?,
        isViewPagerModel: Boolean
    )
}
