/*
 * Builds a toast view and hands it to the ToastManager queue for timed display in its own
 * application window. show inflates a layout, binds text and icon, measures it, then enqueues; the
 * manager later calls addToWindow, starts getInAnimator and, after getDuration milliseconds,
 * dismisses it, usually through getOutAnimator and removeFromWindow. A touch listener on the
 * container scales it while pressed and, if enabled, dismisses it on an upward swipe. Setters
 * return the instance for chaining and should be called before show; pause, resume and release
 * switch isUnavailable, which makes the manager skip the toast.
 */
package com.bytedance.ies.uikit.toast;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.common.utility.StringUtils;
import com.bytedance.ugc.resources.R;

/**
 * 自定义Toast，有以下特性：
 * <ul>
 * <li>将一次或者多次show事件放入队列，允许用高频率调用show</li>
 * <li>自定义show与hide动画</li>
 * <li>可以自定义点击效果</li>
 * <li>可以自定义文字与布局</li>
 * <li>支持左右和上下位置</li>
 * </ul>
 */
public class CustomToast {

    private Context context;
    private WindowManager windowManager;
    /**
     * Vertical distance the in and out animations slide the container, read from a dimension
     * resource in init.
     */
    private int startAnimHeight;
    private WindowManager.LayoutParams layoutParams;
    private int gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
    private boolean paused;
    private boolean showing;
    private AnimatorSet outAnimator;
    private AnimatorSet pressDownAnimator;
    private AnimatorSet pressUpAnimator;
    private AnimatorSet inAnimator;
    private View inflatedView;
    private View contentView;
    /**
     * Four zeros from init; only element 0 is read, as the window y offset for an exact TOP
     * gravity.
     */
    private int[] location;
    private ImageView iconView;
    private ViewGroup container;
    private TextView messageView;
    private long duration = 2500L;
    /**
     * Text kept so addToWindow can set it again just before display.
     */
    private String message;
    /**
     * Last vertical position from a MOVE event, compared with touchDownY on UP to detect an upward
     * swipe.
     */
    private float touchY;
    private float touchDownY;
    private boolean animating = false;
    private boolean dismissOnSwipe = false;
    /**
     * Layout set by the two-argument constructor; zero or less means the themed default layout is
     * used.
     */
    private int defaultLayoutRes;
    private int inflatedLayoutRes;
    private boolean lightTheme = false;
    /**
     * False by default, so press scaling stays off until setAnimationsEnabled(true).
     */
    private boolean animationsEnabled;

    public CustomToast(Context context) {
        init(context, null);
    }

    public CustomToast(Context context, int layoutRes) {
        this.defaultLayoutRes = layoutRes;
        init(context, null);
    }

