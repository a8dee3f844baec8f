/*
 * Static logging front end. Each level method filters by level and by message visibility, then
 * resolves a tag and offers the message to an optional interceptor. If the interceptor does not
 * consume it, the message goes to the Android Log or to a pluggable delegate. Configuration lives
 * in static fields set through the setters, so it is global and shared by every caller. Throwables
 * take a separate path: the error object goes to the interceptor or the delegate, or a formatted
 * description is logged at error level.
 */
package com.bytedance.rpc.log;

import android.util.Log;

import com.bytedance.rpc.internal.RpcUtils;

/**
 * A Simple wrapper around the Android Log
 */
public class Logger {

    /**
     * Consulted before every output; a true return consumes the message.
     */
    private static LogInterceptor sLogIntercept;
    /**
     * When null, output goes to android.util.Log; when set, it both writes and decides per-level
     * loggability in shouldLog.
     */
    private static Loggable sLogDelegate;
    /**
     * Its log() result is a master switch; without a delegate, it is also the minimum level that
     * passes.
     */
    private static LogLevel sLogLevel = LogLevel.DEBUG;
    /**
     * Used when a caller passes a null tag; if set null or blank, tag() derives one from the call
     * stack.
     */
    private static String sTag = "tt-rpc";

    public static void setLogDelegate(Loggable logDelegate) {
        sLogDelegate = logDelegate;
    }

    public static void setLogIntercept(LogInterceptor logIntercept) {
        sLogIntercept = logIntercept;
    }

    /**
     * Null is ignored, so sLogLevel never becomes null, which isLoggable relies on.
     */
    public static void setLogLevel(LogLevel logLevel) {
        if (logLevel != null) {
            sLogLevel = logLevel;
        }
    }

    /**
     * Null is accepted here and makes tag() fall back to the caller's file name.
     */
    public static void setLogTag(String tag) {
        sTag = tag;
    }

    /**
     * One-argument overloads pass a null tag, so tag() substitutes sTag or the caller's file name.
     */
    public static void v(CharSequence msg) {
        v(null, msg);
    }

    public static void d(CharSequence msg) {
        d(null, msg);
    }

    public static void i(CharSequence msg) {
        i(null, msg);
    }

    public static void w(CharSequence msg) {
        w(null, msg);
    }

    public static void e(CharSequence msg) {
        e(null, msg);
    }

    /**
     * The level check runs first, so suppressed messages cost no tag or stack work.
     */
    public static void v(String tag, CharSequence msg) {
        if (shouldLog(LogLevel.VERBOSE)) {
            if (!RpcUtils.isVisible(msg)) {
                return;
            }
            tag = tag(tag);
            // The interceptor receives the resolved tag and the original CharSequence, before any
            // toString conversion.
            if (sLogIntercept != null
                    && sLogIntercept.onInterceptLog(tag, msg, LogLevel.VERBOSE)) {
                return;
            }

            if (sLogDelegate == null) {
                Log.v(tag, msg.toString());
            } else {
                sLogDelegate.v(tag, msg.toString());
            }
        }
    }

    /**
     * Same sequence as v, at DEBUG level.
     */
    public static void d(String tag, CharSequence msg) {
        if (shouldLog(LogLevel.DEBUG)) {
            if (!RpcUtils.isVisible(msg)) {
                return;
            }
            tag = tag(tag);
            if (sLogIntercept != null
                    && sLogIntercept.onInterceptLog(tag, msg, LogLevel.DEBUG)) {
                return;
            }

            if (sLogDelegate == null) {
                Log.d(tag, msg.toString());
            } else {
                sLogDelegate.d(tag, msg.toString());
            }
        }
    }

    /**
     * Same sequence as v, at INFO level.
     */
    public static void i(String tag, CharSequence msg) {
        if (shouldLog(LogLevel.INFO)) {
            if (!RpcUtils.isVisible(msg)) {
                return;
            }
            tag = tag(tag);
            if (sLogIntercept != null
                    && sLogIntercept.onInterceptLog(tag, msg, LogLevel.INFO)) {
                return;
            }

            if (sLogDelegate == null) {
                Log.i(tag, msg.toString());
            } else {
                sLogDelegate.i(tag, msg.toString());
            }
        }
    }

