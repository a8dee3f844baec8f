/*
 * Shows a user's avatar full screen on a black background, loaded through Fresco into a
 * fixed-ratio frame. onCreate finds the views and calls handleSchemaFinish to copy the intent
 * extras into fields, then uses those fields to size the frame and call loadAvatar. loadAvatar
 * either shows a bundled default drawable or builds one ImageRequest per non-empty URI through
 * buildImageRequest, which resizes local files with calculateDecodeSize. A default-avatar URL
 * already in Fresco's memory cache serves as the low-resolution placeholder. Tapping the root view
 * goes back, and finish and launch set the fade transitions.
 */
package com.bytedance.mivezo.m_profile.avatardetail

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.bytedance.common.utility.StringUtils
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.bytedance.ultraman.basemodel.User
import com.bytedance.ultraman.m_profile.ProfileResources
import com.bytedance.ultraman.uikits.base.KyBaseActivity
import com.bytedance.mivezo.uikits.widgets.ImageLoaderUtils
import com.bytedance.ultraman.utils.defaultAvatarUrlModel
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.interfaces.DraweeController
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.bytedance.common.utility.collection.CollectionUtils
import com.ss.android.ugc.aweme.base.widget.FixedRatioFrameLayout
import com.ss.android.ugc.aweme.utils.ZoomAnimationUtils

class TeenHeaderDetailActivity : KyBaseActivity() {
    private var rootContent: View? = null
    private var userAvatar: RemoteImageView? = null
    private var rootView: ViewGroup? = null
    private var frameContainer: FixedRatioFrameLayout? = null
    private var bgView: View? = null

    private var whRatio: Float = 0f
    private var user: User? = null
    private var uris: Array<out String>? = null
    private var zoomInfo: ZoomAnimationUtils.ZoomInfo? = null

