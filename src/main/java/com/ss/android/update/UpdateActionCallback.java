/*
 * Lets an update action report whether it is enabled, and run it.
 */
package com.ss.android.update;

/**
 * 更新行为的回调
 */
public interface UpdateActionCallback {
    boolean isActionEnabled();
    void onAction();
}
