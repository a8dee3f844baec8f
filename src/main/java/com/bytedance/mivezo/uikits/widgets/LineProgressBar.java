/*
 * Draws an endless line-loading indicator from two stacked views. show() lazily creates the
 * animators: belowView fades in over 300 ms, and when that ends the loop listener starts
 * upAnimator, which counts 0 to 200 every 600 ms forever while updateListener maps the count onto
 * upView's alpha and horizontal scale. hide() fades the whole bar out over 300 ms, then cancels
 * the loop, restores alpha and makes the bar invisible. release() strips listeners from all three
 * animators and cancels them.
 */
package com.bytedance.mivezo.uikits.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.common.utility.DimensionUtils;
import com.bytedance.common.utility.collection.CollectionUtils;
import com.bytedance.ies.ugc.base.ui.res.R;

public class LineProgressBar extends FrameLayout {

    private View container;
    private View upView;
    private View belowView;

    private ValueAnimator upAnimator;
    private ObjectAnimator belowAnimator;
    private ObjectAnimator fadeOutAnimator;

    private float maxLineWidth;

    private ValueAnimator.AnimatorUpdateListener updateListener;

    public LineProgressBar(Context context) {
        super(context);
        init(context);
    }

    public LineProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LineProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        container = LayoutInflater.from(context).inflate(R.layout.view_line_progress_bar, this);

        upView = container.findViewById(R.id.line_up);
        belowView = container.findViewById(R.id.line_below);

        // Both lines start transparent so nothing shows until show() runs its animators.
        upView.setAlpha(0);
        belowView.setAlpha(0);

        maxLineWidth = DimensionUtils.getScreenWidth(getContext()) - DimensionUtils.dip2Px(getContext(), 30);

        initUpdateListener();
    }

    private void initUpdateListener() {
        updateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Worked values: 50 gives alpha 0.5 and scaleX 0.4; 100 gives alpha 1 and scaleX
                // 0.8; 150 gives alpha 0.5 and scaleX 0.9; 200 gives alpha 0 and scaleX 1. A value
                // of 0 matches neither branch, so the view keeps the last values it was given.
                int value = (int) animation.getAnimatedValue();
                if (value > 0 && value <= 100) { //从无线长成中线
                    float alphaFraction = value / 100.0f;
                    upView.setAlpha(alphaFraction);
                    upView.setScaleX(alphaFraction * 0.8f);
                } else if (value > 100 && value <= 200) { //从中线长成长线
                    float scaleFraction = (value - 100.0f) / 100.0f;
                    upView.setAlpha(1 - scaleFraction);
                    upView.setScaleX(0.8f + scaleFraction * 0.2f);
                }
            }
        };
    }

    /**
     * The end listener is added only while belowAnimator has none, so repeated starts don't stack
     * several listeners that each start the loop; after release() clears it, the next start adds
     * it again.
     */
    private void attachLoopListener() {
        if (CollectionUtils.isEmpty(belowAnimator.getListeners())) {
            belowAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (CollectionUtils.isEmpty(upAnimator.getListeners())) {
                        upAnimator.addUpdateListener(updateListener);
                    }
                    upAnimator.start();
                }
            });
        }
    }

    public void show() {
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
        }
        // The animators are created on first show() and reused afterwards; hide() does not null
        // them.
        if (upAnimator == null) {
            upAnimator = ValueAnimator.ofInt(0, 200);
            upAnimator.setDuration(600);
            upAnimator.setRepeatCount(ValueAnimator.INFINITE);
            upAnimator.addUpdateListener(updateListener);
        }
        if (belowAnimator == null) {
            belowAnimator = ObjectAnimator.ofFloat(belowView, "alpha", 0, 1);
            belowAnimator.setDuration(300);
            attachLoopListener();
        }
        if (fadeOutAnimator != null && fadeOutAnimator.isRunning()) {
            fadeOutAnimator.cancel();
            // cancelling the fade-out runs its end callback, which hides the bar
            setVisibility(View.VISIBLE);
            startBelowAnimator();
        } else if (!belowAnimator.isRunning() && !upAnimator.isRunning()) {
            startBelowAnimator();
        }
    }

    private void startBelowAnimator() {
        attachLoopListener();
        belowAnimator.start();
    }

    public void hide() {
        // A new fade-out animator replaces the old one on each call, and it animates the whole
        // bar, not the individual lines.
        fadeOutAnimator = ObjectAnimator.ofFloat(this, "alpha", 1, 0);
        fadeOutAnimator.setDuration(300);
        fadeOutAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (upAnimator != null) {
                    upAnimator.cancel();
                }
                // Restoring alpha to 1 means the next show() is visible straight away; INVISIBLE
                // keeps the bar's layout space. belowView is not reset and stays at alpha 1 after
                // its first fade-in.
                setAlpha(1);
                setVisibility(View.INVISIBLE);
            }
        });
        fadeOutAnimator.start();
    }

    /**
     * Callable at any time, even before show(), because each animator is null-checked.
     */
    public void release() {
        if (upAnimator != null) {
            upAnimator.removeAllUpdateListeners();
            upAnimator.cancel();
        }
        if (belowAnimator != null) {
            belowAnimator.removeAllListeners();
            belowAnimator.cancel();
        }
        if (fadeOutAnimator != null) {
            fadeOutAnimator.removeAllListeners();
            fadeOutAnimator.cancel();
        }
    }
}
