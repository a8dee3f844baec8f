/*
 * Declares the analytics contract the app reaches through ServiceManager. Callers read identifiers
 * from it, push user and session values into it, report events and activity transitions to it, and
 * add common request params to URLs or maps. Nothing here says when the ids become available;
 * hasDidAndIId and registerDataListener let callers check for them or wait.
 */
package com.bytedance.ultraman.applog;

import com.bytedance.mivezo.applog.AppLogListener;
import com.bytedance.news.common.service.manager.IService;

import org.json.JSONObject;

import java.util.Map;

/**
 * The app's analytics service: device/install ids, the common request params and event
 * reporting. Registered by the applog start-up (BdtrackerInitTask); callers look it up through
 * ServiceManager.
 */
public interface IBdtrackerService extends IService {
    String getDeviceId();

    String getInstallId();

    String getClientUdid();

    String getOpenUdid();

    String getUserId();

    void setUserId(String userId);

    String getSessionKey();

    void setSessionKey(String sessionKey);

    String getSessionId();

    /** Whether both the device id and the install id are known. */
    boolean hasDidAndIId();

    /** The listener hears onEvent2(deviceId, installId) each time the ids are loaded or change. */
    void registerDataListener(AppLogListener listener);

    void onEventV3(String event, JSONObject params);

    void onEvent(String category, String tag, String label, long value, long extValue, JSONObject extJson);

    void onActivityResume(String activityName, int hashCode);

    void onActivityPaused();

    /** The url with the common params (ids, aid, channel, ...) appended to its query. */
    String addCommonParams(String url, boolean isApi);

    /**
     * The map form of addCommonParams: the common params go into the caller's map.
     */
    void putCommonParams(Map<String, String> params, boolean isApi);

    void putCommonParamsWithLevel(Map<String, String> params, boolean isApi, int level);

    /** Params added to every later common-param set (e.g. a personal-recommendation choice). */
    void addExtraCommonParams(Map<String, String> params);
}
