/*
 * Logging sink with five severity methods, from verbose to error, each taking a message and a
 * throwable.
 */
package com.bytedance.bdinstall;

public interface Logger2 {
    void verbose(String msg, Throwable tr);

    void debug(String msg, Throwable tr);

    void info(String msg, Throwable tr);

    void warn(String msg, Throwable tr);

    void error(String msg, Throwable tr);
}
