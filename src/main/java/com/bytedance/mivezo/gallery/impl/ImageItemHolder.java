/*
 * Drives one gallery page. bind takes a preview model and a target model, sizes the view from
 * their dimensions, loads the preview through Fresco into the touch image view and, once it shows,
 * loads the target. For static images, the target's success path also fetches the encoded bytes
 * for tiled display, and it reports to ImageItemCallback on both success and failure. pendingEnter
 * makes the thumbnail enter animation run at most once per bind. isPlaying carries the play state
 * into drawables that arrive later. The remembered preview drawable lets animateDismiss shrink
 * back to the thumbnail, so bind must run first.
 */
package com.bytedance.mivezo.gallery.impl;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.view.ViewCompat;

import com.ss.android.ugc.aweme.feed.model.live.ImageModel;
import com.bytedance.ultraman.utils.image.ImageLoader;
import com.bytedance.ultraman.gallery.impl.GalleryActivity;
import com.bytedance.ultraman.gallery.impl.ResultCallback;
import com.bytedance.ultraman.gallery.impl.XGDraweeImageViewTouch;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.internal.Supplier;
import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.FirstAvailableDataSourceSupplier;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.SettableDraweeHierarchy;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.fresco.animation.backend.AnimationBackendDelegate;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.alvabex.touchtileimageview.ImageFileSource;
import com.alvabex.touchtileimageview.ImagePosition;
import com.alvabex.touchtileimageview.ImageViewCallback;
import com.alvabex.touchtileimageview.PullDownToDismissStyle;
import com.alvabex.touchtileimageview.ThumbTransitionProvider;
import com.alvabex.touchtileimageview.transform.AnimationConfig;
import com.alvabex.touchtileimageview.transform.DefaultMatrixStrategy;
import com.alvabex.touchtileimageview.transform.RotatedMatrixStrategy;
import com.alvabex.touchtileimageview.scaletype.DefaultScaleType;
import com.alvabex.touchtileimageview.scaletype.LongImageScaleType;
import com.alvabex.touchtileimageview.scaletype.ScaleType;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageItemHolder {
    private final GalleryActivity  activity;
    private final ImageItemCallback listener;

    private View     rootView;
    private XGDraweeImageViewTouch imageView;
    private ProgressBar progressBar;

    private final int viewWidth;
    private final int viewHeight;

    /**
     * Preview model: it is loaded first and is the key for every thumb rect, clip and radius query
     * during enter and exit.
     */
    private ImageModel fromItem;
    /**
     * Target model: it loads after the preview, and its long-image flag picks the matrix strategy,
     * scale type and drawable position.
     */
    private ImageModel toItem;

    private final int pageCount;

    private final int pageIndex;

    /**
     * Set by bind from its tentative flag. It is cleared the first time the enter animation runs
     * or the target fails to load.
     */
    private boolean pendingEnter = false;
    /**
     * Set from outside through setDismissing; only animateDismiss reads it.
     */
    private boolean dismissing = false;

    /**
     * When null, the enter and exit animations are plain ones with no thumbnail geometry.
     */
    private ThumbTransitionProvider transformProvider;

    /**
     * Read both when controllers are built (auto-play) and when each animated drawable arrives, so
     * a play state set before decoding still applies.
     */
    private boolean isPlaying;

    /**
     * The preview drawable and its position from the last successful preview load. animateDismiss
     * re-adds them so the exit ends on the thumbnail image.
     */
    private ImagePosition imagePosition;
    private Drawable loadedDrawable;

    public ImageItemHolder(GalleryActivity activity,
                           View itemView,
                           ImageItemCallback listener,
                           int pageIndex,
                           int pageCount,
                           int viewWidth,
                           int viewHeight) {
        this.activity = activity;
        this.listener = listener;
        this.rootView = itemView;
        this.pageIndex = pageIndex;
        this.pageCount = pageCount;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.imageView = itemView.findViewById(R.id.thumb_image);
        this.progressBar = itemView.findViewById(R.id.loading_progress);
        // Forwards taps and scale changes to the listener. Long presses are ignored, and a double
        // tap counts as handled only when a listener exists.
        imageView.setCallback(new ImageViewCallback() {
            @Override
            public void onClick() {
                if (listener != null) {
                    listener.onSingleTap();
                }
            }

            @Override
            public void onLongClick() {

            }

            @Override
            public boolean onDoubleClick() {
                if (listener != null) {
                    listener.onDoubleTap();
                    return true;
                }
                return false;
            }

            @Override
            public void onScale(float scale) {
                if (listener != null) {
                    listener.onScaleChanged(scale);
                }
            }
        });
    }

    public View getView() {
        return rootView;
    }

    /**
     * Replaces the page content. tentative asks for an enter animation, which runs inside
     * animationAction once an image size is known: at once from the models, or from the first
     * decoded drawable.
     */
    public void bind(ImageModel fromItem,
                     ImageModel toItem,
                     boolean tentative,
                     ThumbTransitionProvider transformProvider) {
        this.fromItem = fromItem;
        this.toItem = toItem;
        this.pendingEnter = tentative;
        this.transformProvider = transformProvider;

        // Cleared so that a dismiss before the new preview arrives cannot re-add the previous
        // content's drawable.
        this.loadedDrawable = null;
        this.imagePosition = null;

        final Rect imageRect = ImageBoundsCalculator.computeFitRect(fromItem, toItem);
        // When the models give no usable size, the aspect ratio is left for the first decoded
        // drawable to supply through animationAction.
        final boolean finalAutoFit = imageRect == null || imageRect.isEmpty();
        ResultCallback<Rect> animationAction = new ResultCallback<Rect>() {
            @Override
            public void onResult(Rect rect) {
                applyConfiguration(ImageItemHolder.this.toItem);
                // For example, a 133x200 rect gives a ratio of 0.665. displayGifImage throws
                // unless this ratio has been set, so this action must have run before the target
                // load adds its drawable.
                imageView.setImageAspectRatio((float) rect.width() / rect.height());
                imageView.setPlaceHolderBackgroundColor(getResources().getColor(R.color.commonui_transparent));
                // Checked and cleared here because setImage can deliver more than one drawable,
                // and each delivery may call this action.
                if (pendingEnter) {
                    pendingEnter = false;
                    if (ImageItemHolder.this.transformProvider != null) {
                        imageView.animateEnterFromThumb(
                                ImageItemHolder.this.transformProvider.getThumbRect(ImageItemHolder.this.fromItem),
                                null,
                                ImageItemHolder.this.transformProvider.getClipRect(ImageItemHolder.this.fromItem),
                                ImageItemHolder.this.transformProvider.isThumbRounded(ImageItemHolder.this.fromItem),
                                ImageItemHolder.this.transformProvider.getThumbRadius(ImageItemHolder.this.fromItem),
                                0.0f,
                                resolveScaleType(ImageItemHolder.this.toItem),
                                null);
                    } else {
                        imageView.animateEnter(
                                null,
                                null,
                                false,
                                null);
                    }
                }
            }
        };

        // When the models give a size, the view is configured now and the loaders get a null
        // action, so the enter animation does not wait for decoding.
        if (!finalAutoFit) {
            animationAction.onResult(imageRect);
        }

        // 先加载预览图，预览图加载完成后再加载大图
        if (fromItem != null) {
            // The preview load starts the target load itself, from both its success and failure
            // handlers.
            displayImage(fromItem, finalAutoFit ? animationAction : null);
        } else if (toItem != null) {
            // Without a preview, the target is loaded directly and takes over the sizing action.
            displayGifImage(toItem, finalAutoFit ? animationAction : null);
        }

        imageView.setPullDownToDismissStyle(PullDownToDismissStyle.TransitionAndScale);
        imageView.setScaleToDismissEnabled(true);
        imageView.setMultiThreadDecodeEnabled(true);
    }

    /**
     * Also sets isPlaying, so drawables decoded later start on arrival. Only AnimatedDrawable2
     * instances are touched.
     */
    public void startAnimations() {
        isPlaying = true;
        for (Drawable drawable : imageView.getImageDrawables()) {
            if (drawable instanceof AnimatedDrawable2) {
                ((AnimatedDrawable2) drawable).start();
            }
        }
    }

    /**
     * Counterpart of startAnimations: drawables that arrive later stay stopped.
     */
    public void stopAnimations() {
        isPlaying = false;
        for (Drawable drawable : imageView.getImageDrawables()) {
            if (drawable instanceof AnimatedDrawable2) {
                ((AnimatedDrawable2) drawable).stop();
            }
        }
    }

    /**
     * Loads the preview with the first of ImageLoader's view-sized requests that succeeds. The
     * anonymous hierarchy takes Fresco's results directly. On success it adds the drawable to the
     * touch view and starts the target load; on failure it falls back to loading the target with
     * the same sizing callback.
     */
    private void displayImage(final ImageModel item,
                              final ResultCallback<Rect> callback) {
        PipelineDraweeControllerBuilder builder =
        Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(isPlaying)
                .setFirstAvailableImageRequests(
                        ImageLoader.buildImageRequests(
                                item,
                                viewWidth,
                                viewHeight));
        DraweeHolder<SettableDraweeHierarchy> controller = DraweeHolder.create(
                new SettableDraweeHierarchy() {
                    @Override
                    public void setImage(Drawable drawable, float scale, boolean isFinal) {
                        // A null drawable is routed to the failure path, which loads the target
                        // instead.
                        if (drawable == null) {
                            setFailure((Throwable)null);
                            return;
                        }

                        // Results that arrive after the view is detached or the activity ends are
                        // dropped, along with the chained target load.
                        if (!isHostAlive()) {
                            return;
                        }

                        if (callback != null) {
                            // Sizes from the drawable's intrinsic size; for example, a 300x450
                            // preview gives a ratio of about 0.667.
                            callback.onResult(new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()));
                        }
                        loadedDrawable = drawable;

                        imagePosition = resolvePosition(fromItem, toItem);

                        imageView.addDrawable(
                                loadedDrawable,
                                imagePosition);
                        if (drawable instanceof AnimatedDrawable2) {
                            AnimatedDrawable2 animatedDrawable2 = (AnimatedDrawable2) drawable;
                            if (isPlaying) {
                                animatedDrawable2.start();
                            } else {
                                animatedDrawable2.stop();
                            }
                        }

                        // The target load gets no sizing action because the aspect ratio is
                        // already set, either by callback just above or earlier in bind.
                        displayGifImage(toItem, null);
                    }

                    @Override
                    public void setFailure(Throwable throwable) {
                        // Passes the sizing callback on, so the aspect ratio and enter animation
                        // still come from the target's size.
                        if (toItem != null) {
                            displayGifImage(toItem, callback);
                            return;
                        }
                        // With no target there is nothing left to show, so the view is hidden and
                        // a toast appears. The listener is not notified on this path.
                        imageView.setVisibility(View.INVISIBLE);
                        Toast.makeText(activity, R.string.image_view_loading_failed, Toast.LENGTH_SHORT)
                                .show();
                    }

                    @Override
                    public void setControllerOverlay(Drawable drawable) {

                    }

                    @Override
                    public void setRetry(Throwable throwable) {

                    }

                    @Override
                    public void setProgress(float v, boolean b) {

                    }

                    @Override
                    public Drawable getTopLevelDrawable() {
                        return getResources().getDrawable(R.color.image_view_top_level_color);
                    }

                    @Override
                    public Rect getBounds() {
                        // Bounds follow the touch view's current size.
                        return new Rect(0, 0, imageView.getWidth(), imageView.getHeight());
                    }

                    @Override
                    public void reset() {

                    }
                }, activity);
        controller.setController(builder.build());

        imageView.setDraweeController(controller);
    }

    /**
     * True only while the image view is attached and the activity is neither finishing nor, on API
     * 17 and later where isDestroyed exists, destroyed.
     */
    private boolean isHostAlive() {
        if (!ViewCompat.isAttachedToWindow(imageView)) {
            return false;
        }

        if (activity.isFinishing()) {
            return false;
        }

        return (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed());
    }

    /**
     * Loads the target model. On success it replaces the preview or is added next to it, starts
     * the high-resolution load for static images and notifies the listener. It needs either a
     * sizing action or an aspect ratio already set on the view, where -1 is the unset value, and
     * it throws IllegalArgumentException before any request is made.
     */
    private void displayGifImage(final ImageModel item,
                                 final ResultCallback<Rect> animationAction) {
        if (animationAction == null && imageView.getImageAspectRatio() == -1) {
            throw new IllegalArgumentException("displayImageWithGif imageAspectRatio is not set and animationAction is null");
        }
        PipelineDraweeControllerBuilder builder =
        Fresco.newDraweeControllerBuilder()
                        .setAutoPlayAnimations(isPlaying)
                .setFirstAvailableImageRequests(
                        ImageLoader.buildImageRequests(
                                item,
                                viewWidth,
                                viewHeight));
        DraweeHolder<SettableDraweeHierarchy> controller = DraweeHolder.create(
                new SettableDraweeHierarchy() {
                    @Override
                    public void setImage(Drawable drawable, float scale, boolean isFinal) {
                        if (drawable == null) {
                            setFailure((Throwable)null);
                            return;
                        }

                        // A scale below 1 is treated as a partial result and only moves the
                        // progress bar; only a full result reaches the view.
                        if (scale < 1.0f) {
                            setProgress(scale, isFinal);
                            return;
                        }

                        if (!isHostAlive()) {
                            return;
                        }

                        progressBar.setVisibility(View.GONE);

                        if (animationAction != null) {
                            animationAction.onResult(new Rect(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()));
                        }

                        // Ensures the aspect ratio exists before the drawable is added to the
                        // view.
                        if (animationAction == null && imageView.getImageAspectRatio() == -1) {
                            throw new IllegalArgumentException("displayImageWithGif setImage imageAspectRatio is not set and animationAction is null");
                        }

                        if (imageView.getImageAspectRatio() == -1) {
                            throw new IllegalArgumentException("displayImageWithGif setImage imageAspectRatio is not set");
                        }
                        boolean isAnim = drawable instanceof AnimatedDrawable2;
                        // An animated target removes every current drawable, the preview included,
                        // so only the animation shows. A static target is added alongside the
                        // preview.
                        if (isAnim) {
                            for (Drawable childDrawable : imageView.getImageDrawables()) {
                                imageView.removeDrawable(childDrawable);
                            }
                        }

                        imageView.addDrawable(drawable, ImagePosition.CENTER);
                        if (isAnim) {
                            AnimatedDrawable2 animatedDrawable2 = (AnimatedDrawable2) drawable;
                            // A loop count of 1 is overridden to 0, which Fresco treats as
                            // infinite looping, so single-play animations keep repeating.
                            if (animatedDrawable2.getLoopCount() == 1) {
                                animatedDrawable2.setAnimationBackend(new AnimationBackendDelegate(animatedDrawable2.getAnimationBackend()) {
                                    @Override
                                    public int getLoopCount() {
                                        return 0;
                                    }
                                });
                            }
                            if (isPlaying) {
                                animatedDrawable2.start();
                            } else {
                                animatedDrawable2.stop();
                            }
                        }

                        // Static images also get their encoded full-resolution bytes for tiled
                        // decoding; GIFs keep only the drawable.
                        if (!item.isGif()) {
                            loadHighResImage(item);
                        }

                        // onImageResult comes before onImageReady, on this path and on the failure
                        // path alike.
                        listener.onImageResult(item, true);
                        listener.onImageReady(item);
                    }

                    @Override
                    public void setProgress(float v, boolean b) {
                        // Converts the 0-1 fraction to percent; for example, 0.42 becomes 42 out
                        // of 100.
                        progressBar.setProgress((int)(v * 100));
                        progressBar.setMax(100);
                        progressBar.setIndeterminate(false);
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void setFailure(Throwable throwable) {
                        imageView.showLoadFailed();
                        // If the enter animation had not run yet, it is cancelled and the listener
                        // receives scale 1.
                        if (pendingEnter) {
                            pendingEnter = false;
                            listener.onScaleChanged(1.0f);
                        }

                        progressBar.setVisibility(View.GONE);
                        listener.onImageResult(item, false);
                        listener.onImageReady(item);
                        Toast.makeText(activity, R.string.image_view_loading_failed, Toast.LENGTH_SHORT)
                                .show();
                    }

                    @Override
                    public void setRetry(Throwable throwable) {

                    }

                    @Override
                    public void setControllerOverlay(Drawable drawable) {

                    }

                    @Override
                    public Drawable getTopLevelDrawable() {
                        return getResources().getDrawable(R.color.image_view_top_level_color);
                    }

                    @Override
                    public Rect getBounds() {
                        return new Rect(0, 0, imageView.getWidth(), imageView.getHeight());
                    }

                    @Override
                    public void reset() {

                    }
                }, activity);
        controller.setController(builder.build());

        imageView.setDraweeController(controller);
    }

    private Resources getResources() {
        return activity.getResources();
    }

    /**
     * Only the second argument is read: long target images sit at the top, and all others are
     * centred.
     */
    private ImagePosition resolvePosition(ImageModel item, ImageModel nextItem) {
        if (nextItem.isLongImage()) {
            return ImagePosition.TOP;
        } else {
            return ImagePosition.CENTER;
        }
    }

    /**
     * Long images use the rotated matrix strategy; all others use the default strategy.
     */
    private void applyConfiguration(ImageModel item) {
        if (item.isLongImage()) {
            imageView.setConfiguration(new RotatedMatrixStrategy());
        } else {
            imageView.setConfiguration(new DefaultMatrixStrategy());
        }
    }

    /**
     * Fetches the target's encoded bytes rather than a decoded bitmap and hands them to the view
     * as a file source for tiled decoding. The request size is the model's own dimension, or the
     * view size when that dimension is zero or negative. Failure is ignored, so the drawable
     * already shown stays in place.
     */
    private void loadHighResImage(final ImageModel item) {
        final ImageRequest[] requests = ImageLoader.buildImageRequests(
                item,
                item.width > 0 ? item.width : viewWidth,
                item.height > 0 ? item.height : viewHeight,
                9.223372E18F);
        final Supplier<DataSource<CloseableReference<PooledByteBuffer>>> dataSourceSupplier =
                loadImageChain(requests);
        // Subscriber callbacks run on the UI thread, so setImageFile is called there.
        UiThreadImmediateExecutorService uiThreadExecutor = UiThreadImmediateExecutorService.getInstance();
        dataSourceSupplier.get()
                .subscribe(new BaseDataSubscriber<CloseableReference<PooledByteBuffer>>() {
                    @Override
                    protected void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {

                    }

                    @Override
                    protected void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                        // Waits for the final result and skips intermediate ones.
                        if (!dataSource.isFinished()) {
                            return;
                        }

                        final CloseableReference<PooledByteBuffer> ref = dataSource.getResult();
                        // The reference is closed only through the file source's release, and
                        // every stream the view opens reads directly from that pooled buffer.
                        if (ref != null) {
                            imageView.setImageFile(new ImageFileSource() {
                                @Override
                                public InputStream openStream() {
                                    return new PooledByteBufferInputStream(ref.get());
                                }

                                @Override
                                public void release() {
                                    CloseableReference.closeSafely(ref);
                                }
                            });
                        }
                    }

                    @Override
                    public void onCancellation(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
                        // Closes an unfinished source so its pending fetch is abandoned.
                        if (dataSource != null && !dataSource.isFinished()) {
                            dataSource.close();
                        }
                    }
                }, uiThreadExecutor);
    }

    /**
     * Builds one lazy supplier per request, in the given order, and
     * FirstAvailableDataSourceSupplier tries them in turn until one yields a result. A null array
     * gives an empty chain.
     */
    private Supplier<DataSource<CloseableReference<PooledByteBuffer>>> loadImageChain(final ImageRequest[] requests) {
        final int size = requests != null ? requests.length : 0;
        final List<Supplier<DataSource<CloseableReference<PooledByteBuffer>>>> list = new ArrayList<>(size * 2);
        for (int i = 0; i < size; ++i) {
            list.add(loadImageStep(requests[i]));
        }
        return FirstAvailableDataSourceSupplier.create(list);
    }

    private Supplier<DataSource<CloseableReference<PooledByteBuffer>>> loadImageStep(final ImageRequest request) {
        // This holder is the caller context for every fetch, and the fetch starts only when the
        // chain asks for this step.
        final Object callerContext = this;

        return new Supplier<DataSource<CloseableReference<PooledByteBuffer>>>() {
            @Override
            public DataSource<CloseableReference<PooledByteBuffer>> get() {
                return fetchImage(request, callerContext);
            }
        };
    }

    private DataSource<CloseableReference<PooledByteBuffer>> fetchImage(ImageRequest request,
                                                                        Object callerContext) {
        return Fresco.getImagePipeline()
                .fetchEncodedImage(request, callerContext);
    }

    public void setDismissing(boolean dismissing) {
        this.dismissing = dismissing;
    }

    /**
     * Plays the exit animation and passes cleanAction to the view to run afterwards. With a
     * transform provider, the image shrinks to fromItem's thumbnail rect; otherwise a plain exit
     * is used.
     */
    public void animateDismiss(final Runnable cleanAction,
                               boolean closing) {
        if (transformProvider != null) {
            final AnimationConfig config = new AnimationConfig();
            // While dismissing, the view is reset to only the preview drawable at its original
            // position, and the config is marked as having a replaced image.
            if (dismissing && loadedDrawable != null) {
                imageView.clearImages();

                imageView.addDrawable(
                        loadedDrawable,
                        imagePosition);

                config.setImageReplaced(true);

                // When closing is false and the preview is top-anchored, the image matrix is
                // recomputed after the swap.
                if (!closing && imagePosition == ImagePosition.TOP) {
                    imageView.updateImageMatrix();
                }
            }
            imageView.animateExitToThumb(
                    transformProvider.getThumbRect(fromItem),
                    null,
                    transformProvider.getClipRect(fromItem),
                    transformProvider.isThumbRounded(fromItem),
                    transformProvider.getThumbRadius(fromItem),
                    0.0f,
                    resolveScaleType(toItem),
                    config,
                    cleanAction);
        } else {
            imageView.animateExit(
                    null,
                    null,
                    false,
                    null,
                    cleanAction);
        }
    }

    /**
     * A null model falls back to the default scale type.
     */
    private ScaleType resolveScaleType(ImageModel item) {
        if (item != null) {
            if (item.isLongImage()) {
                return LongImageScaleType.INSTANCE;
            } else {
                return DefaultScaleType.INSTANCE;
            }
        } else {
            return DefaultScaleType.INSTANCE;
        }
    }

    /**
     * onImageReady fires after onImageResult whether the target load succeeded or failed.
     * onScaleChanged also receives 1.0 when a failure aborts a pending enter animation.
     */
    public interface ImageItemCallback {
        // 获取解码结果
        void onImageResult(ImageModel item, boolean success);

        void onSingleTap();

        void onDoubleTap();

        void onScaleChanged(float scale);

        void onImageReady(ImageModel item);
    }
}
