/*
 * Output target that Logger writes through when set; its isLoggable answer replaces Logger's own
 * minimum-level comparison.
 */
package com.bytedance.rpc.log;

/**
 * Delegate that performs the actual log output.
 */
public interface Loggable {

    boolean isLoggable(LogLevel logLevel);

    void v(String tag, CharSequence msg);

    void d(String tag, CharSequence msg);

    void i(String tag, CharSequence msg);

    void w(String tag, CharSequence msg);

    void e(String tag, CharSequence msg);

    void e(Throwable t, boolean clearPreviousLog);
}
