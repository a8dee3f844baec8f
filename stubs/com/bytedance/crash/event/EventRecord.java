// Stand-in for the crash SDK's event record (its upload side is not served by any registry): what
// happened to one report (collected, uploaded), its status (0 = ok), detail, cost and error.
package com.bytedance.crash.event;

import com.bytedance.crash.CrashType;

public class EventRecord {
    private final CrashType crashType;
    private String eventType;
    private int status;
    private String detail;
    private long cost;
    private Throwable throwable;

    EventRecord(CrashType crashType, String eventType) {
        this.crashType = crashType;
        this.eventType = eventType;
    }

    public EventRecord copy() {
        EventRecord copy = new EventRecord(crashType, eventType);
        copy.status = status;
        copy.detail = detail;
        copy.cost = cost;
        copy.throwable = throwable;
        return copy;
    }

    public EventRecord setEventType(String eventType) {
        this.eventType = eventType;
        return this;
    }

    public EventRecord setStatus(int status) {
        this.status = status;
        return this;
    }

    public EventRecord setDetail(String detail) {
        this.detail = detail;
        return this;
    }

    public EventRecord setCost(long cost) {
        this.cost = cost;
        return this;
    }

    public EventRecord setThrowable(Throwable throwable) {
        this.throwable = throwable;
        return this;
    }

    public CrashType getCrashType() {
        return crashType;
    }

    public String getEventType() {
        return eventType;
    }

    public int getStatus() {
        return status;
    }

    public String getDetail() {
        return detail;
    }

    @Override
    public String toString() {
        return crashType.getName() + " " + eventType + " status=" + status + " cost=" + cost
                + (detail == null ? "" : " detail=" + detail) + (throwable == null ? "" : " error=" + throwable);
    }
}
