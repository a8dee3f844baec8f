/*
 * Contract for a single keep-alive mechanism, which callers should start only when it reports
 * itself supported.
 */
package com.bytedance.push.alive;

import android.content.Context;

public interface AliveWay {
    void start(Context context);

    boolean isSupported(Context context);
}
