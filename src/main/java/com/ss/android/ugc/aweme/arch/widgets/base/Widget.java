/*
 * Base for UI pieces that follow a host lifecycle: its @OnLifecycleEvent methods are called once
 * it is registered as an observer of that lifecycle. It also owns a lazily created ViewModelStore,
 * which is cleared on destroy. It reaches the Activity through an ActivityProvider, which must be
 * set before getActivity is called.
 */
package com.ss.android.ugc.aweme.arch.widgets.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public abstract class Widget implements LifecycleObserver, ViewModelStoreOwner {

    protected DataCenter dataCenter;

    protected View contentView;

    protected Context context;

    protected View rootView;
    /**
     * Set true by onDestroy and false by onCreate; package-visible, unlike created.
     */
    boolean destroyed;
    private boolean created;
    private ViewModelStore viewModelStore;
    private ActivityProvider activityProvider;

    @CallSuper
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        created = true;
        destroyed = false;
        // contentView must be assigned before the create event, or initView receives null.
        initView(contentView);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }

    @CallSuper
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        created = false;
        destroyed = true;
        // Clearing calls onCleared on each ViewModel held, such as a DataCenter obtained through a
        // provider on this widget.
        if (viewModelStore != null) {
            viewModelStore.clear();
        }
    }

    protected void initView(View root) {

    }

    protected void setActivityProvider(ActivityProvider activityProvider) {
        this.activityProvider = activityProvider;
    }

    protected Activity getActivity() {
        // Throws NullPointerException if setActivityProvider was never called.
        return this.activityProvider.getActivity();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @LayoutRes
    protected int getLayoutId() {
        return 0;
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        // Created on first use, so a widget that never asks for view models has nothing to clear.
        if (viewModelStore == null) {
            viewModelStore = new ViewModelStore();
        }
        return viewModelStore;
    }


    protected interface ActivityProvider {
        Activity getActivity();
    }
}
