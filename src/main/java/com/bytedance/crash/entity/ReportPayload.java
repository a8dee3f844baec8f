/*
 * Mutable container for one report: the data JSONObject that collectors fill, an optional header,
 * and a crash time fixed when the payload is made.
 */
package com.bytedance.crash.entity;

import org.json.JSONException;
import org.json.JSONObject;

/** One crash report being built: its data (JSON), its header and the time of the crash. */
public class ReportPayload {
    private final JSONObject data = new JSONObject();
    private ReportHeader header;
    /**
     * Defaults to creation time; the long constructor overrides it and nothing changes it
     * afterwards.
     */
    private long crashTime = System.currentTimeMillis();

    public ReportPayload() {
    }

    public ReportPayload(long crashTime) {
        this.crashTime = crashTime;
    }

    /** Sets key to value; a null key or value is skipped. */
    public void put(String key, Object value) {
        // Unlike org.json's own put, a null value is ignored rather than removing an existing key,
        // so put never deletes data.
        if (key == null || value == null) return;
        try {
            data.put(key, value);
        } catch (JSONException ignored) {
            // NaN and infinite numbers are skipped
        }
    }

    public JSONObject getData() {
        // Returns the live object, not a copy; PayloadHelper writes header, aid and sdk_version
        // into it directly.
        return data;
    }

    public ReportHeader getHeader() {
        // Null until setHeader is called.
        return header;
    }

    public void setHeader(ReportHeader header) {
        this.header = header;
    }

    public long getCrashTime() {
        return crashTime;
    }
}
