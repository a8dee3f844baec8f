// Stand-in for the monitor SDK's per-SDK monitor (the maker's apm/monitor SDK, not served). It
// keeps the status/duration events of one aid in memory, newest last; a service on the reject
// list is dropped, and when an allow list is set only the services on it are kept.
package com.bytedance.framwork.core.sdkmonitor;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class k {

    /** Gives the current session id, read with each event. */
    public interface a_2 {
        String a();
    }

    /** One recorded event. */
    public static final class Event {
        public final String service;
        public final int status;
        public final JSONObject category;
        public final JSONObject metric;
        public final String sessionId;

        Event(String service, int status, JSONObject category, JSONObject metric, String sessionId) {
            this.service = service;
            this.status = status;
            this.category = category;
            this.metric = metric;
            this.sessionId = sessionId;
        }
    }

    final String aid;
    final JSONObject header;
    private final a_2 session;
    private final List<Event> events = new ArrayList<>();

    k(String aid, JSONObject header, a_2 session) {
        this.aid = aid;
        this.header = header;
        this.session = session;
    }

    public void a(String service, int status, JSONObject category, JSONObject metric) {
        if (!SDKMonitorUtils.allows(aid, service)) return;
        String sessionId = session != null ? session.a() : null;
        synchronized (events) {
            events.add(new Event(service, status, category, metric, sessionId));
        }
    }

    public List<Event> events() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
