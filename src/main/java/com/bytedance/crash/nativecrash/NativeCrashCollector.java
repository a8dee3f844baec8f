/*
 * Static holder of the native report limit: getLimit always returns 3, independent of
 * CrashConfig's own adjustable limit.
 */
package com.bytedance.crash.nativecrash;

/**
 * Native crash capture. There is no native library here, so nothing native is caught; the limit
 * of native reports kept per launch is still the SDK's.
 */
public final class NativeCrashCollector {
    public static final int DEFAULT_LIMIT = 3;

    private NativeCrashCollector() {
    }

    public static int getLimit() {
        return DEFAULT_LIMIT;
    }
}
