/*
 * A single static value shared by all callers, volatile so that a status set on one thread is seen
 * by reads on another. Once set, it never goes back to null.
 */
package com.ss.android.ugc.aweme.simkit.metrics.reporter.support;

/**
 * The play status the first-frame event reports: null before any play started, 0 once a play
 * started and has not rendered, 1 once its first frame rendered. One status for the whole app,
 * since one video plays at a time.
 */
public final class PlayStatusHolder {
    private static volatile Integer status;

    private PlayStatusHolder() {
    }

    public static void setFirstFrameRendered(boolean rendered) {
        status = rendered ? 1 : 0;
    }

    public static Integer getStatus() {
        return status;
    }
}
