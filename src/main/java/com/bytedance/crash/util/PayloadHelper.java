/*
 * Copies a header's JSON and the config's aid and SDK version into a payload's data object; fill
 * unwraps the payload and fillJson writes into the raw JSONObject.
 */
package com.bytedance.crash.util;

import com.bytedance.crash.collector.CrashConfig;
import com.bytedance.crash.entity.ReportHeader;
import com.bytedance.crash.entity.ReportPayload;

import org.json.JSONException;
import org.json.JSONObject;

/** Puts a report's header and the SDK config's facts (aid, sdk version) into its data. */
public final class PayloadHelper {
    private PayloadHelper() {
    }

    public static void fill(ReportPayload payload, ReportHeader header, CrashConfig config) {
        // A null payload is silently ignored.
        if (payload == null) return;
        fillJson(payload.getData(), header, config);
    }

    /** A null header adds no header; a null config adds no config facts. */
    public static void fillJson(JSONObject data, ReportHeader header, CrashConfig config) {
        if (data == null) return;
        try {
            // The header's own JSONObject is stored, not a copy, so later writes to the header
            // still show in data.
            if (header != null) data.put("header", header.getJson());
            if (config != null) {
                // A null aid makes org.json remove any existing aid key rather than store null.
                data.put("aid", config.getAid());
                data.put("sdk_version", CrashConfig.SDK_VERSION);
            }
        } catch (JSONException ignored) {
            // not reached with these keys
        }
    }
}
