// Stand-in for the monitor SDK's network monitor (the maker's apm/monitor SDK, not served).
// a(...) takes an API's SLA sample, b(...) an API error; both are kept in memory (newest last,
// at most MAX) instead of being uploaded. a(logType) answers a log-type switch: off unless
// switched on through setLogTypeSwitch (the SDK's settings would switch them). a(logType, json)
// keeps a monitor log (kind = its log type).
package com.bytedance.framwork.core.a;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class b_2 {
    public static final int MAX = 200;

    /** One recorded sample. kind is "api_all" (SLA) or "api_error". */
    public static final class Entry {
        public final String kind;
        public final long duration;
        public final long sendTime;
        public final String url;
        public final String api;
        public final String host;
        public final int status;
        public final JSONObject extra;

        Entry(String kind, long duration, long sendTime, String url, String api, String host, int status,
              JSONObject extra) {
            this.kind = kind;
            this.duration = duration;
            this.sendTime = sendTime;
            this.url = url;
            this.api = api;
            this.host = host;
            this.status = status;
            this.extra = extra;
        }
    }

    private static final List<Entry> ENTRIES = new ArrayList<>();
    private static final Map<String, Boolean> SWITCHES = new ConcurrentHashMap<>();

    private b_2() {
    }

    public static void a(long duration, long sendTime, String url, String api, String host, int status,
                         JSONObject extra) {
        add(new Entry("api_all", duration, sendTime, url, api, host, status, extra));
    }

    public static void b(long duration, long sendTime, String url, String api, String host, int status,
                         JSONObject extra) {
        add(new Entry("api_error", duration, sendTime, url, api, host, status, extra));
    }

    /** A page's or service's monitor log of logType (its JSON holds status, value, service). */
    public static void a(String logType, JSONObject log) {
        add(new Entry(logType, 0, System.currentTimeMillis(), null, null, log == null ? null : log.optString("service", null),
                log == null ? 0 : log.optInt("status"), log));
    }

    public static boolean a(String logType) {
        if (logType == null) return false;
        Boolean on = SWITCHES.get(logType);
        return on != null && on;
    }

    public static void setLogTypeSwitch(String logType, boolean on) {
        SWITCHES.put(logType, on);
    }

    public static List<Entry> entries() {
        synchronized (ENTRIES) {
            return new ArrayList<>(ENTRIES);
        }
    }

    private static void add(Entry entry) {
        synchronized (ENTRIES) {
            ENTRIES.add(entry);
            if (ENTRIES.size() > MAX) ENTRIES.remove(0);
        }
    }
}
