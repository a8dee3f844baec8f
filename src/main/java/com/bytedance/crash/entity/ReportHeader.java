/*
 * Accumulates a report header in one JSONObject: create seeds package and version facts, the
 * static addBasicInfo and addExtraInfo add device and memory facts, and the put methods merge
 * param maps. Common params land at the top level, user data under custom and extra info under
 * filters. Every write goes through set or putInto, which swallow JSONException so one bad entry
 * doesn't abort the header, and a later write to a key overwrites the earlier value.
 */
package com.bytedance.crash.entity;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import java.util.Map;

/** The header of a crash report: app, device and common/user/extra params, as JSON. */
public class ReportHeader {
    private final Context context;
    private final JSONObject json = new JSONObject();

    /**
     * Private so headers come only from create, which always sets package before anything else.
     */
    private ReportHeader(Context context) {
        this.context = context;
    }

    /** A header with the app's package and version. */
    public static ReportHeader create(Context context) {
        ReportHeader header = new ReportHeader(context);
        header.set("package", context.getPackageName());
        try {
            // Flag 0 asks for no extra package details; a missing package or any other failure
            // leaves version_name and version_code out but still returns the header.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            header.set("version_name", info.versionName);
            header.set("version_code", info.versionCode);
        } catch (Exception ignored) {
            // the package facts are best effort
        }
        return header;
    }

    /** Device facts: os, model, brand, language. Nothing for a null header. */
    public static void addBasicInfo(ReportHeader header) {
        if (header == null) return;
        header.set("os", "Android");
        header.set("os_api", Build.VERSION.SDK_INT);
        header.set("os_version", Build.VERSION.RELEASE);
        header.set("device_model", Build.MODEL);
        header.set("device_brand", Build.BRAND);
        header.set("language", Locale.getDefault().getLanguage());
    }

    /** Runtime facts: free and total memory of the process. Nothing for a null header. */
    public static void addExtraInfo(ReportHeader header) {
        if (header == null) return;
        Runtime runtime = Runtime.getRuntime();
        // Heap sizes in bytes as the runtime sees them at the moment of the call, not at the
        // crash.
        header.set("memory_total", runtime.totalMemory());
        header.set("memory_free", runtime.freeMemory());
    }

    public void putCommonParams(Map<String, Object> params) {
        // Each param becomes a top-level key, so a param named package or os overwrites that fact,
        // and a fact set afterwards overwrites the param.
        putAll(params);
    }

    public void putUserData(Map<String, Object> values) {
        putInto("custom", values);
    }

    public void putExtraInfo(Map<String, Object> values) {
        putInto("filters", values);
    }

    public JSONObject getJson() {
        return json;
    }

    private void putAll(Map<String, Object> params) {
        if (params == null) return;
        for (Map.Entry<String, Object> e : params.entrySet()) set(e.getKey(), e.getValue());
    }

    private void putInto(String key, Map<String, Object> values) {
        if (values == null || values.isEmpty()) return;
        // Reuses an existing inner object so repeated calls merge into custom or filters, same
        // keys overwriting; if key holds a non-object value, optJSONObject gives null and that
        // value is replaced.
        JSONObject inner = json.optJSONObject(key);
        if (inner == null) inner = new JSONObject();
        try {
            // When an entry throws, the entries before it stay in inner; if inner was new it is
            // never attached, so that whole map is lost.
            for (Map.Entry<String, Object> e : values.entrySet()) inner.put(e.getKey(), e.getValue());
            json.put(key, inner);
        } catch (JSONException ignored) {
            // a null key is skipped
        }
    }

    private void set(String key, Object value) {
        try {
            // In org.json a null value removes the key instead of storing null, so a common param
            // mapped to null deletes an earlier header fact.
            json.put(key, value);
        } catch (JSONException ignored) {
            // a null key or NaN is skipped
        }
    }
}
