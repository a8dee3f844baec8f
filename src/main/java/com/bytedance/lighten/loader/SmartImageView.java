/*
 * Extends SimpleDraweeView so that each constructor first makes sure Fresco is running, then calls
 * initView. The attached and userVisibleHint flags gate tryStartAnimation. Their setters stop a
 * running animation when set to false but never start one, so callers call tryStartAnimation after
 * setting them true.
 */
package com.bytedance.lighten.loader;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The image view that lighten loads into: a Fresco SimpleDraweeView that brings Fresco up on first
 * use, so a screen can inflate it before any image request was made. Subclasses adjust the
 * hierarchy in {@link #initView()}. An animated image plays only while the view is attached (as
 * its list says) and visible to the user; it stops when either goes.
 */
public class SmartImageView extends SimpleDraweeView {
    private static final String TAG = "SmartImageView";

    /**
     * False until setAttached(true), so a new view never starts an animation on its own.
     */
    private boolean attached;
    private boolean userVisibleHint = true;

    public SmartImageView(Context context) {
        // ensureFresco sits inside the super argument because nothing may run before super; it
        // returns the context unchanged.
        super(ensureFresco(context));
        initView();
    }

    public SmartImageView(Context context, GenericDraweeHierarchy hierarchy) {
        super(ensureFresco(context), hierarchy);
        initView();
    }

    public SmartImageView(Context context, AttributeSet attrs) {
        super(ensureFresco(context), attrs);
        initView();
    }

    public SmartImageView(Context context, AttributeSet attrs, int defStyle) {
        super(ensureFresco(context), attrs, defStyle);
        initView();
    }

    /**
     * Starts Fresco only when it has not been started, using the application context when there is
     * one. A throw is logged and swallowed, so the view is still constructed.
     */
    static Context ensureFresco(Context context) {
        if (!Fresco.hasBeenInitialized()) {
            try {
                Fresco.initialize(context.getApplicationContext() != null ? context.getApplicationContext() : context);
            } catch (Throwable t) {
                Log.w(TAG, "Fresco could not start", t);
            }
        }
        return context;
    }

    /** Called once from every constructor after the hierarchy exists. */
    protected void initView() {
    }

    public void setPlaceholderImage(int resId) {
        getHierarchy().setPlaceholderImage(resId);
    }

    /**
     * Passing true only records the value; the animation starts on the next tryStartAnimation
     * call.
     */
    public void setAttached(boolean attached) {
        this.attached = attached;
        if (!attached) {
            stopAnimation();
        }
    }

    public void setUserVisibleHint(boolean visible) {
        this.userVisibleHint = visible;
        if (!visible) {
            stopAnimation();
        }
    }

    /** Starts the loaded animated image, if there is one and the view is attached and visible. */
    public void tryStartAnimation() {
        Animatable animatable = getAnimatable();
        // The isRunning check leaves an animation that is already playing untouched.
        if (animatable != null && attached && userVisibleHint && !animatable.isRunning()) {
            animatable.start();
        }
    }

    private void stopAnimation() {
        Animatable animatable = getAnimatable();
        if (animatable != null && animatable.isRunning()) {
            animatable.stop();
        }
    }

    /**
     * Null when no controller is set or the controller has no animatable yet.
     */
    private Animatable getAnimatable() {
        DraweeController controller = getController();
        return controller == null ? null : controller.getAnimatable();
    }
}
