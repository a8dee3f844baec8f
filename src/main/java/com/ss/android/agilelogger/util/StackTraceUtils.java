/*
 * Converts a throwable to its printed stack trace, but returns a fixed marker instead when any
 * throwable in its cause chain is an UnknownHostException.
 */
package com.ss.android.agilelogger.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

/**
 * Throwable的从栈信息扩取到String
 */
public class StackTraceUtils {

    public static String stackTraceToString(Throwable tr) {
        if (tr == null) {
            return "";
        }
        Throwable t = tr;
        while (t != null) {
            if (t instanceof UnknownHostException) {
                return "ALOG:UnknownHostException";
            }
            t = t.getCause();
        }

        StringWriter stringWriter = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(stringWriter);
        try {
            tr.printStackTrace(printWriter);
        } catch (Throwable tx) {
            //ignore
        }
        // Flush before reading so that all printed text, including partial output from a failed
        // print, reaches the string.
        printWriter.flush();
        return stringWriter.toString();
    }
}
