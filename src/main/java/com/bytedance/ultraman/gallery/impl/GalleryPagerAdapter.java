/*
 * Supplies the gallery's pages. Each page is an ImageItemHolder built from an inflated layout and
 * bound to the target image at its position, plus the image at the same index of the original list
 * when one exists. Holders report back through a weakly held callback, which records a result flag
 * per position, pushes page info and chrome alpha to the activity, and closes the gallery on a
 * single or double tap. setPrimaryItem tracks the current holder and moves animations to it, and
 * finishGallery uses that holder to play a dismiss animation before the activity finishes.
 */
package com.bytedance.ultraman.gallery.impl;

import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.feed.model.live.ImageModel;
import com.bytedance.ultraman.gallery.api.GalleryDelegate;
import com.alvabex.touchtileimageview.TilePagerAdapter;
import com.alvabex.touchtileimageview.ThumbTransitionProvider;
import com.bytedance.mivezo.gallery.impl.ImageItemHolder;

import java.lang.ref.WeakReference;
import java.util.List;

public class GalleryPagerAdapter extends TilePagerAdapter {
    /**
     * Result flag reported per position by onImageResult; a position that never reported reads as
     * false when passed to updatePageInfo.
     */
    private final SparseBooleanArray checkedStates = new SparseBooleanArray();
    private final GalleryActivity activity;
    private final int viewportWidth;
    private final int viewportHeight;
    private final int tileSize;
    private final int tileLevels;
    private List<ImageModel> originalItems;
    private List<ImageModel> items;
    private int startPosition;
    private ThumbTransitionProvider imageView;
    private GalleryDelegate galleryApi;
    private String galleryTitle;

    private boolean hasPendingUpdate = false;
    private int lastPosition = -1;
    private ImageItemHolder currentHolder;

    /**
     * Cleared by the first instantiateItem call, so at most one page is bound with the thumbnail
     * transition, and only when that first call is for startPosition; for example, with
     * startPosition 2 and a first call for position 1, no page gets it.
     */
    private boolean firstBind = true;

    /**
     * Held strongly by this field so it lives as long as the adapter, while holders only reach it
     * through WeakListener. Items are mapped back to positions with indexOf on items, so an item
     * no longer in that list maps to -1.
     */
    private ImageItemHolder.ImageItemCallback itemListener = new ImageItemHolder.ImageItemCallback() {
        @Override
        public void onImageResult(ImageModel item, boolean result) {
            checkedStates.put(items.indexOf(item), result);
        }

        @Override
        public void onImageReady(ImageModel item) {
            int position = items.indexOf(item);
            activity.updatePageInfo(position, checkedStates.get(position));
        }

        @Override
        public void onScaleChanged(float scale) {
            activity.setChromeAlpha(scale);
        }

        // A single tap is handled exactly like a double tap, so either one closes the gallery.
        @Override
        public void onSingleTap() {
            onDoubleTap();
        }

        @Override
        public void onDoubleTap() {
            TextUtils.isEmpty(galleryTitle);
            // Closes with the dismiss animation when a page is current, otherwise immediately.
            finishGallery(true);
        }
    };

