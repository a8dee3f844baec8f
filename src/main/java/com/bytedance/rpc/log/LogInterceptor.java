/*
 * Hook that can consume log messages or errors before output; returning true skips output.
 */
package com.bytedance.rpc.log;

public interface LogInterceptor {

    boolean onInterceptLog(String tag, CharSequence msg, LogLevel logLevel);

    boolean onInterceptError(Throwable t, boolean clearPreviousLog);
}
