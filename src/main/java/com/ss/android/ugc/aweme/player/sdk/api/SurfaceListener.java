/*
 * Surface lifecycle callbacks for available, resized and destroyed; all three do nothing by
 * default.
 */
package com.ss.android.ugc.aweme.player.sdk.api;

import android.view.Surface;

public interface SurfaceListener {

    default void onSurfaceAvailable(Surface surface) {

    }

    default void onSurfaceSizeChanged(Surface surface) {

    }

    default void onSurfaceDestroyed(Surface surface) {

    }
}
