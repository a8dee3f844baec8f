/*
 * Wraps one report's JSON and hands back the same object it was given, so later changes to that
 * object show in the report.
 */
package com.bytedance.applog.monitor;

import org.json.JSONObject;

/** One self-monitor record as it is reported (key, state, total, date, duration). */
public class ReportData {
    private final JSONObject json;

    public ReportData(JSONObject json) {
        this.json = json;
    }

    public JSONObject getJson() {
        return json;
    }
}