    /**
     * Common initialization code
     */
    private void init(Context context, View contentView) {
        this.context = context;
        location = new int[4];
        // With a null context the toast stays inert: no container or touch listener is created.
        if (isUnavailable()) {
            return;
        }
        container = new FrameLayout(this.context);
        startAnimHeight = (int) context.getResources().getDimension(R.dimen.toast_start_anim_height);
        container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownY = event.getY();
                        animateScale(pressDownAnimator, 1f, 0.98f);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        touchY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        animateScale(pressUpAnimator, 0.98f, 1f);
                        // Dismisses only on an upward drag of more than 20 pixels: down at y 100
                        // and last move at y 70 gives -30, which passes; a downward or shorter
                        // drag does not.
                        if (dismissOnSwipe && (touchY - touchDownY) < 0 && Math.abs(touchY - touchDownY) > 20) {
                            ToastManager.getInstance().dismissWithAnimation(CustomToast.this);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        animateScale(pressUpAnimator, 0.98f, 1f);
                        break;
                    default:
                        break;
                }
                // Returning false leaves the event unconsumed, so the container's own touch
                // handling still runs.
                return false;
            }
        });
        if (contentView != null) {
            this.contentView = contentView;
        }
    }

    private void animateScale(AnimatorSet animator, float start, float end) {
        if (animationsEnabled == false) {
            return;
        }
        // The set is built in the local parameter only, so the pressDownAnimator and
        // pressUpAnimator fields stay as given and a fresh 80 ms set is made on each press while
        // they are null.
        if (animator == null && contentView != null) {
            animator = new AnimatorSet();
            animator.play(ObjectAnimator.ofFloat(container, "scaleX", start, end)).with(
                    ObjectAnimator.ofFloat(container, "scaleY", start, end));
            animator.setDuration((long) 80);
        }
        if (animator != null) {
            animator.start();
        }
    }

    /**
     * Returns the cached view when resId matches the last inflated layout; -1 selects
     * defaultLayoutRes if positive, else the light or deep default by theme.
     */
    private View inflateView(int resId) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v;
        if (resId == inflatedLayoutRes) {
            return inflatedView;
        }
        if (resId == -1) {
            resId = defaultLayoutRes > 0 ? defaultLayoutRes : (lightTheme ? R.layout.custom_default_toast_light : R.layout.custom_default_toast_deep);
        }
        try {
            v = inflater.inflate(resId, container, false);
            inflatedView = v;
            inflatedLayoutRes = resId;
        } catch (InflateException e) {
            if (inflatedView == null) {
                inflatedView = inflater.inflate(R.layout.custom_default_toast_deep, container, false);
            }
            v = inflatedView;
            inflatedLayoutRes = R.layout.custom_default_toast_deep;
        }
        return v;
    }

    /**
     * 绑定文字与图标并测量布局
     */
    private void bindContent(String content, int iconId) {
        if (isUnavailable()) {
            return;
        }
        message = content;
        if (contentView != null) {
            messageView = (TextView) contentView.findViewById(R.id.text);
            iconView = (ImageView) contentView.findViewById(R.id.icon);
        }
        // An iconId of -1 hides the icon; other values leave the icon as the layout defines it.
        if (iconView != null && iconId == -1) {
            iconView.setVisibility(View.GONE);
        }
        // (1 << 30) - 1 is the largest size a MeasureSpec can hold, so AT_MOST lets the content
        // take its natural size; contentView must be non-null here, as show ensures.
        final int widthSpec = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);
        final int heightSpec = View.MeasureSpec.makeMeasureSpec((1 << 30) - 1, View.MeasureSpec.AT_MOST);
        contentView.measure(widthSpec, heightSpec);
    }

    /**
     * 是否使用动画
     *
     * @param enabled 是否使用动画
     */
    public CustomToast setAnimationsEnabled(boolean enabled) {
        this.animationsEnabled = enabled;
        return this;
    }

    /**
     * 设置toast的位置
     *
     * @param gravity CENTER LEFT TOP等
     */
    public CustomToast setGravity(int gravity) {
        // Read only when addToWindow first builds layoutParams, so later changes do not move a
        // toast that has already been shown.
        this.gravity = gravity;
        return this;
    }

    /**
     * 设置显示时长
     */
    public CustomToast setDuration(long duration) {
        // Milliseconds the manager waits after display before dismissing; defaults to 2500.
        this.duration = duration;
        return this;
    }

    /**
     * 白色主题
     */
    public CustomToast setLightTheme(boolean enabled) {
        this.lightTheme = enabled;
        return this;
    }

    /**
     * 设置是否可以向上滑动消失
     */
    public CustomToast setDismissOnSwipe(boolean enabled) {
        this.dismissOnSwipe = enabled;
        return this;
    }

    /**
     * @param content   toast内容
     * @param iconResId 图标
     */
    public void show(String content, int iconResId) {
        // -1 asks inflateView for the default layout; the toast is only queued here and shown
        // later on the main looper.
        contentView = inflateView(-1);
        bindContent(content, iconResId);
        ToastManager.getInstance().enqueue(this);
    }

    /**
     * 设置显示与隐藏的动画
     */
    public void setAnimators(AnimatorSet inAnimator, AnimatorSet outAnimator) {
        // Either may be null, in which case the getters build the default slide-and-fade set.
        this.inAnimator = inAnimator;
        this.outAnimator = outAnimator;
    }

    /**
     * 显示动画
     */
    public AnimatorSet getInAnimator() {
        // Built once: the container moves from startAnimHeight above its place down to 0 while
        // fading in over 320 ms.
        if (inAnimator == null) {
            inAnimator = new AnimatorSet();
            inAnimator.playTogether(ObjectAnimator.ofFloat(container, "translationY", -startAnimHeight, 0),
                    ObjectAnimator.ofFloat(container, "alpha", 0f, 1f));
            inAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            inAnimator.setDuration(320);
        }
        return inAnimator;
    }

    /**
     * 隐藏动画
     */
    public AnimatorSet getOutAnimator() {
        // Mirror of the in animation, sliding up by startAnimHeight and fading out over 320 ms.
        if (outAnimator == null) {
            outAnimator = new AnimatorSet();
            outAnimator.playTogether(ObjectAnimator.ofFloat(container, "translationY", 0, -startAnimHeight),
                    ObjectAnimator.ofFloat(container, "alpha", 1f, 0f));
            outAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            outAnimator.setDuration(320);
        }
        return outAnimator;
    }

    /**
     * Get the context CustomToast is being displayed in.
     *
     * @return Context
     */
    public Context getContext() {
        return context;
    }

    /**
     * Get the view associated with this {@link CustomToast}
     *
     * @return {@link View}, or the container if none has been inflated
     */
    public View getView() {
        return contentView == null ? container : contentView;
    }

    public long getDuration() {
        return duration;
    }

    public boolean isShowing() {
        // Based on the view being attached and visible, unlike the showing flag that
        // removeFromWindow checks.
        return (contentView != null && contentView.isShown());
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }

    public void removeFromWindow() {
        // The showing flag makes calls after the first removal no-ops.
        if (!showing) {
            return;
        }
        if (container != null && container.getParent() != null) {
            windowManager.removeView(container);
            container.removeView(contentView);
        }
        showing = false;
    }

    public void dismiss() {
        release();
    }

    /**
     * 释放context等引用
     */
    public void release() {
        removeFromWindow();
        // contentView must be non-null, so release should follow a show.
        contentView.clearAnimation();
        // Clearing the context makes isUnavailable true, so the manager drops this toast instead
        // of showing it.
        context = null;
        ToastManager.getInstance().removeToast(this);
    }

    public void pause() {
        // While paused, isUnavailable is true and the manager's showNext removes the toast from
        // the queue when it reaches the head.
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    void addToWindow() {
        if (isUnavailable()) {
            return;
        }
        //Ensures correct text is shown rather than just last message
        if (messageView != null && !StringUtils.isEmpty(message)) {
            messageView.setText(message);
        }
        showing = true;
        // The container is emptied and contentView detached from any earlier parent, since a view
        // can have only one parent.
        container.removeAllViews();
        if (contentView.getParent() == null) {
            container.addView(contentView);
        } else {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
            container.addView(contentView);
        }
        // Built once per toast: full width, content height, not focusable so input stays with the
        // app, and keeping the screen on.
        if (layoutParams == null) {
            layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                            WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                    PixelFormat.TRANSPARENT);
            layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
            layoutParams.gravity = gravity;
            // Only an exact TOP gravity uses the y offset; the default TOP | CENTER_HORIZONTAL
            // does not match.
            if (layoutParams.gravity == Gravity.TOP) {
                layoutParams.y = location[0];
            }
        }
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Removing an existing attachment first avoids adding the same view to the window twice.
        if (container.getParent() != null) {
            windowManager.removeView(container);
        }
        // Any exception from addView is caught, leaving the toast off screen while the manager
        // still schedules its dismissal.
        try {
            windowManager.addView(container, layoutParams);
        } catch (Exception e) {
        }
    }

    /**
     * True when released or paused; the manager checks it before showing or animating a toast.
     */
    boolean isUnavailable() {
        return ((context == null) || paused);
    }

}
