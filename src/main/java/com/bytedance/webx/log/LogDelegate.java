/*
 * Receiver for WebxLog output at the debug, info, warn and error levels; tags arrive already
 * prefixed by WebxLog, and the throwable may be null.
 */
package com.bytedance.webx.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface LogDelegate {
    void debug(@NonNull String tag,@NonNull String message);

    void info(@NonNull String tag,@NonNull String message);

    void warn(@NonNull String tag,@NonNull String message);

    void error(@NonNull String tag,@NonNull String message);

    void errorWithThrowable(@NonNull String tag,@NonNull String message,
                            @Nullable Throwable throwable);
}
