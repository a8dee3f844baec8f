/*
 * Formats an error for the RPC logger as its stack trace text, prefixed by "tag: " when a tag is
 * given. A single shared instance comes from get().
 */
package com.bytedance.rpc.log;

import java.io.PrintWriter;
import java.io.StringWriter;

/** Turns an error into the text the RPC logger prints: its stack trace. */
public class DefaultErrorFormatter implements ErrorFormatter {
    private static final DefaultErrorFormatter INSTANCE = new DefaultErrorFormatter();

    public static DefaultErrorFormatter get() {
        return INSTANCE;
    }

    public String getDescription(Throwable error) {
        StringWriter out = new StringWriter();
        // printStackTrace also writes the chain of causes.
        error.printStackTrace(new PrintWriter(out));
        return out.toString();
    }

    @Override
    public String formatError(String logTag, Throwable error) {
        return (logTag == null ? "" : logTag + ": ") + getDescription(error);
    }
}
