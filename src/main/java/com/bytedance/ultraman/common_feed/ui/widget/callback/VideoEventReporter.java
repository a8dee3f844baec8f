/*
 * Callback interface with a single no-argument action hook.
 */
package com.bytedance.ultraman.common_feed.ui.widget.callback;

public interface VideoEventReporter {
    void onAction();
}
