/*
 * Keeps process-wide counters in nested EnumMaps, one per key and state pair. Inner maps are
 * created lazily on the first record for a key. Both methods are static synchronized, so they
 * share the class lock and counts stay consistent across threads.
 */
package com.bytedance.applog.engine;

import com.bytedance.applog.monitor.Monitor;

import java.util.EnumMap;
import java.util.Map;

/** Counts, per data kind and stage, what went through AppLog (init, blocked, filtered, sent). */
public final class AppLogMonitor {
    private static final Map<Monitor.Key, Map<Monitor.State, Integer>> COUNTS = new EnumMap<>(Monitor.Key.class);

    private AppLogMonitor() {
    }

    public static synchronized void record(Monitor.Key key, Monitor.State state) {
        Map<Monitor.State, Integer> byState = COUNTS.get(key);
        if (byState == null) {
            byState = new EnumMap<>(Monitor.State.class);
            COUNTS.put(key, byState);
        }
        Integer n = byState.get(state);
        // The first record for a pair stores 1; later ones add one to the stored count.
        byState.put(state, n == null ? 1 : n + 1);
    }

    public static synchronized int count(Monitor.Key key, Monitor.State state) {
        Map<Monitor.State, Integer> byState = COUNTS.get(key);
        Integer n = byState == null ? null : byState.get(state);
        // Pairs never recorded read as 0 rather than null, whether the key or only the state is
        // missing.
        return n == null ? 0 : n;
    }
}
