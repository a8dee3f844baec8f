/*
 * Shows a short text notice from an inflated layout. A make* factory stores the text, and show
 * passes it through configure, which sets style, vertical offset and background before showToast
 * runs. showToast asks ToastThrottle first and drops repeats. With an Activity context the view is
 * shown in this PopupWindow, fades and slides in, then fades out and dismisses on Handler timers;
 * any other context falls back to a system Toast that hosts the same view.
 */
package com.bytedance.ies.dmt.ui.toast;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.common.utility.DimensionUtils;
import com.bytedance.ies.dmt.R;
import com.bytedance.ies.dmt.ui.bezier.AccelerateBezierInterpolator;

public class DmtToast extends PopupWindow {

    private TextView contentView;
    private ImageView iconView;
    private RelativeLayout rootLayout;
    /**
     * A value of 1 selects the compact look (flat colour background, no side margins); any other
     * value selects the default look.
     */
    private int style;
    private View toastView;
    private Context context;

    /**
     * Static, so every instance shares it and the most recent setYOffset call decides where all
     * toasts appear.
     */
    private static int yOffset;
    /**
     * Toast.LENGTH_SHORT keeps the popup up for 1500 ms before fading; any other value keeps it up
     * for 2000 ms.
     */
    private int duration;
    private String pendingText;

    public static DmtToast create(Context context) {
        return new DmtToast(context);
    }

    /** A toast holding the text; nothing shows until {@link #show()}. */
    public static DmtToast makeText(Context context, String text) {
        DmtToast toast = new DmtToast(context);
        toast.pendingText = text;
        return toast;
    }

    /**
     * Resolves the string resource, then follows the same path as the text factory.
     */
    public static DmtToast makeText(Context context, int textRes) {
        return makeText(context, context.getString(textRes));
    }

    public static DmtToast makeToast(Context context, String text) {
        return makeText(context, text);
    }

    public static DmtToast makeToast(Context context, int textRes) {
        return makeText(context, textRes);
    }

    /**
     * The neutral, negative and error factories each delegate to makeText unchanged, so they give
     * the same default-styled toast.
     */
    public static DmtToast makeNeutralToast(Context context, int textRes) {
        return makeText(context, textRes);
    }

    public static DmtToast makeNegativeToast(Context context, int textRes) {
        return makeText(context, textRes);
    }

    public static DmtToast makeErrorText(Context context, int textRes) {
        return makeText(context, textRes);
    }

    /** Shows the text given to a make* factory, for the short duration. */
    public void show() {
        // Style 0 picks the default look, and an offset of 0 leaves yOffset at the 52 dp base.
        configure(pendingText, Toast.LENGTH_SHORT, 0, 0);
    }

