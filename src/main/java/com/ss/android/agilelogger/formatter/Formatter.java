/*
 * Single-method contract: any object in, its log text out, one implementation per kind of data.
 */
package com.ss.android.agilelogger.formatter;

/**
 * Turns one piece of log data (a thread, a stack trace, ...) into the text written to the log.
 */
public interface Formatter {
    String format(Object data);
}
