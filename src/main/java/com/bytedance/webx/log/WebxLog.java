/*
 * Static logging front end that prefixes every tag with "webx" and sends each message to the
 * installed LogDelegate. When none is set, it sends the message to android.util.Log at the
 * matching level.
 */
package com.bytedance.webx.log;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WebxLog {
    /**
     * Null by default, in which case each method falls back to android.util.Log.
     */
    private static LogDelegate delegate;

    public static void debug(@NonNull String tag, @NonNull String message) {
        String aliasTag = resolveTag(tag);
        if (delegate != null) {
            delegate.debug(aliasTag, message);
        } else {
            Log.d(aliasTag, message);
        }
    }

    public static void info(@NonNull String tag, @NonNull String message) {
        String aliasTag = resolveTag(tag);
        if (delegate != null) {
            delegate.info(aliasTag, message);
        } else {
            Log.i(aliasTag, message);
        }
    }

    public static void warn(@NonNull String tag, @NonNull String message) {
        String aliasTag = resolveTag(tag);
        if (delegate != null) {
            delegate.warn(aliasTag, message);
        } else {
            Log.w(aliasTag, message);
        }
    }

    public static void error(@NonNull String tag, @NonNull String message) {
        String aliasTag = resolveTag(tag);
        if (delegate != null) {
            delegate.error(aliasTag, message);
        } else {
            Log.e(aliasTag, message);
        }
    }

    public static void errorWithThrowable(@NonNull String tag,@NonNull String message,
                                          @Nullable Throwable throwable) {
        String aliasTag = resolveTag(tag);
        if (delegate != null) {
            delegate.errorWithThrowable(aliasTag, message, throwable);
        } else {
            // Log.e accepts a null throwable, so the fallback also handles that case.
            Log.e(aliasTag, message, throwable);
        }
    }

    /**
     * For example, null or "" gives "webx", "net" gives "webx_net", and "webx_net" is kept as is,
     * so the prefix is never doubled. A tag of exactly "webx" becomes "webx_webx".
     */
    private static String resolveTag(String tag) {
        String aliasTag = "webx";
        if (TextUtils.isEmpty(tag)) {
            return aliasTag;
        }

        if (tag.startsWith(aliasTag + "_")) { // startwith "webx_"
            aliasTag = tag;
        } else {
            aliasTag = aliasTag + "_" + tag;
        }
        return aliasTag;
    }
}