    /**
     * The context must be stored before init, because inflation and the window setup read it.
     */
    private DmtToast(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        // Inflated without a parent; showToast later casts rl_rootview's layout params to
        // LinearLayout.LayoutParams, so the layout must nest that view in a LinearLayout.
        toastView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.layout_toast, null);
        // Only Activity contexts are shown through the popup, so only they get the window
        // settings.
        if (isActivityContext()) {
            setupWindow(toastView);
        }
        bindViews(toastView);
    }

    private boolean isActivityContext() {
        return context != null && context instanceof Activity;
    }

    private void bindViews(View view) {
        // With no inflated view the three view fields stay unset.
        if (view == null) {
            return;
        }
        rootLayout = (RelativeLayout) view.findViewById(R.id.rl_rootview);
        iconView = (ImageView) view.findViewById(R.id.iv_icon);
        contentView = (TextView) view.findViewById(R.id.tv_content);
    }

    /**
     * Applies style and offset, then shows at once and returns this for chaining; bottomOffsetRes
     * is passed to setYOffset, which adds it as a raw pixel amount.
     */
    public DmtToast configure(String text, int duration, int style, int bottomOffsetRes) {
        this.style = style;
        setYOffset(bottomOffsetRes);

        if (isCompact()) {
            rootLayout.setBackgroundColor(context.getResources().getColor(R.color.ToastDefault));
        } else {
            rootLayout.setBackgroundResource(R.drawable.uikit_bg_toast_default);
        }
        // The icon is hidden on every call, so only text is shown.
        iconView.setVisibility(View.GONE);
        showToast(text, duration);
        return this;
    }

    private void showToast(String text, int duration) {
        // A repeat of the same text within two seconds is dropped before anything changes,
        // including the stored duration.
        if (!ToastThrottle.getInstance().shouldShow(text)) {
            return;
        }

        contentView.setText(text);
        this.duration = duration;
        int defaultMargin = (int) DimensionUtils.dpToPx(context, 16.0f);
        LinearLayout.LayoutParams tvLayoutParams = (LinearLayout.LayoutParams) rootLayout.getLayoutParams();
        // The default style gets 16 dp side margins, and the compact style spans the full width
        // with none.
        if (!isCompact()) {
            tvLayoutParams.setMargins(defaultMargin, 0, defaultMargin, 0);
        } else {
            tvLayoutParams.setMargins(0, 0, 0, 0);
        }
        if (isActivityContext()) {
            showAndAutoDismiss();
        } else {
            // The system Toast path runs no fade, so the root is set fully opaque.
            rootLayout.setAlpha(1f);
            Toast toast = new Toast(context);
            // The requested duration is ignored here; the system toast is always short.
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, yOffset);
            toast.setView(toastView);
            toast.show();
        }
    }

    public void setYOffset(int offset) {
        // For example, at a density of 2.0 the 52 dp base is 104 px, and an offset of 20 places
        // the toast 124 px from the top.
        yOffset = (int) DimensionUtils.dpToPx(context, 52.0f) + offset;
    }

    private boolean isCompact() {
        return style == 1;
    }

    private void setupWindow(View root) {
        setContentView(root);
        // The window spans the screen width with a transparent background. It is neither focusable
        // nor touchable, so it takes no input from the activity beneath.
        setWidth(DimensionUtils.getScreenWidth(context));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.uikit_transparent)));
        setFocusable(false);
        setOutsideTouchable(true);
        setTouchable(false);
        setAnimationStyle(R.style.dialogWindowAnim);
        // update applies the settings just changed to the window.
        update();
    }

    private void showAndAutoDismiss() {
        // Any exception while showing or scheduling is swallowed, so a failed show leaves no toast
        // and raises no error.
        try {
            // Skips the call if this popup is already on screen, so one instance never stacks a
            // second set of timers.
            if (context != null && !isShowing()) {
                // Starts transparent so the fade-in begins from invisible.
                rootLayout.setAlpha(0f);
                // Anchored to the activity's decor view and placed yOffset pixels below the status
                // bar.
                showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.TOP, 0, yOffset + DimensionUtils.getStatusBarHeight(context));
                animateVisibility(true);

                // For example, with LENGTH_SHORT the fade-out starts 1500 ms after showing and
                // dismiss runs 1500 ms after that, about 3 s in all; other durations add 500 ms.
                int millis = duration == Toast.LENGTH_SHORT ? 1500 : 2000;
                // Each timer is a new Handler on the calling thread's looper, so show must be
                // called from a thread that has one.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animateVisibility(false);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismiss();
                            }
                        }, 1500);
                    }
                }, millis);
            }
        } catch (Exception ignore) {}
    }

    private void animateVisibility(boolean show) {
        slideAnimation(show);
    }

    private void slideAnimation(final boolean show) {
        // The animation starts 5 ms after the call and reads the root's height at that moment.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                final int height = rootLayout.getHeight();
                // The fade-in runs for 250 ms and the fade-out for 150 ms.
                final int duration = show ? 250 : 150;
                ObjectAnimator animator = ObjectAnimator.ofFloat(rootLayout, "alpha", show ? 0F : 1F, show ? 1F : 0F);
                animator.setDuration(duration);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // getAnimatedFraction is already eased by the interpolator, so the slide
                        // follows the same curve as the alpha change.
                        final float percentage = animation.getAnimatedFraction();
                        int off;
                        // When showing, the view moves from -height up to 0, so with height 100
                        // and fraction 0.4 it sits at -60; when hiding, it moves from 0 to
                        // -height, sliding back up.
                        if (!show) {
                            off = (int)-(height * percentage);
                        } else {
                            off = (int)-(height - height * percentage);
                        }
                        rootLayout.setTranslationY(off);
                    }
                });
                animator.setInterpolator(new AccelerateBezierInterpolator());
                animator.start();
            }
        }, 5);
    }

    @Override
    public void dismiss() {
        // Exceptions from the superclass dismiss are swallowed, so callers, including the delayed
        // runnable, never see them.
        try {
            super.dismiss();
        } catch (Exception ignore) {}
    }

}
