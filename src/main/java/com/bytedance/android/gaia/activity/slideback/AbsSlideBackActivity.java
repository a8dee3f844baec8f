/*
 * Activity base whose content is wrapped by a slide-back handler, built lazily from the factory in
 * GaiaConfigHolder unless a subclass overrides createSlideBackHandler. One handler instance wraps
 * the content view, takes enable toggles and is told when the activity finishes; stopped records
 * whether onStop has run since the last onStart.
 */
package com.bytedance.android.gaia.activity.slideback;

import android.view.View;

import androidx.annotation.NonNull;

import com.bytedance.ies.uikit.base.AbsActivity;
import com.bytedance.android.gaia.config.GaiaConfigHolder;

public abstract class AbsSlideBackActivity extends AbsActivity {
    protected boolean stopped = false;
    private SlideBackHandler slideBackHandler;

    protected SlideBackHandler createSlideBackHandler() {
        return (SlideBackHandler) GaiaConfigHolder.getSlideBackHandlerFactory().invoke(this);
    }

    /**
     * Builds the handler on first use and caches it, so wrapContentView, finish and
     * setSlideBackEnabled share one instance.
     */
    @NonNull
    public SlideBackHandler getSlideBackHandler() {
        if (this.slideBackHandler == null) {
            this.slideBackHandler = createSlideBackHandler();
        }
        return this.slideBackHandler;
    }

    @Override
    public void finish() {
        super.finish();
        getSlideBackHandler().onFinish();
    }

    @Override
    protected View wrapContentView(View view) {
        return getSlideBackHandler().wrapContent(super.wrapContentView(view));
    }

    public void setSlideBackEnabled(boolean enabled) {
        getSlideBackHandler().setSlideEnabled(enabled);
    }

    @Override
    protected void onStart() {
        super.onStart();
        stopped = false;
    }

    protected void onStop() {
        super.onStop();
        stopped = true;
    }
}
