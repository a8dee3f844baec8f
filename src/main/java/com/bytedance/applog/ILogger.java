/*
 * Logging sink that takes a message and an optional throwable.
 */
package com.bytedance.applog;

/** Receives AppLog's own log lines (see InitConfig.setLogger). */
public interface ILogger {
    void log(String msg, Throwable t);
}
