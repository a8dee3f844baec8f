/*
 * Static facade for an event-tracking SDK, with every piece of state held in static fields. init
 * runs once per process and builds ConfigManager, DeviceManager, Engine and Navigator in that
 * order, because each one takes the one before it. The event methods check their input and turn
 * JSON params into a string. They wrap the result in Event, EventV3 or EventMisc and hand it to
 * the static Engine.receive. Identifier getters and header setters go through one
 * IBdInstallService created at class load, so they do not wait for init. Most other setters
 * quietly do nothing until init has filled sEngine, sDevice or sConfig.
 */
package com.bytedance.applog;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.applog.bdinstall.BdInstallImpl;
import com.bytedance.applog.bdinstall.IBdInstallService;
import com.bytedance.applog.collector.Navigator;
import com.bytedance.applog.engine.AppLogMonitor;
import com.bytedance.applog.engine.Engine;
import com.bytedance.applog.engine.Session;
import com.bytedance.applog.filter.AbstractEventFilter;
import com.bytedance.applog.manager.ConfigManager;
import com.bytedance.applog.manager.DeviceManager;
import com.bytedance.applog.monitor.Monitor;
import com.bytedance.applog.profile.UserProfileCallback;
import com.bytedance.applog.store.Event;
import com.bytedance.applog.store.EventMisc;
import com.bytedance.applog.store.EventV3;
import com.bytedance.applog.util.DataObserverHolder;
import com.bytedance.applog.util.EventObserverHolder;
import com.bytedance.applog.util.SessionObserverHolder;
import com.bytedance.applog.util.TLog;
import com.bytedance.bdinstall.BDInstall;
import com.bytedance.bdinstall.InstallInfo;
import com.bytedance.bdinstall.Level;
import com.bytedance.bdinstall.LevelParamsProvider;
import com.bytedance.bdinstall.UpdateHelper;
import com.bytedance.bdinstall.newuser.NewUserModeInfo;
import com.bytedance.bdinstall.props.UdidUtils;

