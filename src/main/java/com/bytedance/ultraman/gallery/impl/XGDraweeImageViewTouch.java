/*
 * Touch-zoom image view that also owns a Fresco MultiDraweeHolder, so holders added through
 * setDraweeController attach and detach with the view's window. Attach calls on onAttachedToWindow
 * and onFinishTemporaryDetach, and detach calls on onDetachedFromWindow and
 * onStartTemporaryDetach, keep every holder in step with whether the view is attached.
 * updateImageMatrix pushes the configuration's position matrix for the current rotation into the
 * view, and showLoadFailed swaps in a failure drawable under a new TransitionMatrixProvider.
 */
package com.bytedance.ultraman.gallery.impl;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.facebook.common.internal.Objects;
import com.alvabex.touchtileimageview.DrawableHost;
import com.alvabex.touchtileimageview.TouchTileImageView;
import com.bytedance.mivezo.gallery.impl.TransitionMatrixProvider;

/********************************************************************************************
 * 能够持有 drawee holder 的 ImageView 扩展类
 *********************************************************************************************/

public class XGDraweeImageViewTouch extends TouchTileImageView {
    /**
     * Created in the constructor, so it is never null afterwards.
     */
    private com.facebook.drawee.view.MultiDraweeHolder<com.facebook.drawee.interfaces.SettableDraweeHierarchy> draweeHolder;

    public XGDraweeImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initHolder();
    }

    private void initHolder() {
        this.draweeHolder = new com.facebook.drawee.view.MultiDraweeHolder<>();
    }

    /**
     * Adds rather than replaces, so each call appends another holder that then follows the attach
     * and detach calls.
     */
    public void setDraweeController(@NonNull com.facebook.drawee.view.DraweeHolder<com.facebook.drawee.interfaces.SettableDraweeHierarchy> controller) {
        this.draweeHolder.add(controller);
    }

    /**
     * A null matrix from the configuration leaves the current image matrix in place.
     */
    public void updateImageMatrix() {
        Matrix matrix = this.getConfiguration().getPositionMatrix(getImageRotateDegrees());
        if (matrix != null) {
            super.setImageMatrix(matrix);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.draweeHolder.onAttach();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.draweeHolder.onDetach();
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        this.draweeHolder.onDetach();
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        this.draweeHolder.onAttach();
    }

    @Override
    public String toString() {
        Objects.ToStringHelper toStringHelper = Objects.toStringHelper(this);
        com.facebook.drawee.view.MultiDraweeHolder<com.facebook.drawee.interfaces.SettableDraweeHierarchy> holder = this.draweeHolder;
        return toStringHelper.add("holder", holder != null ? holder.toString() : "<no holder set>").toString();
    }

    /**
     * The failure drawable's intrinsic size becomes the image size, so the view lays it out at its
     * natural dimensions.
     */
    public void showLoadFailed() {
        Drawable mDrawable = getResources().getDrawable(R.drawable.image_view_preview_image_fail);
        this.setConfiguration(new TransitionMatrixProvider());
        ((DrawableHost) this).setImageSize(mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
        ((DrawableHost) this).setDrawable(mDrawable);
    }
}
