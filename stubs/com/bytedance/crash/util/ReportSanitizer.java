// Stand-in for the crash SDK's report sanitizer (its upload side is not served by any registry):
// before upload, null entries are dropped and over-long texts cut to 512 KB.
package com.bytedance.crash.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ReportSanitizer {
    static final int MAX_TEXT = 512 * 1024;

    private ReportSanitizer() {
    }

    public static void sanitize(JSONObject report) {
        if (report == null) return;
        List<String> keys = new ArrayList<>();
        for (Iterator<String> it = report.keys(); it.hasNext(); ) keys.add(it.next());
        for (String key : keys) {
            Object value = report.opt(key);
            if (value == null || value == JSONObject.NULL) {
                report.remove(key);
            } else if (value instanceof String && ((String) value).length() > MAX_TEXT) {
                try {
                    report.put(key, ((String) value).substring(0, MAX_TEXT));
                } catch (JSONException ignored) {
                }
            } else if (value instanceof JSONObject) {
                sanitize((JSONObject) value);
            }
        }
    }
}