import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class AppLog {
    public static volatile EngineState sEngineState;

    /**
     * Created when the class loads rather than in init, so header, account, user-agent,
     * new-user-mode and identifier calls can reach the install service before init runs.
     */
    private static final IBdInstallService sBDInstallService = new BdInstallImpl();

    public static Context getContext() {
        return sApp;
    }

    /**
     * Lint is suppressed because this static field holds a manager built from the application
     * context; the same applies to sDevice below.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile ConfigManager sConfig;
    @SuppressLint("StaticFieldLeak")
    private static volatile DeviceManager sDevice;
    /**
     * Not volatile; it stays null until init and is set back to null by destroy, so every public
     * method except start checks it first.
     */
    private static Engine sEngine;
    private static Application sApp;
    private static volatile Navigator sNav;
    /**
     * Set from config.autoStart() in init and set to true by start(); it guards start() so that
     * sEngine.start() runs at most once while this flag is false.
     */
    private static volatile boolean sStarted;
    /**
     * Defaults to true; it is a process-wide flag that only the setter below changes.
     */
    private static boolean sEncryptAndCompress = true;

    private static IHeaderCustomTimelyCallback sHeaderCustomTimelyCallback;
    /**
     * Boxed so that null means no override, in which case getHttpMonitorPort falls back to the
     * value in the config.
     */
    private static Integer sHttpMonitorPort;

    private static volatile AbstractEventFilter sEventFilterFromClient;
    private static volatile IAbSdkVersion sIAbSdkVersion;

    /**
     * The tourist-mode and adjust-terminate flags below are only stored and read back by plain
     * getters and setters in this class.
     */
    private static volatile boolean sEnableEventUserId = false;

    private static volatile boolean sIsTouristMode = false;

    private static volatile boolean sEnableEventInTouristMode = true;

    private static volatile boolean sAdjustTerminate = false;

    /**
     * Private so the class is never instantiated; every entry point is static.
     */
    private AppLog() {
        TLog.ysnp(null);
    }

    /**
     * Synchronized on the class, and the sApp null check makes every call after the first a no-op,
     * even when it passes a different InitConfig; only destroy clears sApp so init can run again.
     */
    public static void init(@NonNull Context context, @NonNull InitConfig config) {
        synchronized (AppLog.class) {
            if (sApp == null) {
                // The logger is installed first so that the begin and end messages go through the
                // configured logger.
                TLog.setLogger(context, config.getLogger());
                TLog.i("Inited Begin", null);
                // Requires that the context's application context is an Application, because it is
                // cast here and later used to register lifecycle callbacks.
                sApp = (Application) context.getApplicationContext();
                sConfig = new ConfigManager(sApp, config);
                sDevice = new DeviceManager(sConfig, sBDInstallService);
                sEngine = new Engine(sApp, sConfig, sDevice, sBDInstallService);
                sNav = new Navigator(config.getPicker());
                // When lifecycle handling is off, the Navigator is never registered, and activity
                // changes arrive only through the static onResume, onPause and onActivity* methods
                // below.
                if (config.isHandleLifeCycle()) {
                    sApp.registerActivityLifecycleCallbacks(sNav);
                }
                // Marks that init has run; destroy resets it to 0.
                sLaunchFrom = 1;
                // sEngine.start() is not called here, and when autoStart is true the flag is
                // already true, so a later start() does nothing.
                sStarted = config.autoStart();
                TLog.i("Inited End", null);
            }
        }

    }

    /**
     * Must come after init, because sEngine is used without a null check; it is not synchronized,
     * so the flag check and the start call are not atomic.
     */
    public static void start() {
        if (!sStarted) {
            sStarted = true;
            sEngine.start();
        }
    }

    /**
     * Undoes init in reverse. It unregisters the Navigator and destroys the engine, then clears
     * every component reference and sets sApp to null, which lets init run again.
     */
    private static void destroy() {
        if (sApp != null) {
            sApp.unregisterActivityLifecycleCallbacks(sNav);
            sEngine.destroy();
            sLaunchFrom = 0;
            sStarted = false;
            sEngine = null;
            sDevice = null;
            sNav = null;
            sConfig = null;
            sApp = null;
        }
    }

    public static boolean hasStarted() {
        return sStarted;
    }

    public static InitConfig getInitConfig() {
        if (sConfig != null) {
            return sConfig.getInitConfig();
        }
        return null;
    }

    /**
     * Asks the engine to process right away, passing no new event and a true flag; before init it
     * does nothing.
     */
    public static void flush() {
        if (sEngine != null) {
            sEngine.process(null, true);
        }
    }

    /**
     * Writes the shared static Session.sUserId directly, so it works before init; getUserID reads
     * it back as a decimal string, for example 42 gives "42".
     */
    public static void setUserID(long userID) {
        Session.sUserId = userID;
    }

    public static void setAppLanguageAndRegion(String language, String region) {
        if (sEngine != null) {
            sEngine.setLanguageAndRegion(language, region);
        }
    }

    /**
     * 添加通用参数，主要给网络请求使用。
     */
    public static String addNetCommonParams(Context context, String url, boolean post, Level level) {
        // Wraps the URL in a StringBuilder and delegates to the overload below, which returns the
        // URL with the common parameters added for the given level.
        return addNetCommonParams(context, new StringBuilder(url), post, level);
    }

    public static String addNetCommonParams(Context context, StringBuilder urlBuilder, boolean post, Level level) {
        return BDInstall.addNetCommonParams(context, urlBuilder, post, level);
    }

    public static void putCommonParams(Context context, Map<String, String> params, boolean post, Level level) {
        BDInstall.putCommonParams(context, params, post, level);
    }

    public static void setUserUniqueID(String uniqueId) {
        if (sEngine != null) {
            sEngine.setUserUniqueId(uniqueId);
        }
    }

    /**
     * Installs the provider globally on BDInstall; it does not depend on init.
     */
    public static void setExtraParams(LevelParamsProvider paramsCreator) {
        BDInstall.setCommonExtraParam(paramsCreator);
    }

    public static void setEventSenderEnable(boolean enable, Context context) {
        if (sEngine != null) {
            sEngine.setSenderEnable(enable, context);
        }
    }

    public static void setTouchPoint(String tp) {
        // Stores the touch point as a single header entry under the key "touch_point".
        setHeaderInfo("touch_point", tp);
    }

    public static void setHeaderInfo(HashMap<String, Object> info) {
        sBDInstallService.setHeaderInfo(info);
    }

    /**
     * A null or empty key is ignored, while a null value is passed on; the single entry is wrapped
     * in a new one-entry map, as the bulk overload expects.
     */
    public static void setHeaderInfo(String key, Object value) {
        if (!TextUtils.isEmpty(key)) {
            HashMap<String, Object> info = new HashMap<>();
            info.put(key, value);
            sBDInstallService.setHeaderInfo(info);
        }
    }

    public static void removeHeaderInfo(String key) {
        if (!TextUtils.isEmpty(key)) {
            sBDInstallService.removeHeaderInfo(key);
        }
    }

    public static void setExternalAbVersion(String abVersion) {
        if (sDevice != null) {
            sDevice.setExternalAbVersion(abVersion);
        }
    }

    /**
     * A registered IAbSdkVersion callback takes precedence and receives the current user id
     * string; without one it falls back to the device manager, and before init it returns null.
     */
    public static String getAbSdkVersion() {
        if (sIAbSdkVersion != null) {
            return sIAbSdkVersion.getAbSdkVersion(getUserID());
        }
        return sDevice != null ? sDevice.getAbSdkVersion() : null;
    }

    @Nullable
    public static <T> T getAbConfig(String key, T defVal) {
        // Before init this returns null, not defVal.
        return sDevice != null ? sDevice.getAbConfig(key, defVal) : null;
    }

    public static String getAid() {
        // Returns an empty string before init instead of null.
        return sConfig != null ? sConfig.getAid() : "";
    }

    /**
     * 获取header的字段值
     * @param key 字符串类型的字段值
     * @param type 基础类型分装类型
     * @param <T> 范型或空值
     * @return 为空则可能未初始化或返回空, 否则返回正常对象
     */
    public static <T> T getHeaderValue(String key, T def, Class<T> type) {
        // Before init this returns null, not def.
        if (sDevice != null) return sDevice.<T>getHeaderValue(key, def, type);
        return null;
    }

    /**
     * 手动设置UA
     */
    public static void setUserAgent(String ua) {
        // getContext() returns sApp, which is null until init has run.
        sBDInstallService.setUserAgent(getContext(), ua);
    }

    /**
     * @param param 埋点Tag
     * @param category 埋点Label
     * @param params 埋点参数
     * @return 获取实际log中发送的eventParam
     */
    private static String transferEventParamFromJsonToString(String param, String category, JSONObject params) {
        // A null params object gives a null string. If another thread changes the JSONObject while
        // toString runs, the ConcurrentModificationException leads to one retry, and a failure on
        // the retry is rethrown as a RuntimeException naming the tag and label.
        String paramsValue = null;
        try {
            if (null != params) {
                paramsValue = params.toString();
            }
        } catch (ConcurrentModificationException ex) {
            try {
                paramsValue = params.toString();
            } catch (Throwable throwable1) {
                throw new RuntimeException("event params exception tag: " + param + ", label: " + category, throwable1);
            }
        }
        return paramsValue;
    }

    /**
     * @param category value 不可省略，eventv1, 如果自己归类，类似tracker
     *                 tag 必须，ALog.d, 崩溃日志
     *                 label 必须，如 show_login
     *                 value ，如id = 1234234,
     * @param extValue  唯一区分某次行为
     */
    public static void onEvent(@NonNull String category, @NonNull String tag, String label, long value, long extValue, JSONObject ext) {
        // Every call records the init state first; each rejection path below also records f_block,
        // so the monitor can count attempts against blocked calls.
        AppLogMonitor.record(Monitor.Key.event, Monitor.State.init);
        if (TextUtils.isEmpty(category) || TextUtils.isEmpty(tag)) {
            TLog.e("category or tag is empty", null);
            AppLogMonitor.record(Monitor.Key.event, Monitor.State.f_block);
            return;
        }
        // The label is passed only so it can appear in the error message if serialization fails.
        String params = transferEventParamFromJsonToString(tag, label, ext);

        Engine.receive(new Event(category, tag, label, value, extValue, params));
    }

    public static void onEvent(String category, String tag, String label, long value, long extValue) {
        onEvent(category, tag, label, value, extValue, null);
    }

    public static void onEvent(String tag, String label) {
        // Uses the default "event_v1" category, with 0 for both value and extValue and no extra
        // params.
        onEvent(EVENT_V1_CATEGORY, tag, label, 0L, 0L, null);
    }

    public static void onEvent(String tag) {
        onEvent(EVENT_V1_CATEGORY, tag, null, 0L, 0L, null);
    }

    /**
     * 建议 eventv3 可按照 eventNamePrefix + action 的方式 进行命名
     * 示例1：特殊埋点： prefix: event, action:page_view --> event_page_view；
     * 示例2：一般埋点：prefix: rt, action: page_view --> rt_page_view；
     * 命名建议：1.在上面事件前缀基础上添加体现事件含义的后缀; 2.前后缀间用下划线'_'连接；3.允许使用英文大小写字母，数字，下划线，且首字符必须为字母。
     *
     * @param eventName 事件名称
     */
    public static void onEventV3(@NonNull String eventName) {
        // The V3 overloads record init here and leave the empty-name check to onEventV3Inner, so a
        // blocked event records both init and f_block.
        AppLogMonitor.record(Monitor.Key.event_v3, Monitor.State.init);
        onEventV3Inner(eventName, null);
    }

    /**
     * 建议 eventv3 可按照 eventNamePrefix + action 的方式 进行命名
     * 示例1：特殊埋点： prefix: event, action:page_view --> event_page_view；
     * 示例2：一般埋点：prefix: rt, action: page_view --> rt_page_view；
     * 命名建议：1.在上面事件前缀基础上添加体现事件含义的后缀; 2.前后缀间用下划线'_'连接；3.允许使用英文大小写字母，数字，下划线，且首字符必须为字母。
     *
     * @param eventName 事件名称
     * @param params 相关参数
     */
    public static void onEventV3(@NonNull String eventName, @Nullable JSONObject params) {
        AppLogMonitor.record(Monitor.Key.event_v3, Monitor.State.init);
        onEventV3Inner(eventName, params);
    }

    /**
     * 建议 eventv3 可以按照 eventNamePrefix + action 的方式 进行命名
     * 示例 ：特殊埋点： prefix: event, action:page_view --> event_page_view; 一般埋点：prefix: rt, action: page_view --> rt_page_view；
     * 命名建议：1.在上面事件前缀基础上添加体现事件含义的后缀; 2.前后缀间用下划线'_'连接；3.允许使用英文大小写字母，数字，下划线，且首字符必须为字母。
     *
     * @param eventName 事件名称
     * @param params 相关参数
     */
    public static void onEventV3(@NonNull String eventName, @Nullable Bundle params) {
        // Each Bundle entry is copied into a new JSONObject, so a Bundle holding a=1 becomes
        // {"a":1}. A null or empty Bundle leaves params null. If a copy throws, f_block is
        // recorded, but the event is still sent with whatever was copied before the failure.
        AppLogMonitor.record(Monitor.Key.event_v3, Monitor.State.init);
        JSONObject param_data = null;
        try {
            if (params != null && !params.isEmpty()) {
                param_data = new JSONObject();
                for (String key : params.keySet()) {
                    param_data.put(key, params.get(key));
                }
            }
        } catch (Throwable e) {
            AppLogMonitor.record(Monitor.Key.event_v3, Monitor.State.f_block);
            TLog.ysnp(e);
        }
        onEventV3Inner(eventName, param_data);
    }

    /**
     * 上报第二个应用的事件：在 eventName 前加上前缀 second_app_ 得到新的 eventName，
     * 并在 params 中增加第二个应用的字段。
     * @param eventName 第二个应用的事件名称
     * @param params 相关参数
     * @param secondAppId 第二个应用的 appId
     * @param secondAppName 第二个应用的名字
     * @param productType 第二个应用的产品形态
     */
    public static void onInternalEventV3(@NonNull String eventName, @Nullable JSONObject params,
                                         @Nullable String secondAppId, @Nullable String secondAppName, @NonNull String productType) {
        // At least one of secondAppId or secondAppName must be non-empty. A caller-supplied
        // JSONObject is changed in place, gaining the four second-app keys; JSONObject.put with a
        // null value removes the key, so a null id or name is left out of the params.
        AppLogMonitor.record(Monitor.Key.event_v3, Monitor.State.init);
        if (TextUtils.isEmpty(secondAppId) && TextUtils.isEmpty(secondAppName)) {
            TLog.w("both second appid and second app name is empty, return", null);
            AppLogMonitor.record(Monitor.Key.event_v3, Monitor.State.f_block);
            return;
        }

        JSONObject param_data = params;
        if (param_data == null) {
            param_data = new JSONObject();
        }
        // The prefix is added before the empty-name check in onEventV3Inner, so an empty name such
        // as "" becomes "second_app_" and is accepted.
        eventName = SECOND_APP_PREFIX + eventName;
        try {
            param_data.put(SECOND_APP_SPECIAL_KEY, SECOND_APP_VALUE);
            param_data.put(SECOND_APP_ID_KEY, secondAppId);
            param_data.put(SECOND_APP_NAME_KEY, secondAppName);
            param_data.put(SECOND_APP_PRODUCT_TYPE_KEY, productType);
        } catch (Throwable e) {
            AppLogMonitor.record(Monitor.Key.event_v3, Monitor.State.f_block);
            TLog.ysnp(e);
        }
        onEventV3Inner(eventName, param_data);
    }

    /**
     * 上报第二个应用的事件：在 eventName 前加上前缀 second_app_ 得到新的 eventName，
     * 并在 params 中增加第二个应用的字段。
     * @param eventName 第二个应用的事件名称
     * @param secondAppId 第二个应用的 appId
     * @param secondAppName 第二个应用的名字
     * @param productType 第二个应用的产品形态
     */
    public static void onInternalEventV3(@NonNull String eventName, @Nullable Bundle params,
                                         @Nullable String secondAppId, @Nullable String secondAppName, @NonNull String productType) {
        // Same checks as the JSONObject overload, but the Bundle is copied into a new JSONObject,
        // so the caller's Bundle is not changed.
        AppLogMonitor.record(Monitor.Key.event_v3, Monitor.State.init);
        if (TextUtils.isEmpty(secondAppId) && TextUtils.isEmpty(secondAppName)) {
            TLog.w("both second appid and second app name is empty, return", null);
            AppLogMonitor.record(Monitor.Key.event_v3, Monitor.State.f_block);
            return;
        }
        // For example, eventName "click" becomes "second_app_click".
        eventName = SECOND_APP_PREFIX + eventName;
        JSONObject param_data = null;
        try {
            if (params != null && !params.isEmpty()) {
                param_data = new JSONObject();
                for (String key : params.keySet()) {
                    param_data.put(key, params.get(key));
                }
                param_data.put(SECOND_APP_SPECIAL_KEY, SECOND_APP_VALUE);
                param_data.put(SECOND_APP_ID_KEY, secondAppId);
                param_data.put(SECOND_APP_NAME_KEY, secondAppName);
                param_data.put(SECOND_APP_PRODUCT_TYPE_KEY, productType);
            }
        } catch (Throwable e) {
            AppLogMonitor.record(Monitor.Key.event_v3, Monitor.State.f_block);
            TLog.ysnp(e);
        }
        onEventV3Inner(eventName, param_data);
    }

    /**
     * Every V3 path ends here, and this is the only check for an empty event name; the event is
     * built with a false flag and the serialized params string.
     */
    private static void onEventV3Inner(@NonNull String eventName, @Nullable JSONObject params) {
        if (TextUtils.isEmpty(eventName)) {
            AppLogMonitor.record(Monitor.Key.event_v3, Monitor.State.f_block);
            TLog.e("event name is empty", null);
            return;
        }
        String params_value = transferEventParamFromJsonToString(eventName, null, params);
        Engine.receive(new EventV3(eventName, false, params_value));

    }

    /**
     * 此 API 不会添加其他默认 EventV3 字段。
     * eventName 为优化点埋点名称 例如： performance_monitor；
     * @param eventName 优化点埋点名称
     * @param params 参数
     */
    public static void onMiscEvent(@NonNull String eventName,
                                   @NonNull JSONObject params) {
        // Rejects an empty name and a null or empty params object. Exceptions from building or
        // receiving the EventMisc are caught and logged, and recorded as f_block instead of
        // reaching the caller.
        AppLogMonitor.record(Monitor.Key.log_data, Monitor.State.init);

        if (TextUtils.isEmpty(eventName) || params == null || params.length() <= 0) {
            TLog.w("call onEventData with invalid params, return", null);
            AppLogMonitor.record(Monitor.Key.log_data, Monitor.State.f_block);
            return;
        }
        try {
            Engine.receive(new EventMisc(eventName, params));
        } catch (Exception e) {
            TLog.e("call onEventData get exception: ", e);
            AppLogMonitor.record(Monitor.Key.log_data, Monitor.State.f_block);
        }
    }

    public static void setEncryptAndCompress(boolean encryptAndCompress) {
        AppLog.sEncryptAndCompress = encryptAndCompress;
    }

    public static boolean getEncryptAndCompress() {
        return sEncryptAndCompress;
    }

    public static boolean manualActivate() {
        return sBDInstallService.manualActivate();
    }

    public static String getDid() {
        // Returns an empty string rather than null while no install info is available; the id
        // getters below follow the same rule.
        InstallInfo deviceByInstallIdSync = sBDInstallService.getInstallInfo();
        return deviceByInstallIdSync != null ? deviceByInstallIdSync.getDid() : "";
    }

    public static String getUdid() {
        return UdidUtils.getUdid(getContext());
    }

    public static void addSessionHook(ISessionObserver sessionHook) {
        SessionObserverHolder.getInstance().addSessionHook(sessionHook);
    }

    public static void removeSessionHook(ISessionObserver sessionHook) {
        SessionObserverHolder.getInstance().removeSessionHook(sessionHook);
    }

    public static void addEventObserver(IEventObserver observer) {
        EventObserverHolder.getInstance().addEventObserver(observer);
    }

    public static void removeEventObserver(IEventObserver observer) {
        EventObserverHolder.getInstance().removeEventObserver(observer);
    }

    public static void setAccount(Account account) {
        sBDInstallService.setAccount(account);
    }

    public static String getIid() {
        InstallInfo deviceByInstallIdSync = sBDInstallService.getInstallInfo();
        return deviceByInstallIdSync != null ? deviceByInstallIdSync.getIid() : "";
    }

    public static String getSsid() {
        InstallInfo deviceByInstallIdSync = sBDInstallService.getInstallInfo();
        return deviceByInstallIdSync != null ? deviceByInstallIdSync.getSsid() : "";
    }

    public static String getUserUniqueID() {
        return sDevice != null ? sDevice.getUserUniqueId() : "";
    }


    /**
     * Converts the stored long with String.valueOf, so the result is never null.
     */
    public static String getUserID() {
        return String.valueOf(Session.sUserId);
    }

    public static String getClientUdid() {
        InstallInfo deviceByInstallIdSync = sBDInstallService.getInstallInfo();
        return deviceByInstallIdSync != null ? deviceByInstallIdSync.getClientUdid() : "";
    }

    public static String getOpenUdid() {
        InstallInfo deviceByInstallIdSync = sBDInstallService.getInstallInfo();
        return deviceByInstallIdSync != null ? deviceByInstallIdSync.getOpenUdid() : "";
    }

    public static void setUriRuntime(UriConfig uriRuntime) {
        if (sEngine != null) {
            sEngine.setUriConfig(uriRuntime);
        }
    }

    public static boolean isNewUserMode(Context context) {
        return sBDInstallService.isNewUserMode(context);
    }

    public static void setNewUserMode(Context context, boolean newuser) {
        sBDInstallService.setNewUserMode(context, newuser);
    }

    @Nullable
    public static NewUserModeInfo newUserMode(Context context) {
        return sBDInstallService.newUserMode(context);
    }

    public static boolean isNewUserModeAvailable() {
        return sBDInstallService.isNewUserAvailable();
    }

    /**
     * Adds only the identifiers that are non-empty, under fixed keys, and keeps any entries
     * already in the caller's map; with no install info the map is left unchanged.
     */
    public static void getSsidGroup(Map<String, String> ssGroup) {
        InstallInfo deviceByInstallIdSync = sBDInstallService.getInstallInfo();
        if (deviceByInstallIdSync == null) {
            return;
        }
        String did = deviceByInstallIdSync.getDid();
        if (!TextUtils.isEmpty(did)) {
            ssGroup.put("device_id", did);
        }
        String iid = deviceByInstallIdSync.getIid();
        if (!TextUtils.isEmpty(iid)) {
            ssGroup.put("install_id", iid);
        }
        String openUdid = deviceByInstallIdSync.getOpenUdid();
        if (!TextUtils.isEmpty(openUdid)) {
            ssGroup.put("openudid", openUdid);
        }
        String clientUdid = deviceByInstallIdSync.getClientUdid();
        if (!TextUtils.isEmpty(clientUdid)) {
            ssGroup.put("clientudid", clientUdid);
        }
    }

    public static void addDataObserver(IDataObserver dataObserver) {
        DataObserverHolder.getInstance().addDataObserver(dataObserver);
    }

    public static void removeDataObserver(IDataObserver dataObserver) {
        DataObserverHolder.getInstance().removeDataObserver(dataObserver);
    }

    public static void removeAllDataObserver() {
        DataObserverHolder.getInstance().removeAllDataObserver();
    }

    public static UpdateHelper getNetClient() {
        return sConfig.getInitConfig().getNetworkClient();
    }

    @Nullable
    public static JSONObject getHeader() {
        // Before init, the RuntimeException is only handed to TLog and null is returned, so the
        // caller gets no exception.
        if (sDevice == null) {
            TLog.ysnp(new RuntimeException("init come first"));
            return null;
        } else {
            return sDevice.getHeader();
        }
    }

    public static void setAppTrack(JSONObject trackInfo) {
        // A null trackInfo is ignored.
        if (trackInfo == null) return;
        sBDInstallService.setAppTrack(getContext(), trackInfo);
    }

    public static boolean isNewUser() {
        return BDInstall.isNewUserFirstLaunch();
    }

    /**
     * Calls with a context that is not an Activity are ignored; the Activity's class name and its
     * identity hash code are passed together as its identity.
     */
    public static void onResume(Context context) {
        if (context instanceof Activity) {
            onActivityResumed(context.getClass().getName(), context.hashCode());
        }
    }

    public static void onPause(Context context) {
        if (context instanceof Activity) {
            onActivityPause();
        }
    }

    public static void onActivityResumed(String activityName, int hashCode) {
        Navigator.onActivityResumed(activityName, hashCode);

    }

    public static void onActivityPause() {
        // Passes null to the Navigator's pause handler.
        Navigator.onActivityPause(null);
    }


    public static void registerHeaderCustomCallback(IHeaderCustomTimelyCallback headerCustomTimelyCallback) {
        AppLog.sHeaderCustomTimelyCallback = headerCustomTimelyCallback;
    }

    public static IHeaderCustomTimelyCallback getHeaderCustomCallback() {
        return sHeaderCustomTimelyCallback;
    }

    public static void userProfileSetOnce(JSONObject profileData, UserProfileCallback callback) {
        if (sEngine != null) {
            // Mode 0 is used for set-once and mode 1 for sync; both calls do nothing before init,
            // and the callback is then never invoked.
            sEngine.userProfileExec(0, profileData, callback);
        }
    }

    public static void userProfileSync(JSONObject profileData, UserProfileCallback callback) {
        if (sEngine != null) {
            sEngine.userProfileExec(1, profileData, callback);
        }
    }

    public static void startSimulator(String simulator) {
        if (sEngine != null) {
            sEngine.startSimulator(simulator);
        }
    }

    /**
     * An explicit override wins even when it is 0, because only a null check is made; with no
     * override it returns the configured port, and 0 before init.
     */
    public static int getHttpMonitorPort() {
        if (sHttpMonitorPort != null) {
            return sHttpMonitorPort;
        }
        return sConfig != null ? sConfig.getHttpMonitorPort() : 0;
    }

    public static void setHttpMonitorPort(int httpMonitorPort) {
        sHttpMonitorPort = httpMonitorPort;
    }

    public static void setEventFilterByClient(List<String> events, boolean isSuccessFlag) {
        // Each call replaces the previous filter with one parsed from the given event list and
        // flag.
        sEventFilterFromClient = AbstractEventFilter.parseFilterFromClient(events,isSuccessFlag);
    }

    public static AbstractEventFilter getEventFilterByClient() {
        return sEventFilterFromClient;
    }

    public static Map<String, String> getRequestHeader() {
        return BDInstall.getRequestHeader();
    }

    public static void setRangersEventVerifyEnable(boolean enable, String SSID) {
        // do nothing
    }

    public static String getSessionId() {
        return Engine.getSessionId();
    }

    public static void registerAbSdkVersionCallback(IAbSdkVersion iAbSdkVersion) {
        sIAbSdkVersion = iAbSdkVersion;
    }

    public static void profileSet(JSONObject data) {
        //do nothing
    }

    public static void profileSetOnce(JSONObject data) {
        //do nothing
    }

    public static void profileUnset(String property) {
        //do nothing
    }

    public static void profileIncrement(JSONObject data) {
        //do nothing
    }

    public static void profileAppend(JSONObject data) {
        //do nothing
    }

    /**
     * Callback that receives a state name and its JSON params; the public volatile sEngineState
     * field holds the current implementation.
     */
    public interface EngineState {
        void reportEngineState(String state, JSONObject params);
    }

    public static void setEnableEventUserId(boolean enableEventUserId) {
        sEnableEventUserId = enableEventUserId;
    }

    public static boolean getEnableEventUserId() {
        return sEnableEventUserId;
    }

    public static void setTouristMode(boolean isTouristMode) {
        sIsTouristMode = isTouristMode;
    }

    public static boolean isTouristMode() {
        return sIsTouristMode;
    }

    public static void setEnableEventInTouristMode(boolean enableEventInTouristMode) {
        sEnableEventInTouristMode = enableEventInTouristMode;
    }

    public static boolean isEnableEventInTouristMode() {
        return sEnableEventInTouristMode;
    }

    public static boolean getAdjustTerminate() {
        return sAdjustTerminate;
    }

    public static void setAdjustTerminate(boolean terminate) {
        sAdjustTerminate = terminate;
    }

    /**
     * Public and not volatile; init sets it to 1 and destroy sets it back to 0.
     */
    public static int sLaunchFrom;

    /**
     * The default category used by the short onEvent overloads.
     */
    public static final String EVENT_V1_CATEGORY = "event_v1";

    /**
     * The prefix and params keys that onInternalEventV3 uses to mark an event as coming from a
     * second app.
     */
    private static final String SECOND_APP_PREFIX = "second_app_";
    private static final String SECOND_APP_SPECIAL_KEY = "params_for_special";
    private static final String SECOND_APP_VALUE = "second_app";
    private static final String SECOND_APP_ID_KEY = "second_appid";
    private static final String SECOND_APP_NAME_KEY = "second_appname";
    private static final String SECOND_APP_PRODUCT_TYPE_KEY = "product_type";
}
