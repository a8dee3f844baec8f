/*
 * Contract for the object that wraps an activity's content with slide-back behaviour, toggles it
 * and hears when the activity finishes.
 */
package com.bytedance.android.gaia.activity.slideback;

import android.view.View;
import android.view.ViewGroup;

public interface SlideBackHandler<V extends ViewGroup> {
    void onFinish();

    View wrapContent(View content);

    void setSlideEnabled(boolean isEnabled);

    void setBackgroundVisible(boolean enabled);
}
