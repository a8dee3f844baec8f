/*
 * Wraps a Lottie animation view as a Lynx UI element. Property setters choose the source and
 * playback settings, @o methods let scripts play, pause, resume, stop and query it, and animator
 * listeners turn Lottie progress into named events that are sent only when the element registered
 * them. Animation JSON arrives by one of several paths: inline json; src through the optional
 * ResourceLoader or by URI scheme; or src-format plus src-polyfill, where a JSON template is
 * filled with comma-separated arguments once both halves are present. Images referenced by the
 * animation are resolved in fetchBitmap against assetBaseUrl, which the source paths set from the
 * location of the JSON. The shared flags autoPlay, paused and playRequested decide in
 * onPropsUpdated whether a props batch starts playback.
 */
package com.bytedance.ies.xelement

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.util.JsonReader
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.annotation.WorkerThread
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.ImageAssetDelegate
import com.airbnb.lottie.LottieImageAsset
import com.airbnb.lottie.LottieListener
import com.bytedance.ies.xelement.resource.ResourceCache
import com.bytedance.ies.xelement.resource.ResourceLoadInfo
import com.bytedance.ies.xelement.resource.ResourceLoader
import com.bytedance.ies.xelement.resource.ResourceType
import com.bytedance.ies.xelement.utils.network.NetworkFetcher
import com.lynx.react.bridge.Callback
import com.lynx.react.bridge.JavaOnlyMap
import com.lynx.react.bridge.ReadableMap
import com.lynx.tasm.base.LLog
import com.lynx.tasm.behavior.LynxContext
import com.lynx.tasm.behavior.m
import com.lynx.tasm.behavior.o
import com.lynx.tasm.behavior.ui.LynxUI
import com.lynx.tasm.behavior.ui.image.a_2
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileReader
import java.io.IOException
import java.io.StringReader
import java.net.URLDecoder
import java.util.LinkedHashMap
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Also serves as the view's ImageAssetDelegate, but it is registered as such only by
 * updateAssetBaseUrl, so image lookups run only after a source location is known.
 */
class LynxLottieView(context: LynxContext, private val resourceCache: ResourceCache?) : LynxUI<View>(context), ImageAssetDelegate {
    override fun createView(context: Context?): View? {
        return this.createLottieView(context)
    }

    /**
     * Non-null cast of mView on every access, so it is usable only once createView has built the
     * view; the listener callbacks read frames through a nullable cast instead.
     */
    private val lottieView: LottieAnimationView
        get() = mView as LottieAnimationView

    /**
     * When non-null, setSrc tries it first and falls back to loadSource only on a failure flagged
     * notifyJSFailure.
     */
    private var resourceLoader: ResourceLoader<ResourceLoadInfo>? = null
    /**
     * Set by the 'pause' play status; it blocks autoplay in setJson and onPropsUpdated until
     * setJson or a 'play' status clears it.
     */
    private var paused: Boolean = false
    /**
     * Event names the element listens for. sendAnimationEvent drops any name not in this set, and
     * while it is null nothing is sent.
     */
    private var eventNames: Set<String>? = null
    private var currentFrame: Int = 0
    /**
     * Counts repeats since the last start; reset in onAnimationStart and sent as loopIndex.
     */
    private var repeatIndex: Int = 0
    /**
     * True when the current props batch already started playback through playstatus, so
     * onPropsUpdated skips its own autoplay; cleared at the end of each batch.
     */
    private var playRequested = false
    /**
     * Directory prefix, ending in '/', that fetchBitmap puts in front of each image asset's
     * dirName and fileName.
     */
    private var assetBaseUrl: String? = null
    private var resourceType: ResourceType? = null
    /**
     * Chooses between the resourceType lookup and the scheme-prefix lookup in fetchBitmap; set by
     * a ResourceLoader success and cleared by loadSource.
     */
    private var useResourceType = false
    /**
     * Gates only the 'update' event; all other events are sent regardless.
     */
    private var enableAnimationUpdater: Boolean = true

    private var placeholder: String? = null
    /**
     * Scheme of the last src-format source, 'https' or 'file'; setSrcPolyfill uses it to decide
     * whether a template can be filled.
     */
    private var placeholderSchema: String = ""
    /**
     * Replaced with a random UUID when loadSource or applyPolyfilledJson loads an animation, and
     * on play or resume; every event carries it as animationID.
     */
    private var animationId: String = ""
    private var srcWithPlaceholder = ""
    /**
     * Template JSON for src-format, read from a file or the network; it is used as the format
     * string in applyPolyfilledJson.
     */
    private var jsonContent = ""
    /**
     * asyncJsonReady marks a finished network fetch, with the template in placeholderFile.
     * fileJsonReady marks a local read, with the template in jsonContent. placeholderExists marks
     * a parsed src-polyfill. applyPolyfilledJson needs one of the JSON flags plus
     * placeholderExists.
     */
    private var asyncJsonReady = false
    private var fileJsonReady = false
    private var placeholderExists = false
    /**
     * Read only when asyncJsonReady is true, and the fetch success sets that flag together with
     * this file.
     */
    private lateinit var placeholderFile: File
    /**
     * Format arguments parsed from src-polyfill, kept in their comma order.
     */
    private val placeholderArgs = mutableListOf<String>()

