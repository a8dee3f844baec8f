// Stand-in for the APM SDK core's event store (maker's monitor SDK, not served): keeps the events waiting for
// upload in memory, oldest first.
package com.bytedance.apmcore.store.db;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class DbManager {
    private static final DbManager INSTANCE = new DbManager();
    private final List<JSONObject> events = new ArrayList<>();

    public static DbManager getInstance() {
        return INSTANCE;
    }

    public synchronized void insert(JSONObject event) {
        events.add(event);
    }

    public synchronized void insertAll(List<JSONObject> batch) {
        events.addAll(0, batch);
    }

    public synchronized int size() {
        return events.size();
    }

    /** Removes and answers every stored event. */
    public synchronized List<JSONObject> takeAll() {
        List<JSONObject> all = new ArrayList<>(events);
        events.clear();
        return all;
    }

    /** Drops the oldest events above max; answers how many were dropped. */
    public synchronized int trimTo(int max) {
        int drop = Math.max(0, events.size() - max);
        events.subList(0, drop).clear();
        return drop;
    }
}
