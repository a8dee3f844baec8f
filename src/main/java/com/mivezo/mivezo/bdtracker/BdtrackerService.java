/*
 * Forwards ids, event reports and activity resume and pause to AppLog's static methods, adjusting
 * empty or null answers. Its own state is the map of extra common params and a session key: the
 * extras are merged into every URL and params map it fills with AppLog's common params, while the
 * session key is only held here and never given to AppLog.
 */
package com.mivezo.mivezo.bdtracker;

import android.content.Context;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.IDataObserver;
import com.bytedance.bdinstall.Level;
import com.bytedance.mivezo.applog.AppLogListener;
import com.bytedance.ultraman.applog.IBdtrackerService;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * IBdtrackerService over AppLog: the ids AppLog's device registration made, the common params
 * (plus the extra ones callers add), event reporting, page tracking, and listeners told when the
 * ids are loaded.
 */
public class BdtrackerService implements IBdtrackerService {
    /**
     * A ConcurrentHashMap, so null keys and values are rejected; entries are only ever added or
     * replaced, never removed.
     */
    private final Map<String, String> extraCommonParams = new ConcurrentHashMap<>();
    private volatile String sessionKey;

    private static String orEmpty(String value) {
        return value != null ? value : "";
    }

    private static Context context() {
        return AppLog.getContext();
    }

    @Override
    public String getDeviceId() {
        String did = AppLog.getDid();
        // An empty id counts as none, which lets hasDidAndIId read null as not registered yet.
        return did == null || did.isEmpty() ? null : did;
    }

    @Override
    public String getInstallId() {
        String iid = AppLog.getIid();
        return iid == null || iid.isEmpty() ? null : iid;
    }

    @Override
    public String getClientUdid() {
        return orEmpty(AppLog.getClientUdid());
    }

    @Override
    public String getOpenUdid() {
        return orEmpty(AppLog.getOpenUdid());
    }

    @Override
    public String getUserId() {
        return AppLog.getUserID();
    }

    @Override
    public void setUserId(String userId) {
        // Example: null or "" give 0, "42" gives 42, and "4a" fails parsing and leaves 0.
        long id = 0L;
        try {
            id = userId == null || userId.isEmpty() ? 0L : Long.parseLong(userId);
        } catch (NumberFormatException ignored) {
            // a non-numeric id is stored as "no user"
        }
        AppLog.setUserID(id);
    }

    @Override
    public String getSessionKey() {
        return sessionKey;
    }

    @Override
    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    @Override
    public String getSessionId() {
        return AppLog.getSessionId();
    }

    @Override
    public boolean hasDidAndIId() {
        return getDeviceId() != null && getInstallId() != null;
    }

    @Override
    public void registerDataListener(final AppLogListener listener) {
        // Every call adds a new observer, so registering one listener twice reports each id load
        // twice; the ssid is not passed on.
        AppLog.addDataObserver(new IDataObserver() {
            @Override
            public void onIdLoaded(String did, String iid, String ssid) {
                listener.onEvent2(did, iid);
            }
        });
    }

    @Override
    public void onEventV3(String event, JSONObject params) {
        AppLog.onEventV3(event, params);
    }

    @Override
    public void onEvent(String category, String tag, String label, long value, long extValue, JSONObject extJson) {
        AppLog.onEvent(category, tag, label, value, extValue, extJson);
    }

    @Override
    public void onActivityResume(String activityName, int hashCode) {
        AppLog.onActivityResumed(activityName, hashCode);
    }

    @Override
    public void onActivityPaused() {
        AppLog.onActivityPause();
    }

    @Override
    public String addCommonParams(String url, boolean isApi) {
        if (url == null) {
            return null;
        }
        String withCommon = AppLog.addNetCommonParams(context(), url, isApi, Level.L1);
        if (extraCommonParams.isEmpty()) {
            return withCommon;
        }
        android.net.Uri uri = android.net.Uri.parse(withCommon);
        android.net.Uri.Builder builder = uri.buildUpon();
        for (Map.Entry<String, String> entry : extraCommonParams.entrySet()) {
            // Params already in the URL win: for a URL holding a=1 with extras a=2 and b=3, only
            // b=3 is appended.
            if (uri.getQueryParameter(entry.getKey()) == null) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.build().toString();
    }

    @Override
    public void putCommonParams(Map<String, String> params, boolean isApi) {
        putCommonParamsWithLevel(params, isApi, Level.L1.ordinal());
    }

    @Override
    public void putCommonParamsWithLevel(Map<String, String> params, boolean isApi, int level) {
        Level[] levels = Level.values();
        // An index outside Level's range, such as -1 or values().length, falls back to L1.
        Level at = level >= 0 && level < levels.length ? levels[level] : Level.L1;
        Map<String, String> common = new HashMap<>();
        AppLog.putCommonParams(context(), common, isApi, at);
        // Order matters: AppLog's params overwrite the caller's entries of the same key, and the
        // extras then overwrite both, unlike addCommonParams where the URL's own values win.
        params.putAll(common);
        params.putAll(extraCommonParams);
    }

    @Override
    public void addExtraCommonParams(Map<String, String> params) {
        if (params != null) {
            extraCommonParams.putAll(params);
        }
    }
}