    /**
     * Secondary constructor without a ResourceCache, so network fetches receive null for it.
     */
    constructor(context: LynxContext) : this(context, null)

    /**
     * After the animation ends, the view rests on maxFrame when this is true and on minFrame
     * otherwise.
     */
    private var keepLastFrame = true
    private var autoPlay = true
    /**
     * Maximum number of 'update' events per second; 6 gives a minimum gap of 1000 / 6 = 166 ms by
     * integer division.
     */
    private var updateRate = 6
    private var totalFrames = -1
    /**
     * lastProgressPercent and lastUpdateTime remember the last 'update' sent, so the throttle can
     * skip unchanged percents and ticks that come too early; -1 means none has been sent yet.
     */
    private var lastProgressPercent = -1
    private var lastUpdateTime = -1L

    protected fun createLottieView(context: Context?): LynxLottieAnimationView {
        return LynxLottieAnimationView(context).apply {
            // Above KitKat the view starts out looping; loop, repetcount or repeat-count later
            // overwrite repeatCount.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
                loop(true)
                enableMergePathsForKitKatAndAbove(true)
            }
            addAnimatorListener(object : Animator.AnimatorListener {
                // Each repeat increments repeatIndex before reporting, so the first repeat is sent
                // with loopIndex 1.
                override fun onAnimationRepeat(animation: Animator?) {
                    repeatIndex++
                    sendAnimationEvent(
                        "repeat",
                        (mView as LottieAnimationView?)?.frame ?: 0,
                        lottieView.composition?.durationFrames?.toInt() ?: 0,
                        repeatIndex,
                        animationId
                    )
                }

                override fun onAnimationEnd(animation: Animator?) {
                    (mView as LottieAnimationView?)?.let {
                        // Parks the view on the last or first frame of the current range before
                        // 'completion' reports that frame.
                        it.frame = if (keepLastFrame) {
                            lottieView.maxFrame.toInt()
                        } else {
                            lottieView.minFrame.toInt()
                        }
                    }
                    sendAnimationEvent(
                        "completion",
                        (mView as LottieAnimationView?)?.frame ?: 0,
                        lottieView.composition?.durationFrames?.toInt() ?: 0,
                        repeatIndex,
                        animationId
                    )
                }

                override fun onAnimationCancel(animation: Animator?) {
                    sendAnimationEvent(
                        "cancel",
                        (mView as LottieAnimationView?)?.frame ?: 0,
                        lottieView.composition?.durationFrames?.toInt() ?: 0,
                        repeatIndex,
                        animationId
                    )
                }

                override fun onAnimationStart(animation: Animator?) {
                    // A start resets the repeat count, then sends 'ready' and 'start' back to back
                    // with identical payloads.
                    repeatIndex = 0
                    sendAnimationEvent(
                        "ready",
                        (mView as LottieAnimationView?)?.frame ?: 0,
                        lottieView.composition?.durationFrames?.toInt() ?: 0,
                        repeatIndex,
                        animationId
                    )
                    sendAnimationEvent(
                        "start",
                        (mView as LottieAnimationView?)?.frame ?: 0,
                        lottieView.composition?.durationFrames?.toInt() ?: 0,
                        repeatIndex,
                        animationId
                    )
                }
            })
            addAnimatorUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    lottieView.let {
                        // Without a composition there are no frames to report, so the tick is
                        // dropped.
                        val composition = it.composition ?: return
                        if (animation.animatedValue == null || !enableAnimationUpdater) {
                            return
                        }
                        try {
                            // Frame and percent come from the animated value: with durationFrames
                            // 120 and a value of 0.25, currentFrame is 30, totalFrames is 120 and
                            // newPercent is 25.
                            currentFrame =
                                (composition.durationFrames * (animation.animatedValue as Float)).toInt()
                            totalFrames = composition.durationFrames.toInt()
                            val newPercent: Int =
                                (currentFrame.toFloat() / totalFrames.toFloat() * 100).toInt()
                            // The first and last frames are always reported; other frames only
                            // when the percent changed and at least 1000 / updateRate ms have
                            // passed since the last report. At the default rate of 6, a change
                            // from 25 to 26 percent that comes 100 ms after the last report is
                            // skipped, while one at 170 ms is sent.
                            if (currentFrame == 0 || currentFrame == totalFrames
                                || (lastProgressPercent != newPercent && SystemClock.uptimeMillis() - lastUpdateTime >= 1000 / updateRate)
                            ) {
                                sendAnimationEvent(
                                    "update",
                                    currentFrame,
                                    totalFrames,
                                    repeatIndex,
                                    animationId
                                )
                                lastProgressPercent = newPercent
                                lastUpdateTime = SystemClock.uptimeMillis()
                            }
                        } catch (e: Exception) {
                            // Errors are logged and swallowed so they do not propagate out of the
                            // animator callback.
                            e.printStackTrace()
                            LLog.e("x-lottie", e.toString())
                        }
                    }
                }
            })
        }
    }


    /**
     * 'play' starts playback and records playRequested so onPropsUpdated does not start it again
     * in the same batch. 'pause' cancels rather than pauses the animator and sets paused. Other
     * values are ignored.
     */
    @m(a = "playstatus")
    fun setPlayStatus(playStatus: String) {
        when (playStatus) {
            "play" -> {
                lottieView.playAnimation()
                playRequested = true
                paused = false
            }
            "pause" -> {
                lottieView.cancelAnimation()
                paused = true
            }
        }
    }

    /**
     * Stored both here, for setJson and onPropsUpdated, and on the LynxLottieAnimationView itself.
     */
    @m(a = "autoplay", f = true)
    fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
        (mView as LynxLottieAnimationView).mAutoPlay = autoPlay
    }

    @m(a = "speed")
    fun setSpeed(speed: Float) {
        lottieView.speed = speed
    }

    @m(a = "progress")
    fun setProgress(progress: Float) {
        lottieView.progress = progress
    }

    /**
     * 'contain' fits the whole animation and 'cover' fills and crops; any other value, including
     * empty, centres it without scaling.
     */
    @m(a = "objectfit")
    fun setObjectFit(objectFit: String) {
        val scaleType = when (objectFit) {
            "contain" -> ImageView.ScaleType.FIT_CENTER
            "cover" -> ImageView.ScaleType.CENTER_CROP
            else -> ImageView.ScaleType.CENTER
        }
        lottieView.scaleType = scaleType
    }

    @m(a = "keeplastframe", f = true)
    fun setKeepLastFrame(keepLastFrame: Boolean) {
        this.keepLastFrame = keepLastFrame
    }

    /**
     * Loads inline JSON, then plays or stops it at once. A parse failure is logged and still falls
     * through to the play decision.
     */
    @m(a = "json")
    fun setJson(json: String?) {
        if (!json.isNullOrEmpty()) {
            try {
                lottieView.setAnimationFromJson(json, null)
            } catch (e: Exception) {
                LLog.e("x-lottie", "error")
                e.printStackTrace()
            }

            // Consumes the pending state: after this load, paused is false and autoPlay is true,
            // so the next setJson plays unless autoplay is set false or a pause is set again.
            if (paused || autoPlay == false) {
                lottieView.cancelAnimation()
            } else {
                lottieView.playAnimation()
            }
            paused = false
            autoPlay = true
        }
    }

    /**
     * Writes repeatCount just as setRepeat does, so whichever of loop, repetcount and repeat-count
     * is applied last wins.
     */
    @m(a = "loop", f = false)
    fun setLoop(loop: Boolean) {
        if (loop) {
            lottieView.repeatCount = ValueAnimator.INFINITE
        } else {
            lottieView.repeatCount = 0
        }
    }

    /**
     * A negative count means repeat forever; otherwise the count is the number of extra runs after
     * the first, so 2 plays three times.
     */
    @m(a = "repetcount", e = -1)
    fun setRepeat(repeat: Int) {
        val repeatNum = if (repeat < 0) ValueAnimator.INFINITE else repeat
        lottieView.repeatCount = repeatNum
    }

    @m(a = "repeat-count", e = 0)
    fun setRepeatCount(repeat: Int) = setRepeat(repeat)

    /**
     * Resets the image lookup first, so an empty or failed src leaves no stale assetBaseUrl. With
     * a ResourceLoader the load is asynchronous and this method returns right away; without one,
     * loadSource resolves the src directly.
     */
    @m(a = "src")
    fun setSrc(src: String?) {
        assetBaseUrl = null
        lottieView.setImageAssetDelegate(null)
        if (TextUtils.isEmpty(src)) {
            return
        }
        resourceLoader?.let { resourceLoader ->
            src?.let { source ->
                resourceType = null
                resourceLoader.load(
                    source,
                    { info: ResourceLoadInfo? ->
                        if (info == null) return@load
                        // Sets the base from the source, then for ASSET and DISK replaces it with
                        // the directory of the resolved path, so images resolve next to the file
                        // actually loaded. Other types load no animation.
                        updateAssetBaseUrl(source)
                        useResourceType = true
                        resourceType = info.resourceType
                        Log.i("lynx-lottie", "load resource success: ${info.resourcePath}, ${info.resourceType}")
                        when (info.resourceType) {
                            ResourceType.ASSET -> {
                                info.resourcePath?.let { path ->
                                    updateAssetBaseUrl(path)
                                    try {
                                        lottieView.setAnimation(path)
                                    } catch (e: Exception) {
                                        LLog.e("x-lottie", "error: ${e.message}")
                                        e.printStackTrace()
                                    }
                                }
                            }
                            ResourceType.DISK -> {
                                info.resourcePath?.let { path ->
                                    updateAssetBaseUrl(path)
                                    try {
                                        // The source string is passed as the cache key for the
                                        // stream.
                                        lottieView.setAnimation(FileInputStream(path), source)
                                    } catch (e: Exception) {
                                        LLog.e("x-lottie", "error: ${e.message}")
                                        e.printStackTrace()
                                    }
                                }
                            }
                            else -> {}
                        }
                    },
                    { throwable: Throwable, notifyJSFailure: Boolean ->
                        Log.i("lynx-lottie", "load failed with e:${throwable.message}")
                        // Only failures flagged notifyJSFailure retry through loadSource; any
                        // other failure leaves the view without a new animation.
                        if (notifyJSFailure) {
                            loadSource(source)
                        }
                    }
                )
                return
            }
        }
        loadSource(src)
    }

    /**
     * Resolves src through a_2.a and loads it according to the scheme of the result; when that
     * result is null, the raw src goes to setAnimationFromUrl. Schemes other than asset, file and
     * http(s) load nothing. Any exception is logged, not rethrown.
     */
    private fun loadSource(src: String?) {
        try {
            // Forces fetchBitmap onto the scheme-prefix lookup for this source.
            this.useResourceType = false
            val directUrl = a_2.a(lynxContext, src)
            Log.d("lynx-lottie", "setSrc, directUrl is $directUrl")
            if (directUrl != null) {
                val uri = Uri.parse(directUrl)
                when (uri.scheme) {
                    "assets", "asset" -> {
                        uri.path?.let {
                            var path: String = it
                            // Asset paths are relative, so a leading '/' is dropped. For
                            // '/app/data.json' the path becomes 'app/data.json' and images are
                            // read from 'app/images/'; when the path has no '/' at all, the folder
                            // is just 'images/'.
                            if (path.startsWith("/")) {
                                path = path.substring(1)
                            }
                            if (path.endsWith(".json")) {
                                val appName: String = path.substring(0, path.indexOf('/') + 1)
                                val assetFolder = "${appName}images/"
                                lottieView.imageAssetsFolder = assetFolder
                            }
                            lottieView.setAnimation(path)
                            animationId = UUID.randomUUID().toString()
                        }
                    }
                    "file" -> {
                        updateAssetBaseUrl(directUrl)
                        // updateAssetBaseUrl is given the whole file URI, so fetchBitmap later
                        // strips the 'file:/' prefix to reach the disk.
                        lottieView.setAnimation(FileInputStream(uri.path), directUrl)
                        animationId = UUID.randomUUID().toString()
                    }
                    "http", "https" -> {
                        val name = uri.lastPathSegment
                        name?.let {
                            // Only names ending in .json set the image base; other names still
                            // load but get no image delegate.
                            if (name.endsWith(".json")) {
                                updateAssetBaseUrl(directUrl)
                            }
                        }
                        // The fetch is asynchronous. On success the downloaded file is loaded with
                        // src as the cache key; on failure, lynxContext.a is called with the
                        // resolved URL, a 'lottie' tag and the message.
                        NetworkFetcher.fetch(lynxContext, directUrl, resourceCache)
                            .addSuccessListener(LottieListener<File> { t ->
                                animationId = UUID.randomUUID().toString()
                                lottieView.setAnimation(FileInputStream(t), src)
                            })
                            .addFailureListener(LottieListener<Throwable> { t ->
                                lynxContext.a(
                                    directUrl,
                                    "lottie",
                                    "x-lottie setSrc Failed: ${t.message}"
                                )
                            })
                    }
                }
            } else {
                lottieView.setAnimationFromUrl(src)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            LLog.e("x-lottie", e.toString())
        }
    }

    /**
     * Loads a JSON template that src-polyfill fills in. It resets the previous template state and
     * the image lookup, URL-decodes the resolved source, then fetches or reads it according to its
     * scheme; the animation appears only once applyPolyfilledJson finds both the template and the
     * arguments.
     */
    @m(a = "src-format")
    fun setSrcFormat(src: String?) {
        assetBaseUrl = null
        jsonContent = ""
        asyncJsonReady = false
        lottieView.setImageAssetDelegate(null)

        if (TextUtils.isEmpty(src)) {
            return
        }

        try {
            val directUrl =
                URLDecoder.decode(a_2.a(lynxContext, src), "UTF-8")
            Log.d("lynx-lottie", "setSrcFormat, directUrl is $directUrl")
            directUrl?.let {
                val uri = Uri.parse(directUrl)
                when (uri.scheme) {
                    "http", "https" -> {
                        if (directUrl.endsWith(".json")) {
                            updateAssetBaseUrl(directUrl)
                        }
                        // Records the URL as the cache key and image base for the filled
                        // animation; the second updateAssetBaseUrl call covers URLs that do not
                        // end in .json.
                        placeholderSchema = "https"
                        srcWithPlaceholder = directUrl!!
                        updateAssetBaseUrl(directUrl)
                        Log.d("lynx-lottie", "start to fetch json from NetworkFetcher")
                        NetworkFetcher.fetch(lynxContext, directUrl, resourceCache)
                            .addSuccessListener(LottieListener<File> { t ->
                                asyncJsonReady = true
                                // Keeps the downloaded file; applyPolyfilledJson reads it again
                                // every time it runs.
                                placeholderFile = t
                                Log.d(
                                    "lynx-lottie",
                                    "setSrcFormat, start to polyfillJSONAndStartAnimation after NetworkFetcher.fetch"
                                )
                                applyPolyfilledJson()
                            })
                            .addFailureListener(LottieListener<Throwable> { t ->
                                Log.d("lynx-lottie", "setSrcFormat Failed: ${t.message}")
                                lynxContext.a(
                                    directUrl,
                                    "lottie",
                                    "x-lottie setSrcFormat Failed: ${t.message}"
                                )
                            })
                    }
                    "file" -> {
                        placeholderSchema = "file"
                        srcWithPlaceholder = directUrl
                        updateAssetBaseUrl(directUrl)
                        // The local template is read synchronously on the calling thread, line by
                        // line, with a newline restored after each line.
                        val content: StringBuilder = StringBuilder()
                        BufferedReader(FileReader(uri.path)).forEachLine {
                            content.append(it).append("\n")
                        }
                        Log.d("lynx-lottie", "setSrcFormat, start to get mJSONWithPlaceholder success")
                        jsonContent = content.toString()
                        fileJsonReady = true
                        applyPolyfilledJson()
                    }
                    else -> {
                        LLog.e(
                            "x-lottie",
                            "asset for src-format must be in one of 'http','https' 'file'"
                        )
                    }
                }
            } ?: lottieView.setAnimationFromUrl(src)
        } catch (e: Exception) {
            e.printStackTrace()
            LLog.e("x-lottie", e.message)
        }
    }

    /**
     * Parses comma-separated format arguments and, when the value differs from the last one, tries
     * to build the animation. Arguments are taken exactly as they stand between commas, so '1,2'
     * gives '1' and '2', and ' x' keeps its leading space.
     */
    @m(a = "src-polyfill")
    fun setSrcPolyfill(placeholder: String) {
        placeholderArgs.clear()
        Log.d(
            "lynx-lottie", "setPlaceholder, mPlaceholder is ${this.placeholder}"
        )
        if (placeholder.isNotEmpty()
            && (placeholder != this.placeholder)
        ) {
            this.placeholder = placeholder

            val pattern = Pattern.compile("")
            placeholder.split(",").forEach {
                var needReplace: String = it
                Log.d("lynx-lottie", "setPlaceholder, it is $it")
                val matcher: Matcher = pattern.matcher(it)
                if (matcher.matches()) {
                    needReplace = it.replace('\'', '"')
                }
                placeholderArgs.add(needReplace)
            }
            // Marks the arguments as present before the schema is checked, so a src-format set
            // later still finds them.
            placeholderExists = true
            Log.d("lynx-lottie", "mPlaceholderSchema is $placeholderSchema")
            when (placeholderSchema) {
                "http", "https" -> {
                    placeholderExists = true
                    applyPolyfilledJson()
                }
                "file" -> {
                    applyPolyfilledJson()
                }
                else -> {
                    LLog.e(
                        "x-lottie",
                        "lynx-lottie: src-polyfill only valid when schema of srcWithPlaceHolder 'file'(come from Gecko), 'https', 'http' "
                    )
                }
            }
        }
    }

    /**
     * Fills the template with placeholderArgs through String.format and loads the result,
     * whichever order the template and the arguments arrive in. Both setSrcFormat and
     * setSrcPolyfill call it, and it does nothing until one JSON flag and placeholderExists are
     * both set. The network path rereads placeholderFile on every call.
     */
    private fun applyPolyfilledJson() {
        Log.d(
            "lynx-lottie",
            "mIsAsyncGetJSONSucceess is $asyncJsonReady, mIsPlaceholderExisted is $placeholderExists, mIsGetFileSuccess is $fileJsonReady"
        )
        if (asyncJsonReady && placeholderExists) {
            val content: StringBuilder = StringBuilder()
            BufferedReader(FileReader(placeholderFile)).forEachLine {
                content.append(it).append("\n")
            }
            jsonContent = content.toString()
            if (placeholderArgs.isNotEmpty()) {
                // The JSON is the format string, so each %s takes the next argument in order: with
                // the template {"t":"%s"} and the argument hi, the result is {"t":"hi"}. Any other
                // % in the JSON is also read as a format specifier. Locale.ENGLISH keeps number
                // formatting independent of the device locale.
                var complete = String.format(
                    Locale.ENGLISH,
                    jsonContent,
                    *placeholderArgs.toTypedArray()
                )
                Log.d("lynx-lottie", "get jsonComplete success")
                // The template's source URL is passed as the cache key.
                lottieView.setAnimationFromJson(complete, srcWithPlaceholder)
                animationId = UUID.randomUUID().toString()
            } else {
                LLog.e("x-lottie", "The content comes from 'src-polyfill' is empty, please check your usage")
            }
        } else if (fileJsonReady && placeholderExists) {
            // The file path uses jsonContent from setSrcFormat and does not check for empty
            // arguments.
            var complete = String.format(Locale.ENGLISH, jsonContent, *placeholderArgs.toTypedArray())
            lottieView.setAnimationFromJson(complete, srcWithPlaceholder)
            animationId = UUID.randomUUID().toString()
        }
    }

    /**
     * Keeps everything up to and including the last '/', so '/sdcard/anim/data.json' gives
     * '/sdcard/anim/', and registers this object as the image delegate. When the only '/' is at
     * index 0, or there is none, it logs an error and leaves both the base and the delegate
     * unchanged.
     */
    private fun updateAssetBaseUrl(uri: String) {
        val index = uri.lastIndexOf('/')
        if (index > 0) {
            assetBaseUrl = uri.substring(0, index + 1)
            lottieView.setImageAssetDelegate(this)
        } else {
            LLog.e("x-lottie", "uri is error:$uri")
        }
    }


    /**
     * Non-positive rates are ignored, which also keeps 1000 / updateRate from dividing by zero.
     */
    @m(a = "rate", e = 6)
    fun setUpdateRate(rate: Int) {
        if (rate <= 0) return
        updateRate = rate
    }

    @m(a = "update-rate", e = 6)
    fun setUpdateRate2(rate: Int) = setUpdateRate(rate)

    @m(a = "startframe", e = 0)
    fun setStartFrame(frame: Int) {
        lottieView.setMinFrame(frame)
    }

    /**
     * A negative frame, such as the default -1, passes Int.MAX_VALUE in place of a frame.
     */
    @m(a = "endframe", e = -1)
    fun setEndFrame(frame: Int) {
        if (frame < 0) {
            lottieView.setMaxFrame(Int.MAX_VALUE)
            return
        }
        lottieView.setMaxFrame(frame)
    }

    @m(a = "start-frame", e = 0)
    fun setStartFrame2(frame: Int) = setStartFrame(frame)

    @m(a = "end-frame", e = -1)
    fun setEndFrame2(frame: Int) = setEndFrame(frame)

    /**
     * REVERSE plays each repeat backwards from where the previous run ended; it shows only when
     * repeatCount is above 0.
     */
    @m(a = "auto-reverse")
    fun setReverseMode(autoReverse: Boolean) {
        if (autoReverse) {
            lottieView.repeatMode = ValueAnimator.REVERSE
        } else {
            lottieView.repeatMode = ValueAnimator.RESTART
        }
    }

    /**
     * The script methods answer through callback: 0 with a result map on success, or 1 with a
     * message when the view is missing or the call throws.
     */
    @o
    fun play(params: ReadableMap, callback: Callback) {
        // A new ID is issued before playing, so the start events of this run carry it.
        animationId = UUID.randomUUID().toString()
        val ret = JavaOnlyMap()
        (mView as LottieAnimationView?)?.let {
            try {
                it.playAnimation()
                callback.invoke(0, ret)
            } catch (e: Exception) {
                ret.putString("message:", e.message)
                callback.invoke(1, ret)
            }
        } ?: kotlin.run {
            ret.putString("message", "view is not exist")
            callback.invoke(1, ret)
        }
    }

    @o
    fun pause(params: ReadableMap, callback: Callback) {
        val ret = JavaOnlyMap()
        (mView as LottieAnimationView?)?.let {
            try {
                // Uses pauseAnimation, the counterpart of the resumeAnimation used by resume.
                it.pauseAnimation()
                callback.invoke(0, ret)
            } catch (e: Exception) {
                ret.putString("message:", e.message)
                callback.invoke(1, ret)
            }
        } ?: kotlin.run {
            ret.putString("message", "view is not exist")
            callback.invoke(1, ret)
        }
    }

    @o
    fun resume(params: ReadableMap, callback: Callback) {
        animationId = UUID.randomUUID().toString()
        val ret = JavaOnlyMap()
        (mView as LottieAnimationView?)?.let {
            try {
                it.resumeAnimation()
                callback.invoke(0, ret)
            } catch (e: Exception) {
                ret.putString("message:", e.message)
                callback.invoke(1, ret)
            }
        } ?: kotlin.run {
            ret.putString("message", "view is not exist")
            callback.invoke(1, ret)
        }

        (mView as LottieAnimationView?)?.let {

        } ?: kotlin.run {
            ret.putString("message", "view is not exist")
            callback.invoke(1, ret)
        }
    }

    @o
    fun stop(params: ReadableMap, callback: Callback) {
        val ret = JavaOnlyMap()
        (mView as LottieAnimationView?)?.let {
            try {
                it.cancelAnimation()
                callback.invoke(0, ret)
            } catch (e: Exception) {
                ret.putString("message:", e.message)
                callback.invoke(1, ret)
            }
        } ?: kotlin.run {
            ret.putString("message", "view is not exist")
            callback.invoke(1, ret)
        }

    }

    /**
     * Reports the view's duration as an Int under the 'data' key.
     */
    @o
    fun getDuration(params: ReadableMap, callback: Callback) {
        val ret = JavaOnlyMap()
        (mView as LottieAnimationView?)?.let {
            ret.putInt("data", it.duration.toInt())
            callback.invoke(0, ret)
        } ?: kotlin.run {
            ret.putString("message", "view is not exist")
            callback.invoke(1, ret)
        }
    }

    @o
    fun isAnimating(params: ReadableMap, callback: Callback) {
        val ret = JavaOnlyMap()
        (mView as LottieAnimationView?)?.let {
            ret.putBoolean("data", it.isAnimating)
            callback.invoke(0, ret)
        } ?: kotlin.run {
            ret.putString("message", "view is not exist")
            callback.invoke(1, ret)
        }
    }

    /**
     * Turns 'update' events on or off from the isListen param; the reply's data is always true.
     */
    @o
    fun listenAnimationUpdate(params: ReadableMap, callback: Callback) {
        val ret = JavaOnlyMap()
        (mView as LottieAnimationView?)?.let {
            ret.putBoolean("data", true)
            enableAnimationUpdater = params.getBoolean("isListen")
            Log.d(
                "lynx-lottie",
                "listenAnimationUpdate， mIsEnableAnimationUpdater is $enableAnimationUpdater"
            )
            callback.invoke(0, ret)
        } ?: kotlin.run {
            ret.putString("message", "view is not exist")
            callback.invoke(1, ret)
        }
    }

    /**
     * Runs after each props batch: it autoplays unless the element is paused or a 'play' status
     * already started it in this batch, then clears playRequested for the next batch.
     */
    override fun onPropsUpdated() {
        super.onPropsUpdated()
        if (autoPlay && !paused && !playRequested) {
            lottieView.playAnimation()
        }
        playRequested = false
    }

    /**
     * Unchecked cast of the keys to String; the set is later used only for contains checks.
     */
    override fun setEvents(events: Map<*, *>?) {
        super.setEvents(events)
        eventNames = events?.keys as Set<String>?
    }

    /**
     * Sends nothing unless the element registered the event name. The payload map is built each
     * time it is asked for, holding current, total, loopIndex and animationID in that order.
     */
    private fun sendAnimationEvent(
        name: String?,
        current: Int,
        total: Int,
        loopIndex: Int,
        animationId: String
    ) {
        if (eventNames?.contains(name) == true) {
            lynxContext?.let {
                val event = object : com.lynx.tasm.d.b_2(sign, name) {
                    override fun a(): MutableMap<String, Any?> {
                        val map: MutableMap<String, Any?> = LinkedHashMap()
                        map["current"] = current
                        map["total"] = total
                        map["loopIndex"] = loopIndex
                        map["animationID"] = animationId
                        return map
                    }
                }
                it.i()?.a(event)
            }
        }
    }

    /**
     * Resolves an animation image as assetBaseUrl plus the asset's dirName and fileName, then
     * scales it to the asset's declared size. Resources from the loader are read by type: ASSET
     * from the app assets, DISK from a file. Other sources are read by the prefix of assetBaseUrl:
     * 'file:/' from disk, http or https through a blocking Fresco fetch. Any miss returns null.
     */
    override fun fetchBitmap(asset: LottieImageAsset?): Bitmap? {
        if (TextUtils.isEmpty(assetBaseUrl) || asset == null) {
            LLog.e("x-lottie", "fetchBitmap error mSrcUrl=`$assetBaseUrl`, or asset is null")
            return null
        }
        var bm: Bitmap? = null
        val url = "" + asset.dirName + asset.fileName
        if (useResourceType) {
            // A null or any other resource type leaves bm null.
            when (resourceType) {
                ResourceType.ASSET -> {
                    Log.d("lynx-lottie", "fetchBitmap, useXResourceType, XResourceType.ASSET is ${ResourceType.ASSET}")
                    val filePath = assetBaseUrl + url
                    try {
                        val inputStream = this.lynxContext.assets.open(filePath)
                        bm = BitmapFactory.decodeStream(inputStream)
                    } catch (e: IOException) {
                        LLog.e(
                            "x-lottie",
                            "fetchBitmap from Assets Error. mSrcUrl=`$assetBaseUrl`, filePath=`$filePath` file not exists."
                        )
                        return null
                    }
                }
                ResourceType.DISK -> {
                    Log.d("lynx-lottie", "fetchBitmap, useXResourceType, XResourceType.DISK is ${ResourceType.DISK}")
                    val filePath = assetBaseUrl + url
                    val file = File(filePath)
                    if (!file.exists()) {
                        LLog.e(
                            "x-lottie",
                            "fetchBitmap from Disk Error. mSrcUrl=`$assetBaseUrl`, filePath=`$filePath` file not exists."
                        )
                        return null
                    }
                    bm = BitmapFactory.decodeFile(filePath)
                }
                else -> {
                }
            }
        } else {
            // Only the first six characters, 'file:/', are removed before the asset path is
            // appended.
            if (assetBaseUrl!!.startsWith("file:/")) {
                val spec = assetBaseUrl!!.substring(6, assetBaseUrl!!.length)
                val filePath = spec + url
                val file = File(filePath)
                if (!file.exists()) {
                    LLog.e(
                        "x-lottie",
                        "fetchBitmap from Disk Error. mSrcUrl=`$assetBaseUrl`, filePath=`$filePath` file not exists."
                    )
                    return null
                }
                bm = BitmapFactory.decodeFile(filePath)
            } else if (assetBaseUrl!!.startsWith("http://") || assetBaseUrl!!.startsWith("https://")) {
                val spec = assetBaseUrl + url
                Log.d("lynx-lottie", "fetchBitmap, requestBitmapSync, url is $spec")
                // Blocks this thread for up to three seconds. bm is set inside the callback, which
                // runs before the latch is released.
                requestBitmapSync(spec, object : BitmapCallback {
                    override fun onBitmapLoaded(bitmap: Bitmap) {
                        bm = Bitmap.createBitmap(bitmap)
                    }

                    override fun onError() {
                        LLog.e("x-lottie", "fetchBitmap mSrcUrl=`$assetBaseUrl`, url=`$spec` not exists.")
                    }
                })
            }
        }

        if (bm != null) {
            try {
                // On a size mismatch, a scaled bitmap is created and the decoded one is recycled,
                // so only the returned bitmap stays usable; a decoded image already at the asset
                // size is returned as is.
                if (bm!!.width != asset.width || bm!!.height != asset.height) {
                    val dst = Bitmap.createScaledBitmap(bm!!, asset.width, asset.height, false)
                    bm!!.recycle()
                    return dst
                }
            } catch (e: Exception) {
                e.printStackTrace()
                LLog.e("x-lottie", e.toString())
                return null
            }
            return bm
        }
        LLog.e("x-lottie", "bm is empty!")
        return null
    }

    /**
     * Result hooks for requestBitmapSync, called by BitmapSubscriber, or directly when no data
     * source is returned.
     */
    interface BitmapCallback {
        fun onBitmapLoaded(bitmap: Bitmap)
        fun onError()
    }

    // Blocks the calling thread until the bitmap arrives or three seconds pass.
    @WorkerThread
    fun requestBitmapSync(url: String, callback: BitmapCallback) {
        // The URL is passed through a_2.a again before the Fresco request is built.
        val decodeUrl = a_2.a(lynxContext, url)
        val imageRequest = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(decodeUrl)).build()
        val imagePipeline = com.facebook.drawee.backends.pipeline.Fresco.getImagePipeline()
        val dataSource = imagePipeline.fetchDecodedImage(imageRequest, "x-lottie")
        // With no data source there is nothing to wait for, so the error is reported and the call
        // returns at once.
        if (dataSource == null) {
            callback.onError()
            return
        }

        val countDownLatch = CountDownLatch(1)
        val subscriber = BitmapSubscriber(callback, countDownLatch, dataSource)
        // CallerThreadExecutor runs the subscriber on whichever thread delivers the result, not on
        // this one, which is blocked in await.
        dataSource.subscribe(subscriber, com.facebook.common.executors.CallerThreadExecutor.getInstance())
        try {
            // A timeout or an interrupt is turned into a failure through the subscriber, so the
            // callback's onError runs and the data source is closed.
            val result: Boolean = countDownLatch.await(3, TimeUnit.SECONDS)
            if (!result) {
                subscriber.onFailure(dataSource)
            }
        } catch (e: InterruptedException) {
            subscriber.onFailure(dataSource)
        }
    }

    /**
     * Listeners are removed before cancelling, so the cancel does not send a 'cancel' event from a
     * detached element.
     */
    override fun onDetach() {
        super.onDetach()
        lottieView.removeAllAnimatorListeners()
        lottieView.removeAllUpdateListeners()
        lottieView.cancelAnimation()
    }

    companion object
}
