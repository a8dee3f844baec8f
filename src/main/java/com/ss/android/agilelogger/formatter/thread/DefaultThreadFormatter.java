/*
 * Renders a thread as "Thread: " followed by its name.
 */
package com.ss.android.agilelogger.formatter.thread;

public class DefaultThreadFormatter implements ThreadFormatter {
    private final String prefix = "Thread: ";

    @Override
    public String format(Object obj) {
        // Any argument that is not a Thread throws ClassCastException here.
        return format((Thread) obj);
    }

    public String format(Thread data) {
        return prefix + data.getName();
    }
}
