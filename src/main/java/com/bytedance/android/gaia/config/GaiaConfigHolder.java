package com.bytedance.android.gaia.config;

import android.app.Activity;

import com.bytedance.android.gaia.activity.slideback.SlideFrameLayout;

import kotlin.jvm.functions.Function1;

/**
 * Hooks the gaia activities read: the factory of the slide-back handler that wraps an activity's
 * content. By default every activity gets a {@link SlideFrameLayout}.
 */
public final class GaiaConfigHolder {
    private static Function1<Activity, Object> slideBackHandlerFactory = SlideFrameLayout::new;

    private GaiaConfigHolder() {
    }

    public static Function1<Activity, Object> getSlideBackHandlerFactory() {
        return slideBackHandlerFactory;
    }

    public static void setSlideBackHandlerFactory(Function1<Activity, Object> factory) {
        slideBackHandlerFactory = factory;
    }
}
