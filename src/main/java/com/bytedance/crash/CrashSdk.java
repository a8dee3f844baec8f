/*
 * Holds the crash SDK's process-wide state in static fields: the context and common params set by
 * init(), and a single UserData instance for the app's own values. Both map holders ignore null
 * keys and values, and every getter returns a copy, so callers can't change the stored values
 * through what they read. Params put into the default CommonParams before init() are lost when
 * init() passes in its own.
 */
package com.bytedance.crash;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The crash SDK's shared state: the app context, the common params every report header carries
 * (from the host's CommonParams, set by init) and the user data the app adds.
 */
public final class CrashSdk {

    /** Where the SDK asks for its config (the request params of the config fetch). */
    public interface ConfigSource {
        Map<String, Object> getRequestParams();
    }

    /** The host's common params. */
    public static class CommonParams {
        private final Map<String, Object> params = new ConcurrentHashMap<>();
        private final Map<String, Object> extraInfo = new ConcurrentHashMap<>();

        public Map<String, Object> getParamsMap() {
            return new HashMap<>(params);
        }

        public Map<String, Object> getExtraInfo() {
            return new HashMap<>(extraInfo);
        }

        public String getDeviceId() {
            Object did = params.get("device_id");
            // A number stored as device_id comes back as its text, so 123 becomes "123"; no entry
            // gives null.
            return did == null ? null : String.valueOf(did);
        }

        /** The config request asks with the common params (aid, device id, versions). */
        public ConfigSource getConfigSource() {
            // The source copies the params on each call, so values put after it was handed out
            // still reach the request.
            return this::getParamsMap;
        }

        public CommonParams put(String key, Object value) {
            // The null check matters because ConcurrentHashMap throws on a null key or value; such
            // pairs are skipped instead. Returning this allows chained calls.
            if (key != null && value != null) params.put(key, value);
            return this;
        }

        public CommonParams putExtra(String key, Object value) {
            if (key != null && value != null) extraInfo.put(key, value);
            return this;
        }
    }

    /** Values the app attaches to every report (custom keys, the device id once known). */
    public static class UserData {
        private final Map<String, Object> values = Collections.synchronizedMap(new LinkedHashMap<>());

        public Map<String, Object> getValues() {
            // Copying iterates the synchronized map, and iteration needs the map's lock held so a
            // concurrent put can't cause a ConcurrentModificationException. The copy keeps
            // insertion order.
            synchronized (values) {
                return new LinkedHashMap<>(values);
            }
        }

        public void put(String key, Object value) {
            if (key != null && value != null) values.put(key, value);
        }

        public void setDeviceId(String did) {
            put("device_id", did);
        }
    }

    private static volatile Context context;
    private static volatile CommonParams commonParams = new CommonParams();
    private static final UserData USER_DATA = new UserData();

    private CrashSdk() {
    }

    public static void init(Context appContext, CommonParams params) {
        // Keeps the application context when there is one, so an activity passed in is not
        // retained.
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        // Null params leave the current common params in place.
        if (params != null) commonParams = params;
    }

    public static Context getContext() {
        return context;
    }

    public static CommonParams getCommonParams() {
        return commonParams;
    }

    public static UserData getUserData() {
        return USER_DATA;
    }

    /** The file name of a report: its time, type and process, e.g. 1700000000000_anr_1234. */
    public static String createCrashFileName(long crashTime, CrashType type) {
        return crashTime + "_" + type.getName() + "_" + android.os.Process.myPid();
    }
}
