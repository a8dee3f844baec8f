/*
 * Lists the process's open file descriptors by reading /proc/self/fd once and caching the File
 * array in a static snapshot. getFdCount and getFdList both read that same snapshot until reset
 * clears it, and the next call reads the directory again. Every entry point is synchronized on the
 * class, so the lazy read and reset never interleave.
 */
package com.bytedance.crash.util;

import org.json.JSONArray;

import java.io.File;

/**
 * The process's open file descriptors (from /proc/self/fd), read once and kept until reset(), so
 * the count and the list of one report agree.
 */
public final class FdMonitor {
    /**
     * Caps only the list: with 1500 descriptors getFdCount still reports 1500 while getFdList
     * holds 1000 entries.
     */
    private static final int MAX_LISTED = 1000;
    private static File[] snapshot;

    private FdMonitor() {
    }

    public static synchronized int getFdCount() {
        return read().length;
    }

    /** The targets of the descriptors (at most MAX_LISTED), e.g. a file path or socket:[123]. */
    public static synchronized JSONArray getFdList() {
        JSONArray list = new JSONArray();
        File[] fds = read();
        for (int i = 0; i < fds.length && i < MAX_LISTED; i++) {
            String target;
            try {
                // The canonical path follows the fd link to its target; when that throws, the bare
                // descriptor number (the entry's name) is listed instead.
                target = fds[i].getCanonicalPath();
            } catch (Exception e) {
                target = fds[i].getName();
            }
            list.put(target);
        }
        return list;
    }

    public static synchronized void reset() {
        snapshot = null;
    }

    private static File[] read() {
        if (snapshot == null) {
            File[] fds = new File("/proc/self/fd").listFiles();
            // An unreadable directory gives an empty array, so the count is 0 and the list empty,
            // and that empty snapshot stays cached until reset.
            snapshot = fds == null ? new File[0] : fds;
        }
        return snapshot;
    }
}
