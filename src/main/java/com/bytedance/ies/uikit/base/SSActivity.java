/*
 * Base activity that runs slide transitions chosen by animType, ties ToastManager state to its own
 * lifecycle, and shows toasts as a ToastHost. onCreate applies the enter animation and finish
 * applies the exit one, both through ActivityTransitions, which calls back into
 * applyTransitionAnim. Toasts are paused on pause, resumed on resume and on activity results, and
 * dismissed for this activity on stop. Window focus changes go to a static WindowFocusListener
 * when one is set.
 */
package com.bytedance.ies.uikit.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;

import com.bytedance.common.utility.ToastHost;
import com.bytedance.ies.uikit.toast.CustomToast;
import com.bytedance.ies.uikit.toast.ToastAnimations;
import com.bytedance.ies.uikit.toast.ToastManager;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.bytedance.ugc.resource.R;

public class SSActivity extends AbsActivity implements ToastHost {

	/**
	 * Read in onCreate and finish, so a subclass must set it before super.onCreate runs for it to
	 * affect the enter animation.
	 */
	protected int animType = 0;
	
	private boolean mCreated;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mCreated = false;
		ActivityTransitions.applyEnterAnimation(this, animType);
	}

	@Override
	protected void onStop() {
	    // Going through the static helper runs the superclass stop, the toast dismissal and the
	    // pre-draw in one fixed order.
	    stopAndPreDraw(this);
	}

	/**
	 * Runs the real superclass stop first, then dismisses toasts registered for this activity.
	 */
	public void stopAndUnregister() {
	    super.onStop();
	    ToastManager.getInstance().dismissForContext(this);
	}

	public static void stopAndPreDraw(SSActivity activity) {
	    activity.stopAndUnregister();
        // Same guard as the tab activity: only with an optimizer context on API 21 or newer, and
        // any Throwable is swallowed.
        if (EnterTransitionCrashOptimizer.getContext() != null) {
            if (Build.VERSION.SDK_INT >= 21) {
                try {
                    android.app.Activity context = activity;
                    context.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
                } catch (Throwable t) {
                }
            }
        }
    }

    /**
     * Left empty, so outside calls have no effect; applyTransitionAnim reaches the platform method
     * through super.
     */
    @Override
	public void overridePendingTransition(int enterAnim, int exitAnim) {
		//do not use
	}

    @Override
    protected void onPause() {
        // Toasts are paused before the superclass pause and resumed after the superclass resume.
        ToastManager.getInstance().pauseForContext(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ToastManager.getInstance().resumeForContext(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning from a started activity also resumes toasts, before the superclass handles the
        // result.
        ToastManager.getInstance().resumeForContext(this);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void applyTransitionAnim(int enterAnim, int exitAnim) {
		super.overridePendingTransition(enterAnim, exitAnim);
	}

	@Override
	public void finish() {
		super.finish();
		// The exit animation is applied right after super.finish, where the platform takes a
		// pending transition override.
		ActivityTransitions.applyExitAnimation(this, animType);
	}

    @Override
    public void showToast(int type, String text) {
        // Nothing is shown unless isActive reports true; the request is dropped, not queued.
        if (isActive()) {
            createToast().show(text, type);
        }
    }

    @Override
    public void showToast(int type, String text, int duration, int location) {
        if (isActive()) {
            // The given duration and location replace the defaults set in createToast before the
            // toast is shown.
            createToast().setDuration(duration).setGravity(location).show(text, type);
        }
    }

    /**
     * Builds a new toast on each call according to getToastStyle. Since getToastStyle returns 1
     * here, the default is the centered custom layout with fade animators and no swipe dismissal;
     * styles 0 and 2 share one gravity and swipe dismissal and differ only in the light theme
     * flag.
     */
    private CustomToast createToast() {
        CustomToast t;
        if (getToastStyle() == 0) {
            t = new CustomToast(this);
            t.setGravity(48).setAnimationsEnabled(false)
                    .setLightTheme(false)
                    .setDismissOnSwipe(true);
        } else if (getToastStyle() == 2) {
            t = new CustomToast(this);
            t.setGravity(48).setAnimationsEnabled(false)
                    .setLightTheme(true)
                    .setDismissOnSwipe(true);
        } else {
            t = new CustomToast(this, R.layout.custom_system_toast_new);
            t.setGravity(Gravity.CENTER).setAnimationsEnabled(false)
                    .setDismissOnSwipe(false)
                    .setAnimators(ToastAnimations.fadeIn(t.getView()), ToastAnimations.fadeOut(t.getView()));
        }
        return t;
    }

    @Override
    public void dismissToast() {
        ToastManager.getInstance().hideCurrent();
    }

    @Override
    public void onBackPressed() {
        // An IllegalStateException from back handling is logged and the activity is finished
        // instead, so back still closes the screen.
        try {
            super.onBackPressed();
        } catch (IllegalStateException e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Static, so one listener serves every SSActivity instance and receives that instance as its
     * first argument.
     */
    private static WindowFocusListener focusListener;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (focusListener != null) {
            focusListener.onWindowFocus(this, hasFocus);
        }
    }

    /**
     * Subclasses override this to pick the branch taken in createToast.
     */
    public int getToastStyle() {
        return 1;
    }

    public interface WindowFocusListener {
        void onWindowFocus(Activity activity, boolean hasFocus);
    }

}
