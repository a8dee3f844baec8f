// Stand-in for the lighten image library's request builder (com.bytedance.lighten, the maker's image
// loader; no registry serves it): collects one request and hands it to Fresco (served, on the class
// path) as a drawee controller on the target view.
package com.bytedance.lighten.core;

import android.net.Uri;

import com.bytedance.lighten.core.model.UrlListModel;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.util.ArrayList;
import java.util.List;

public class LightenImageRequestBuilder {
    private final UrlListModel model;
    private SimpleDraweeView target;
    private int width;
    private int height;
    private String callerId;
    private int placeholderRes;
    private int errorRes;
    private CircleOptions circleOptions;
    private Priority priority = Priority.MEDIUM;
    private boolean autoPlayAnimations;

    LightenImageRequestBuilder(UrlListModel model) {
        this.model = model;
    }

    public UrlListModel getModel() {
        return model;
    }

    /** Decodes at most at this size; 0 or less keeps the image's own size. */
    public LightenImageRequestBuilder resize(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    /** {width, height}; null or a shorter array leaves the size as it is. */
    public LightenImageRequestBuilder resize(int[] size) {
        if (size != null && size.length >= 2) {
            resize(size[0], size[1]);
        }
        return this;
    }

    public LightenImageRequestBuilder into(SimpleDraweeView view) {
        this.target = view;
        return this;
    }

    public LightenImageRequestBuilder callerId(String callerId) {
        this.callerId = callerId;
        return this;
    }

    public LightenImageRequestBuilder placeholder(int resId) {
        this.placeholderRes = resId;
        return this;
    }

    public LightenImageRequestBuilder error(int resId) {
        this.errorRes = resId;
        return this;
    }

    public LightenImageRequestBuilder circle(CircleOptions options) {
        this.circleOptions = options;
        return this;
    }

    public LightenImageRequestBuilder priority(Priority priority) {
        this.priority = priority == null ? Priority.MEDIUM : priority;
        return this;
    }

    public LightenImageRequestBuilder autoPlayAnimations(boolean autoPlay) {
        this.autoPlayAnimations = autoPlay;
        return this;
    }

    /** The Fresco requests for the model's urls, in order; empty urls are skipped. */
    public ImageRequest[] buildRequests() {
        List<ImageRequest> requests = new ArrayList<>();
        if (model != null) {
            for (String url : model.getUrls()) {
                if (url == null || url.isEmpty()) {
                    continue;
                }
                ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                        .setRequestPriority(toFresco(priority));
                if (width > 0 && height > 0) {
                    builder.setResizeOptions(new ResizeOptions(width, height));
                }
                requests.add(builder.build());
            }
        }
        return requests.toArray(new ImageRequest[0]);
    }

    /**
     * Applies placeholder, error image and rounding to the target and starts the load (the first
     * url that loads wins). Without a target nothing happens; without urls the placeholder shows.
     */
    public void display() {
        if (target == null) {
            return;
        }
        GenericDraweeHierarchy hierarchy = target.getHierarchy();
        if (placeholderRes != 0) {
            hierarchy.setPlaceholderImage(placeholderRes);
        }
        if (errorRes != 0) {
            hierarchy.setFailureImage(errorRes);
        }
        if (circleOptions != null) {
            RoundingParams rounding = circleOptions.isRoundAsCircle() ? RoundingParams.asCircle()
                    : RoundingParams.fromCornersRadius(circleOptions.getCornersRadius());
            if (circleOptions.getBorderWidth() > 0) {
                rounding.setBorder(circleOptions.getBorderColor(), circleOptions.getBorderWidth());
            }
            hierarchy.setRoundingParams(rounding);
        }
        ImageRequest[] requests = buildRequests();
        if (requests.length == 0) {
            target.setController(null);
            return;
        }
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(target.getController())
                .setFirstAvailableImageRequests(requests)
                .setAutoPlayAnimations(autoPlayAnimations)
                .setCallerContext(callerId)
                .build();
        target.setController(controller);
    }

    private static com.facebook.imagepipeline.common.Priority toFresco(Priority priority) {
        switch (priority) {
            case LOW:
                return com.facebook.imagepipeline.common.Priority.LOW;
            case HIGH:
                return com.facebook.imagepipeline.common.Priority.HIGH;
            default:
                return com.facebook.imagepipeline.common.Priority.MEDIUM;
        }
    }
}
