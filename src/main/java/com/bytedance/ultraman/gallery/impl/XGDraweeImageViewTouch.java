package com.bytedance.ultraman.gallery.impl;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.facebook.common.e.h;
import com.alvabex.touchtileimageview.j;
import com.alvabex.touchtileimageview.k;

/********************************************************************************************
 * 能够持有 drawee holder 的 ImageView 扩展类
 *********************************************************************************************/

public class XGDraweeImageViewTouch extends k {
    private com.facebook.drawee.view.f<com.facebook.drawee.h.c_2> draweeHolder;

    public XGDraweeImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initHolder();
    }

    private void initHolder() {
        this.draweeHolder = new com.facebook.drawee.view.f<>();
    }

    public void setDraweeController(@NonNull com.facebook.drawee.view.b_2<com.facebook.drawee.h.c_2> controller) {
        this.draweeHolder.a(controller);
    }

    public void updateImageMatrix() {
        Matrix matrix = this.getConfiguration().a(getImageRotateDegrees());
        if (matrix != null) {
            super.setImageMatrix(matrix);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The holder is attached and detached in step with the view, including temporary detaches,
        // so the controller's image is held only while the view is on screen.
        this.draweeHolder.a();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.draweeHolder.b();
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        this.draweeHolder.b();
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        this.draweeHolder.a();
    }

    @Override
    public String toString() {
        h.a_2 toStringHelper = h.a(this);
        com.facebook.drawee.view.f<com.facebook.drawee.h.c_2> holder = this.draweeHolder;
        return toStringHelper.a("holder", holder != null ? holder.toString() : "<no holder set>").toString();
    }

    public void showLoadFailed() {
        Drawable mDrawable = getResources().getDrawable(R.drawable.image_view_preview_image_fail);
        // Replaces the matrix configuration before the bounds are set, so the failure drawable is
        // laid out with the new provider.
        this.setConfiguration(new TransitionMatrixProvider());
        ((j) this).a(mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
        ((j) this).a(mDrawable);
    }
}
