/*
 * Writes leveled log lines, from debug to error, to an IALogService looked up through
 * ServiceManager, and falls back to android.util.Log when no service is available. Each call first
 * checks its level. It then joins its arguments into text in a pooled LogBuilder, reads the
 * string, sends it, and returns the builder to the pool.
 */
package com.bytedance.ultraman.log;

import android.util.Log;

import com.bytedance.news.common.service.manager.ServiceManager;
import com.bytedance.ultraman.alog.IALogService;

public class ALog {
    static IALogService logService;
    private static int logLevel;

    /**
     * Looked up lazily and cached. While the lookup yields null, it is retried on each call and
     * the message goes to Log instead.
     */
    private static IALogService getLogService() {
        if (logService == null) {
            logService = ServiceManager.getService(IALogService.class);
        }
        return logService;
    }

    /**
     * Reusable message buffer kept in a singly linked free list guarded by POOL_LOCK. obtain pops
     * the head or creates a new buffer, and recycle pushes a cleared buffer back while the count
     * is below MAX_POOL_SIZE.
     */
    static class LogBuilder {
        private static final Object POOL_LOCK = new Object();
        static LogBuilder pool;
        private static int MAX_POOL_SIZE = 16;
        LogBuilder next;
        final StringBuilder builder = new StringBuilder(32);
        Throwable throwable;
        int poolSize = 0;

        private LogBuilder() {
        }

        static LogBuilder obtain() {
            LogBuilder instance = null;

            synchronized (POOL_LOCK) {
                if (pool != null) {
                    instance = pool;
                    pool = instance.next;
                    instance.next = null;
                }
            }

            return instance != null ? instance : new LogBuilder();
        }

        void recycle() {
            // Cleared before pooling so the next obtain starts with empty text and no throwable.
            builder.delete(0, builder.length());
            throwable = null;

            synchronized (POOL_LOCK) {
                if (poolSize < MAX_POOL_SIZE) {
                    this.next = pool;
                    pool = this;
                    poolSize++;
                }
            }
        }
    }

    /** Same as {@link #d2}: a debug line (callers use both names). */
    public static void d(String tag, Object... msg) {
        d2(tag, msg);
    }

    public static void d2(String tag, Object... msg) {
        if (!isLoggable(0)) {
            return;
        }

        LogBuilder builder = buildMessage(msg);
        String message = builder.builder.toString();
        if (getLogService() != null) {
            getLogService().logD(tag, message);
        } else {
            Log.d(tag, message);
        }

        // Recycled only after toString has copied the text, since recycle clears the buffer.
        builder.recycle();
    }

    public static void i(String tag, Object... msg) {
        if (!isLoggable(1)) {
            return;
        }

        LogBuilder builder = buildMessage(msg);
        String message = builder.builder.toString();

        if (getLogService() != null) {
            getLogService().logI(tag, message);
        } else {
            Log.i(tag, message);
        }

        builder.recycle();
    }

    public static void w(String tag, Object... msg) {
        if (!isLoggable(2)) {
            return;
        }

        LogBuilder builder = buildMessage(msg);
        String message = builder.builder.toString();
        if (getLogService() != null) {
            getLogService().logW(tag, message);
        } else {
            Log.w(tag, message);
        }

        builder.recycle();
    }

    public static void e(String tag, Object... msg) {
        if (!isLoggable(3)) {
            return;
        }

        LogBuilder builder = buildMessage(msg);
        String message = builder.builder.toString();

        if (getLogService() != null) {
            getLogService().logE(tag, message);
        } else {
            Log.e(tag, message);
        }
        builder.recycle();
    }

    private static LogBuilder buildMessage(Object... msgs) {
        LogBuilder builder = LogBuilder.obtain();

        // A trailing Throwable is left out of the joined text and appended as a stack trace
        // instead. An empty msgs array yields an empty message.
        int end = msgs.length - 1;
        if (end < 0 || !(msgs[end] instanceof Throwable)) {
            // take no account of the end msg
            end = msgs.length;
        }

        // Each argument is followed by one space, and null becomes "null". ("load", 3, ex) gives
        // "load 3 ", then a newline and ex's stack trace; ("load", 3) gives "load 3 ".
        int i = 0;
        for (; i < end; i++) {
            builder.builder.append(msgs[i]).append(" ");
        }

        if (end != msgs.length) {
            // The end msg is a Throwable
            builder.throwable = (Throwable) msgs[end];
            builder.builder.append("\n").append(Log.getStackTraceString(builder.throwable));
        }

        return builder;
    }

    /**
     * Levels are 0 debug, 1 info, 2 warn and 3 error. A call logs when its level is at least
     * logLevel, so with logLevel 2 only w and e write anything.
     */
    static boolean isLoggable(int logLevel) {
        return logLevel >= ALog.logLevel;
    }
}
