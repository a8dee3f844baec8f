package com.bytedance.android.gaia.slideback.callback;

import android.app.Activity;

/**
 * 滑动返回过程中的回调。
 */
public interface SlideBackCallback {
    /**
     * 滑动返回开始时回调
     * @param activity 当前 Activity
     * @param mode 动效模式
     */
    void onSlideStart(Activity activity, int mode);

    /**
     * 滑动返回结束后回调
     * @param activity 当前 Activity
     * @param mode 动效模式
     */
    void onSlideEnd(Activity activity, int mode);

    /**
     * 返回当前的动效模式
     */
    int getSlideMode();
}
