/*
 * Base activity for presenter-driven screens that adds shared behaviour on top of AbsMvpActivity,
 * with each hook taken from the global GaiaConfigHolder and used only when non-null. onCreate
 * restores and locks the orientation and starts the ImmersedHelper before super.onCreate, then
 * attaches an optional lifecycle observer and reads transition settings from the intent; finish
 * plays the matching exit transition. The abs_Activity_Key extra is carried through saved state so
 * a recreated activity's intent still has it. Resume, pause, stop and destroy are passed on to
 * lifecycleListeners, and the resumed and destroyed flags answer isActivityResumed and
 * isDestroyed.
 */
package com.bytedance.android.gaia.activity.mvp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.DisplayCutout;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleObserver;

import com.bytedance.android.gaia.activity.ActivityResultHelper;
import com.bytedance.android.gaia.config.GaiaConfigHolder;
import com.bytedance.android.gaia.immersed.ImmersedHelper;
import com.bytedance.android.gaia.lifecycle.LifecycleListener;
import com.bytedance.android.gaia.slideback.util.FirstValueCache;
import com.bytedance.android.gaia.slideback.util.InputMethodLeakFixer;
import com.bytedance.android.gaia.slideback.util.ListenerList;
import com.bytedance.android.gaia.slideback.util.OrientationLock;
import com.bytedance.android.gaia.slideback.util.ScreenOrientation;
import com.bytedance.frameworks.base.mvp.MvpPresenter;
import com.bytedance.frameworks.app.activity.AbsMvpActivity;

import java.util.List;

public abstract class SSMvpActivity<P extends MvpPresenter> extends AbsMvpActivity<P> {
    /**
     * Transition id handed to the transition handler on enter and exit; the instance initializer
     * seeds it with the handler's default, and onCreate replaces it from the intent only if it
     * still equals that default, so a value a subclass sets before onCreate is kept.
     */
    protected int transitionType;
    /**
     * When true, both the enter override in onCreate and the exit override in finish are skipped;
     * onCreate reads it from the delay_override_activity_trans extra.
     */
    protected boolean delayTransition;
    /**
     * Set true in onResume and false in both onPause and onStop, so it is false as soon as the
     * activity leaves the foreground; onConfigurationChanged reads it through isActivityResumed.
     */
    protected boolean resumed;
    /**
     * Set in onDestroy; isDestroyed answers from it below API 17 or when the framework call
     * throws.
     */
    protected boolean destroyed;
    /**
     * Checked at the start of the re-parenting in onContentChanged; when true, the hierarchy is
     * left as it is.
     */
    private boolean contentAdjusted;
    /**
     * Listeners told of resume, pause, stop and destroy; null entries are skipped, and the list is
     * cleared after the destroy dispatch.
     */
    private ListenerList<LifecycleListener> lifecycleListeners;
    private ImmersedHelper immersedHelper;
    private List<Object> retainedObjects;
    private LifecycleObserver lifecycleObserver;

    {
        this.transitionType = GaiaConfigHolder.getTransitionHandler() != null
                ? GaiaConfigHolder.getTransitionHandler().getDefaultTransitionType()
                : 0;
        delayTransition = false;
        resumed = false;
        destroyed = false;
        lifecycleListeners = new ListenerList<>();
    }

    /**
     * Creates the observer lazily from the configured provider on the first call and caches it;
     * returns null while no provider is set and none was made before.
     */
    private LifecycleObserver getLifecycleObserver() {
        if (this.lifecycleObserver == null &&
                GaiaConfigHolder.getLifecycleObserverProvider() != null) {
            this.lifecycleObserver = (LifecycleObserver) GaiaConfigHolder.getLifecycleObserverProvider().invoke();
        }
        return lifecycleObserver;
    }

    /**
     * Subclass hook for immersive settings; called once in onCreate, before the helper is built.
     */
    protected ImmersedHelper.ImmersedConfig createImmersedConfig() {
        return new ImmersedHelper.ImmersedConfig();
    }

    /**
     * Every getIntent call, including those in onCreate and the save and restore paths, passes
     * through the configured interceptor, which may return a different Intent.
     */
    public Intent getIntent() {
        Intent intent = super.getIntent();
        if (GaiaConfigHolder.getIntentInterceptor() != null) {
            intent = (Intent) GaiaConfigHolder.getIntentInterceptor().invoke(this, intent);
        }
        return intent;
    }

