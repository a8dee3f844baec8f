package com.bytedance.ultraman.utils.image;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ss.android.ugc.aweme.feed.model.live.ImageModel;
import com.facebook.common.b.k;
import com.facebook.imagepipeline.d.f;
import com.facebook.imagepipeline.e.j;
import com.facebook.imagepipeline.o.b_2;
import com.facebook.imagepipeline.o.c_2;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

public class ImageLoader {
    private static final AtomicInteger counter = new AtomicInteger(0);
    private static final CountDownLatch initLatch = new CountDownLatch(1);
    private static boolean initialized;
    private static Handler mainHandler;

    /**
     * Builds one request per entry in urlList, in list order. If urlList is empty, a single
     * request is built from url, or from fallbackUrl when url is empty. A null model returns null.
     */
    public static b_2[] buildImageRequests(ImageModel imageModel, int reqWidth, int reqHeight) {
        if (imageModel == null) {
            return null;
        }
        if (imageModel.urlList != null && !imageModel.urlList.isEmpty()) {
            b_2[] requests = new b_2[imageModel.urlList.size()];
            for (int i = 0; i < imageModel.urlList.size(); i++) {
                // Every request is sized to reqWidth by reqHeight.
                requests[i] = c_2.a(Uri.parse(imageModel.urlList.get(i).url)).a(true)
                        .a(new f(reqWidth, reqHeight)).u();
            }
            return requests;
        }
        return new b_2[]{c_2.a(Uri.parse(TextUtils.isEmpty(imageModel.url) ? imageModel.fallbackUrl : imageModel.url))
                .a(true)
                .a(new f(reqWidth, reqHeight))
                .u()}
                ;
    }

    /**
     * Same as the overload above, but maxBitmapFactor is passed along with the size.
     */
    public static b_2[] buildImageRequests(ImageModel imageModel, int reqWidth, int reqHeight, float maxBitmapFactor) {
        if (imageModel == null) {
            return null;
        }
        if (imageModel.urlList != null && !imageModel.urlList.isEmpty()) {
            b_2[] requests = new b_2[imageModel.urlList.size()];
            for (int i = 0; i < imageModel.urlList.size(); i++) {
                requests[i] = c_2.a(Uri.parse(imageModel.urlList.get(i).url)).a(true)
                        .a(new f(reqWidth, reqHeight, maxBitmapFactor)).u();
            }
            return requests;
        }
        return new b_2[]{c_2.a(Uri.parse(TextUtils.isEmpty(imageModel.url) ? imageModel.fallbackUrl : imageModel.url))
                .a(true)
                .a(new f(reqWidth, reqHeight, maxBitmapFactor))
                .u()}
                ;
    }


    /**
     * Returns the on-disk cache file for the uri, checking the main cache first and then the
     * small-image cache. Returns null on a miss, or when the cached entry is not of the
     * file-backed type.
     */
    public static File getCachedFile(final Uri uri) {
        if (uri == null) {
            return null;
        }
        // The cache key is derived from a request built from the bare uri, with no resize options.
        com.facebook.b.a.e cacheKey =
                getImagePipeline().c(b_2.a(uri), null);
        j pipelineFactory = j.a();
        com.facebook.b.b.j imageCache = pipelineFactory.h();
        com.facebook.b.b.j smallImageCache = pipelineFactory.l();
        com.facebook.a.a_2 cachedDataSource = null;
        if (imageCache != null && imageCache.d(cacheKey)) {
            cachedDataSource = imageCache.a(cacheKey);
        } else if (smallImageCache != null && (smallImageCache.d(cacheKey))) {
            cachedDataSource = smallImageCache.a(cacheKey);
        }
        if (cachedDataSource instanceof com.facebook.a.b_2) {
            return ((com.facebook.a.b_2) cachedDataSource).c();
        }
        return null;
    }

    /**
     * Prefers the pipeline from the initialized drawee setup and otherwise falls back to the
     * pipeline's static accessor.
     */
    public static com.facebook.imagepipeline.c.f getImagePipeline() {
        if (com.facebook.drawee.a.a.c_2.c() != null && com.facebook.drawee.a.a.c_2.c().e() != null) {
            //already init
            return com.facebook.drawee.a.a.c_2.c().e();
        }
        return com.facebook.imagepipeline.c.j.a();
    }

    /**
     * An empty url does nothing and never calls the callback. Exceptions thrown while starting the
     * fetch are reported through onFailure.
     */
    public static final void loadBitmap(String url, f dimension,
                                        final ImageCallback<Bitmap> callback) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            fetchBitmap(Uri.parse(url), dimension, callback);
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(Uri.parse(url), e);
            }
        }
    }

    private static void fetchBitmap(final Uri uri, f dimension,
                                    final ImageCallback<Bitmap> callback) throws Exception {
        // With no callback, or no pipeline yet available, nothing is fetched.
        if (callback == null) {
            return;
        }
        if (j.a().i() == null) {
            return;
        }
        b_2 request = c_2.a(uri).a(dimension).u();
        j.a().i().a(request, (Object) null).a(new com.facebook.imagepipeline.f.b_2() {
            @Override
            public void a(@Nullable Bitmap bitmap) {
                try {
                    // The bitmap is copied because the pipeline may recycle its own bitmap once
                    // this method returns. A null or already recycled bitmap is delivered as null.
                    bitmap = bitmap == null || bitmap.isRecycled() ? null : bitmap.copy(
                            bitmap.getConfig(), bitmap.isMutable());
                    deliverResult(bitmap, uri, callback);
                } catch (Exception e) {
                    //ignore
                }
            }

            @Override
            public void d(com.facebook.c.c_2<com.facebook.common.i.a_2<com.facebook.imagepipeline.j.c_2>> dataSource) {
                super.d(dataSource);
                // onStart and onFailure run on the executor given below, while onSuccess is posted
                // to the main thread.
                callback.onStart(uri);
            }

            @Override
            public void a(com.facebook.c.c_2 dataSource) {
                Throwable throwable = dataSource == null ? null : dataSource.f();
                callback.onFailure(uri, throwable);
            }
        }, k.b());
    }

    /**
     * Posts the success callback to the main thread. The handler is created lazily without a lock.
     */
    private static <T> void deliverResult(final T bitmap, final Uri uri,
                                          final ImageCallback<T> callback) {
        if (callback == null) {
            return;
        }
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
     * Callbacks for one load. onSuccess may receive null data.
     */
    public interface ImageCallback<T> {
        void onStart(Uri uri);

        void onSuccess(Uri uri, T data);

        void onFailure(Uri uri, Throwable throwable);
    }
}
