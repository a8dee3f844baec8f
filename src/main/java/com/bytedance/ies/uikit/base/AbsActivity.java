/*
 * Hooks the activity lifecycle to the static listeners held by ActivityListeners; any of these may
 * be null and is then skipped. Every setContentView variant goes through wrapContentView and then
 * onContentSet, so subclasses change the content and the status bar in one place. mActive changes
 * on resume and pause only through setActive, which reports each real change once, and mDestroyed
 * together with isFinishing decides isViewValid.
 */
package com.bytedance.ies.uikit.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every screen: tracks whether the activity is active (resumed) and whether its views are
 * still usable, tells {@link ActivityListeners} about creation, results, state changes and finish,
 * lets subclasses wrap the content view (slide-back does) and apply the immersive status bar
 * once the content is set.
 */
public abstract class AbsActivity extends AppCompatActivity {
    private boolean mActive;
    private boolean mDestroyed;
    private boolean mImmersiveApplied;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDestroyed = false;
        ActivityListeners.LifecycleListener lifecycle = ActivityListeners.getLifecycleListener();
        if (lifecycle != null) {
            lifecycle.onContextReady(this);
        }
        ActivityListeners.ActivityCallbacks callbacks = ActivityListeners.getActivityListener();
        if (callbacks != null) {
            callbacks.onActivityCreated(this);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with no parent, so the layout's root gets no XML layout params. It then takes
        // the View path, so it is wrapped too.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null, false));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(wrapContentView(view));
        onContentSet();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(wrapContentView(view), params);
        onContentSet();
    }

    private void onContentSet() {
        // The flag limits status bar setup to the first content. A later setContentView swaps the
        // view but does not call applyImmersiveBar again.
        if (!mImmersiveApplied) {
            mImmersiveApplied = true;
            applyImmersiveBar();
        }
    }

    /** Returns the view to set as content for the given one; the base keeps it. */
    protected View wrapContentView(View view) {
        return view;
    }

    /** Sets up the status bar once the content exists; the base leaves the window as it is. */
    protected void applyImmersiveBar() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        setActive(true);
    }

    @Override
    protected void onPause() {
        // Cleared before super.onPause, so the state listener hears of the pause before the
        // framework handles it.
        setActive(false);
        super.onPause();
    }

    private void setActive(boolean active) {
        // Skips repeats: a second onResume without a pause in between reports nothing.
        if (mActive == active) {
            return;
        }
        mActive = active;
        ActivityListeners.StateListener state = ActivityListeners.getStateListener();
        if (state != null) {
            state.onStateChanged(active);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityListeners.ResultHandler handler = ActivityListeners.getResultHandler();
        // A handler that returns true consumes the result, and the default dispatch is skipped. A
        // false answer, or no handler, falls through to super.
        if (handler != null && handler.handleResult(this, requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so the listener already sees isFinishing true and isViewValid
        // false.
        ActivityListeners.ActivityCallbacks callbacks = ActivityListeners.getActivityListener();
        if (callbacks != null) {
            callbacks.onActivityFinished(this);
        }
    }

    @Override
    protected void onDestroy() {
        mDestroyed = true;
        // Set directly, without a state report; onPause has normally cleared it already.
        mActive = false;
        super.onDestroy();
    }

    /** True between onResume and onPause. */
    public boolean isActive() {
        return mActive;
    }

    /** True while the activity's views may still be touched (not finishing or destroyed). */
    public boolean isViewValid() {
        return !mDestroyed && !isFinishing();
    }
}