    /**
     * Hoists the single child of the android.R.id.content frame into the FrameLayout that holds
     * the action_bar_root view, then moves the content id onto that container, removing one layer
     * of nesting; if any check below fails, the hierarchy is untouched.
     */
    public void onContentChanged() {
        super.onContentChanged();

        if (this.immersedHelper != null) {
            this.immersedHelper.onContentChanged();
        }

        if (contentAdjusted) {
            return;
        }

        // The id is looked up by name at runtime, so a theme without that view simply ends the
        // method at the null check.
        int actionBarRootId = getResources()
                                       .getIdentifier("action_bar_root", "id", getPackageName());
        View actionBarRoot = findViewById(actionBarRootId);
        if (actionBarRoot == null) {
            return;
        }
        ViewParent parent = actionBarRoot.getParent();
        if (!FrameLayout.class.isInstance(parent)) {
            return;
        }
        FrameLayout container = (FrameLayout) parent;

        View userContent = findViewById(android.R.id.content);
        if (!FrameLayout.class.isInstance(userContent)) {
            return;
        }
        FrameLayout userContentFrameLayout = (FrameLayout) userContent;
        // Only a lone child is moved; zero or several children leave the layout as it was.
        if (userContentFrameLayout.getChildCount() != 1) {
            return;
        }
        View userContentInner = userContentFrameLayout.getChildAt(0);
        // The child must leave its old parent first, because addView rejects a view that already
        // has one.
        userContentFrameLayout.removeAllViews();
        container.addView(userContentInner);
        // Clearing the old frame's id (-1 is View.NO_ID) before handing android.R.id.content to
        // the container keeps findViewById(android.R.id.content) resolving to the container.
        userContentFrameLayout.setId(-1);
        container.setId(android.R.id.content);
    }

    /**
     * Orientation restore, immersive setup and the orientation lock run before super.onCreate, so
     * they are in place before the superclass's creation work.
     */
    protected void onCreate(Bundle savedInstanceState) {
        ScreenOrientation.restoreOrientation(this);
        this.immersedHelper = new ImmersedHelper(this, createImmersedConfig());
        immersedHelper.init();
        OrientationLock.apply(this);

        super.onCreate(savedInstanceState);

        // getLifecycleObserver caches its result, so the second call returns the same instance
        // that was just null-checked.
        if (getLifecycleObserver() != null) {
            getLifecycle().addObserver(this.getLifecycleObserver());
        }

        // Copies the saved key back onto the intent, so code reading the extra after recreation
        // sees the value it had before.
        if (savedInstanceState != null && savedInstanceState.containsKey("abs_Activity_Key")) {
            getIntent().putExtra("abs_Activity_Key",
                    savedInstanceState.getString("abs_Activity_Key"));
        }

        if (GaiaConfigHolder.getTransitionHandler() != null) {
            delayTransition = getIntent().getBooleanExtra("delay_override_activity_trans", false);
            // Only an unchanged default is replaced: e.g. if the default is 0 and the intent
            // carries activity_trans_type 2, transitionType becomes 2, while a missing extra keeps
            // the default.
            if (transitionType == GaiaConfigHolder.getTransitionHandler().getDefaultTransitionType()) {
                this.transitionType = getIntent().getIntExtra("activity_trans_type",
                        GaiaConfigHolder.getTransitionHandler().getDefaultTransitionType());
            }
            if (!delayTransition) {
                GaiaConfigHolder.getTransitionHandler().overrideEnterTransition(this, transitionType);
            }
        }
    }

