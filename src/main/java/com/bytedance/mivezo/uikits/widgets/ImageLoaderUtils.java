/*
 * Loads images into Fresco drawee views from a resource id, a single URL string, or a UrlModel
 * holding a list of alternative URLs. The RemoteImageView overloads forward to the
 * SimpleDraweeView versions, and a width or height of zero or less means no resize. The UrlModel
 * path runs loadImageWithSize, then loadImageWithRequest, then buildImageRequests, which makes one
 * request per non-empty URL; the controller then takes the whole array as a first-available set.
 * The static sMonitorDisabled flag decides whether each call attaches one shared
 * ImageRequestMonitor to all of its requests.
 */
package com.bytedance.mivezo.uikits.widgets;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.ies.ugc.base.ui.res.R;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;
import com.ss.android.ugc.aweme.base.ImageRequestMonitor;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;

import java.util.ArrayList;
import java.util.List;

public class ImageLoaderUtils {

    /**
     * When true, buildImageRequests creates no ImageRequestMonitor, so no request gets one
     * attached.
     */
    private static boolean sMonitorDisabled;

    static int sRequestCount;

    public static void loadResourceImage(RemoteImageView iv, int resId) {
        setResourceImage(iv, resId);
    }

    public static void setResourceImage(SimpleDraweeView view, int resId) {
        if (view == null) {
            return;
        }
        // A resource id is turned into a URI by building a request and reading its source URI, and
        // only that URI is set on the view.
        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithResourceId(resId);
        view.setImageURI(request.build().getSourceUri());
    }

    public static void loadImageWithSize(@Nullable RemoteImageView iv, @Nullable UrlModel url,
                                         int width, int height, @Nullable Postprocessor callerContext) {
        loadImageWithSize((SimpleDraweeView) iv, url, width, height, callerContext);
    }

    public static void loadImageWithSize(@Nullable SimpleDraweeView view, @Nullable UrlModel url,
                                         int width, int height, @Nullable Postprocessor callerContext) {
        ResizeOptions size = null;
        // Both sides must be positive to resize; for example 200 by 0 or the -1 defaults leave
        // size null and the image decodes at full size.
        if (width > 0 && height > 0) {
            size = new ResizeOptions(width, height);
        }
        loadImageWithRequest(view, url, size, callerContext);
    }

    public static void loadImageWithRequest(@Nullable SimpleDraweeView view, @Nullable UrlModel url,
                                            @Nullable ResizeOptions size, @Nullable Postprocessor callerContext) {
        // Returns without touching the view, so whatever it shows now stays in place when there is
        // nothing to load.
        if (view == null || url == null || url.getUrlList() == null || url.getUrlList().size() == 0) {
            return;
        }
        ImageRequest[] requests = buildImageRequests(url, size, callerContext);
        // buildImageRequests skips empty strings, so a list such as ["", null] yields no requests
        // and the view is likewise left unchanged.
        if (requests == null || requests.length == 0) {
            return;
        }
        // Passing the view's current controller lets Fresco reuse it instead of building a fresh
        // one on every load.
        PipelineDraweeControllerBuilder dc = Fresco.newDraweeControllerBuilder().setOldController(view.getController());
        // Fresco tries the requests in list order and shows the first one that can be loaded, so
        // the UrlModel's URLs act as fallbacks.
        view.setController(dc.setFirstAvailableImageRequests(requests).build());
    }

    public static void loadImage(RemoteImageView iv, UrlModel model) {
        loadImageWithSize(iv, model, -1, -1, null);
    }

    public static void loadImage(SimpleDraweeView view, UrlModel model) {
        loadImageWithSize(view, model, -1, -1, null);
    }

    public static void loadImageWithSize(SimpleDraweeView view, UrlModel model, int width, int height) {
        loadImageWithSize(view, model, width, height, null);
    }

    public static void loadUrlImage(RemoteImageView iv, String url) {
        loadUrlImageWithSize(iv, url, -1, -1);
    }