    private var imageRequests: Array<out ImageRequest>? = null
    private var animator: ObjectAnimator? = null
    private var enableDownloadImg = true
    private var enableEditImg = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ProfileResources.layout.teen_profile_activity_teen_header_detail)
        overridePendingTransition(
            ProfileResources.anim.teen_profile_legacy_fade_in,
            ProfileResources.anim.teen_profile_legacy_fade_out
        )

        rootContent = findViewById<View>(android.R.id.content)

        userAvatar = findViewById(ProfileResources.id.user_avatar_detail)
        frameContainer = findViewById(ProfileResources.id.frame_container)
        rootView = findViewById(ProfileResources.id.root_view)
        bgView = findViewById(ProfileResources.id.bgView)
        // Must run before the lines below, which read whRatio and uris; without it whRatio stays 0
        // and uris stays null, so uris!! would throw.
        handleSchemaFinish()

        frameContainer!!.setWhRatio(whRatio)
        userAvatar!!.hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
        // isHead is true here, so the user's audit status decides whether the URIs are used at
        // all.
        userAvatar?.loadAvatar(true, *uris!!)
        rootView!!.setBackgroundColor(Color.BLACK)
        rootView!!.setOnClickListener { this.onBackPressed() }
    }

    override fun onDestroy() {
        super.onDestroy()
        animator?.cancel()
    }

    /**
     * Returns early with a default drawable in two cases: a head image whose user's
     * minorHeadAuditStatus is not 1, or a head image with no non-empty URI. Otherwise it hands
     * every request to Fresco's first-available mode, which displays the first request in list
     * order that can be served.
     */
    private fun RemoteImageView.loadAvatar(isHead: Boolean, vararg uris: String) {
        val imageUrls = mutableListOf<ImageRequest>()
        // A null user gives a null status, which is not 1, so it also gets the default avatar.
        if (isHead && user?.minorHeadAuditStatus != 1) {
            ImageLoaderUtils.loadResourceImage(
                this,
                ProfileResources.drawable.ky_uikit_ic_default_avatar
            )
            return
        }
        if (!CollectionUtils.isEmpty(uris.asList())) {
            uris.forEach {
                if (!StringUtils.isEmpty(it)) {
                    imageUrls.add(buildImageRequest(it))
                }
            }
        }
        var cachedUrl: String? = null
        var cachedImageRequest: ImageRequest? = null
        if (isHead) {
            // Only the first default-avatar URL that is in the bitmap memory cache is used.
            user?.defaultAvatarUrlModel()?.let { model ->
                cachedUrl = findCachedUrl(model.urlList)
            }
            if (!TextUtils.isEmpty(cachedUrl)) {
                cachedImageRequest = buildImageRequest(cachedUrl!!)
            }
            // This check runs after the cache lookup, so a cached default URL alone does not stop
            // the fallback drawable from being shown.
            if (CollectionUtils.isEmpty(imageUrls)) {
                ImageLoaderUtils.loadResourceImage(
                    this,
                    ProfileResources.drawable.ic_img_signin_defaultavatar
                )
                return
            }
        }
        imageRequests = imageUrls.toTypedArray()
        // setOldController reuses the view's current controller, and turning autoplay off keeps
        // animated images still.
        val controllerBuilder = Fresco.newDraweeControllerBuilder().setFirstAvailableImageRequests(imageRequests)
            .setOldController(this.controller).setAutoPlayAnimations(false)
        // The cached low-resolution image shows while the full request loads.
        if (cachedImageRequest != null) controllerBuilder.setLowResImageRequest(cachedImageRequest)
        this.controller = controllerBuilder
            .build() as DraweeController
    }

    /**
     * Returns the first URL in list order whose decoded bitmap is in Fresco's memory cache, and
     * null for an empty list or when none is cached; disk cache entries do not count.
     */
    private fun findCachedUrl(urlList: List<String>): String? {
        val cache = Fresco.getImagePipeline()
        urlList.forEach {
            if (cache.isInBitmapMemoryCache(Uri.parse(it))) return it
        }
        return null
    }

    /**
     * RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888. Resize options are set only when
     * calculateDecodeSize returns two positive sizes.
     */
    private fun buildImageRequest(uri: String?): ImageRequest {
        val decodeOptionsBuilder = ImageDecodeOptions.newBuilder().apply {
            setBitmapConfig(Bitmap.Config.RGB_565)
            setDecodePreviewFrame(false)
        }
        val imageDecodeOptions = ImageDecodeOptions(decodeOptionsBuilder)
        val builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uri)).setImageDecodeOptions(imageDecodeOptions)
        val decodeSize = calculateDecodeSize(uri)
        if (decodeSize != null && decodeSize[0] > 0 && decodeSize[1] > 0) {
            builder.setResizeOptions(ResizeOptions(decodeSize[0], decodeSize[1]))
        }
        return builder.build()
    }

    private fun calculateDecodeSize(uri: String?): IntArray? {
        val imagePath = Uri.parse(uri)
        // Returns null when the URI has no path or the path names no existing file, so those
        // requests get no resize.
        if (imagePath.path?.let { java.io.File(it).exists() } != true) return null
        val opt = BitmapFactory.Options()
        // Reads only the image bounds into opt and allocates no pixels.
        opt.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imagePath.path, opt)
        var (maxWidth, maxHeight) = arrayOf(720, 1280)
        val outWidth = opt.outWidth
        val outHeight = opt.outHeight
        var MAX_SAMPLE_SIZE = 1
        // Example: a 4000x3000 file exceeds the limits; the first pass gives 2000>720 and
        // 1500>1280, so the sample becomes 2; the next gives 1000>720 but 750<=1280, so it stops
        // and returns 2000x1500.
        if (outWidth > maxWidth || outHeight > maxHeight) {
            // Doubles the sample size while both halved dimensions still exceed the limits
            while ((outWidth shr 1) / MAX_SAMPLE_SIZE > maxWidth && (outHeight shr 1) / MAX_SAMPLE_SIZE > maxHeight) {
                MAX_SAMPLE_SIZE = MAX_SAMPLE_SIZE shl 1
            }
        }
        return intArrayOf(outWidth / MAX_SAMPLE_SIZE, outHeight / MAX_SAMPLE_SIZE)
    }

    /**
     * Copies the launch extras into fields; a missing wh_ratio becomes 1.0.
     */
    private fun handleSchemaFinish() {
        intent?.apply {
            zoomInfo = getParcelableExtra("extra_zoom_info")
            uris = getStringArrayExtra("uri")
            whRatio = getFloatExtra("wh_ratio", 1.0f)
            user = getSerializableExtra("share_info") as User
            enableDownloadImg = getBooleanExtra("enable_download_img", true)
            // Its default comes from the user read just above, so the two lines must stay in this
            // order.
            enableEditImg = getBooleanExtra("enable_edit_img", user != null)
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the fade-out replaces the default exit animation; 0 means the
        // screen underneath gets no enter animation.
        overridePendingTransition(0, ProfileResources.anim.teen_profile_legacy_fade_out)
    }

    companion object {

        /**
         * Does nothing when activity is null. Passing 0,0 to the caller removes its default
         * transition, leaving the fade set in onCreate.
         */
        fun launch(activity: Activity?, bundle: Bundle) {
            activity?.let { mainActivity ->
                Intent(activity, TeenHeaderDetailActivity::class.java).apply {
                    putExtras(bundle)
                    mainActivity.startActivity(this)
                }
                mainActivity.overridePendingTransition(0, 0)
            }
        }

        // Dispatches a pre-draw pass on the decor view when the optimizer has a context
        private fun dispatchPreDrawIfReady(activity: TeenHeaderDetailActivity) {
            if (EnterTransitionCrashOptimizer.getContext() != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    try {
                        // Any Throwable from the pre-draw listeners is swallowed here, so onStop
                        // cannot fail because of it.
                        activity.window.decorView.viewTreeObserver.dispatchOnPreDraw()
                    } catch (th: Throwable) {
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        dispatchPreDrawIfReady(this)
    }
}
