/*
 * Process-wide static hooks with public getters and setters, and no synchronisation. Only the
 * slide-back factory has a default; the other hooks stay null until set. The activities read these
 * hooks when they need them, so a setter only affects reads that happen after it is called.
 */
package com.bytedance.android.gaia.config;

import android.app.Activity;

import com.bytedance.android.gaia.activity.slideback.SlideFrameLayout;

import android.content.Intent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * Hooks the gaia activities read: the factory of the slide-back handler that wraps an activity's
 * content (by default a {@link SlideFrameLayout}), and the optional transition handler, lifecycle
 * observer provider, intent interceptor and permission result listener (none by default).
 */
public final class GaiaConfigHolder {
    /**
     * The constructor reference fits Function1 because SlideFrameLayout's only constructor takes
     * an Activity. Each call builds a new frame for the given activity.
     */
    private static Function1<Activity, Object> slideBackHandlerFactory = SlideFrameLayout::new;

    /**
     * Null until set, so readers must handle a missing transition handler.
     */
    private static TransitionHandler transitionHandler;
    private static Function0<Object> lifecycleObserverProvider;
    private static Function2<Activity, Intent, Object> intentInterceptor;
    /**
     * The arguments mirror a permission callback: activity, request code, permission names and
     * grant results.
     */
    private static Function4<Activity, Integer, String[], int[], Object> permissionResultListener;

    private GaiaConfigHolder() {
    }

    public static Function1<Activity, Object> getSlideBackHandlerFactory() {
        return slideBackHandlerFactory;
    }

    public static void setSlideBackHandlerFactory(Function1<Activity, Object> factory) {
        slideBackHandlerFactory = factory;
    }

    public static TransitionHandler getTransitionHandler() {
        return transitionHandler;
    }

    public static void setTransitionHandler(TransitionHandler handler) {
        transitionHandler = handler;
    }

    public static Function0<Object> getLifecycleObserverProvider() {
        return lifecycleObserverProvider;
    }

    public static void setLifecycleObserverProvider(Function0<Object> provider) {
        lifecycleObserverProvider = provider;
    }

    public static Function2<Activity, Intent, Object> getIntentInterceptor() {
        return intentInterceptor;
    }

    public static void setIntentInterceptor(Function2<Activity, Intent, Object> interceptor) {
        intentInterceptor = interceptor;
    }

    public static Function4<Activity, Integer, String[], int[], Object> getPermissionResultListener() {
        return permissionResultListener;
    }

    public static void setPermissionResultListener(
            Function4<Activity, Integer, String[], int[], Object> listener) {
        permissionResultListener = listener;
    }

    /** Enter/exit animations of activities, chosen by a transition type. */
    public interface TransitionHandler {
        int getDefaultTransitionType();

        void overrideEnterTransition(Activity activity, int transitionType);

        void overrideExitTransition(Activity activity, int transitionType);
    }
}