    /**
     * Requests are dropped while OrientationLock reports this activity as locked.
     */
    public void setRequestedOrientation(int requestedOrientation) {
        if (!OrientationLock.isLocked(this)) {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    /**
     * The exit override runs after super.finish with the same transitionType used on enter.
     */
    public void finish() {
        super.finish();
        if (!delayTransition && GaiaConfigHolder.getTransitionHandler() != null) {
            GaiaConfigHolder.getTransitionHandler().overrideExitTransition(this, transitionType);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        try {
            savedInstanceState.setClassLoader(SSMvpActivity.class.getClassLoader());
        } catch (Exception ex) {
            // no-op
        }

        super.onSaveInstanceState(savedInstanceState);

        // Stores the intent's abs_Activity_Key, which may be null, for onCreate and
        // onRestoreInstanceState to copy back, together with a constant boolean marker.
        if (savedInstanceState != null) {
            savedInstanceState.putString("abs_Activity_Key",
                    getIntent().getStringExtra("abs_Activity_Key"));
            savedInstanceState.putBoolean("WORKAROUND_FOR_BUG_19917_KEY", true);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Any exception from super.onRestoreInstanceState is swallowed, so view state may stay
        // unrestored while the activity carries on; the key is still copied back below.
        try {
            savedInstanceState.setClassLoader(SSMvpActivity.class.getClassLoader());
            super.onRestoreInstanceState(savedInstanceState);
        } catch (Exception e) {
            // no-op
        }

        if (savedInstanceState != null && savedInstanceState.containsKey("abs_Activity_Key")) {
            getIntent().putExtra("abs_Activity_Key",
                    savedInstanceState.getString("abs_Activity_Key"));
        }
    }

    @Override
    @SuppressLint("NewApi")
    protected void onResume() {
        super.onResume();
        resumed = true;
        // DisplayCutout needs API 28 (P), so earlier versions install no insets listener and never
        // call onStableInsetsChanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getDecorView().setOnApplyWindowInsetsListener(
                    new View.OnApplyWindowInsetsListener() {
                        @Override
                        public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                            DisplayCutout displayCutout =
                                    v.getRootWindowInsets().getDisplayCutout();
                            int stableInsetTop = insets.getStableInsetTop();
                            // On every insets dispatch, the top stable inset and whether a cutout
                            // exists go to FirstValueCache and then to onStableInsetsChanged;
                            // returning v.onApplyWindowInsets keeps the view's default insets
                            // handling.
                            FirstValueCache.recordValueOnce(stableInsetTop,
                                    displayCutout != null);
                            onStableInsetsChanged(stableInsetTop, displayCutout != null);
                            return v.onApplyWindowInsets(insets);
                        }
                    });
        }

        // Listeners hear onResume after the superclass and after the insets listener is installed.
        if (!lifecycleListeners.isEmpty()) {
            for (LifecycleListener lifecycleListener : lifecycleListeners) {
                if (lifecycleListener != null) {
                    lifecycleListener.onResume();
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        resumed = false;
        if (!lifecycleListeners.isEmpty()) {
            for (LifecycleListener lifecycleListener : lifecycleListeners) {
                if (lifecycleListener != null) {
                    lifecycleListener.onStop();
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;

        if (!lifecycleListeners.isEmpty()) {
            for (LifecycleListener lifecycleListener : lifecycleListeners) {
                if (lifecycleListener != null) {
                    lifecycleListener.onPause();
                }
            }
        }
    }

    protected void onDestroy() {
        super.onDestroy();

        // InputMethodLeakFixer receives the activity after super.onDestroy and before listeners
        // hear onDestroy.
        InputMethodLeakFixer.fixMemoryLeak(this);

        destroyed = true;
        // Each listener hears onDestroy once, then the list is emptied so it holds no references
        // to them.
        if (!lifecycleListeners.isEmpty()) {
            for (LifecycleListener lifecycleListener : lifecycleListeners) {
                if (lifecycleListener != null) {
                    lifecycleListener.onDestroy();
                }
            }
            lifecycleListeners.clear();
        }

        if (this.retainedObjects != null) {
            this.retainedObjects.clear();
        }
    }

    /**
     * Empty hook; an override receives the top stable inset in pixels and whether a display cutout
     * exists, on API 28 and later, each time insets are applied after onResume.
     */
    protected void onStableInsetsChanged(int stableInsetTop, boolean hasDisplayCutout) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A global handler gets the first chance; only when it is absent or returns false does the
        // result reach the superclass.
        ActivityResultHelper.ActivityResultHandler handler = ActivityResultHelper.getHandler();
        if (handler == null
                || !handler.onActivityResult(this, requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public boolean isActivityResumed() {
        return resumed;
    }

    @Override
    public boolean isDestroyed() {
        // Activity.isDestroyed exists from API 17 (JELLY_BEAN_MR1); below that, or if the call
        // throws, the local flag set in onDestroy answers.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return this.destroyed;
        }
        try {
            return super.isDestroyed();
        } catch (Throwable e) {
            return this.destroyed;
        }
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // Swallow the menu key
        if (keyCode == 82) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation is recorded only while the activity is resumed and ScreenOrientation reports
        // support, so configuration changes in the background leave the stored orientation alone.
        if (isActivityResumed() && ScreenOrientation.isSupported((Context) this)) {
            ScreenOrientation.updateOrientationFromRotation(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The global listener is called after the superclass has handled the result.
        if (GaiaConfigHolder.getPermissionResultListener() != null) {
            GaiaConfigHolder.getPermissionResultListener().invoke(this, requestCode, permissions, grantResults);
        }
    }
}
