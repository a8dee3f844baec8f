// Stand-in for the monitor SDK's entry for SDKs (the maker's apm/monitor SDK, not served):
// a(aid, list) sets the allowed log types of an aid, b(aid, list) the rejected ones,
// a(context, aid, header, session) makes the aid's monitor, a(aid) hands it out (null before).
package com.bytedance.framwork.core.sdkmonitor;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SDKMonitorUtils {
    private static final Map<String, k> MONITORS = new ConcurrentHashMap<>();
    private static final Map<String, List<String>> ALLOW = new ConcurrentHashMap<>();
    private static final Map<String, List<String>> REJECT = new ConcurrentHashMap<>();

    private SDKMonitorUtils() {
    }

    public static void a(String aid, List<String> allowLogTypes) {
        if (aid != null && allowLogTypes != null) ALLOW.put(aid, new ArrayList<>(allowLogTypes));
    }

    public static void b(String aid, List<String> rejectLogTypes) {
        if (aid != null && rejectLogTypes != null) REJECT.put(aid, new ArrayList<>(rejectLogTypes));
    }

    public static void a(Context context, String aid, JSONObject header, k.a_2 session) {
        if (aid == null) return;
        MONITORS.put(aid, new k(aid, header, session));
    }

    public static k a(String aid) {
        return aid == null ? null : MONITORS.get(aid);
    }

    static boolean allows(String aid, String service) {
        List<String> reject = REJECT.get(aid);
        if (reject != null && reject.contains(service)) return false;
        List<String> allow = ALLOW.get(aid);
        return allow == null || allow.isEmpty() || allow.contains(service);
    }
}
