/*
 * Wraps the Fresco image pipeline. It builds resized ImageRequests from an ImageModel, looks up
 * the disk-cached file for a URI, and fetches decoded bitmaps asynchronously. loadBitmap parses
 * the URL and hands off to fetchBitmap, which subscribes to the pipeline's decode data source. A
 * successful bitmap is copied and passed to deliverResult, which posts onSuccess to the main
 * thread. onStart and onFailure are called directly on the thread that reports the event.
 */
package com.bytedance.ultraman.utils.image;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ss.android.ugc.aweme.feed.model.live.ImageModel;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

public class ImageLoader {
    private static final AtomicInteger counter = new AtomicInteger(0);
    private static final CountDownLatch initLatch = new CountDownLatch(1);
    private static boolean initialized;
    private static Handler mainHandler;

    /**
     * Builds one request per urlList entry, in list order, each with progressive rendering and the
     * given resize target. When urlList is null or empty, it builds a single request instead. A
     * null model yields null rather than an empty array.
     */
    public static ImageRequest[] buildImageRequests(ImageModel imageModel, int reqWidth, int reqHeight) {
        if (imageModel == null) {
            return null;
        }
        if (imageModel.urlList != null && !imageModel.urlList.isEmpty()) {
            ImageRequest[] requests = new ImageRequest[imageModel.urlList.size()];
            for (int i = 0; i < imageModel.urlList.size(); i++) {
                requests[i] = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageModel.urlList.get(i))).setProgressiveRenderingEnabled(true)
                        .setResizeOptions(new ResizeOptions(reqWidth, reqHeight)).build();
            }
            return requests;
        }
        // Single-request fallback: uses url, or getUri() when url is empty.
        return new ImageRequest[]{ImageRequestBuilder.newBuilderWithSource(Uri.parse(TextUtils.isEmpty(imageModel.url) ? imageModel.getUri() : imageModel.url))
                .setProgressiveRenderingEnabled(true)
                .setResizeOptions(new ResizeOptions(reqWidth, reqHeight))
                .build()}
                ;
    }

    /**
     * Works the same as the three-argument overload, except that maxBitmapFactor is passed as the
     * third ResizeOptions argument on every request.
     */
    public static ImageRequest[] buildImageRequests(ImageModel imageModel, int reqWidth, int reqHeight, float maxBitmapFactor) {
        if (imageModel == null) {
            return null;
        }
        if (imageModel.urlList != null && !imageModel.urlList.isEmpty()) {
            ImageRequest[] requests = new ImageRequest[imageModel.urlList.size()];
            for (int i = 0; i < imageModel.urlList.size(); i++) {
                requests[i] = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageModel.urlList.get(i))).setProgressiveRenderingEnabled(true)
                        .setResizeOptions(new ResizeOptions(reqWidth, reqHeight, maxBitmapFactor)).build();
            }
            return requests;
        }
        return new ImageRequest[]{ImageRequestBuilder.newBuilderWithSource(Uri.parse(TextUtils.isEmpty(imageModel.url) ? imageModel.getUri() : imageModel.url))
                .setProgressiveRenderingEnabled(true)
                .setResizeOptions(new ResizeOptions(reqWidth, reqHeight, maxBitmapFactor))
                .build()}
                ;
    }


    /**
     * Finds the disk-cached file for a URI without starting a download. It returns null for a null
     * URI, for a miss in both caches, or for a cached resource that is not backed by a file.
     */
    public static File getCachedFile(final Uri uri) {
        if (uri == null) {
            return null;
        }
        // The key comes from a plain request for the URI with no resize options, so it matches
        // entries stored under that request's key.
        com.facebook.cache.common.CacheKey cacheKey =
                getImagePipeline().getCacheKey(ImageRequest.fromUri(uri), null);
        ImagePipelineFactory pipelineFactory = ImagePipelineFactory.getInstance();
        com.facebook.cache.disk.FileCache imageCache = pipelineFactory.getMainFileCache();
        com.facebook.cache.disk.FileCache smallImageCache = pipelineFactory.getSmallImageFileCache();
        com.facebook.binaryresource.BinaryResource cachedDataSource = null;
        // The main file cache is checked first, and the small-image cache only if the main cache
        // lacks the key.
        if (imageCache != null && imageCache.hasKey(cacheKey)) {
            cachedDataSource = imageCache.getResource(cacheKey);
        } else if (smallImageCache != null && (smallImageCache.hasKey(cacheKey))) {
            cachedDataSource = smallImageCache.getResource(cacheKey);
        }
        if (cachedDataSource instanceof com.facebook.binaryresource.FileBinaryResource) {
            return ((com.facebook.binaryresource.FileBinaryResource) cachedDataSource).getFile();
        }
        return null;
    }

    /**
     * Prefers the pipeline of an already initialised Fresco; otherwise it asks
     * ImagePipelineFactory directly.
     */
    public static com.facebook.imagepipeline.core.ImagePipeline getImagePipeline() {
        if (Fresco.hasBeenInitialized() && Fresco.getImagePipeline() != null) {
            //already init
            return Fresco.getImagePipeline();
        }
        return ImagePipelineFactory.getInstance().getImagePipeline();
    }

    /**
     * A null or empty URL returns without calling the callback at all.
     */
    public static final void loadBitmap(String url, ResizeOptions dimension,
                                        final ImageCallback<Bitmap> callback) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            fetchBitmap(Uri.parse(url), dimension, callback);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception thrown while parsing or subscribing is reported through onFailure,
            // with the URL parsed again for the URI argument.
            if (callback != null) {
                callback.onFailure(Uri.parse(url), e);
            }
        }
    }

    private static void fetchBitmap(final Uri uri, ResizeOptions dimension,
                                    final ImageCallback<Bitmap> callback) throws Exception {
        // Without a callback the fetch is skipped, since nothing could receive the bitmap.
        if (callback == null) {
            return;
        }
        // A null pipeline also ends the call without notifying the callback.
        if (ImagePipelineFactory.getInstance().getImagePipeline() == null) {
            return;
        }
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(dimension).build();
        // CallerThreadExecutor runs the subscriber methods on whichever thread delivers each
        // data-source event, instead of switching to another executor.
        ImagePipelineFactory.getInstance().getImagePipeline().fetchDecodedImage(request, (Object) null).subscribe(new com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(@Nullable Bitmap bitmap) {
                try {
                    // The bitmap handed to BaseBitmapDataSubscriber is only valid during this
                    // call, so a copy with the same config and mutability is delivered. A null or
                    // recycled bitmap is delivered as null. If copying throws, the exception is
                    // dropped and the callback receives nothing.
                    bitmap = bitmap == null || bitmap.isRecycled() ? null : bitmap.copy(
                            bitmap.getConfig(), bitmap.isMutable());
                    deliverResult(bitmap, uri, callback);
                } catch (Exception e) {
                    //ignore
                }
            }

            @Override
            public void onProgressUpdate(com.facebook.datasource.DataSource<com.facebook.common.references.CloseableReference<com.facebook.imagepipeline.image.CloseableImage>> dataSource) {
                super.onProgressUpdate(dataSource);
                // onStart fires on every progress update, so one request may call it several
                // times.
                callback.onStart(uri);
            }

            @Override
            protected void onFailureImpl(com.facebook.datasource.DataSource dataSource) {
                // The cause passed to onFailure is null when the data source itself is null.
                Throwable throwable = dataSource == null ? null : dataSource.getFailureCause();
                callback.onFailure(uri, throwable);
            }
        }, CallerThreadExecutor.getInstance());
    }

    /**
     * Posts onSuccess to the main thread, so callers can update views directly.
     */
    private static <T> void deliverResult(final T bitmap, final Uri uri,
                                          final ImageCallback<T> callback) {
        if (callback == null) {
            return;
        }
        // Created on the first delivery and reused for every later one.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        if (mainHandler != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(uri, bitmap);
                }
            });
        }
    }

    /**
     * Receives image events: onSuccess arrives on the main thread, while onStart and onFailure
     * arrive on the reporting thread, or on loadBitmap's caller for a synchronous exception.
     */
    public interface ImageCallback<T> {
        void onStart(Uri uri);

        void onSuccess(Uri uri, T data);

        void onFailure(Uri uri, Throwable throwable);
    }
}