    public static void loadUrlImageWithSize(RemoteImageView iv, String url, int width, int height) {
        // The single-URL path decodes at ARGB_8888 by default, while the UrlModel path in
        // buildImageRequests defaults to RGB_565.
        loadUrlImageWithConfig(iv, url, width, height, Bitmap.Config.ARGB_8888);
    }

    public static void loadUrlImageWithConfig(RemoteImageView iv, String url, int width, int height, Bitmap.Config config) {
        setUrlImage(iv, url, width, height, config);
    }

    public static void setUrlImage(SimpleDraweeView view, String url, int width, int height, Bitmap.Config config) {
        if (view == null) {
            return;
        }
        // A null or empty URL shows the default avatar drawable instead of clearing the view.
        if (TextUtils.isEmpty(url)) {
            setResourceImage(view, R.drawable.ic_img_signin_defaultavatar);
        } else {
            ResizeOptions size = null;
            if (width > 0 && height > 0) {
                size = new ResizeOptions(width, height);
            }

            ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
            if (size != null) {
                request.setResizeOptions(size);
            }
            // A null config adds no decode options, so the pipeline's default bitmap config
            // applies.
            if (config != null) {
                ImageDecodeOptionsBuilder bitmapOption = new ImageDecodeOptionsBuilder();
                bitmapOption.setBitmapConfig(config);
                request.setImageDecodeOptions(new ImageDecodeOptions(bitmapOption));
            }
            ImageRequest imageRequest = request.build();
            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(view.getController());
            view.setController(controller.setImageRequest(imageRequest).build());
        }
    }

    public static ImageRequest[] buildImageRequests(
            UrlModel url,
            ResizeOptions imageSize,
            Postprocessor callerContext) {
        // Defaults to medium priority and RGB_565, which uses half the memory per pixel of
        // ARGB_8888 but drops alpha.
        return buildImageRequests(url, imageSize, Priority.MEDIUM,
                callerContext, Bitmap.Config.RGB_565);
    }

    public static ImageRequest[] buildImageRequests(
            UrlModel url,
            ResizeOptions imageSize, Priority priority,
            Postprocessor callerContext, Bitmap.Config config) {
        if (url == null || url.getUrlList() == null || url.getUrlList().size() == 0) {
            // Returns an empty array rather than null, so callers only need the length check.
            return new ImageRequest[0];
        }
        List<ImageRequest> requests = new ArrayList<ImageRequest>();
        ImageRequestMonitor imageMonitor = null;
        // One monitor is created per call and attached to every request built in that call, not
        // one per URL.
        if (!sMonitorDisabled) {
            imageMonitor = new ImageRequestMonitor();
        }
        for (String uri : url.getUrlList()) {
            if (StringUtils.isEmpty(uri)) {
                continue;
            }
            // Each URL gets its own decode-options builder with the same config, priority,
            // postprocessor and resize settings, so only the source differs between the fallbacks.
            ImageDecodeOptionsBuilder bitmapOption = new ImageDecodeOptionsBuilder();
            bitmapOption.setBitmapConfig(config);
            bitmapOption.setMinDecodeIntervalMs(1);
            bitmapOption.setDecodePreviewFrame(false);
            ImageDecodeOptions bitmapOptions = new ImageDecodeOptions(bitmapOption);
            ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uri)).setRequestPriority(priority)
                    .setImageDecodeOptions(bitmapOptions);
            if (callerContext != null) {
                request.setPostprocessor(callerContext);
            }
            if (imageSize != null) {
                request.setResizeOptions(imageSize);
            }
            if (imageMonitor != null) {
                imageMonitor.attach(request);
            }
            requests.add(request.build());
        }
        // An empty result gets a fresh zero-length array, the same shape as the early return
        // above.
        if (requests.size() == 0) {
            return new ImageRequest[0];
        }
        return requests.toArray(new ImageRequest[requests.size()]);
    }
}