    public GalleryPagerAdapter(GalleryActivity galleryActivity, int viewportWidth,
            int viewportHeight, int tileSize, int tileLevels, List<ImageModel> originalList,
            List<ImageModel> targetList, int startPosition, ThumbTransitionProvider imageView,
            GalleryDelegate galleryApi, String galleryTitle) {
        this.activity = galleryActivity;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.tileSize = tileSize;
        this.tileLevels = tileLevels;
        this.originalItems = originalList;
        this.items = targetList;
        this.galleryTitle = galleryTitle;
        this.startPosition = startPosition;
        this.imageView = imageView;
        this.galleryApi = galleryApi;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so with a gallery delegate present every
        // notifyDataSetChanged makes ViewPager drop and re-instantiate all pages; without one the
        // default position handling applies.
        if (galleryApi == null) {
            return super.getItemPosition(object);
        }
        return -2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View contentView = LayoutInflater
                .from(container.getContext())
                .inflate(R.layout.image_view_image_view_item,
                        container, false);
        // Each holder gets its own WeakListener wrapper, so no holder references the adapter's
        // callback strongly.
        ImageItemHolder holder = new ImageItemHolder(activity,
                contentView,
                new WeakListener(itemListener),
                viewportWidth,
                viewportHeight,
                tileSize,
                tileLevels);
        ImageModel item = items.get(position);
        ImageModel intermediateItem = null;
        // The intermediate image is optional: when originalItems is null or shorter than items
        // (for example 3 originals for 5 targets, at position 4), null is bound instead.
        if (originalItems != null && position < originalItems.size()) {
            intermediateItem = originalItems.get(position);
        }
        holder.bind(
                intermediateItem,
                item,
                firstBind && startPosition == position,
                imageView);
        // Only holders created after setHasPendingUpdate see the new flag; existing holders keep
        // the value they were created with.
        holder.setDismissing(hasPendingUpdate);
        firstBind = false;
        container.addView(holder.getView());
        return holder;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view is detached; the holder gets no other notice that its page left.
        container.removeView(((ImageItemHolder) object).getView());
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((ImageItemHolder) object).getView();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // ViewPager calls this repeatedly for the same page, so the work runs only when the
        // position or the page object actually changes.
        if ((lastPosition != position || currentHolder != object)
                && object instanceof ImageItemHolder) {
            lastPosition = position;
            // The outgoing page's animations stop before the new page's start, so at most one
            // holder animates. The activity then gets the position and its recorded flag, which is
            // false if no result has arrived yet.
            if (currentHolder != null) {
                currentHolder.stopAnimations();
            }
            currentHolder = (ImageItemHolder) object;
            currentHolder.startAnimations();
            activity.updatePageInfo(position, checkedStates.get(position));
        }
    }

    public void setHasPendingUpdate(boolean hasPendingUpdate) {
        this.hasPendingUpdate = hasPendingUpdate;
    }

    /**
     * With a current page, the activity finishes only after the holder's dismiss animation calls
     * back, and the default exit transition is suppressed. With no primary page yet, it finishes
     * at once with the default transition. isFinish goes to animateDismiss unchanged.
     */
    public void finishGallery(boolean isFinish) {
        if (currentHolder != null) {
            currentHolder.animateDismiss(new Runnable() {
                @Override
                public void run() {
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                }
            }, isFinish);
        } else {
            activity.finish();
        }
    }

    /**
     * Forwards holder events to a weakly referenced callback and silently drops each event once
     * that callback has been collected. A holder that outlives the adapter therefore does not keep
     * the adapter alive.
     */
    private static class WeakListener implements ImageItemHolder.ImageItemCallback {
        private final WeakReference<ImageItemHolder.ImageItemCallback> reference;

        public WeakListener(ImageItemHolder.ImageItemCallback target) {
            this.reference = new WeakReference<>(target);
        }

        @Override
        public void onImageResult(ImageModel item, boolean result) {
            ImageItemHolder.ImageItemCallback callback = reference.get();
            if (callback == null) {
                return;
            }
            callback.onImageResult(item, result);
        }

        @Override
        public void onImageReady(ImageModel item) {
            ImageItemHolder.ImageItemCallback callback = reference.get();
            if (callback == null) {
                return;
            }
            callback.onImageReady(item);
        }

        @Override
        public void onScaleChanged(float scale) {
            ImageItemHolder.ImageItemCallback callback = reference.get();
            if (callback == null) {
                return;
            }
            callback.onScaleChanged(scale);
        }

        @Override
        public void onSingleTap() {
            // Routed to the target's onDoubleTap, not its onSingleTap, matching the adapter's own
            // tap handling.
            onDoubleTap();
        }

        @Override
        public void onDoubleTap() {
            ImageItemHolder.ImageItemCallback callback = reference.get();
            if (callback == null) {
                return;
            }
            callback.onDoubleTap();
        }
    }
}
