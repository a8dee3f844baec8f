/*
 * One monitor can serve many requests. attach makes it the listener of each builder it is given,
 * and of all that the base listener reports, only failures are acted on.
 */
package com.ss.android.ugc.aweme.base;

import android.util.Log;

import com.facebook.imagepipeline.listener.BaseRequestListener;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Watches a set of image requests (e.g. the fallback urls of one image) and logs each one that
 * fails, with its url.
 */
public class ImageRequestMonitor extends BaseRequestListener {
    private static final String TAG = "ImageRequestMonitor";

    /** Makes this monitor the request's listener. */
    public void attach(ImageRequestBuilder request) {
        if (request != null) {
            request.setRequestListener(this);
        }
    }

    @Override
    public void onRequestFailure(ImageRequest request, String requestId, Throwable throwable, boolean isPrefetch) {
        // Prefetch failures are logged the same way; a null request logs its url as null.
        Log.w(TAG, "image request failed: " + (request == null ? null : request.getSourceUri()), throwable);
    }
}