    /**
     * Same sequence as v, at WARN level.
     */
    public static void w(String tag, CharSequence msg) {
        if (shouldLog(LogLevel.WARN)) {
            if (!RpcUtils.isVisible(msg)) {
                return;
            }
            tag = tag(tag);
            if (sLogIntercept != null
                    && sLogIntercept.onInterceptLog(tag, msg, LogLevel.WARN)) {
                return;
            }

            if (sLogDelegate == null) {
                Log.w(tag, msg.toString());
            } else {
                sLogDelegate.w(tag, msg.toString());
            }
        }
    }

    /**
     * Same sequence as v, at ERROR level; e(Throwable) also routes its formatted description
     * through here.
     */
    public static void e(String tag, CharSequence msg) {
        if (shouldLog(LogLevel.ERROR)) {
            if (!RpcUtils.isVisible(msg)) {
                return;
            }
            tag = tag(tag);
            if (sLogIntercept != null
                    && sLogIntercept.onInterceptLog(tag, msg, LogLevel.ERROR)) {
                return;
            }

            if (sLogDelegate == null) {
                Log.e(tag, msg.toString());
            } else {
                sLogDelegate.e(tag, msg.toString());
            }
        }
    }

    public static void e(Throwable error) {
        e(error, false);
    }

    public static void e(Throwable error, boolean clearPreviousLog) {
        if (error == null) {
            return;
        }
        // Unlike the message methods, there is no visibility check; only null errors are dropped.
        if (!shouldLog(LogLevel.ERROR)) {
            return;
        }
        if (sLogIntercept != null && sLogIntercept.onInterceptError(error, clearPreviousLog)) {
            return;
        }

        // Without a delegate, the description goes through e(String, CharSequence), so the level
        // check runs again and onInterceptLog is also consulted.
        if (sLogDelegate == null) {
            String tag = tag(null);
            // The "error" fallback covers tag() returning null, for example when the caller frame
            // has no file name.
            Logger.e(tag == null ? "error" : tag, DefaultErrorFormatter.get().getDescription(error));
        } else {
            sLogDelegate.e(error, clearPreviousLog);
        }
    }

    private static String tag(String tag) {
        // A null tag takes sTag when visible; a non-null blank tag skips sTag and goes straight to
        // stack inspection.
        if (RpcUtils.isInvisible(tag)) {
            if (tag == null && RpcUtils.isVisible(sTag)) {
                return sTag;
            }

            StackTraceElement[] stackTrace = new Throwable().getStackTrace();
            StackTraceElement element;

            // Frame 0 is tag() and frame 1 the public method that called it. When that method was
            // reached through an overload, frame 2 is a Logger frame and is skipped. Example:
            // d("x") calls d(null,"x"), which calls tag(null); the frames are tag,
            // d(String,CharSequence), d(CharSequence), caller, so frame 3 is used.
            for (int index = 2, requiredIndex = 4; index < requiredIndex; index++) {
                element = stackTrace[index];
                if (Logger.class.getName().equals(element.getClassName())) {
                    continue;
                }

                // Use the caller's file name without its extension
                tag = element.getFileName();
                // "Foo.java" gives pos 3 and tag "Foo"; names without a dot, or whose only dot is
                // first, are kept whole.
                int pos = tag == null ? -1 : tag.lastIndexOf('.');
                if (pos > 0) {
                    tag = tag.substring(0, pos);
                }
                break;
            }
        }

        // Can still be null or blank when both inspected frames belong to Logger or the file name
        // is missing.
        return tag;
    }

    /**
     * Master switch taken from LogLevel.log(); it is applied even when a delegate is set.
     */
    public static final boolean isLoggable() {
        return sLogLevel.log();
    }

    /**
     * These queries run the same check as the write methods, so callers can skip building
     * expensive messages.
     */
    public static final boolean isLoggableV() {
        return shouldLog(LogLevel.VERBOSE);
    }

    public static final boolean isLoggableD() {
        return shouldLog(LogLevel.DEBUG);
    }

    public static final boolean isLoggableI() {
        return shouldLog(LogLevel.INFO);
    }

    public static final boolean isLoggableW() {
        return shouldLog(LogLevel.WARN);
    }

    public static final boolean isLoggableE() {
        return shouldLog(LogLevel.ERROR);
    }

    /**
     * A null level is rejected. Otherwise the delegate decides, or, with no delegate, a request
     * passes when its ordinal is at least that of sLogLevel.
     */
    private static boolean shouldLog(LogLevel logLevel) {
        if (logLevel != null && isLoggable()) {
            return sLogDelegate == null
                    ? (sLogLevel.ordinal() <= logLevel.ordinal())
                    : sLogDelegate.isLoggable(logLevel);
        } else {
            return false;
        }
    }

}
