/*
 * Runs the system logcat command once as a child process and collects its output, line by line,
 * into a JSONArray.
 */
package com.bytedance.crash.core;

import org.json.JSONArray;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/** Reads the device log around a crash (the last lines of `logcat -d`). */
public final class LogcatUtil {
    /**
     * Passed to logcat's -t flag, so logcat itself hands back at most the last 500 lines.
     */
    private static final int LINES = 500;

    private LogcatUtil() {
    }

    /** The last log lines, or null when the log can't be read (no logcat on this host). */
    public static JSONArray getLogcat(long crashTime) {
        Process process = null;
        try {
            process = new ProcessBuilder("logcat", "-d", "-v", "threadtime", "-t", String.valueOf(LINES))
                    .redirectErrorStream(true).start();
            JSONArray lines = new JSONArray();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) lines.put(line);
            }
            return lines;
        } catch (Exception e) {
            // Any failure to start or read, including a host without logcat, gives null rather
            // than an empty array, so callers must check.
            return null;
        } finally {
            // destroy runs on every path, so the child process never outlives the call.
            if (process != null) process.destroy();
        }
    }
}
