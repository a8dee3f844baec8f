/*
 * Frame layout that reports layout and invalidation requests made off the main thread through the
 * callback held by ReportCallbackHolder, then lets each request proceed as usual. The report runs
 * before the superclass call, and nothing is reported when no callback is registered.
 */
package com.bytedance.ies.uikit.report;

import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bytedance.ies.uikit.config.ReportCallbackHolder;

import java.util.HashMap;
import java.util.Map;

public class ReportingFrameLayout extends FrameLayout {

    public ReportingFrameLayout(Context context) {
        super(context);
    }

    // Layout and invalidation requests coming from a non-main thread are reported.
    @Override
    public void requestLayout() {
        if (!isMainThread()) {
            reportLayout();
        }
        super.requestLayout();
    }

    @Override
    public ViewParent invalidateChildInParent(int[] location, Rect dirty) {
        // Child invalidations pass through here, so they get the same off-thread check.
        if (!isMainThread()) {
            reportLayout();
        }
        return super.invalidateChildInParent(location, dirty);
    }

    void reportLayout() {
        if (ReportCallbackHolder.getCallback() != null) {
            // The map sent is empty, so only the fact of the call is reported.
            Map<String, String> params = new HashMap<>();
            ReportCallbackHolder.getCallback().report(params);
        }
    }

    public static boolean isMainThread() {
        // A thread with no Looper has a null myLooper, so it counts as off the main thread.
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
